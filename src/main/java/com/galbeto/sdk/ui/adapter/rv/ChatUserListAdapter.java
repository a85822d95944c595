/*
 * Lists chat users, filtered by gender, with one ChatUserListItem per row; all rows share a single
 * listener that opens a chat. The rows come from filteredProfiles, which stays empty until
 * filterByGender copies the matching entries out of allProfiles. The caller therefore has to
 * filter once before anything appears and again after the backing list changes. Binding the row a
 * fixed distance from the end asks the paging listener for the next page.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.LoadMoreListener;
import com.galbeto.sdk.ui.widget.communication.ChatUserListItem;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Gender;
import tn.network.core.models.data.profile.Profile;

public class ChatUserListAdapter extends RecyclerView.Adapter {

    /**
     * Example: with 30 rows, binding position 20 triggers a load; with fewer than 10 rows the
     * target is negative and no load is ever triggered.
     */
    public final int preloadThreshold = 10;
    protected DatingApplication app;
    protected LoadMoreListener pagingListener;
    protected View.OnClickListener itemClickListener;
    /**
     * The caller's list itself, read again on each filter call.
     */
    private List<Profile> allProfiles;
    private List<Profile> filteredProfiles = new ArrayList<>();

    public ChatUserListAdapter(Context context, List<Profile> profiles) {
        this.itemClickListener = new ChatUserClickListener(this);
        this.allProfiles = profiles;
        this.app = (DatingApplication) context.getApplicationContext();
    }

    public void setPagingListener(LoadMoreListener pagingListener) {
        this.pagingListener = pagingListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatUserListItem chatUserListItem = new ChatUserListItem(app);
        chatUserListItem.setOnClickListener(itemClickListener);
        chatUserListItem.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ChatUserViewHolder(this, chatUserListItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Profile user = filteredProfiles.get(position);
        ChatUserListItem view = (ChatUserListItem) viewHolder.itemView;
        view.bind(null, user);

        // Ask for the next page shortly before the end of the list is reached
        if (position == getItemCount() - preloadThreshold) {
            // setPagingListener must have been called before a row at the threshold is bound.
            pagingListener.onLoadMore();
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public int getItemCount() {
        return filteredProfiles.size();
    }

    public void filterByGender(Gender gender) {
        filteredProfiles.clear();
        for (Profile user : allProfiles) {
            // Null or uninitialised profiles are dropped whatever the gender filter is.
            if (user == null || !user.isInited()) {
                continue;
            }
            // A null gender keeps every initialised profile.
            if (gender == null || user.getGender().equals(gender)) {
                filteredProfiles.add(user);
            }
        }
        notifyDataSetChanged();
    }

}
