/*
 * Edits notification subscription settings in an expandable list of groups and checkboxes and
 * saves any changes when the screen stops. The fragment keeps the object returned by cloning the
 * notification manager's subscription data. It builds groups from every setting type whose group
 * the subclass lists in getGroupTypes, and binds them through the adapter that
 * createSettingsAdapter returns. Child clicks come back through ChildClickListener into
 * onChildToggled. In onStop the data is compared with the manager's current data and sent to the
 * server if the two differ. Server actions registered in onStart refresh the data after a success
 * and rebind the list.
 */
package com.galbeto.sdk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.NotificationSetting;
import com.galbeto.sdk.model.NotificationSetting.NotificationSettingType;
import com.galbeto.sdk.model.NotificationSettingsGroup;
import com.galbeto.sdk.model.NotificationSettingsGroup.NotificationGroupType;
import com.galbeto.sdk.ui.adapter.NotificationSettingsAdapter;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.ServerResponse.Status;
import tn.network.core.models.data.notification.NotificationSubscriptionsData;
import tn.phoenix.api.actions.NotificationSubscriptionsAction;

public abstract class NotificationSettingsFragment extends ContentFragment {
	protected NotificationSettingsAdapter settingsAdapter;
	protected ExpandableListView settingsList;
	private List<NotificationSettingsGroup> settingGroups;
	/**
	 * Stays null when the manager has no subscriptions, which makes the list show its empty view
	 * and skips saving.
	 */
	private NotificationSubscriptionsData subscriptionData;

	@Override
	protected int getLayoutId() {
		return ResourceIds.fragment_notification_settings_list;
	}

	@Override
	public String getTitle() {
		return getString(StringIds.settings_notifications);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The data is read before binding, because bindSettingsList chooses the list or the empty
		// view by whether this is null.
		refreshSubscriptionData();
		if (getApp().getNetworkManager().isLoggedIn()) {
			bindSettingsList();
		}

		// This listener runs once after the first layout and refreshes the adapter if one was set.
		getView().getViewTreeObserver().addOnGlobalLayoutListener(new SettingsLayoutListener(this));
	}

	public void onServerAction(NotificationSubscriptionsAction action) {
		// The data is refreshed only when the response status is SUCCESS. A missing or failed
		// response still rebinds the list with the current data.
		if (action.getResponse() != null && action.getResponse().getStatus() == Status.SUCCESS) {
			refreshSubscriptionData();
		}
		bindSettingsList();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration in onStart pairs with unregisterAllServerActions in onStop.
		getApp().getNetworkManager().registerServerActions(this);
	}

	private void refreshSubscriptionData() {
		if (getApp().getNotificationManager().getNotificationSubscriptions() != null) {
			// The manager's subscriptions are read twice, once for the null check and once for the
			// clone.
			subscriptionData = getApp().getNotificationManager().getNotificationSubscriptions().clone();
		}
	}

