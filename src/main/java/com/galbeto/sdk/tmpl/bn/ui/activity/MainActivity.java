package com.galbeto.sdk.tmpl.bn.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.galbeto.sdk.tmpl.ids.BoolIds;
import com.galbeto.sdk.tmpl.ids.ViewIds;
import com.galbeto.sdk.tmpl.bn.ui.FragmentMediator;
import com.galbeto.sdk.util.IdGenerator;
import com.galbeto.sdk.util.PermissionHelper;

import java.io.File;

import tn.network.core.models.data.SplitType;
import tn.phoenix.api.actions.UploadPhotoAction;

/**
 * Adds an optional photo-capture step after registration, before the base account flow.
 */
public class MainActivity extends com.galbeto.sdk.ui.activity.MainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (app.getResources()
				.getBoolean(BoolIds.show_reveal_on_main_activity_show) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setEnterTransition(app.getAnimationManager()
					.createEnterTransition(this, ViewIds.activity_main_root));
		}
	}

	// Offers the capture-photo screen first when all conditions hold, otherwise runs the default flow
	@Override
	public void showLoggedInStart() {
		// All five checks must pass. For example, a missing camera permission or device id falls
		// back to the base start.
		if (getResources()
				.getBoolean(BoolIds.capture_avatar_after_registration_enabled) &&
				IdGenerator.hasDeviceId(this) &&
				app.getAppPreferences()
						.isAfterRegistration() &&
				app.getUserManager()
						.isSplitEnabled(SplitType.CAPTURE_AVATAR_AFTER_REGISTRATION) &&
				PermissionHelper.hasCameraPermission(this)) {
			((FragmentMediator) fragmentMediator).openCapturePhoto();
		} else {
			super.showLoggedInStart();
		}
	}

	public void continueLoggedInStart() {
		// The flag is cleared before the base flow runs, so onResume will not repeat it.
		loggedInStartPending = false;
		super.showLoggedInStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs the base flow once the activity resumes after the crop screen returns.
		if (loggedInStartPending) {
			continueLoggedInStart();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code of the crop screen started after a photo was captured
		if (requestCode == 6710) {
			// The cropped photo becomes a profile photo.
			if (resultCode == RESULT_OK) {
				app.getNetworkManager().registerServerActions(this, UploadPhotoAction.class);
				app.getNetworkManager().executeAsync(new UploadPhotoAction(new File(data.getData().getPath())));
			}
			// Set for any result code, so a cancelled crop also continues the flow.
			loggedInStartPending = true;
		}

	}

	// The own profile is read again once the captured photo is uploaded, as OwnPhotosFragment does.
	public void onServerAction(UploadPhotoAction action) {
		app.getNetworkManager().unregisterAllServerActions(this);
		if (action.isSuccess()) {
			app.getNetworkManager().requestProfile();
		}
	}

	/**
	 * True only between the crop result and the next call of continueLoggedInStart.
	 */
	private boolean loggedInStartPending;
}
