/*
 * Base RecyclerView adapter that shows an optional header at position 0 and an optional footer at
 * the last position around a list of items. Create, bind and recycle calls are routed to header,
 * footer or item hooks by position or view type. A header exists when it is non-null, and a footer
 * when it is non-null and footerEnabled is true. Subclasses must supply the item holder and item
 * binding. The header and footer factories return null by default, so a subclass that sets either
 * must override the matching factory.
 */
package com.obderen.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder, H, T, F> extends RecyclerView.Adapter<VH> {

    /**
     * Negative values keep these apart from item types; items default to -1, so a subclass giving
     * items their own types must avoid -2 and -3.
     */
    private static final int VIEW_TYPE_HEADER = -2;
    private static final int VIEW_TYPE_FOOTER = -3;

    private H header;
    /**
     * Starts as an empty list so counts and positions work before setItems is called.
     */
    private List<T> items = Collections.emptyList();
    private F footer;
    /**
     * Never changed in this class, so hasFooter depends only on the footer being non-null.
     */
    private boolean footerEnabled = true;

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            return createHeaderViewHolder(parent, viewType);
        } else if (isFooterType(viewType)) {
            return createFooterViewHolder(parent, viewType);
        }

        return createItemViewHolder(parent, viewType);
    }

    protected VH createHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    protected VH createFooterViewHolder(ViewGroup parent, int footerViewType) {
        return null;
    }

    protected abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(VH viewHolder, int position) {
        // The header check comes first, so with a header and no items the single position 0 binds
        // as the header.
        if (isHeaderPosition(position)) {
            bindHeader(viewHolder, position);
        } else if (isFooterPosition(position)) {
            bindFooter(viewHolder, position);
        } else {
            bindItemViewHolder(viewHolder, position);
        }
    }

    protected void bindHeader(VH viewHolder, int position) {
        //Override to implement
    }

    protected void bindFooter(VH viewHolder, int position) {
        //Override to implement
    }

    protected abstract void bindItemViewHolder(VH viewHolder, int position);

    @Override
    public final void onViewRecycled(VH viewHolder) {
        // Routing uses the holder's view type rather than a position, since a recycled holder may
        // no longer sit at a valid adapter position.
        int viewType = viewHolder.getItemViewType();

        if (isHeaderType(viewType)) {
            onHeaderRecycled(viewHolder);
        } else if (isFooterType(viewType)) {
            onFooterRecycled(viewHolder);
        } else {
            onItemRecycled(viewHolder);
        }
    }

    protected void onHeaderRecycled(VH holder) {
        //Override to implement
    }

    protected void onItemRecycled(VH holder) {
        //Override to implement
    }

    protected void onFooterRecycled(VH holder) {
        //Override to implement
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks an ordinary item.
        int viewType = -1;

        if (isHeaderPosition(position)) {
            viewType = VIEW_TYPE_HEADER;
        } else if (isFooterPosition(position)){
            viewType = VIEW_TYPE_FOOTER;
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer give 7 rows, the footer at position 6.
        int itemCount = items.size();

        if (hasHeader()) {
            itemCount++;
        }

        if (hasFooter()) {
            itemCount++;
        }

        return itemCount;
    }

    public H getHeader() {
        return header;
    }

    /**
     * Get the item in going to show in the position. If header is present, the offset
     * will be taken in consideration to access to the actual items in the items list.
     *
     * @param position the position within the full size adapter of actual presented items
     * @return the item object
     */
    public T getItem(int position) {
        int contentPosition = position;

        if (hasHeader() && hasItems()) {
            // With a header and 5 items, adapter position 1 maps to items index 0; the offset is
            // applied only when the list is non-empty.
            contentPosition -= 1;
        }

        return items.get(contentPosition);
    }

    public F getFooter() {
        return footer;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public void setItems(List<T> items) {
        checkItemsNotNull(items);
        // The list is stored as given and nothing is notified here, so later changes to it show up
        // and the caller must trigger the adapter refresh.
        this.items = items;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // Depends on getItemCount, so setting the header or items moves which position counts as
        // the footer.
        return hasFooter() && position == getItemCount() - 1;
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == VIEW_TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == VIEW_TYPE_FOOTER;
    }

    protected boolean hasHeader() {
        return getHeader() != null;
    }

    protected boolean hasFooter() {
        return getFooter() != null && footerEnabled;
    }

    private boolean hasItems() {
        return items.size() > 0;
    }

    private void checkItemsNotNull(List<T> items) {
        // Rejecting null keeps the invariant that items is never null, which getItemCount and
        // getItem rely on.
        if (items == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }
}
