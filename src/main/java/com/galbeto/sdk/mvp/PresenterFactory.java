/*
 * Creates presenters that are bound to the application, and a subclass overrides a create method
 * to supply its own presenter type.
 */
package com.galbeto.sdk.mvp;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.mvp.chat.presenter.ChatPresenter;
import com.galbeto.sdk.mvp.chat.view.ChatView;

/**
 * Makes the presenters of the screens; a template can return its own.
 */
public class PresenterFactory {

    protected final DatingApplication app;

    public PresenterFactory(DatingApplication app) {
        this.app = app;
    }

    public ChatPresenter createChatPresenter(ChatView view, String roomId) {
        // Each call builds a new presenter with an empty message list for the given room id.
        return new ChatPresenter(app, view, roomId);
    }
}
