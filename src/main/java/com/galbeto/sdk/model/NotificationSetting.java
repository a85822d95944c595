/*
 * Pairs a notification kind with a state object so a settings list can show a titled on/off item.
 * The type enum supplies the title string id and the group the item is filed under. The checked
 * flag is read from and written to the state object itself, which the instance holds by reference
 * rather than as a copy.
 */
package com.galbeto.sdk.model;

import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.model.NotificationSettingsGroup.NotificationGroupType;

import tn.network.core.models.data.notification.NotificationSettingState;

public class NotificationSetting {
    private NotificationSettingState settingState;
    private NotificationSettingType settingType;

    public NotificationSetting(NotificationSettingType settingType, NotificationSettingState settingState) {
        this.settingState = settingState;
        this.settingType = settingType;
    }

    /**
     * Mutates the held state, so any other code holding the same NotificationSettingState sees the
     * new value.
     */
    public void setChecked(boolean checked) {
        this.settingState.setEnabled(checked);
    }

    public boolean isChecked() {
        return settingState.isEnabled();
    }

    /**
     * Returns a string resource id, not text, so the caller has to resolve it.
     */
    public int getSettingTitle(){
        return settingType.getTitleResId();
    }

    /**
     * Five kinds are filed under ACTIVITY, LIKE alone under SOCIAL, and the three email alert
     * kinds under EMAIL.
     */
    public enum NotificationSettingType {
        WINK(StringIds.notification_settings_wink, NotificationGroupType.ACTIVITY),
        MAIL(StringIds.notification_settings_mail, NotificationGroupType.ACTIVITY),
        VISITOR(StringIds.notification_settings_visitor, NotificationGroupType.ACTIVITY),
        LIKE(StringIds.notification_settings_like, NotificationGroupType.SOCIAL),
        ASK_FOR_A_PHOTO(StringIds.notification_settings_asks_for_photo, NotificationGroupType.ACTIVITY),
        ASK_FOR_PHOTO_UPLOADED(StringIds.notification_settings_asks_for_photo_uploaded, NotificationGroupType.ACTIVITY),
        PERSONAL_ALERTS(StringIds.notification_settings_email_personal_alerts, NotificationGroupType.EMAIL),
        SITE_OFFERS(StringIds.notification_settings_email_site_offers, NotificationGroupType.EMAIL),
        ADMIN_ALERTS(StringIds.notification_settings_email_admin_alerts, NotificationGroupType.EMAIL);

        private int stringRes;
        private NotificationGroupType settingsGroup;

        NotificationSettingType(int stringRes, NotificationGroupType settingsGroup){
            this.stringRes = stringRes;
            this.settingsGroup = settingsGroup;
        }

        public int getTitleResId(){
            return stringRes;
        }

        public NotificationGroupType getSettingsGroup() {
            return settingsGroup;
        }
    }

}
