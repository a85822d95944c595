/*
 * Shows the save-to-profile title with the shared photo's uri as the message text.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import com.galbeto.sdk.StringIds;

/**
 * Shown for a photo shared into the app; the photo's uri is the "key_content_uri" argument.
 */
public class SendPhotoDialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Uri uri = getArguments().getParcelable("key_content_uri");
        setTitle(getString(StringIds.send_photo_save_to_profile));
        // String.valueOf turns a missing uri into the text "null" rather than failing.
        setMessage(String.valueOf(uri));
        return super.onCreateDialog(savedInstanceState);
    }
}
