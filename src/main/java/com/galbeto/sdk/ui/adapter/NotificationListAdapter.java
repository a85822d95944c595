/*
 * Binds NotificationData to ActivityListItem rows in a RecyclerView and tracks selected rows
 * through a caller-owned list of indices. One click listener and one long-click listener, each
 * built around this adapter, are shared by every created row. Before binding, each row also gets
 * the total count, and after binding it gets its position as a tag. performItemClick forwards to
 * the AdapterView-style listener the caller set, and the display mode is only stored here for
 * others to read.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.ui.fragment.advancedsearch.DisplayMode;
import com.galbeto.sdk.ui.widget.activity.ActivityListItem;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected final LayoutInflater inflater;
    protected final Context context;
    protected final List<NotificationData> notifications;
    /**
     * Indices into notifications, owned by the caller; the list is read on each bind, so changes
     * to it show on the next bind.
     */
    protected List<Integer> selectedPositions;
    protected DatingApplication app;

    private DisplayMode mode = DisplayMode.NORMAL;
    /**
     * Created once and set on every row in onCreateViewHolder.
     */
    private final View.OnClickListener clickListener = new NotificationClickListener(this);
    private final View.OnLongClickListener longClickListener = new NotificationLongClickListener(this);
    AdapterView.OnItemLongClickListener itemLongClickListener;
    private AdapterView.OnItemClickListener itemClickListener;

    public NotificationListAdapter(Context context, List<NotificationData> notifications, List<Integer> selectedPositions) {
        this.context = context;
        this.app = (DatingApplication) context.getApplicationContext();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.notifications = notifications;
        this.selectedPositions = selectedPositions;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActivityListItem viewItem = app.getUiHelper().createActivityItem();
        viewItem.setOnClickListener(clickListener);
        viewItem.setOnLongClickListener(longClickListener);
        viewItem.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new NotificationViewHolder(this, viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationData notification = getNotification(position);
        ActivityListItem itemView = (ActivityListItem) holder.itemView;
        // The count is set before bind so the row can use it while binding.
        itemView.setItemCount(getItemCount());
        itemView.bind(notification, position);
        // The index comes from indexOf, which finds the first equal notification; if equal
        // notifications sit at 2 and 5, the row at 5 checks index 2.
        itemView.setItemSelected(selectedPositions.contains(notifications.indexOf(notification)));
        // Stores the position on the view so code holding only the view can read the row's
        // position.
        itemView.setTag(position);
    }

    public NotificationData getNotification(int position) {
        return notifications.get(position);
    }

    public DisplayMode getMode() {
        return mode;
    }

    public void setMode(DisplayMode mode) {
        this.mode = mode;
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void performItemClick(View view, int position, long id) {
        // The AdapterView argument is always null, and itemClickListener must be set first because
        // the call is not guarded.
        itemClickListener.onItemClick(null, view, position, id);
    }


}
