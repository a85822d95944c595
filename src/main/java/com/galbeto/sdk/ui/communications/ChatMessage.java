/*
 * Wraps a mail for display and carries its sender. The sender starts as a placeholder and can be
 * replaced later.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.model.MailMessage;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * A mail shown in a chat, with its sender. Until the sender's profile is known, the sender is a
 * profile that holds only the id. Two chat messages are equal when their mails are.
 */
public class ChatMessage {

    private final MailMessage message;
    private Profile sender;

    public ChatMessage(MailMessage message) {
        this.message = message;
        // The placeholder is marked not inited, so readers of getSender can tell it apart from a
        // loaded profile until setSender replaces it.
        sender = new Profile();
        sender.setId(message.getSenderId());
        sender.setInited(false);
    }

    public static List<ChatMessage> fromMailMessages(List<MailMessage> mails) {
        List<ChatMessage> messages = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (mails != null) {
            for (MailMessage mail : mails) {
                messages.add(new ChatMessage(mail));
            }
        }
        return messages;
    }

    public MailMessage getMessage() {
        return message;
    }

    public Profile getSender() {
        return sender;
    }

    public void setSender(Profile sender) {
        this.sender = sender;
    }

    @Override
    public boolean equals(Object o) {
        // Only the mail is compared and the sender is ignored. A message therefore stays equal to
        // itself before and after its sender is set.
        return o instanceof ChatMessage && message.equals(((ChatMessage) o).message);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because both use only the mail.
        return message.hashCode();
    }
}
