/*
 * Narrows the shared notification settings screen to two groups, activity first and then e-mail,
 * and builds its adapter over the groups the parent screen made.
 */
package com.galbeto.sdk.module.settings.bn;

import com.galbeto.sdk.model.NotificationSettingsGroup.NotificationGroupType;
import com.galbeto.sdk.ui.adapter.NotificationSettingsAdapter;
import com.galbeto.sdk.ui.fragment.NotificationSettingsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The notification settings of this template: the activity switches and the e-mail subscriptions.
 */
public class NotificationSettingsFragmentBN extends NotificationSettingsFragment {

    @Override
    protected List<NotificationGroupType> getGroupTypes() {
        // Arrays.asList returns a fixed-size list, so no group can be added to or removed from
        // what this returns.
        return Arrays.asList(NotificationGroupType.ACTIVITY, NotificationGroupType.EMAIL);
    }

    @Override
    protected NotificationSettingsAdapter createSettingsAdapter() {
        // The adapter takes the hosting activity, which getActivity returns only while the
        // fragment is attached.
        return new NotificationSettingsAdapter(getActivity(), getSettingGroups());
    }
}
