/*
 * Serves a profile's photos as ViewPager pages with zoomable images, a widened page width and a
 * paywall banner. Each page is inflated, loads its photo through bindPhoto and resets zoom. It is
 * then locked behind the big-photo banner or unlocked, depending on the payment variant and on
 * whether the profile was paid when the adapter was built. Taps on any image call
 * togglePhotoViews, and data changes reload photos from the profile and rebuild every page.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DimenIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.widget.banner.BigPhotoBanner;
import com.galbeto.sdk.ui.widget.touchgallery.TouchGalleryPagerAdapter;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomProgressImageSwitcher;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomableImageView;
import com.galbeto.sdk.util.ViewUtils;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Profile;

/**
 * Adapter for pager with Photos
 */
public class ProfilePhotoPagerAdapter extends TouchGalleryPagerAdapter {

    protected Context context;
    protected Profile profile;

    protected View.OnClickListener photoClickListener = new ProfilePhotoPagerClickListener(this);
    protected int loadingImageResId;
    protected int errorImageResId;

    /**
     * Read once in the constructor, so a later payment change shows only in a new adapter.
     */
    private boolean isPaidUser;

    private View[] photoViews;

    /**
     * Extra page width as a fraction of the screen width, added to every page's width.
     */
    protected float pageWidthRatio;

    public ProfilePhotoPagerAdapter(Context context, Profile profile) {
        super(context, profile.getPhotos());
        this.context = context;
        this.profile = profile;
        isPaidUser = this.app.getUserManager().isPaid(profile);

        float deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Worked example: a 1024 px screen and a 32 px divider give 0.03125.
        pageWidthRatio = context.getResources().getDimensionPixelSize(DimenIds.ViewPager_Divider_Width) / deviceWidth;
        // With those numbers screenWidth is (int) 1056, which is more than 1024.
        int screenWidth = (int) (deviceWidth * (1 + pageWidthRatio));
        if (screenWidth > deviceWidth) {
            // The cast applies to the difference, so (int) 32 / 1024 adds 0.03125 again and the
            // ratio ends at 0.0625.
            pageWidthRatio += (int) (screenWidth - deviceWidth) / deviceWidth;
        }
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public float getPageWidth(int position) {
        float defaultWidth = super.getPageWidth(position);
        // The width the base adapter reports plus pageWidthRatio, so neighbouring pages are pushed
        // apart.
        return defaultWidth + pageWidthRatio;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // Inflated with no parent and then added to the pager by hand; the layout itself is
        // returned as the page key.
        final View pageLayout = LayoutInflater.from(context).inflate(ResourceIds.section_viewpager_photo, null, false);
        collection.addView(pageLayout);

        ZoomProgressImageSwitcher photoView = pageLayout.findViewById(ViewIds.item_grid_user_photo);
        Photo photo = photos.get(position);

        photoView.setTag(photo);

        // The loading image is set even when it is 0, but the error image only when it is
        // non-zero, so an unset value leaves the switcher's error image untouched.
        photoView.setLoadingImageResource(loadingImageResId);
        if (errorImageResId != 0) {
            photoView.setErrorImageResource(errorImageResId);
        }
        bindPhoto(photoView, photo, position);

        ZoomableImageView imageView = photoView.findViewById(ViewIds.image_for_switch);

        imageView.resetZoom();
        // The shared listener, so a tap on any page toggles the same photoViews.
        imageView.setOnClickListener(photoClickListener);

        BigPhotoBanner banner = pageLayout.findViewById(ViewIds.big_photo_banner);

        // The image is locked only when the big-photo variant exists, has actions and the profile
        // is not paid; otherwise it is unlocked and the banner hidden.
        if (hasBigPhotoAction() && !isPaidUser) {
            ViewUtils.lockView(imageView);
            banner.show(app.getPaymentManager().getPaymentVariant(PaymentZone.VIEW_BIG_PHOTO), profile.getId());
        } else {
            ViewUtils.unlockView(imageView);
            banner.hide();
        }

        return pageLayout;
    }

    private boolean hasBigPhotoAction() {
        PaymentVariantData data = app.getPaymentManager().getPaymentVariant(PaymentZone.VIEW_BIG_PHOTO);
        // A missing variant counts as having no action.
        return data != null && data.hasActions();
    }

    /**
     * Bind Photo to PhotoView
     *
     * @param photoView PhotoView
     * @param photo     Photo
     * @param position  Position in Pager
     */
    protected void bindPhoto(ZoomProgressImageSwitcher photoView, Photo photo, int position) {
        photoView.loadPhoto(photo);
    }

    @Override
    public boolean isViewFromObject(View view, Object key) {
        // Page keys are the page layouts returned by instantiateItem.
        return view.equals(key);
    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        ((ViewPager) collection).removeView((View) view);
    }

    public void removePhoto(Photo photo) {
        // After removing the photo from this list, notifyDataSetChanged reloads the list from the
        // profile.
        photos.remove(photo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on each
        // notifyDataSetChanged, so the pages match the reloaded list and the current lock state.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // photos is reset from the profile before the base notifies, so the pager counts and
        // builds from the profile's list.
        setPhotos(profile.getPhotos());
        super.notifyDataSetChanged();
    }

    public void setLoadingImage(int loadingImageResId) {
        this.loadingImageResId = loadingImageResId;
    }

    public void setErrorImage(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    /**
     * Called by the shared click listener; does nothing until setPhotoViews supplies views.
     */
    final void togglePhotoViews() {
        if (photoViews != null) {
            app.getAnimationManager().animateViews(photoViews);
        }
    }

    public void setPhotoViews(View[] views) {
        this.photoViews = views;
    }

}
