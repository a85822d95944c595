/*
 * Subclasses the horizontal AdapterView of the it.sephiroth library, typed to ListAdapter, adding
 * only the constructor used when inflating from XML.
 */
package com.galbeto.sdk.ui.widget.hphotolist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import it.sephiroth.android.library.widget.AdapterView;

/**
 * The horizontal photo list of a profile.
 */
public class SingleFocusHListView extends AdapterView<ListAdapter> {

    public SingleFocusHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
