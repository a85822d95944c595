/*
 * Pages through a list of photos in a zoomable gallery, inflating one page per position and
 * showing a gender-based empty-state image with loading text until the photo is bound.
 * instantiateItem adds the inflated page to the container and binds the photo at full size or
 * standard size, depending on the constructor flag. It then checks the payment variant for the
 * big-photo zone: if it has actions, the zoomable image is locked and a banner is shown; otherwise
 * the image is unlocked and the banner is hidden. Gender and banner text are set by callers and
 * read each time a page is built. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page, so those values and the banner state are re-read.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.CurrentUserInfoReceivedEvent;
import com.galbeto.sdk.event.UserUpdatedEvent;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;
import com.galbeto.sdk.ui.widget.banner.BigPhotoBanner;
import com.galbeto.sdk.ui.widget.touchgallery.TouchGalleryPagerAdapter;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomableImageView;
import com.galbeto.sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Gender;

public class LikeOrNotPhotoAdapter extends TouchGalleryPagerAdapter{
    protected Gender gender;
    protected String bannerText;
    View.OnClickListener clickListener;
    /**
     * Fixed at construction; bindPhoto uses it to choose setFullSizePhoto over loadPhoto for every
     * page.
     */
    private boolean isLargePhoto = false;

    public LikeOrNotPhotoAdapter(Context context, boolean isLargePhoto){
        // Starts with an empty list, so the gallery shows no pages until setPhotos supplies one.
        super(context, new ArrayList<Photo>());
        this.isLargePhoto = isLargePhoto;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(app).inflate(ResourceIds.like_or_not_viewpager_photo, null, false);
        container.addView(view);

        ProgressImageSwitcher photo = view.findViewById(ViewIds.item_grid_user_photo);
        // The placeholder comes from getEmptyStateResId, so the gender must be set before pages
        // are instantiated to get the matching image.
        showPlaceholder(photo);

        bindPhoto(photo, photos.get(position), position);

        photo.setProgressTextColor(app.getResources().getColor(ColorIds.Widget_LikeOrNot_Progress_Text));

        final ZoomableImageView zoomableImage = photo.findViewById(ViewIds.image_for_switch);
        zoomableImage.resetZoom();
        zoomableImage.setOnClickListener(new PhotoClickListener(this));

        photo.setTag(String.valueOf(position));

        BigPhotoBanner bigPhotoBanner = view.findViewById(ViewIds.big_photo_banner);
        // Each page makes this choice again when it is built, so a variant that gains or loses
        // actions takes effect after notifyDataSetChanged rebuilds the pages.
        if (isBigPhotoBannerEnabled()) {
            ViewUtils.lockView(zoomableImage);
            bigPhotoBanner.show(app.getPaymentManager().getPaymentVariant(PaymentZone.LON_BIG_PHOTO_MORE), bannerText);
        } else {
            ViewUtils.unlockView(zoomableImage);
            bigPhotoBanner.hide();
        }
        return view;
    }

    private boolean isBigPhotoBannerEnabled() {
        PaymentVariantData paymentData = app.getPaymentManager().getPaymentVariant(PaymentZone.LON_BIG_PHOTO_MORE);
        // A missing variant and a variant without actions both count as disabled, so the photo
        // stays zoomable.
        return paymentData != null && paymentData.hasActions();
    }

    protected void bindPhoto(ProgressImageSwitcher photo, Photo item, int position) {
        if (isLargePhoto){
            photo.setFullSizePhoto(item);
        }
        else {
            photo.loadPhoto(item);
        }
    }

    /**
     * Rebuilds every page, since getItemPosition reports each one as gone.
     */
    public void onEvent(UserUpdatedEvent event) {
        notifyDataSetChanged();
    }

    public void onEvent(CurrentUserInfoReceivedEvent event) {
        notifyDataSetChanged();
    }

    protected void showPlaceholder(ProgressImageSwitcher photo) {
        photo.setProgressImage(getEmptyStateResId());
        photo.setProgressText(StringIds.loading);
    }

    protected int getEmptyStateResId() {
        // Only FEMALE selects the female image; a null gender or any other value falls back to the
        // male one.
        return (gender != null && gender == Gender.FEMALE)? DrawableIds.LikeOrNot_Empty_Female: DrawableIds.LikeOrNot_Empty_Male;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager destroy and recreate all pages on a data
        // change instead of keeping the old ones.
        return POSITION_NONE;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setBannerText(String text) {
        this.bannerText = text;
    }

    @Override
    public void setPhotos(List<Photo> photos) {
        // Stores the caller's list itself without notifying; the caller must call
        // notifyDataSetChanged for the pages to reflect it.
        this.photos = photos;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
