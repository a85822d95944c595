/*
 * Pages through the host fragment's photo messages, inflating one zoomable photo page per message.
 * The host's photoMessages list supplies the page count and content, and the adapter reads the
 * host's alwaysShow and partner fields and reads and writes its currentPosition. When the visible
 * page changes, the old page's zoom is reset and the new page's image view is stored on the pager.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DrawableIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.ui.widget.ResizedProgressImageSwitcher;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomGalleryViewPager;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomProgressImageSwitcher;
import com.galbeto.sdk.ui.widget.touchgallery.ZoomableImageView;

import tn.network.core.models.data.profile.Gender;

class ChatPhotoAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    final ActiveChatPhotosFragment host;

    public ChatPhotoAdapter(ActiveChatPhotosFragment fragment, Context context) {
        this.host = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // setPrimaryItem is called repeatedly for the same page, so the position check limits the
        // zoom reset and view swap to real page changes; a null object is ignored.
        if (host.currentPosition != position && object != null) {
            final ZoomGalleryViewPager pager = (ZoomGalleryViewPager) container;
            if(pager.currentView != null) {
                pager.currentView.resetZoom();
            }
            host.currentPosition = position;

            ZoomProgressImageSwitcher imageSwitcher = ((View) object).findViewById(ViewIds.item_grid_user_photo);
            pager.currentView = (ZoomableImageView) imageSwitcher.getImageView();
        }
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return host.photoMessages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged,
        // which is how a page's cover layer is re-evaluated after its photo is opened.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(ResourceIds.gallery_item_chat_photo, container, false);
        ResizedProgressImageSwitcher imageSwitcher = view.findViewById(ViewIds.photo);

        // Any gender other than FEMALE, including none or a partner not loaded yet, gets the male
        // progress drawable.
        if (host.partner != null && host.partner.getGender() == Gender.FEMALE) {
            imageSwitcher.setProgressImage(DrawableIds.Search_Progress_Female);
        } else {
            imageSwitcher.setProgressImage(DrawableIds.Search_Progress_Male);
        }

        // The position indexes photoMessages directly, so the list must not shrink between
        // getCount and this call.
        imageSwitcher.loadUrl(host.photoMessages.get(position).getImbImage().getFullSize());

        final View mainTapLayer = view.findViewById(ViewIds.tap_to_open_layer);
        final ImageMailMessage message = host.photoMessages.get(position);
        final boolean opened = message.isSentPhotoOpened();
        // Besides an opened photo, the cover below is also hidden when the host sets alwaysShow or
        // the sender is blocked.
        final boolean blocked = host.getApp().getUserManager().isBlocked(message.getSenderId());

        // The "tap to open" layer covers the photo until it has been opened
        mainTapLayer.setVisibility(!(host.alwaysShow || opened || blocked) ? View.VISIBLE : View.GONE);

        final View openButton = view.findViewById(ViewIds.tap_to_open_button);
        // Each page gets its own listener bound to that page's message.
        openButton.setOnClickListener(new PhotoOpenClickListener(this, message));

        // The page is added to the container here, and the returned view is the key that
        // isViewFromObject compares against.
        container.addView(view);
        return view;
    }

}
