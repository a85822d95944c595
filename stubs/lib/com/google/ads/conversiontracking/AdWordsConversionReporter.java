package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the AdWords conversion reporter: the ad service can't be reached here, so
 * conversions go to the log.
 */
public final class AdWordsConversionReporter {

    private AdWordsConversionReporter() {
    }

    /** Reports one conversion. */
    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            Map<String, Object> parameters) {
        // The conversion is only logged; nothing reaches the ad service.
        Log.i("AdWordsConversion", context.getPackageName() + " " + conversionId + "/" + label + " " + value
                + (parameters != null ? " " + parameters : ""));
    }
}
