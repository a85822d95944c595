/*
 * Calls through which ChatPresenter updates the chat screen: redraws, scrolling, progress, a text
 * notice and single new messages.
 */
package com.galbeto.sdk.mvp.chat.view;

import com.galbeto.sdk.ui.communications.ChatMessage;

/**
 * The chat room screen as its presenter drives it.
 */
public interface ChatView {

    void scrollToBottom();

    void showProgress();

    void showMessage(String message);

    void refreshMessages();

    void refreshAndScroll();

    void onMessageAdded(ChatMessage message);
}
