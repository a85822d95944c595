/*
 * Static helpers around ids: a random positive int, a check that the Android id is set, a resource
 * id check, and the display height.
 */
package com.galbeto.sdk.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Random;

/**
 * Ids of the install and the device.
 */
public final class IdGenerator {

    private static final Random RANDOM = new Random();

    private IdGenerator() {
    }

    /** A new positive install id. */
    public static int generateId() {
        // nextInt(MAX_VALUE - 1) yields 0 to MAX_VALUE - 2, and adding 1 gives 1 to MAX_VALUE - 1,
        // never zero or negative.
        return RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    /** True when the device reports an Android id. */
    public static boolean hasDeviceId(Context context) {
        return !TextUtils.isEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** The display height in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Throws Resources.NotFoundException when the app has no resource with this id. */
    public static void checkId(Context context, int resourceId) {
        // The returned name is dropped; the call is made only for the exception it may throw.
        context.getResources().getResourceName(resourceId);
    }
}
