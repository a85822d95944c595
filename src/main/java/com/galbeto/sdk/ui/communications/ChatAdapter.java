/*
 * An ActiveChatAdapter whose current user id can be read again after the adapter has been created.
 */
package com.galbeto.sdk.ui.communications;

import android.content.Context;

/**
 * The messages of a chat room, which may be opened before the current user is known.
 */
public class ChatAdapter extends ActiveChatAdapter {

    public ChatAdapter(Context context) {
        super(context);
    }

    /**
     * Reads the current user again, so the user's own messages are told apart once known.
     */
    public void updateCurrentUser() {
        // Overwrites the id held by the base adapter. Nothing here redraws rows, so the caller
        // must refresh the list for the new id to show.
        currentUserId = app.getUserManager().getCurrentUserId();
    }
}
