/*
 * Request to messages for one page of a conversation, where the offset picks where the page
 * starts; the answer is parsed as ServerResponse<MessagesData>.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.MessagesData;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads the messages of the conversation with one user, starting at offset. The user id is also
 * the tag.
 */
public class MessagesAction extends ServerAction<ServerResponse<MessagesData>> {

    @Expose
    private final String userId;
    @Expose
    private final int offset;

    public MessagesAction(String userId, int offset) {
        super("messages");
        this.userId = userId;
        this.offset = offset;
        // With the user id as the tag, the receiver of the answer can find the conversation
        // through getTag.
        setTag(userId);
    }

    /**
     * Read back with the answer, together with getOffset, to learn which conversation and which
     * offset the loaded messages belong to.
     */
    public String getUserId() {
        return userId;
    }

    public int getOffset() {
        return offset;
    }
}
