package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for the horizontal list view library's AdapterView: a plain horizontal list on top of
 * Android's HorizontalScrollView. It shows one view per adapter item in a scrolling row, rebuilds
 * the row when the adapter's data changes, and reports item taps to its OnItemClickListener.
 */
public class AdapterView<T extends Adapter> extends HorizontalScrollView {

    /** Told of a tap on one of the list's items. */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private final LinearLayout row;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };
    private T adapter;
    private OnItemClickListener onItemClickListener;

    public AdapterView(Context context) {
        this(context, null);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    /** Sets the adapter whose item views the row shows. */
    public void setAdapter(T adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        fillRow();
    }

    /** Sets the listener told of item taps. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getCount(); position++) {
            // No convert view is passed, so every data change builds all item views anew; the
            // library recycles views and lays out only the visible ones.
            View itemView = adapter.getView(position, null, row);
            // Taps are caught by a click listener set on each item view, which replaces any
            // listener the adapter put on that view.
            itemView.setOnClickListener(new ItemClick(position));
            row.addView(itemView);
        }
    }

    private class ItemClick implements OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AdapterView.this, view, position, adapter.getItemId(position));
            }
        }
    }
}
