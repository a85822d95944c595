/*
 * Gson-mapped holder for the messages of one conversation page; the list is null when the JSON
 * lacks it.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A page of one conversation.
 */
public class MessagesData {

    @Expose
    private List<MailMessagePhoenix> messages;

    public List<MailMessagePhoenix> getMessages() {
        return messages;
    }
}
