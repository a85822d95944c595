/*
 * Immutable holder for the toolbar title text, fixed at construction.
 */
package com.galbeto.sdk.ui.title;

/**
 * The title the toolbar shows for a screen.
 */
public class TitleInfo {

    private final String title;

    public TitleInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
