/*
 * Keeps every app-wide flag, counter and saved value under fixed keys in one private preferences
 * file, reached through a single shared instance. Each setter opens its own edit and calls apply,
 * so the new value can be read from memory at once while the disk write finishes in the
 * background. A key that was never written reads as a fixed default: 0, false or null, but true
 * for the tutorials switch. Values that belong together, such as a pending purchase's data and
 * signature or the launch and session counters, are written in one edit so they always change
 * together.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.galbeto.sdk.model.SearchData;
import com.galbeto.sdk.util.JsonUtils;

/**
 * The app's own settings and flags, kept in SharedPreferences.
 */
public class PreferenceStore {

    /**
     * Every key below lives in this one file, so renaming the file or a key makes the values
     * stored earlier unreachable, since nothing copies them over.
     */
    private static final String FILE_NAME = "app_preferences";

    private static final String INSTALL_ID = "install_id";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String SESSION_ID = "session_id";
    private static final String LOGIN = "login";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String AFTER_REGISTRATION = "after_registration";
    private static final String LOGOUT_PENDING = "logout_pending";
    private static final String SHOW_REACTIVATION_MESSAGE = "show_reactivation_message";
    private static final String SHOW_DEACTIVATE_MESSAGE = "show_deactivate_message";
    private static final String SHOW_ALERT = "show_alert";
    private static final String PHOTO_PROMPT_SHOWN = "photo_prompt_shown";
    private static final String PHOTO_PROMPT_DISABLED = "photo_prompt_disabled";
    private static final String QUIZ_COMPLETED = "quiz_completed";
    private static final String FACEBOOK_NO_PHOTOS_SHOWN = "facebook_no_photos_shown";
    private static final String MESSAGES_SENT = "messages_sent";
    private static final String LIKE_OR_NOT_COUNT = "like_or_not_count";
    private static final String LIKE_OR_NOT_RESET_TIME = "like_or_not_reset_time";
    private static final String PENDING_PURCHASE_DATA = "pending_purchase_data";
    private static final String PENDING_PURCHASE_SIGNATURE = "pending_purchase_signature";
    private static final String PURCHASE_STARTED = "purchase_started";
    private static final String CONTACT_INFO = "contact_info";
    private static final String SEARCH_ACTIVE = "search_active";
    private static final String SEARCH_DATA = "search_data";
    private static final String TUTORIALS_ENABLED = "tutorials_enabled";
    /**
     * Not a key on its own: each tutorial's name is appended to it, so the name "intro" is stored
     * under "tutorial_shown_intro".
     */
    private static final String TUTORIAL_SHOWN_PREFIX = "tutorial_shown_";
    private static final String INSTALL_TRACKED = "install_tracked";
    private static final String REFERRER = "referrer";
    private static final String FIRST_OPEN_TRACKED = "first_open_tracked";
    private static final String TRACKING_PARAMS = "tracking_params";
    private static final String RATE_APP_SHOWN = "rate_app_shown";

    /**
     * Built by the first getInstance call and then kept for the life of the process.
     */
    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call at once cannot build two instances.
     * Only the first call's context is used, and only through its application context, so the
     * instance never holds on to an activity.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Counts the launches; each launch also starts a new message session.
     */
    public void onAppCreated() {
        // Both counters are read before the edit and raised in the same apply. After the first
        // launch each is 1, up from the default 0; after the second launch each is 2, and so on.
        preferences.edit()
                .putInt(LAUNCH_COUNT, getLaunchCount() + 1)
                .putInt(SESSION_ID, getSessionId() + 1)
                .apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(LAUNCH_COUNT, 0);
    }

    /**
     * The message session: cached mail carries the session it was stored in.
     */
    public int getSessionId() {
        return preferences.getInt(SESSION_ID, 0);
    }

    public int getInstallId() {
        return preferences.getInt(INSTALL_ID, 0);
    }

    /**
     * Stores whatever the caller passes; 0 is also what getInstallId returns when no id was ever
     * set.
     */
    public void setInstallId(int installId) {
        preferences.edit().putInt(INSTALL_ID, installId).apply();
    }

    /**
     * The last login used on this device.
     */
    public String getLogin() {
        // Null until setLogin has stored a value.
        return preferences.getString(LOGIN, null);
    }

    public void setLogin(String login) {
        preferences.edit().putString(LOGIN, login).apply();
    }

    public String getReferralCode() {
        return preferences.getString(REFERRAL_CODE, null);
    }

    /**
     * Whether the current session began with a registration rather than a login.
     */
    public boolean isAfterRegistration() {
        return preferences.getBoolean(AFTER_REGISTRATION, false);
    }

    public void setAfterRegistration(boolean afterRegistration) {
        preferences.edit().putBoolean(AFTER_REGISTRATION, afterRegistration).apply();
    }

    public void setLogoutPending(boolean pending) {
        preferences.edit().putBoolean(LOGOUT_PENDING, pending).apply();
    }

    public boolean shouldShowReactivationMessage() {
        return preferences.getBoolean(SHOW_REACTIVATION_MESSAGE, false);
    }

    public void setShowReactivationMessage(boolean show) {
        preferences.edit().putBoolean(SHOW_REACTIVATION_MESSAGE, show).apply();
    }

    public boolean shouldShowDeactivateMessage() {
        return preferences.getBoolean(SHOW_DEACTIVATE_MESSAGE, false);
    }

    public void setShowDeactivateMessage(boolean show) {
        preferences.edit().putBoolean(SHOW_DEACTIVATE_MESSAGE, show).apply();
    }

