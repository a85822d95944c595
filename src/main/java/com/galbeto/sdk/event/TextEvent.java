/*
 * Event carrying one text string, set only by its constructor.
 */
package com.galbeto.sdk.event;

public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
