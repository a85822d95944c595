/*
 * Lets a chat screen ask its parent to close it without knowing the parent's type.
 */
package com.galbeto.sdk.ui.communications;

/**
 * Implemented by the parent of a chat screen, which the chat asks to close it.
 */
public interface ChatNavigator {

    void closeChat();
}
