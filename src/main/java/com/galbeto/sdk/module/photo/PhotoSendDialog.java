/*
 * A dialog with two buttons: the gallery button starts a content picker for images, and any other
 * click closes it. The picked image is copied into a cache file and handed to the network manager
 * as an upload for the recipient set earlier through setRecipient; then the dialog closes.
 */
package com.galbeto.sdk.module.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.tmpl.ids.Layout;
import com.galbeto.sdk.tmpl.ids.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.UploadPhotoToSendAction;

/**
 * Lets the user pick a photo from the gallery and uploads it to be sent to the recipient.
 */
public class PhotoSendDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Tags the picker request so onActivityResult can tell its result apart from others.
     */
    private static final int pickPhotoRequest = 6711;

    /**
     * Should be set before a photo is picked, because it is passed to UploadPhotoToSendAction
     * exactly as it is.
     */
    private Profile recipient;

    public void setRecipient(Profile recipient) {
        this.recipient = recipient;
    }

    /**
     * False before the dialog exists and after it is gone, because getDialog then returns null.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag.
        show(manager, PhotoSendDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.section_send_photo_menu, container, false);
        view.findViewById(ViewIds.send_from_gallery_btn).setOnClickListener(this);
        view.findViewById(ViewIds.send_photo_menu_close_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.send_from_gallery_btn) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, pickPhotoRequest);
        } else {
            // Every click other than the gallery button closes the dialog; only the close button
            // is given this listener besides that one.
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data does nothing and leaves the dialog open.
        if (requestCode == pickPhotoRequest && resultCode == Activity.RESULT_OK && data != null) {
            // Always uses the same file name, so each pick overwrites the copy from the one
            // before.
            File photo = new File(getActivity().getCacheDir(), "photo_to_send.jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream. Both
                // streams close when the try block exits.
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // On a read or write failure, the user sees a toast, nothing is uploaded, and the
                // dialog stays open.
                Toast.makeText(getActivity(), StringIds.photo_upload_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            ((DatingApplication) getActivity().getApplication()).getNetworkManager()
                    .executeAsync(new UploadPhotoToSendAction(photo, recipient));
            dismiss();
        }
    }
}
