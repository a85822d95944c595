/*
 * Top-level notification preferences that pair subscription settings with activity settings, the
 * latter read and written under the JSON key settings. Both fields start as default instances.
 * Each isActivity...Enabled helper reads one activity switch. Clone makes a deep copy, and equals
 * compares both parts.
 */
package tn.network.core.models.data.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSubscriptionsData implements Cloneable {

    @Expose
    private SubscriptionData subscription = new SubscriptionData();

    @Expose
    @SerializedName("settings")
    private ActivityData activityData = new ActivityData();

    public NotificationSubscriptionsData() {

    }

    public SubscriptionData getSubscriptionSettings() {
        return subscription;
    }

    public ActivityData getActivitySettings() {
        return activityData;
    }

    /**
     * Delegates to each part's own clone, so the copy shares no mutable settings with this object.
     */
    @Override
    public NotificationSubscriptionsData clone() {
        NotificationSubscriptionsData data = new NotificationSubscriptionsData();
        data.subscription = subscription.clone();
        data.activityData = activityData.clone();
        return data;
    }

    /**
     * The null test covers an activityData that deserialization set from a JSON null; the
     * notification then counts as off instead of causing a dereference of null.
     */
    public boolean isActivityMessageNotificationEnabled() {
        return activityData != null && activityData.getNewMessageSettings().isEnabled();
    }

    public boolean isActivityWinkNotificationEnabled() {
        return activityData != null && activityData.getNewWinkSettings().isEnabled();
    }

    public boolean isActivityVisitorNotificationEnabled() {
        return activityData != null && activityData.getNewBrowseSettings().isEnabled();
    }

    public boolean isActivityAskForAPhotoNotificationEnabled() {
        return activityData != null && activityData.getAskForPhotoSettings().isEnabled();
    }

    public boolean isActivityAskForPhotoUploadedNotificationEnabled() {
        return activityData != null && activityData.getAskForPhotoUploaded().isEnabled();
    }

    /**
     * Equal when both the subscription and the activity settings match field by field.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof NotificationSubscriptionsData)) {
            return false;
        }

        NotificationSubscriptionsData any = (NotificationSubscriptionsData)obj;
        if (!subscription.equals(any.subscription) ||
            !activityData.equals(any.activityData)) {
            return false;
        }
        return true;
    }
}
