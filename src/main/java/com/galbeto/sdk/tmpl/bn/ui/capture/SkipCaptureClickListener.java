/*
 * Skips the photo capture: a tap resumes the normal logged-in start through the fragment's
 * returnToMain.
 */
package com.galbeto.sdk.tmpl.bn.ui.capture;

import android.view.View;

class SkipCaptureClickListener implements View.OnClickListener {

	final CapturePhotoFragment fragment;

	SkipCaptureClickListener(CapturePhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.returnToMain();
	}
}