	protected void bindSettingsList() {
		settingsList = getView().findViewById(ViewIds.settings_list);
		View emptyView = getView().findViewById(ViewIds.notifications_empty_view);
		// Without data, the list is hidden and the empty view is shown. No adapter or listeners
		// are set in that case.
		if (subscriptionData == null) {
			settingsList.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			settingsList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.INVISIBLE);
			// Groups must be built before the adapter is created, because subclasses build the
			// adapter from getSettingGroups.
			buildSettingGroups();
			settingsAdapter = createSettingsAdapter();
			settingsList.setAdapter(settingsAdapter);
			// Every group is expanded. GroupClickListener then stops clicks from collapsing them.
			for (int groupIndex = 0; groupIndex < settingsAdapter.getGroupCount(); groupIndex++) {
				settingsList.expandGroup(groupIndex);
			}

			settingsList.setOnGroupClickListener(new GroupClickListener(this));
			settingsList.setOnChildClickListener(new ChildClickListener(this));
		}
	}

	protected void onChildToggled(View view, int groupIndex, int childIndex) {
		CheckBox box = (CheckBox) view;
		// The box is flipped first, and its new state is written into the setting at the same
		// group and child index.
		box.setChecked(!box.isChecked());
		settingsAdapter.getSetting(groupIndex, childIndex).setChecked(box.isChecked());
	}

	/**
	 * Each call rebuilds the groups from scratch. Groups appear in the order of the first setting
	 * type that belongs to each one, and settings keep their enum order inside a group.
	 */
	private void buildSettingGroups() {
		settingGroups = new ArrayList<NotificationSettingsGroup>();
		List<NotificationGroupType> types = getGroupTypes();
		for (NotificationSettingType type : NotificationSettingType.values()) {
			// Types whose group is not in the subclass's list are skipped. An empty list gives no
			// groups.
			if (types.contains(type.getSettingsGroup()))
				findOrCreateGroup(type.getSettingsGroup()).addSetting(createSetting(type));
		}
	}

	/**
	 * A linear search on group type, so each group type gets at most one group object.
	 */
	private NotificationSettingsGroup findOrCreateGroup(NotificationGroupType type) {
		NotificationSettingsGroup group;
		for (NotificationSettingsGroup notificationSettingsGroup : settingGroups) {
			if (notificationSettingsGroup.getGroupType() == type)
				return notificationSettingsGroup;
		}

		group = new NotificationSettingsGroup(type);
		settingGroups.add(group);
		return group;
	}

	private NotificationSetting createSetting(NotificationSettingType type) {
		NotificationSetting setting;
		// Each type wraps one field of the activity settings or subscription settings.
		switch (type) {
		case WINK:
			setting = new NotificationSetting(NotificationSettingType.WINK, subscriptionData.getActivitySettings()
					.getNewWinkSettings());
			break;

		case ASK_FOR_A_PHOTO:
			setting = new NotificationSetting(NotificationSettingType.ASK_FOR_A_PHOTO, subscriptionData
					.getActivitySettings().getAskForPhotoSettings());
			break;

		case ASK_FOR_PHOTO_UPLOADED:
			setting = new NotificationSetting(NotificationSettingType.ASK_FOR_PHOTO_UPLOADED, subscriptionData
					.getActivitySettings().getAskForPhotoUploaded());
			break;

		case MAIL:
			setting = new NotificationSetting(NotificationSettingType.MAIL, subscriptionData.getActivitySettings()
					.getNewMessageSettings());
			break;

		case VISITOR:
			setting = new NotificationSetting(NotificationSettingType.VISITOR, subscriptionData.getActivitySettings()
					.getNewBrowseSettings());
			break;

		case PERSONAL_ALERTS:
			setting = new NotificationSetting(NotificationSettingType.PERSONAL_ALERTS, subscriptionData
					.getSubscriptionSettings().getStatePersonalAlertsEmail());
			break;

		case SITE_OFFERS:
			setting = new NotificationSetting(NotificationSettingType.SITE_OFFERS, subscriptionData
					.getSubscriptionSettings().getStateSiteOffersEmail());
			break;

		case ADMIN_ALERTS:
			setting = new NotificationSetting(NotificationSettingType.ADMIN_ALERTS, subscriptionData
					.getSubscriptionSettings().getStateAdminAlertsEmail());
			break;

		default:
			// An enum value without a case here throws once its group is listed in getGroupTypes.
			throw new IllegalArgumentException("Unknown notification setting type");
		}
		return setting;
	}

	@Override
	public void onStop() {
		super.onStop();
		// The data is saved before server actions are unregistered.
		saveSubscriptionsIfChanged();
		getApp().getNetworkManager().unregisterAllServerActions(this);
	}

	protected List<NotificationSettingsGroup> getSettingGroups() {
		return settingGroups;
	}

	private void saveSubscriptionsIfChanged() {
		NotificationSubscriptionsData currentData = getApp().getNotificationManager().getNotificationSubscriptions();
		// The data is saved only when it is not null and equals reports a difference from the
		// manager's current data.
		if (subscriptionData != null && !subscriptionData.equals(currentData)) {
			getApp().getNetworkManager().saveNotificationSubscriptions(subscriptionData);
		}
	}

	protected abstract List<NotificationGroupType> getGroupTypes();

	protected abstract NotificationSettingsAdapter createSettingsAdapter();

}
