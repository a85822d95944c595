/*
 * Caches the check box of one notification setting row so that NotificationSettingsAdapter can
 * rebind a recycled row without looking the view up again.
 */
package com.galbeto.sdk.ui.adapter;

import com.rey.material.widget.CheckBox;

public class NotificationSettingHolder {
    final NotificationSettingsAdapter adapter;
    CheckBox checkBox;

    protected NotificationSettingHolder(NotificationSettingsAdapter adapter) {
        this.adapter = adapter;
    }
}
