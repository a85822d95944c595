/*
 * Static checks of the running device's screen size, system animation setting and memory class.
 * Each check reads from the Context passed in, and the class keeps no state.
 */
package com.galbeto.sdk.util;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    /** True on a screen whose smaller side is at least 600 dp. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** True when the user turned animations off in the system settings. */
    public static boolean isAnimationDisabled(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Settings.Global holds the animator scale from API 17, and older versions read it from
        // Settings.System. The default of 1 treats a missing setting as animations on.
        float scale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                : Settings.System.getFloat(resolver, Settings.System.ANIMATOR_DURATION_SCALE, 1f);
        return scale == 0f;
    }

    /** True on a device that the system counts as low on memory. */
    public static boolean isLowPerformanceDevice(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // isLowRamDevice exists from API 19, so the version check runs first and guards the call,
        // and older devices always report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activityManager.isLowRamDevice();
    }
}
