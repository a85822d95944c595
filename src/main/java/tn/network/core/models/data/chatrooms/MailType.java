/*
 * Message kinds; the name of IMB_IMAGE makes GsonConfig read a mail as ImageMailMessagePhoenix.
 */
package tn.network.core.models.data.chatrooms;

/**
 * Kinds of private messages.
 */
public enum MailType {
    DEFAULT,
    CHAT,
    WINK,
    STICKER,
    IMB_IMAGE
}
