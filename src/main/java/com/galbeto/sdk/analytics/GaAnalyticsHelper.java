/*
 * Sends screen views and custom events to the Google Tag Manager data layer, tagging each with
 * user attributes. Setup runs from the base constructor: it gets the TagManager, subscribes to
 * profile server actions and the event bus, reads the build flag and starts loading the container.
 * A successful own-profile response rebuilds containerValues from the user's analytics data plus
 * any stored tracking parameters, and profile-updated events refresh the client id used the next
 * time that map is built. trackScreen and trackEvent each build a map of their own keys, copy
 * containerValues over it and push it as a data-layer event.
 */
package com.galbeto.sdk.analytics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galbeto.sdk.BooleanResIds;
import com.galbeto.sdk.RawIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.event.ProfileUpdatedEvent;
import com.galbeto.sdk.model.GATracking.Action;
import com.galbeto.sdk.model.GATracking.Category;
import com.galbeto.sdk.model.GATracking.Pages;
import com.galbeto.sdk.settings.ServerSettings;
import com.galbeto.sdk.util.IdGenerator;
import com.galbeto.sdk.util.Logger;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tn.network.core.models.data.AnalyticsData;
import tn.phoenix.api.actions.ProfileAction;

public class GaAnalyticsHelper extends BaseAnalyticsHelper {
    /**
     * Set in initialize; used both for the container load and for every data-layer push.
     */
    private TagManager tagManager;
    /**
     * Refreshed on each profile update but read only when pushUserData rebuilds the map, so it is
     * null there if no update came first.
     */
    private String userClientId;
    /**
     * Read once from a boolean resource; it selects the market value pushed with the user data.
     */
    private boolean amazonBuild;
    /**
     * Starts empty, so events tracked before the first own-profile response carry only their own
     * keys.
     */
    private Map<String, Object> containerValues = Collections.emptyMap();

    public GaAnalyticsHelper(Context context) {
        super(context);
    }

    @Override
    public void initialize() {
        tagManager = TagManager.getInstance(app);

        // Results of ProfileAction requests are delivered to onServerAction below.
        app.getNetworkManager().registerServerActions(this, ProfileAction.class);

        amazonBuild = app.getResources().getBoolean(BooleanResIds.is_amazon_build);

        loadContainer();

        app.getEventBus().register(this);
    }


    /**
     * Only stores the id; the pushed attributes change at the next pushUserData call, not here.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        userClientId = app.getAnalyticsManager().getClientId();
    }


    private void loadContainer() {
        int containerId = StringIds.gtm_containerId;
        IdGenerator.checkId(app, containerId);

        // Prefers a fresh container and falls back to the bundled raw default; the callback waits
        // at most two seconds for the result.
        tagManager.loadContainerPreferFresh(getResourceString(containerId), RawIds.defaultcontainer_binary)
                .setResultCallback(new GaResultCallback(), 2, TimeUnit.SECONDS);
    }

    /**
     * Replaces containerValues with a new map from resource-named tag keys to the user's analytics
     * fields, the client id and a market label chosen by the build flag; mapOf takes alternating
     * keys and values, so the arguments must stay paired. A null argument leaves the previous map
     * in place.
     */
    private void pushUserData(AnalyticsData analyticsData) {
        if (analyticsData != null) {
            containerValues = DataLayer.mapOf(
                    getResourceString(StringIds.gtm_userId_tag),
                    analyticsData.getUserId(),
                    getResourceString(StringIds.gtm_landingId_tag),
                    analyticsData.getLandingId(),
                    getResourceString(StringIds.gtm_gender_tag),
                    analyticsData.getGender(),
                    getResourceString(StringIds.gtm_loginPlatform_tag),
                    analyticsData.getLoginPlatform(),
                    getResourceString(StringIds.gtm_loginActionWay_tag),
                    analyticsData.getLoginActionWay(),
                    getResourceString(StringIds.gtm_regActionWay_tag),
                    analyticsData.getRegActionWay(),
                    getResourceString(StringIds.gtm_regSource_tag),
                    analyticsData.getRegSource(),
                    getResourceString(StringIds.gtm_regPlatform_tag),
                    analyticsData.getRegPlatform(),
                    getResourceString(StringIds.gtm_everPaid_tag),
                    analyticsData.getEverPaid(),
                    getResourceString(StringIds.gtm_paidStatus_tag),
                    analyticsData.getPaidStatus(),
                    getResourceString(StringIds.gtm_registrationDate_tag),
                    analyticsData.getRegistrationDate(),
                    getResourceString(StringIds.gtm_confirmationDate_tag),
                    analyticsData.getConfirmationDate(),
                    getResourceString(StringIds.gtm_client_id),
                    userClientId,
                    getResourceString(StringIds.gtm_market),
                    amazonBuild ? "Amazon" : "GooglePlay");

            // Stored tracking parameters are a query string such as a=1&b=2. Prefixing the server
            // URL and "/?" lets Uri parse it, giving keys a and b with values "1" and "2". Each
            // copied value overwrites a user attribute with the same key, and a repeated name
            // yields only its first value.
            String gtmPart = app.getAppPreferences().getTrackingParams();

            // Merge the extra query parameters stored in the preferences into the container values
            if ( !TextUtils.isEmpty(gtmPart)) {
                Uri gtmParamUri = Uri.parse(ServerSettings.getInstance(app).serverUrl + "/?" + gtmPart);
                for ( String param : gtmParamUri.getQueryParameterNames() ) {
                    containerValues.put(param, gtmParamUri.getQueryParameter(param));
                }
            }

        }
    }

    /**
     * Only a successful response to the user's own profile request updates the attributes;
     * responses for other profiles are ignored.
     */
    public void onServerAction(ProfileAction action) {
        if (action.isSuccess() && action.isOwnProfileRequest()) {
            pushUserData(action.getResponse().getData().getAnalyticsData());
        }
    }


    @Override
    public void trackScreen(Pages screen) {
        // The screen name goes in first, and containerValues is copied over it afterwards, so a
        // user attribute with the same key would replace it.
        Map<String, Object> extraData = DataLayer.mapOf(
                getResourceString(StringIds.gtm_screenViewName_tag), screen.toString());

        extraData.putAll(containerValues);

        tagManager.getDataLayer().pushEvent(
                getResourceString(StringIds.gtm_screen_view_tag), extraData);
    }

    private String getResourceString(int resourceId) {
        return app.getResources().getString(resourceId);
    }

    /**
     * Builds category, action and label entries under resource-named keys, adds the user
     * attributes and pushes the map as a custom event.
     */
    @Override
    public void trackEvent(Category category, Action action, String label) {
        // A null label throws only when Logger reports debug mode; otherwise the null label is
        // pushed as it is.
        if (Logger.isDebug() && label == null) {
            throw new IllegalArgumentException("Custom event label can not be null");
        }

        Map<String, Object> extraData = DataLayer.mapOf(
                getResourceString(StringIds.gtm_eventCategory_tag), category.toString(),
                getResourceString(StringIds.gtm_eventAction_tag), action.toString(),
                getResourceString(StringIds.gtm_eventLabel_tag), label);

        // Copied after the event's own keys, so on a key clash the user attribute wins.
        extraData.putAll(containerValues);

        tagManager.getDataLayer().pushEvent(
                getResourceString(StringIds.gtm_event_tag), extraData);
    }
}
