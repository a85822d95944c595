package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the AdWords conversion reporter (AdWordsConversionReporter in the shrunk build's
 * names): the ad service can't be reached here, so conversions go to the log.
 */
public final class b_2 {

    private b_2() {
    }

    /** Reports one conversion. */
    public static void a(Context context, String conversionId, String label, String value, Map<String, Object> parameters) {
        Log.i("AdWordsConversion", context.getPackageName() + " " + conversionId + "/" + label + " " + value
                + (parameters != null ? " " + parameters : ""));
    }
}
