/*
 * Shows a full-screen camera preview after registration, with a capture button and a skip button.
 * A capture is cropped and then uploaded by MainActivity. Skip, back and camera or save failures
 * all go through returnToMain, which makes MainActivity continue its default logged-in start.
 * Tracking reports this screen as PHOTO_AFTER_REG.
 */
package com.galbeto.sdk.tmpl.bn.ui.capture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.tmpl.ids.Layout;
import com.galbeto.sdk.tmpl.ids.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.activity.MainActivity;
import com.galbeto.sdk.tmpl.bn.ui.widget.CapturePhotoPreview;
import com.galbeto.sdk.ui.fragment.ContentFragment;

public class CapturePhotoFragment extends ContentFragment {

	/**
	 * Set in onCreateView and cleared in onDestroyView. The capture click listener reads this
	 * field directly.
	 */
	CapturePhotoPreview preview;

	@Override
	protected int getLayoutId() {
		return Layout.fragment_capture_photo;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		preview = view.findViewById(ViewIds.camera_preview);
		view.findViewById(ViewIds.capture_avatar_btn).setOnClickListener(new CaptureAvatarClickListener(this));
		view.findViewById(ViewIds.skip_capture_avatar_btn).setOnClickListener(new SkipCaptureClickListener(this));
		// Camera results go to CapturePhotoCallback, which sends a photo to the cropper on success
		// and calls returnToMain on failure.
		preview.setCallback(new CapturePhotoCallback(this));
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the fragment keeps no reference to the destroyed view hierarchy.
		preview = null;
	}

	@Override
	public boolean onBackPressed() {
		// Back behaves like skip and resumes the normal logged-in start.
		returnToMain();
		return true;
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	/**
	 * Every exit without a photo ends here, and the cast requires this template's MainActivity to
	 * host the fragment.
	 */
	final void returnToMain() {
		((MainActivity) getActivity()).continueLoggedInStart();
	}

	@Override
	protected GATracking.Pages getTrackingPage() {
		return GATracking.Pages.PHOTO_AFTER_REG;
	}
}
