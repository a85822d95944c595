package a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the Bolts app links helper (AppLinks in the shrunk build's names): reads the target
 * URL that an app link intent carries.
 */
public final class a_2 {

    private a_2() {
    }

    /** The target URL of an inbound app link intent, or null when the intent is no app link. */
    public static Uri a(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle appLinkData = intent.getBundleExtra("al_applink_data");
        String targetUrl = appLinkData != null ? appLinkData.getString("target_url") : null;
        return targetUrl != null ? Uri.parse(targetUrl) : null;
    }
}
