/*
 * Handles install and app-open tracking. On the first trackAppOpen while the install is untracked,
 * it reports an AdWords install conversion, requests the advertising id, rebroadcasts a bundled
 * referrer and fetches a deferred Facebook app link. Referrers from inbound app links go through
 * onReferrerReceived into the preference store, which keeps a stored referrer containing fb=1
 * instead of overwriting it. onAdIdReceived logs the Facebook activation event and asks the
 * network manager to track the install. Steps are appended to an in-memory log together with the
 * install flag and the milliseconds since construction.
 */
package com.galbeto.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.model.GATracking;
import com.galbeto.sdk.util.Logger;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import bolts.AppLinks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;

public class TrackingManager {

	protected DatingApplication app;

	protected PreferenceStore prefs;

	/**
	 * Read by getAdId; no method in this class assigns it.
	 */
	String adId;

	/**
	 * Ensures the first-install steps in trackAppOpen run at most once per instance, even across
	 * several activity opens.
	 */
	boolean trackingStarted = false;

	protected StringBuilder log = new StringBuilder();

    /**
     * Construction time, which appendLog uses to stamp elapsed milliseconds.
     */
    private long startTime = System.currentTimeMillis();

	public TrackingManager(Context context) {
		this.app = (DatingApplication) context.getApplicationContext();
		this.prefs = app.getAppPreferences();
	}

	public void requestAdId() {
        Logger.debug("TrackingManager", "requestAdId");
		new AdIdTask(this).execute();
	}

	public String getAdId() {
		return adId;
	}

	protected void onAdIdReceived() {

        Logger.debug("TrackingManager", "onAdIdReceived()");

		AppEventsLogger.newLogger(app).logEvent("fb_mobile_activate_app");

		app.getNetworkManager().requestTrackInstallWithoutReferrer();
	}

	private void trackAdWords() {

        Logger.debug("TrackingManager", "trackAdWords()");

		String conversionID = app.getString(StringIds.adwordrs_conversion_id);
		// The install conversion is reported with the configured label, and an empty id string
		// turns the report off.
		if (!TextUtils.isEmpty(conversionID)) {
			AdWordsConversionReporter.reportWithConversionId(app, conversionID, app.getString(StringIds.adwordrs_label),
					"install", null);
		} else {
            Logger.warn("TrackingManager", "trackAdWords() no conversationId");
		}
	}

	public void onReferrerReceived(String value) {
        Logger.debug("TrackingManager", "incoming referrer " + value);
		if (!prefs.isInstallTracked()) {
			String storedReferrer = app.getAppPreferences().getReferrer();
			// A stored referrer containing fb=1 takes priority, and later referrers are ignored.
			// Example: a stored utm_source=x is replaced by the new value, while a stored a=1&fb=1
			// stays.
			if (TextUtils.isEmpty(storedReferrer) || !storedReferrer.contains("fb=1")) {
				prefs.setReferrer(value);
			}
		}
	}

	public void trackAppOpen(Activity activity) {
		if (!prefs.isInstallTracked()) {
			if (!trackingStarted) {
				trackingStarted = true;
				trackAdWords();
				requestAdId();
                trackInstallReferrer();
				fetchDeferredAppLink();
			}
		}
		
		// The first-open analytics event is sent once, and the persisted flag makes later runs
		// skip it.
		if (!prefs.isFirstOpenTracked()) {
			app.getAnalyticsManager().trackEvent(
					GATracking.Category.INSTALL,
					GATracking.Action.OPEN, "");
			app.getAppPreferences().setFirstOpenTracked(true);
		}
		
		// Returns the app link target URL when the intent carries app link data, and null
		// otherwise. Plain intent data containing fb=1 is only written to the log.
		Uri uri = AppLinks.getTargetUrlFromInboundIntent(activity, activity.getIntent());
		if (uri != null) {
			onFacebookUriReceived(uri);
		} else {
			Intent intent = activity.getIntent();
			if (intent != null && intent.getData() != null) {
				Uri data = intent.getData();

                if(data.toString().contains("fb=1")) {
                    appendLog("FB referrer came, but was not proceed. uri=" + data);
                }
			}
		}
	}

	private void fetchDeferredAppLink() {
		AppLinkData.fetchDeferredAppLinkData(app, new AppLinkFetchCallback(this));
	}

	protected void appendLog(String message) {
		log.append(message);
        // Each entry is the message, followed by a line with the install flag and the milliseconds
        // since construction.
        log.append("\n").append("installTracked=" + app.getAppPreferences().isInstallTracked()).append(" time=" + (System.currentTimeMillis() - startTime));
		log.append('\n');
	}

	private void onFacebookUriReceived(Uri uri) {
		// The raw encoded query string is what becomes the stored referrer.
		String query = uri.getEncodedQuery();
        appendLog("onFacebookUriReceived uri=" + uri.toString());
		// When the install is already tracked, the hook runs, and onReferrerReceived below then
		// ignores the query.
		if (prefs.isInstallTracked()) {
			appendLog("Referrer was already tracked, referrer=" + prefs.getReferrer());
			onReferrerAlreadyTracked();
		}

		if (!TextUtils.isEmpty(query)) {
			onReferrerReceived(query);
		}
	}
	
	/**
	 * An empty hook for subclasses, called when an app link arrives after the install has been
	 * tracked.
	 */
	protected void onReferrerAlreadyTracked() {
	}

    private void trackInstallReferrer() {
        if (!prefs.isInstallTracked()) {
            // The ReferrerTask is constructed with this manager and then not kept.
            new ReferrerTask(this);
            broadcastReferrer(readReferrerAsset());
        }
    }

    final void broadcastReferrer(String referrer) {
        if(!TextUtils.isEmpty(referrer)) {
            // The referrer is URL-encoded and sent as an INSTALL_REFERRER broadcast limited to
            // this app's package, so only the app's own receivers get it. A null or empty referrer
            // sends nothing.
            final String encodedReferrer = URLEncoder.encode(referrer);
            Intent sendBroadcastIntent = new Intent(
                    "com.android.vending.INSTALL_REFERRER");
            sendBroadcastIntent.setPackage(app.getPackageName());
            sendBroadcastIntent.putExtra("referrer", encodedReferrer);

            Context context = app
                    .getFragmentMediator().getContext();
            context.sendBroadcast(sendBroadcastIntent);
        }
    }

    // Reads the referrer bundled in the "referrer" asset
    final String readReferrerAsset() {
        // Only the first line of the asset is used. If the asset is missing or unreadable the
        // result is an empty string, and if it is empty the result is null, because readLine
        // returns null at end of stream; broadcastReferrer skips both.
        String referrer = "";

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(app.getAssets().open("referrer")));
            referrer = reader.readLine();
        } catch (IOException e) {
            Logger.logException(e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }

        return referrer;
    }
}
