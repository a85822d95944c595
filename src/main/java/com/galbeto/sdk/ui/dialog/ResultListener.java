/*
 * Callback taking an item's id and the text it was confirmed with.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * Receives the text a ListItemDialog was confirmed with.
 */
public interface ResultListener {

    void onResult(long id, String value);
}
