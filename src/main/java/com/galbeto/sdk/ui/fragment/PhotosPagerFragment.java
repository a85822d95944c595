/*
 * Shows a profile's photos in a view pager whose adapter is built from the profile field.
 * Subclasses supply the starting profile through getInitialProfile, which is called only once the
 * view exists. After that they may drop photos from the adapter, call updatePager to redraw and
 * keep the page in range, or call reloadPhotos to build a new adapter. The pager is held only
 * while the view lives, so these calls belong between onActivityCreated and onDestroyView.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Toast;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.adapter.ProfilePhotoPagerAdapter;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Profile;

/**
 * Pages through a profile's photos.
 */
public abstract class PhotosPagerFragment extends ContentFragment {

    protected Profile profile;
    /**
     * The page to show whenever an adapter is set. It starts at 0, and updatePager keeps it inside
     * the adapter's range.
     */
    protected int currentPosition;
    protected ProfilePhotoPagerAdapter photosAdapter;
    private ViewPager pager;

    protected abstract Profile getInitialProfile();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = getView().findViewById(ViewIds.photos_pager);
        pager.addOnPageChangeListener(new PagerPositionListener(this));
        profile = getInitialProfile();
        setPhotosAdapter();
    }

    private void setPhotosAdapter() {
        photosAdapter = new ProfilePhotoPagerAdapter(getActivity(), profile);
        pager.setAdapter(photosAdapter);
        // Restores the kept page on the new adapter, so a rebuilt adapter does not jump back to
        // the first photo.
        pager.setCurrentItem(currentPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the destroyed view. Any pager call after this and
        // before the next onActivityCreated would fail on null.
        pager = null;
    }

    protected Profile getProfile() {
        return profile;
    }

    /**
     * Only the current user may change the photos.
     */
    protected boolean isEditingAllowed() {
        // Needs profile to be set, which onActivityCreated does.
        return getApp().getUserManager().isCurrentUser(getProfile().getId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        populateOptionsMenu(menu, inflater);
    }

    protected void populateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    protected void onPhotoRemoved(Photo photo) {
        photosAdapter.removePhoto(photo);
    }

    /**
     * Shows the adapter's photos again, keeping the page within them.
     */
    protected void updatePager() {
        photosAdapter.notifyDataSetChanged();
        // For example, with 3 photos and position 5, min(5, 2) gives 2. With no photos, min(5, -1)
        // gives -1, and max turns it into 0.
        currentPosition = Math.max(0, Math.min(currentPosition, photosAdapter.getCount() - 1));
        pager.setCurrentItem(currentPosition);
    }

    /**
     * Reads the profile again and shows its photos.
     */
    protected void reloadPhotos() {
        // getProfile is protected, so a subclass may override it to hand back a newer profile. As
        // written here, it returns the same field.
        profile = getProfile();
        setPhotosAdapter();
    }

    protected void showMessage(int messageId) {
        showMessage(getString(messageId));
    }

    protected void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
