/*
 * Static helpers that read the device's line number from TelephonyManager and check a string
 * against Android's phone pattern.
 */
package com.galbeto.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

/**
 * Phone number helpers.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /** The device's own number, or null when it is unknown or may not be read. */
    public static String getDevicePhoneNumber(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number throws SecurityException without the phone-state permission, and that
        // case maps to null like an empty number.
        try {
            String number = telephony != null ? telephony.getLine1Number() : null;
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isValidPhone(String phone) {
        // null is rejected before matching, and matches needs the whole string to fit the pattern.
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }
}
