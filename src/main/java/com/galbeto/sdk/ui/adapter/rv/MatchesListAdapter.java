/*
 * Shows matched users as a list of MatchesListItem rows, each full width and content height.
 * setMatches copies the given users into the adapter's own list and refreshes every row, so later
 * changes to the caller's list don't appear until it is set again. Row ids are positions.
 */
package com.galbeto.sdk.ui.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.listener.MatchesAware;
import com.galbeto.sdk.ui.widget.matches.MatchesListItem;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.MatchesUser;

public class MatchesListAdapter extends RecyclerView.Adapter implements MatchesAware {

    protected DatingApplication app;

    private List<MatchesUser> matches = new ArrayList<>();

    public MatchesListAdapter(Context context) {
        this.app = (DatingApplication) context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built with the parent's context rather than the application context, so it
        // picks up the parent's theme.
        View itemView = createItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MatchViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MatchesUser match = getMatch(position);

        ((MatchesListItem) viewHolder.itemView).bind(match);
    }

    protected View createItemView(Context context) {
        // Subclasses can swap this view, but it must still be a MatchesListItem, because
        // onBindViewHolder casts it to one.
        return new MatchesListItem(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    protected MatchesUser getMatch(int position) {
        return matches.get(position);
    }

    @Override
    public void setMatches(List<MatchesUser> matches) {
        // The old matches are cleared before copying, so passing a null list throws after they are
        // already gone.
        this.matches.clear();
        this.matches.addAll(matches);
        notifyDataSetChanged();
    }


}
