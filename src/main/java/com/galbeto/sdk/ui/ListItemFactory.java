/*
 * Creates the row, grid-cell, banner and adapter views used by search, chat and activity lists.
 * Most views are built on the fragment mediator's activity, while createUserItem and
 * createSideBanner are built on the application. getViewMode is fixed at GRID here; a subclass can
 * override it to switch createUserItem and createSearchGridItemView to list items.
 */
package com.galbeto.sdk.ui;

import android.view.View;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.module.search.grid.SearchGridAdapter;
import com.galbeto.sdk.module.search.list.SearchListItemSinglePhoto;
import com.galbeto.sdk.ui.adapter.rv.ProfileGridAdapter;
import com.galbeto.sdk.ui.mode.ViewMode;
import com.galbeto.sdk.ui.widget.UserFavoriteListItem;
import com.galbeto.sdk.ui.widget.UserGridItem;
import com.galbeto.sdk.ui.widget.activity.ActivityListItem;
import com.galbeto.sdk.ui.widget.banner.SideBanner;
import com.galbeto.sdk.ui.widget.communication.ChatListItemBase;
import com.galbeto.sdk.ui.widget.communication.ChatRoomListItem;
import com.galbeto.sdk.ui.widget.communication.ConversationListItem;
import com.galbeto.sdk.ui.widget.communication.InboxListItem;
import com.galbeto.sdk.ui.widget.communication.MessageListItem;
import com.galbeto.sdk.ui.widget.communication.NotificationListItem;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

public class ListItemFactory {

	protected DatingApplication app;

	public ListItemFactory(DatingApplication app) {
		this.app = app;
	}

	public View createSinglePhotoItem() {
		return new SearchListItemSinglePhoto(app.getFragmentMediator().getActivity());
	}

	/**
	 * Returns null, so callers must handle a missing view.
	 */
	public View createEmptyItem() {
		return null;
	}

	public UserGridItem createGridItem() {
		return new UserGridItem(app.getFragmentMediator().getActivity());
	}

	public ActivityListItem createActivityItem() {
		return new ActivityListItem(app.getFragmentMediator().getActivity());
	}

	/**
	 * The isInbox flag is passed unchanged to the item; the three chat factories below work the
	 * same way.
	 */
	public ChatListItemBase createMessageItem(boolean isInbox) {
		return new MessageListItem(app.getFragmentMediator().getActivity(), isInbox);
	}

	public ChatListItemBase createConversationItem(boolean isInbox) {
		return new ConversationListItem(app.getFragmentMediator().getActivity(), isInbox);
	}

	public ChatListItemBase createInboxItem(boolean isInbox) {
		return new InboxListItem(app.getFragmentMediator().getActivity(), isInbox);
	}

	public ChatListItemBase createNotificationItem(boolean isInbox) {
		return new NotificationListItem(app.getFragmentMediator().getActivity(), isInbox);
	}

	public ChatRoomListItem createChatRoomItem() {
		return new ChatRoomListItem(app.getFragmentMediator().getActivity());
	}

	/**
	 * GRID mode gives a UserGridItem. Any other mode gives a UserFavoriteListItem, which is
	 * assignable to the UserGridItem return type.
	 */
	public UserGridItem createUserItem() {
		UserGridItem item = null;

		switch (getViewMode()) {
			case GRID:
				item = new UserGridItem(app);
				break;

			default:
				item = new UserFavoriteListItem(app);
				break;
		}
		return item;
	}

	/**
	 * Always GRID in this class, so the list branches are reached only through an override.
	 */
	public ViewMode getViewMode() {
		return ViewMode.GRID;
	}

	public SideBanner createSideBanner() {
		return new SideBanner(this.app);
	}

	/**
	 * A search result cell: a grid item in grid mode, else a list row.
	 */
	public View createSearchGridItemView() {
		return getViewMode() == ViewMode.GRID ? createGridItem() : createSinglePhotoItem();
	}

	public ProfileGridAdapter createProfileGridAdapter(List<Profile> profiles) {
		return new SearchGridAdapter(app.getFragmentMediator().getActivity(), profiles);
	}
}
