/*
 * Handles the camera preview's results. A captured photo goes to the cropper, while a camera or
 * save failure leaves the capture screen and shows a short error toast.
 */
package com.galbeto.sdk.tmpl.bn.ui.capture;

import android.net.Uri;
import android.widget.Toast;

import com.galbeto.sdk.tmpl.ids.StringIds;
import com.galbeto.sdk.tmpl.bn.ui.widget.CapturePhotoListener;
import com.galbeto.sdk.util.crop.ImageCropper;

class CapturePhotoCallback implements CapturePhotoListener {

	final CapturePhotoFragment fragment;

	CapturePhotoCallback(CapturePhotoFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The cropper starts from the hosting activity, not the fragment, so request code 6710 returns
	 * to the activity's result handler.
	 */
	@Override
	public void onPhotoCaptured(Uri uri) {
		// The result of this request code is handled in MainActivity.onActivityResult
		ImageCropper.forSource(uri)
				.withDefaults()
				.start(fragment.getActivity(), 6710);
	}

	@Override
	public void onCameraUnavailable() {
		// Leaving the screen resumes the normal logged-in start before the toast appears.
		fragment.returnToMain();
		Toast.makeText(fragment.getContext(), StringIds.cant_access_camera, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onPhotoSaveFailed() {
		fragment.returnToMain();
		Toast.makeText(fragment.getContext(), StringIds.failed_to_save_temporary_photo, Toast.LENGTH_SHORT).show();
	}
}
