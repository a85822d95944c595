/*
 * A single on/off setting, stored in the field site and exposed through NotificationSettingState
 * so callers can toggle it without knowing the field; it defaults to enabled.
 */
package tn.network.core.models.data.notification;

import com.google.gson.annotations.Expose;

public class ActivitySettingsData implements Cloneable, NotificationSettingState {

    @Expose
    private boolean site = true;

    public ActivitySettingsData() {
    }

    @Override
    public boolean isEnabled() {
        return site;
    }

    @Override
    public void setEnabled(boolean flag) {
        this.site = flag;
    }

    /**
     * Copies the flag into a new instance, so the copy can be toggled independently.
     */
    @Override
    public ActivitySettingsData clone() {
        ActivitySettingsData data = new ActivitySettingsData();
        data.setEnabled(isEnabled());
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ActivitySettingsData)) {
            return false;
        }

        ActivitySettingsData any = (ActivitySettingsData) obj;
        if (site != any.site) {
            return false;
        }
        return true;
    }
}
