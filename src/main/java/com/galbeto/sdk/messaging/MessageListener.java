/*
 * Adds two abstract hooks to the general listener, so every subclass must implement sending a
 * sticker and the photo button.
 */
package com.galbeto.sdk.messaging;

/**
 * Receives what the private chat input sends: text, stickers and the request to send a photo.
 */
public abstract class MessageListener extends com.galbeto.sdk.listener.MessageListener {

    public abstract void sendStickerMessage(String stickerId);

    public abstract void onSendPhotoClicked();
}
