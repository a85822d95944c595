/*
 * Backs an expandable list of notification settings arranged in groups, with one check box row per
 * setting. Group headers are bare empty views, so only the child rows carry content. Each child
 * row is inflated once, given a holder stored in the view's tag, and rebound on reuse from the
 * setting at its group and child position. Ids are raw positions and are declared unstable.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.NotificationSetting;
import com.galbeto.sdk.model.NotificationSettingsGroup;

import java.util.List;

public class NotificationSettingsAdapter extends BaseExpandableListAdapter{
	
	protected Context context;
	protected LayoutInflater inflater;
    /**
     * Holds the caller's list itself; changes to it show only after the list is notified.
     */
    protected List<NotificationSettingsGroup> settingGroups;
	
	public NotificationSettingsAdapter(Context context, List<NotificationSettingsGroup> settingGroups) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

        this.settingGroups = settingGroups;
	}
	
	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
		// Every group header is an empty View, reused when one is passed in.
		if (convertView == null){
			convertView = new View(context);
		}
		
		return convertView;
	}
	
	protected void bindSetting(NotificationSetting setting, NotificationSettingHolder holder) {
        holder.checkBox.setText(setting.getSettingTitle());
        // Both text and checked state are set on every bind, because a recycled row may still show
        // another setting.
        holder.checkBox.setCheckedImmediately(setting.isChecked());
	}

    @Override
    public View getChildView(int groupPosition, int position, boolean isLastChild, View convertView, ViewGroup parent) {
        NotificationSetting setting = getSetting(groupPosition, position);

        NotificationSettingHolder holder;
        // A fresh row gets a new holder stored in its tag; a recycled row reads that holder back,
        // which relies on every convertView having been made here.
        if (convertView == null) {
            // Inflating with the parent but without attaching lets the row take layout params from
            // the list.
            convertView = inflater.inflate(ResourceIds.list_item_setting_notification, parent, false);
            holder = createHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (NotificationSettingHolder) convertView.getTag();
        }

        bindSetting(setting, holder);

        return convertView;
    }

    public NotificationSetting getSetting(int groupPosition, int position) {
        // Looks the setting up through getSettingByPosition, whereas getChild reads
        // getSettingItems directly.
        return settingGroups.get(groupPosition).getSettingByPosition(position);
    }

    protected NotificationSettingHolder createHolder(View convertView) {
        NotificationSettingHolder holder = new NotificationSettingHolder(this);
        holder.checkBox = convertView.findViewById(ViewIds.checked_item);

        return holder;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        NotificationSettingsGroup group = settingGroups.get(groupPosition);
        return group.getSettingItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        NotificationSettingsGroup group = settingGroups.get(groupPosition);
        return group.getSettingsCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return settingGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return settingGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so taps on any setting reach the list's click handling.
        return true;
    }
}
