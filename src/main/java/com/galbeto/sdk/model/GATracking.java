/*
 * Holds the fixed names that analytics calls use for screens, event categories, actions and
 * labels, grouped as four nested enums. A call picks one constant from each group it needs, and
 * the class itself only serves as a holder.
 */
package com.galbeto.sdk.model;

/**
 * The names analytics reports screens and events under; each name's toString is what is sent.
 */
public final class GATracking {

    /**
     * Private, so nothing outside can create an instance and the class stays a container for the
     * enums.
     */
    private GATracking() {
    }

    /** Screens. */
    public enum Pages {
        CHAT_PHOTOS_PAGER, MATCHES_LIST, PHOTO_AFTER_REG
    }

    /** Event categories. */
    public enum Category {
        CHAT, EXTEND_SEARCH, INSTALL, LIKE_OR_NOT, LOGIN, PAYMENT_GW, SEARCH, SEND_PHOTO
    }

    /** Event actions. */
    public enum Action {
        BUY_INTENT, CANCEL, CLICK, GW_FAILED_PURCHASE_DATA, GW_FAILED_PURCHASE_SIGNATURE, GW_SUCCESS_PURCHASE_DATA,
        GW_SUCCESS_PURCHASE_SIGNATURE, OPEN, SELECT, SHOW
    }

    /** Event labels. */
    public enum Label {
        LIKE_BUTTON, LIKE_OR_NOT_PROFILE_BUTTON, LOGIN_BUTTON, PAYMENT_FROM_MESSAGE_SENDING, SEND_PHOTO_BANNER,
        SEND_PHOTO_MENU, SKIP_BUTTON, USER, USER_ACTION_REPORT
    }
}