    public boolean shouldShowAlert() {
        return preferences.getBoolean(SHOW_ALERT, false);
    }

    public boolean isPhotoPromptShown() {
        return preferences.getBoolean(PHOTO_PROMPT_SHOWN, false);
    }

    public boolean isPhotoPromptDisabled() {
        return preferences.getBoolean(PHOTO_PROMPT_DISABLED, false);
    }

    public boolean isQuizCompleted() {
        return preferences.getBoolean(QUIZ_COMPLETED, false);
    }

    public void setFacebookNoPhotosShown(boolean shown) {
        preferences.edit().putBoolean(FACEBOOK_NO_PHOTOS_SHOWN, shown).apply();
    }

    /**
     * Counts the messages sent from this device.
     */
    public void onMessageSent() {
        // Reads the current count and writes it back one higher, so with nothing stored yet the
        // first call stores 1.
        preferences.edit().putInt(MESSAGES_SENT, preferences.getInt(MESSAGES_SENT, 0) + 1).apply();
    }

    public void setLikeOrNotCount(int count) {
        preferences.edit().putInt(LIKE_OR_NOT_COUNT, count).apply();
    }

    public long getLikeOrNotResetTime() {
        return preferences.getLong(LIKE_OR_NOT_RESET_TIME, 0);
    }

    public void setLikeOrNotResetTime(long time) {
        preferences.edit().putLong(LIKE_OR_NOT_RESET_TIME, time).apply();
    }

    public String getPendingPurchaseData() {
        return preferences.getString(PENDING_PURCHASE_DATA, null);
    }

    public String getPendingPurchaseSignature() {
        return preferences.getString(PENDING_PURCHASE_SIGNATURE, null);
    }

    /**
     * Data and signature go into a single edit, so these methods never leave one stored without
     * the other; clearPendingPurchase likewise removes both in one edit.
     */
    public void savePendingPurchase(String purchaseData, String signature) {
        preferences.edit()
                .putString(PENDING_PURCHASE_DATA, purchaseData)
                .putString(PENDING_PURCHASE_SIGNATURE, signature)
                .apply();
    }

    public void clearPendingPurchase() {
        preferences.edit().remove(PENDING_PURCHASE_DATA).remove(PENDING_PURCHASE_SIGNATURE).apply();
    }

    public boolean isPurchaseStarted() {
        return preferences.getBoolean(PURCHASE_STARTED, false);
    }

    public void setPurchaseStarted(boolean started) {
        preferences.edit().putBoolean(PURCHASE_STARTED, started).apply();
    }

    /**
     * The payment contact details, or null while none are stored.
     */
    public String getContactInfo() {
        return preferences.getString(CONTACT_INFO, null);
    }

    public void setContactInfo(String contactInfo) {
        preferences.edit().putString(CONTACT_INFO, contactInfo).apply();
    }

    public boolean isSearchActive() {
        return preferences.getBoolean(SEARCH_ACTIVE, false);
    }

    public void setSearchActive(boolean active) {
        preferences.edit().putBoolean(SEARCH_ACTIVE, active).apply();
    }

    public void saveSearchData(SearchData searchData) {
        // Stored as JSON made by the shared Gson from JsonUtils; getSearchData parses it back with
        // the same Gson, so both sides depend on SearchData's fields staying compatible.
        preferences.edit().putString(SEARCH_DATA, JsonUtils.getGson().toJson(searchData)).apply();
    }

    /**
     * The saved search criteria, or null while none are saved.
     */
    public SearchData getSearchData() {
        String json = preferences.getString(SEARCH_DATA, null);
        // With no stored string the result is null and Gson is not called; a stored string that is
        // not valid JSON for SearchData makes Gson throw here.
        return json == null ? null : JsonUtils.getGson().fromJson(json, SearchData.class);
    }

    public boolean isTutorialsEnabled() {
        // Defaults to true, unlike the other flags, so tutorials stay on until something stores
        // false.
        return preferences.getBoolean(TUTORIALS_ENABLED, true);
    }

    public boolean isTutorialShown(String name) {
        // Each tutorial name has its own flag; a name that was never marked reads as not shown.
        return preferences.getBoolean(TUTORIAL_SHOWN_PREFIX + name, false);
    }

    public void setTutorialShown(String name) {
        preferences.edit().putBoolean(TUTORIAL_SHOWN_PREFIX + name, true).apply();
    }

    public boolean isInstallTracked() {
        return preferences.getBoolean(INSTALL_TRACKED, false);
    }

    public String getReferrer() {
        return preferences.getString(REFERRER, null);
    }

    public void setReferrer(String referrer) {
        preferences.edit().putString(REFERRER, referrer).apply();
    }

    public boolean isFirstOpenTracked() {
        return preferences.getBoolean(FIRST_OPEN_TRACKED, false);
    }

    public void setFirstOpenTracked(boolean tracked) {
        preferences.edit().putBoolean(FIRST_OPEN_TRACKED, tracked).apply();
    }

    /**
     * Extra analytics parameters as a query string (e.g. "src=ad&cmp=7"), or null.
     */
    public String getTrackingParams() {
        return preferences.getString(TRACKING_PARAMS, null);
    }

    public boolean isRateAppShown() {
        return preferences.getBoolean(RATE_APP_SHOWN, false);
    }

    public void setRateAppShown(boolean shown) {
        preferences.edit().putBoolean(RATE_APP_SHOWN, shown).apply();
    }
}
