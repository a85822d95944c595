/*
 * Supplies one ProgressImageSwitcher per photo of a profile to a horizontal list. setProfile
 * replaces the photo list and records whether the profile belongs to the current user. getView
 * reuses recycled switchers and loads a photo only when the switcher is not already showing it.
 * Size, placeholder, overlay and the more-photos banner are applied once, when a switcher is
 * inflated, so setItemWidth, setPlaceholder and setShowOverlay should be called before the list
 * first asks for views.
 */
package com.galbeto.sdk.ui.widget.hphotolist;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.listener.ProfileAware;
import com.galbeto.sdk.model.payment.PaymentZone;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;
import com.galbeto.sdk.ui.widget.banner.MorePhotoBanner;
import com.galbeto.sdk.util.ViewUtils;

import java.util.List;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.payment.PaymentVariantData;
import tn.network.core.models.data.profile.Profile;

public class HorizontalPhotoAdapter extends BaseAdapter implements ProfileAware {
	private final DatingApplication app;

	protected List<Photo> photos;
    protected int itemWidth;

    private boolean isOwnProfile;
	protected LayoutInflater inflater;
    protected float aspectRatio = 1f;
    protected boolean showLoading = true;
	
	protected int placeholderRes;

	protected boolean showOverlay;

    /**
     * The context is cast directly, not through getApplicationContext, so callers must pass the
     * DatingApplication itself.
     */
    public HorizontalPhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        app = (DatingApplication) context;
    }

    @Override
    public void setProfile(Profile profile) {
        isOwnProfile = app.getUserManager().isCurrentUser(profile);
        this.photos = profile.getPhotos();
        notifyDataSetChanged();
    }

    @Override
	public int getCount() {
		// photos stays null until setProfile, so the list shows nothing before a profile arrives.
		return photos != null ? photos.size() : 0;
	}
	
	public Photo getPhoto(int position) {
		return photos.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProgressImageSwitcher switcher;

        if (convertView == null) {
            switcher = createSwitcher(parent);
        } else {
            switcher = (ProgressImageSwitcher) convertView;
        }
        Photo photo = getPhoto(position);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTransitionName exists only from API 21; the position string gives each image a
            // distinct shared-element name.
            switcher.getImageView().setTransitionName(String.valueOf(position));
        }

		// A recycled switcher already holding this photo skips the reload, so scrolling back does
		// not restart loading.
		if (!photo.equals(switcher.getPhoto())) {
			switcher.loadPhoto(photo);
		}

		return switcher;
	}

    private ProgressImageSwitcher createSwitcher(ViewGroup parent) {
        ProgressImageSwitcher switcher = (ProgressImageSwitcher) inflater.inflate(ResourceIds.item_list_search_user_photo, parent, false);
        applySize(switcher);
        if (placeholderRes != 0) {
            switcher.setProgressImage(placeholderRes);
            switcher.setProgressText(StringIds.loading);
        } else {
            switcher.hideProgressText();
        }
        // Hides the progress text even when a placeholder set it above.
        if (!showLoading) {
            switcher.hideProgressText();
        }
        switcher.showImage();
        if (showOverlay) {
            switcher.setFadeEnabled(true);
        }

        // The banner and dimming are added only for other users' profiles, and only when the
        // more-photo payment zone offers actions. This is judged at inflation, so recycled views
        // keep whatever was decided then.
        if(shouldShowMoreBanner() && !isOwnProfile) {
            switcher.addView(new MorePhotoBanner(parent.getContext()));
            ViewUtils.dimView(switcher.getImageView());
        }
        return switcher;
    }

    private boolean shouldShowMoreBanner() {
        PaymentVariantData data = app.getPaymentManager().getPaymentVariant(PaymentZone.USER_PROFILE_MORE_PHOTO);
        return data != null && data.hasActions();
    }


    /**
     * Height follows width: with itemWidth 300 and aspectRatio 1.5 the switcher is 300 by 450, and
     * the int cast drops any fraction.
     */
    private void applySize(ProgressImageSwitcher switcher) {
        ViewGroup.LayoutParams layoutParams = switcher.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = (int)(itemWidth * aspectRatio);
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }
	
	public void setPlaceholder(int placeholder) {
		placeholderRes = placeholder;
	}

	public void setShowOverlay(boolean showOverlay) {
		this.showOverlay = showOverlay;
	}
}
