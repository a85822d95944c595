/*
 * A frame holding a horizontal photo list and a progress indicator, used to show a profile's
 * photos. The adapter comes from the UI manager and receives every profile change, and item clicks
 * open the full photo viewer. While attached to a window the view is registered for server
 * actions, so a successful profile refresh for the same user reloads the profile from the user
 * manager and rebinds the adapter. With autoHide on, the whole view is hidden when the profile has
 * no photos.
 */
package com.galbeto.sdk.ui.widget.hphotolist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.listener.ProfileAware;
import com.rey.material.widget.ProgressView;

import it.sephiroth.android.library.widget.AdapterView;

import tn.network.core.models.data.profile.Profile;
import tn.phoenix.api.actions.ProfileAction;

public class HorizontalPhotoList extends FrameLayout implements ProfileAware {

    private SingleFocusHListView listView;
	private HorizontalPhotoAdapter adapter;

	DatingApplication app;
	Profile profile;

	/**
	 * This initializer runs before the constructor body, so initViews can attach it to the list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PhotoListItemClickListener(this);

	private ProgressView progressView;

	private boolean autoHide = true;

    public HorizontalPhotoList(Context context, AttributeSet attrs) {
        super(context, attrs);
		// app must be set first, since initViews asks it for the adapter.
		initApp(context);
		initViews();
    }

	private void initApp(Context context) {
		this.app = (DatingApplication) context.getApplicationContext();
	}


	@Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
		app.getNetworkManager().registerServerActions(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
		app.getNetworkManager().unregisterAllServerActions(this);
    }

	private void initViews() {
		listView = inflate(getContext(), getLayoutId(), this).findViewById(ViewIds.photos_list);
        listView.setOnItemClickListener(itemClickListener);
		progressView = findViewById(ViewIds.photos_list_progress);
		adapter = app.getUiManager().createHorizontalPhotoAdapter(app);
		listView.setAdapter(adapter);
	}

    public void setItemWidth(int width) {
        adapter.setItemWidth(width);
    }
	public void setPlaceholder(int placeholder) {
		adapter.setPlaceholder(placeholder);
	}

	private int getLayoutId() {
		return ResourceIds.widget_horizontal_photos_list_single_focus;
	}

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        listView.setOnItemClickListener(this.itemClickListener);
    }

	@Override
	public void setProfile(Profile profile) {
		this.profile = profile;
		adapter.setProfile(profile);
		// When photos exist the progress indicator is only faded out, not removed; without
		// autoHide, visibility is left to the caller.
		if(autoHide) {
			setVisibility(profile.hasPhotos() ? VISIBLE : GONE);
			if(profile.hasPhotos()) {
				progressView.animate().alpha(0f).start();
			}
		}
		invalidate();
		postInvalidate();
	}

	public void setAutoHide(boolean autoHide) {
		this.autoHide = autoHide;
		// Hides the progress indicator at once, whatever value is passed.
		progressView.setVisibility(GONE);
	}

	public void setShowOverlay(boolean showOverlay) {
		adapter.setShowOverlay(showOverlay);
	}

    // called reflectively for server actions while the view is registered
    @SuppressWarnings("unused")
    private void onServerAction(ProfileAction action) {
        if(action.isSuccess() && profile != null) {
            Profile refreshedProfile = action.getResponse().getData();
            // The response only triggers the reload: the profile shown is re-read from the user
            // manager by id, and an action for another user is ignored.
            if(refreshedProfile != null && refreshedProfile.getId().equals(profile.getId())) {
                profile = app.getUserManager().getProfile(profile.getId());
                adapter.setProfile(profile);
            }
        }
    }
}
