/*
 * Shows a profile's first photo, or its primary photo when the photo list is empty, center-cropped
 * and fitted to the image view. The photo goes through PhotoFilterTransform when the payment
 * manager reports the set payment zone as unpaid. Call setPaymentZone before setProfile, because
 * each setProfile call decides the filter once.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galbeto.sdk.image.LoadCallback;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.transform.PhotoFilterTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Profile;

public class FilteredUserPhotoSection extends SquareUserPhotoSection {

    private PaymentZone paymentZone;

    /**
     * Result of the unpaid check, computed again on every setProfile call.
     */
    protected boolean filtered;

    private LoadCallback loadCallback;

    @Override
    protected void initViews() {
        super.initViews();
        getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public FilteredUserPhotoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One callback instance is reused for every load that setProfile starts.
        loadCallback = new PhotoLoadCallback(this);
    }

    @Override
    protected int getPlaceholderColor() {
        return android.R.color.transparent;
    }

    @Override
    public void setProfile(Profile profile) {
        this.profile = profile;

        List<Photo> photos = this.profile.getPhotos();
        Photo photo = null;
        // A null or empty list falls back to the primary photo. For example, a profile with photos
        // [p1, p2] shows p1.
        if (photos == null || photos.isEmpty()) {
            photo = profile.getPrimaryPhoto();
        } else {
            photo = photos.get(0);
        }

        filtered = isFilterRequired();

        if (photo != null) {
            RequestCreator requestCreator = Picasso.with(app).load(photo.getPreviewUrl());

            if (filtered) {
                requestCreator.transform(new PhotoFilterTransform());
            }

            // fit() sizes the request to the image view's measured size.
            requestCreator.fit().into(getImageView(), loadCallback);
        } else {
            // With no photo at all, the progress state stays visible and no placeholder is shown.
            showProgress();
        }
    }

    private boolean isFilterRequired() {
        // The zone is whatever setPaymentZone last stored, or null if it was never called.
        return !app.getPaymentManager().isPaid(paymentZone);
    }

    public void setPaymentZone(PaymentZone paymentZone) {
        this.paymentZone = paymentZone;
    }

}
