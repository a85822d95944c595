/*
 * Starts a photo capture on the fragment's camera preview when the capture button is tapped.
 */
package com.galbeto.sdk.tmpl.bn.ui.capture;

import android.view.View;

class CaptureAvatarClickListener implements View.OnClickListener {

	final CapturePhotoFragment fragment;

	CaptureAvatarClickListener(CapturePhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.preview.capturePhoto();
	}
}
