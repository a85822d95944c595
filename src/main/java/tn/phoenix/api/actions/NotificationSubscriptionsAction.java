/*
 * One endpoint for reading and for writing. The no-argument constructor leaves subscriptions null,
 * which makes the request a load, while passing settings makes the same request store them.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.notification.NotificationSubscriptionsData;

/**
 * Loads the notification settings, or, given new ones, stores them. The answer holds the stored
 * settings.
 */
public class NotificationSubscriptionsAction extends ServerAction<ServerResponse<NotificationSubscriptionsData>> {

    @Expose
    private final NotificationSubscriptionsData subscriptions;

    /**
     * The load form delegates with null, so both forms share one endpoint name and one response
     * type.
     */
    public NotificationSubscriptionsAction() {
        this(null);
    }

    public NotificationSubscriptionsAction(NotificationSubscriptionsData subscriptions) {
        super("notificationSubscriptions");
        this.subscriptions = subscriptions;
    }
}
