/*
 * Collects notification settings under one group type in insertion order, so position n in
 * getSettingByPosition is the n-th setting added, and getSettingsCount bounds the valid positions.
 */
package com.galbeto.sdk.model;

import com.galbeto.sdk.StringIds;

import java.util.ArrayList;
import java.util.List;

public class NotificationSettingsGroup {
    private List<NotificationSetting> settingItems;
    private NotificationGroupType groupType;

    public NotificationSettingsGroup(NotificationGroupType groupType) {
        this.groupType = groupType;
        settingItems = new ArrayList<>();
    }

    public void addSetting(NotificationSetting setting) {
        settingItems.add(setting);
    }

    public NotificationGroupType getGroupType() {
        return groupType;
    }

    /**
     * Positions outside 0 to count minus one make the ArrayList throw IndexOutOfBoundsException.
     */
    public NotificationSetting getSettingByPosition(int position){
        return settingItems.get(position);
    }

    public int getSettingsCount(){
        return settingItems.size();
    }

    /**
     * Returns the internal list itself, so changes made through it alter this group.
     */
    public List<NotificationSetting> getSettingItems() {
        return settingItems;
    }

    public enum  NotificationGroupType {
        ACTIVITY(StringIds.notification_settings_group_activity),
        SOCIAL(StringIds.notification_settings_group_social),
        /**
         * EMAIL goes through the no-arg constructor, which leaves its name resource at 0, while
         * the other two constants hold string ids.
         */
        EMAIL;

        private int groupNameResource;

        NotificationGroupType(){
            groupNameResource = 0;
        }

        NotificationGroupType(int nameRes){
            groupNameResource = nameRes;
        }

        public int getGroupNameResource(){
            return groupNameResource;
        }
    }
}
