/*
 * Names the two send paths that a caller picks between.
 */
package com.galbeto.sdk.ui.communications;

/**
 * How a private message is sent: as mail, or as a chat reply to a chat message.
 */
public enum CommunicationType {
    MAIL, CHAT
}
