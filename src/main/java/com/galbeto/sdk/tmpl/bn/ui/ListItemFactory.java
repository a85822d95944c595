/*
 * Builds the list and grid item views that this template shows, either by adjusting the base
 * factory's items or by returning template widgets. The view mode depends on the device: tablets
 * get GRID and phones get LIST. The notification item takes its context from the fragment
 * mediator's current activity.
 */
package com.galbeto.sdk.tmpl.bn.ui;

import android.view.View;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.module.banners.sidebanner.bn.SideBannerBN;
import com.galbeto.sdk.module.search.list.SearchListItemSinglePhoto;
import com.galbeto.sdk.ui.mode.ViewMode;
import com.galbeto.sdk.ui.widget.UserGridItem;
import com.galbeto.sdk.ui.widget.activity.ActivityListItem;
import com.galbeto.sdk.ui.widget.activity.ActivityListItemLines;
import com.galbeto.sdk.ui.widget.banner.SideBanner;
import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;
import com.galbeto.sdk.ui.widget.communication.NotificationChatListItem;
import com.galbeto.sdk.util.DeviceHelper;

public class ListItemFactory extends com.galbeto.sdk.ui.ListItemFactory {

    public ListItemFactory(DatingApplication app) {
        super(app);
    }

    @Override
    public View createSinglePhotoItem() {
        // The cast relies on the base factory returning a SearchListItemSinglePhoto, and any other
        // type throws ClassCastException here.
        SearchListItemSinglePhoto listItem = (SearchListItemSinglePhoto) super.createSinglePhotoItem();

        // The 0.9 height ratio is set before update, so the refresh that follows uses it.
        listItem.getPhotoSection().setHeightRatio(0.9f);
        listItem.getPhotoSection().update();
        return listItem;
    }

    @Override
    public UserGridItem createGridItem() {
        // This item is built directly from the application rather than through the base factory,
        // but its photo section still gets one update call.
        UserGridItem item = new UserGridItem(app);

        item.getPhotoSection().update();

        return item;
    }

    @Override
    public ActivityListItem createActivityItem() {
        return new ActivityListItemLines(app);
    }

    @Override
    public ChatListItemBase createNotificationItem(boolean isConversationScreen) {
        // The notification item gets the mediator's current activity as its context, not the
        // application.
        return new NotificationChatListItem(app.getFragmentMediator().getCurrentActivity(), isConversationScreen);
    }

    @Override
    public ViewMode getViewMode() {
        return DeviceHelper.isTablet(app) ? ViewMode.GRID : ViewMode.LIST;
    }

    @Override
    public SideBanner createSideBanner() {
        return new SideBannerBN(app);
    }
}
