/*
 * A single email on/off flag that defaults to true, is copied by clone and is compared by equals;
 * SubscriptionData wraps it in NotificationSettingState views.
 */
package tn.network.core.models.data.notification;

import com.google.gson.annotations.Expose;

public class SubscriptionSettingsData implements Cloneable {

    @Expose
    private boolean email = true;

    public SubscriptionSettingsData() {

    }

    public boolean isEmailEnabled() {
        return email;
    }

    public void setEmailEnabled(boolean flag) {
        this.email = flag;
    }

    /**
     * Copies only the flag: the new instance starts at true and is then set, so a false flag stays
     * false in the copy.
     */
    @Override
    public SubscriptionSettingsData clone() {
        SubscriptionSettingsData data = new SubscriptionSettingsData();
        data.setEmailEnabled(isEmailEnabled());
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SubscriptionSettingsData)) {
            return false;
        }
        SubscriptionSettingsData any = (SubscriptionSettingsData)obj;
        if (email != any.email) {
            return  false;
        }
        return true;
    }
}
