/*
 * Shows the current user's photos in a pager and lets the user set the main photo, remove a photo
 * or set face coordinates. The options menu posts SetMainPhotoEvent or RemovePhotoEvent. A remove
 * goes through a confirmation dialog to the network manager, and the resulting RemovePhotoAction
 * updates the profile and the pager. The mainPhotoSaved flag links a main-photo save to the next
 * CurrentUserInfoReceivedEvent. A face selection result sets the selected photo's coordinates and
 * then saves it as the main photo.
 */
package com.galbeto.sdk.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.galbeto.sdk.MenuIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.event.ErrorEvent;
import com.galbeto.sdk.event.SessionResetEvent;
import com.galbeto.sdk.event.photo.RemovePhotoEvent;
import com.galbeto.sdk.event.photo.SetMainPhotoEvent;
import com.galbeto.sdk.ui.dialog.DialogButton;

import java.net.SocketException;
import java.net.UnknownHostException;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.Photo.FaceCoordinates;
import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.ServerResponse.Status;
import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.RemovePhotoAction;
import tn.phoenix.api.actions.ServerAction;
import tn.phoenix.api.actions.UploadPhotoAction;

public class OwnPhotosFragment extends PhotosPagerFragment {

    static final String TAG = OwnPhotosFragment.class.getName();
    private boolean mainPhotoSaved;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The options menu is turned on only when editing is allowed.
        if(isEditingAllowed()) setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.fragment_own_photos_pager;
    }

    @Override
    protected Profile getInitialProfile() {
        return getApp().getUserManager().getCurrentUser();
    }

    @Override
    public String getTitle() {
        return getResources().getString(StringIds.user_profile_photos);
    }

    @Override
    protected void populateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is shown only when editing is allowed and a profile with at least one photo
        // exists.
        if(isEditingAllowed() && profile != null && getProfile().getPhotos().size() > 0) {
            inflater.inflate(MenuIds.menu_photo_action, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == ViewIds.photo_action_set_main) {
            getEventBus().post(new SetMainPhotoEvent());
        } else if(item.getItemId() == ViewIds.photo_action_remove) {
            getEventBus().post(new RemovePhotoEvent());
        }
        // Every item is reported as handled, including ids that do not match either branch.
        return true;
    }

    private Photo getSelectedPhoto() {
        // Indexes the inherited profile's photo list with the pager's current position.
        return profile.getPhotos().get(currentPosition);
    }

    public void onEvent(SetMainPhotoEvent event) {
        saveMainPhoto();
    }

    private void saveMainPhoto() {
        getApp().getNetworkManager().setMainPhoto(getSelectedPhoto());
        // The next CurrentUserInfoReceivedEvent then skips refreshing the adapter and the menu,
        // and clears it.
        mainPhotoSaved = true;
    }

    public void onServerAction(RemovePhotoAction action) {
        // The event posted under TAG by the confirm callback is hidden whatever the outcome.
        getEventBus().post(ErrorEvent.hide(TAG));
        ServerResponse response = action.getResponse();

        // A success removes the photo, given by the action tag, from the profile. It then notifies
        // the base class and the user manager, shows a message and refreshes the pager.
        if(response != null && response.getStatus() == Status.SUCCESS) {
            Photo photo = (Photo)action.getTag();
            getProfile().getPhotos().remove(photo);
            onPhotoRemoved(photo);
            // The SessionResetEvent triggers onEvent(SessionResetEvent), which reloads photos and
            // rebuilds the menu.
            getEventBus().post(new SessionResetEvent());
            getApp().getUserManager().notifyProfileChanged();
            showMessage(StringIds.photo_removed);
            updatePager();
        } else {
            // A missing or failed response goes to error handling.
            handleServerError(action);
        }
    }

    public void onEvent(CurrentUserInfoReceivedEvent event) {
        // Consumes the flag set by saveMainPhoto, so only one update is skipped.
        if(mainPhotoSaved) {
            mainPhotoSaved = false;
            return;
        }
        // Otherwise the pager and the menu are refreshed for the new user info.
        photosAdapter.notifyDataSetChanged();
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Always reads the current user from the user manager rather than the profile field.
     */
    @Override
    protected Profile getProfile() {
        return getApp().getUserManager().getCurrentUser();
    }

    private void handleServerError(ServerAction<ServerResponse> action) {
        if(action.getException() != null) {
            // Only unknown-host and socket exceptions show a dialog. Other exceptions show
            // nothing.
            if(action.getException() instanceof UnknownHostException || action.getException() instanceof SocketException) {
                getDialogManager().showNoNetworkDialog(null);
            }

        } else {
            // With no exception, the first message from the response meta is shown.
            showMessage(action.getResponse().getMeta().getFirstMessage());
        }
    }

    public void onEvent(RemovePhotoEvent event) {
        String title = getApp().getResources().getString(StringIds.remove_photo);
        // The callback is given this fragment so that confirming can read the current position and
        // photos.
        getDialogManager().showDialog("remove_photo_confirm_dialog_tag", new RemovePhotoDialogCallback(this), null, title,
            new DialogButton[]{DialogButton.POSITIVE, DialogButton.NEGATIVE});
    }

    public void onEvent(SessionResetEvent event) {
        reloadPhotos();
        getActivity().supportInvalidateOptionsMenu();
    }

    public void onServerAction(UploadPhotoAction action) {
        // After a successful upload the profile is requested again, so that fresh user info
        // arrives.
        if (action.isSuccess()) {
            getApp().getNetworkManager().requestProfile();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code with RESULT_OK is handled. The result must carry the face
        // rectangle extra.
        if (requestCode == 6709) {
            if (resultCode == Activity.RESULT_OK) {
                Rect selectedFaceRect = data.getExtras().getParcelable("RESULT_KEY_FACE_SELECTED_RECT");
                FaceCoordinates coords = new FaceCoordinates();
                // The rectangle becomes a position and size. For example, left 10, top 20, right
                // 110 and bottom 170 give x 10, y 20, w 100 and h 150.
                coords.x = selectedFaceRect.left;
                coords.y = selectedFaceRect.top;
                coords.w = selectedFaceRect.width();
                coords.h = selectedFaceRect.height();
                getSelectedPhoto().setCoords(coords);
                // The new coordinates are sent by saving the selected photo as the main photo.
                saveMainPhoto();
            }
        }
    }
}
