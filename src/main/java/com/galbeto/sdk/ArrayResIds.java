package com.galbeto.sdk;

/**
 * This class provides references to resources in the res/values directory.
 */
public final class ArrayResIds {
    /**
     * The nine IDs span 2131296256 to 2131296264. quiz_texts holds the lowest value although it is
     * declared last, so declaration order says nothing about ID order.
     */
    public static final int allowed_apps_for_cross_imb;
    public static final int authorization_intervals;
    public static final int feature_descriptions;
    public static final int feature_details_chataholic = 2131296260;
    public static final int feature_details_premium = 2131296261;
    public static final int feature_details_security = 2131296262;
    public static final int feature_titles;
    public static final int progress_colors = 2131296264;
    public static final int quiz_texts;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        allowed_apps_for_cross_imb = 2131296257;
        authorization_intervals = 2131296258;
        feature_descriptions = 2131296259;
        feature_titles = 2131296263;
        quiz_texts = 2131296256;
    }
}
