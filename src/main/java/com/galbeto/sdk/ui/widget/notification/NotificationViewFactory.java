package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;

import com.galbeto.sdk.model.NotificationData;

/**
 * Lazily created singleton. The context from the first getInstance call is kept for every view,
 * and later contexts are ignored.
 */
public class NotificationViewFactory {
    protected static NotificationViewFactory instance;
    protected static Context appContext;

    /**
     * Returns the shared notification view factory, creating it on first use
     *
     * @param context context used to create the views
     * @return the shared instance
     */
    public static NotificationViewFactory getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationViewFactory(context);
        }
        return instance;
    }

    private NotificationViewFactory(Context context) {
        appContext = context;
    }

    /**
     * Get a notification view for the given data
     *
     * @param data notification data
     * @return a view for the data's type, or null if the type has none
     */
    public NotificationView createView(NotificationData data) {
        NotificationView view = null;
        // data.type must not be null, because switching on a null enum throws. Both photo request
        // types share one view. Types without a case return null.
        switch (data.type) {
            case ASK_FOR_PHOTO:
            case ASK_FOR_PHOTO_UPLOADED:
                view = new NotificationViewAskForPhoto(appContext);
                break;
            case CHAT:
                view = new NotificationViewChat(appContext);
                break;
            case MAIL:
                view = new NotificationViewMail(appContext);
                break;
            case SHOW_MAIL:
                view = new NotificationViewShowMail(appContext);
                break;
            case SHOW_USER:
                view = new NotificationViewShowUserProfile(appContext);
                break;
            case SHOW_MATCHES:
                view = new NotificationViewShowMatches(appContext);
                break;
            case SHOW_WINK:
                view = new NotificationViewShowWink(appContext);
                break;
            case VISITOR:
                view = new NotificationViewVisitor(appContext);
                break;
            case WINK:
                view = new NotificationViewWink(appContext);
                break;
        }

        // Binding here means callers receive a view ready to show.
        if (view != null)
            view.bind(data);

        return view;
    }
}
