/*
 * Names the places in the app from which a payment can be offered, ties each one to a fixed
 * string, and maps such a string back to its zone. valueByVia fills a static string-to-zone map
 * from all constants on its first call and answers later calls from that map. A string that
 * matches no zone, or null, yields null.
 */
package com.galbeto.sdk.model.payment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public enum PaymentZone {
    MAIL_COMPOSE("userprofile_uptowrite"),
    MAIL_READ("userprofile_uptoread"),
    CHAT_PRIVATE("userprofile_communbanner"),
    VIEW_BIG_PHOTO("userprofile_bigphoto"),
    SEARCH("search"),
    SIDE_MENU("bar_communbanner"),
    MY_SETTINGS("mysettings_upstatus"),
    LOOKING_FOR("userprofile_lookingfor"),
    WHO_LIKED_ME("who_liked_me"),
    SAFE_MODE("safe_mode_full"),
    LIKE_OR_NOT("like_or_not"),
    READ_MESSAGE_STATUS("status_read_messanger"),
    USER_PROFILE_MORE_PHOTO("userprofile_morephoto"),
    GROUP_CHAT("group_chat_pp"),
    VIEW_SENT_PHOTOS("photo_read"),
    SEND_PHOTOS("photo_send"),
    LON_BIG_PHOTO_MORE("hon_big_photo_more");

    /**
     * Filled lazily instead of from the constructor, because enum constants are constructed before
     * this static field is initialized.
     */
    private static final Map<String, PaymentZone> viaToZoneMap = new HashMap<>();
    @NonNull
    private final String phoenixZone;

    PaymentZone(@NonNull String viaString) {
        phoenixZone = viaString;
    }

    @NonNull
    public String getPhoenixZone() {
        return phoenixZone;
    }

    @Nullable
    public static PaymentZone valueByVia(@Nullable String via) {
        if (viaToZoneMap.isEmpty()) {
            initViaToZoneMap();
        }
        // Matching is exact: "search" gives SEARCH, while "Search" gives null.
        return viaToZoneMap.get(via);
    }

    private static void initViaToZoneMap() {
        for (PaymentZone zone : values()) {
            viaToZoneMap.put(zone.getPhoenixZone(), zone);
        }
    }
}
