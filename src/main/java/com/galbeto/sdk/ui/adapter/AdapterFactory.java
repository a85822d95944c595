/*
 * Factory for the chat screens' adapters. Each adapter is built with the application and is new on
 * every call; a subclass overrides a method to supply its own adapter.
 */
package com.galbeto.sdk.ui.adapter;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.adapter.rv.swipetodelete.PrivateChatListAdapter;
import com.galbeto.sdk.ui.communications.ActiveChatAdapter;
import com.galbeto.sdk.ui.communications.ChatAdapter;
import com.galbeto.sdk.ui.communications.PrivateChatAdapter;

/**
 * Makes the adapters of the chat screens; a template can return its own.
 */
public class AdapterFactory {

    /**
     * Passed to every adapter this factory makes.
     */
    protected final DatingApplication app;

    public AdapterFactory(DatingApplication app) {
        this.app = app;
    }

    /**
     * Chat rooms rely on getting a ChatAdapter.
     */
    public ActiveChatAdapter createActiveChatAdapter() {
        return new ChatAdapter(app);
    }

    /**
     * Private chats rely on getting a PrivateChatAdapter.
     */
    public ActiveChatAdapter createPrivateChatAdapter() {
        return new PrivateChatAdapter(app);
    }

    /**
     * The application serves as this adapter's context.
     */
    public PrivateChatListAdapter createPrivateChatListAdapter() {
        return new PrivateChatListAdapter(app);
    }
}
