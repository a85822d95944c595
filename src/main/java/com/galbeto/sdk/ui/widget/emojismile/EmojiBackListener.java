/*
 * A one-method callback that takes no arguments and returns nothing.
 */
package com.galbeto.sdk.ui.widget.emojismile;

/**
 * Told when Back is pressed while an EmojiEditText has the input focus.
 */
public interface EmojiBackListener {

    void onBackPressed();
}
