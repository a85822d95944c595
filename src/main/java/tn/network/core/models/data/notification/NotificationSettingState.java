/*
 * Common read and write contract for one boolean notification switch.
 */
package tn.network.core.models.data.notification;

public interface NotificationSettingState {
    boolean isEnabled();
    void setEnabled(boolean flag);
}
