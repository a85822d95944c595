/*
 * Static runtime-permission helpers: a camera permission check, and handling of a permission
 * request's result. onRequestPermissionsResult takes the arguments of an activity's
 * onRequestPermissionsResult, though requestCode is not read.
 */
package com.galbeto.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.galbeto.sdk.ui.DialogManager;

/**
 * Runtime permission helpers.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A permission the user denied for good (the system no longer asks) can only be turned on in
     * the settings, so the blocked-permissions dialog is shown for it.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // Walks both arrays together up to the shorter length, so mismatched lengths don't throw.
        // Empty arrays, as when the request was interrupted, show nothing.
        for (int index = 0; index < permissions.length && index < grantResults.length; index++) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
                String permission = permissions[index];
                // Keeps the text after the last dot, so android.permission.CAMERA gives CAMERA. A
                // name without a dot stays whole, because lastIndexOf returns -1.
                String name = permission.substring(permission.lastIndexOf('.') + 1);
                DialogManager.getInstance(activity).showBlockedPermissionsDialog(name);
                // Only the first blocked permission gets a dialog.
                return;
            }
        }
    }
}
