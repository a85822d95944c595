package it.sephiroth.android.library.widget;

import android.view.View;

/**
 * Stand-in for the horizontal list view library's item click listener (OnItemClickListener in the
 * shrunk build's names).
 */
public interface x {
    void a(AdapterView<?> parent, View view, int position, long id);
}
