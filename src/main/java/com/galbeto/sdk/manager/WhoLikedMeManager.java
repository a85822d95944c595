/*
 * Pages through the server's list. refresh asks for offset 0, onLoadMore asks for the current list
 * size, and onServerAction, registered with the network manager in the constructor, merges each
 * answer. The loading and hasMore flags allow at most one page request from onLoadMore at a time
 * and stop paging after an empty page.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.event.CountEvent;
import com.galbeto.sdk.listener.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.WhoLikedMeUser;
import tn.phoenix.api.actions.WhoLikedMeAction;

/**
 * The members who liked the user, as far as the server's pages have been loaded; each page that
 * arrives posts a CountEvent with the new size.
 */
public class WhoLikedMeManager implements LoadMoreListener {

    private final DatingApplication app;
    private final List<WhoLikedMeUser> users = new ArrayList<>();
    private boolean loading;
    private boolean hasMore = true;

    public WhoLikedMeManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
        app.getNetworkManager().registerServerActions(this, WhoLikedMeAction.class);
    }

    public List<WhoLikedMeUser> getUsers() {
        return users;
    }

    /**
     * Loads the list anew from its first page.
     */
    public void refresh() {
        loading = true;
        app.getNetworkManager().requestWhoLikedMe(0);
    }

    /**
     * Loads the next page, unless one is on its way or the last one came back empty.
     */
    @Override
    public void onLoadMore() {
        if (!loading && hasMore) {
            loading = true;
            // The offset is the number of users already held, so with 20 users the next request
            // starts at 20.
            app.getNetworkManager().requestWhoLikedMe(users.size());
        }
    }

    public void onServerAction(WhoLikedMeAction action) {
        // Cleared for failed answers too, so a later onLoadMore can ask again.
        loading = false;
        if (action.isSuccess() && action.getResponse().getData() != null) {
            List<WhoLikedMeUser> page = action.getResponse().getData();
            // An answer for offset 0 replaces the whole list, which is how refresh drops old
            // entries.
            if (action.getOffset() == 0) {
                users.clear();
            }
            for (WhoLikedMeUser user : page) {
                // Profiles go into UserManager before the count event is posted, so listeners can
                // look them up by id.
                app.getUserManager().putProfile(user.getProfile());
            }
            users.addAll(page);
            hasMore = !page.isEmpty();
            app.getEventBus().post(new CountEvent(users.size()));
        }
    }
}
