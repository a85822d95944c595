/*
 * Subclasses supply the send action and the id of the chat room it targets.
 */
package com.galbeto.sdk.listener;

/**
 * Receives what the chat input sends.
 */
public abstract class MessageListener {

    public abstract void sendMessage(String message);

    public abstract String getRoomId();
}
