package com.galbeto.sdk.ui.widget.communication;

/**
 * Told of taps inside the messages of a private chat.
 */
public interface MessageItemListener {

    /**
     * A photo whose viewing must be paid for was tapped.
     */
    void onUpgradeClicked();
}
