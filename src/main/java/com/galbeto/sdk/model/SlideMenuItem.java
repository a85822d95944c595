/*
 * One side-menu row. Type, icon and title are fixed at construction, and the counter is the only
 * value that changes after that.
 */
package com.galbeto.sdk.model;

/**
 * An entry of the side menu: its type ("BANNER" for the banner row), icon (-1 for none), title
 * and counter (0 or less hides it).
 */
public class SlideMenuItem {

    private final String type;
    private final int icon;
    private final String title;
    /**
     * Starts at 0, so a new item shows no counter until one is set.
     */
    private int counter;

    public SlideMenuItem(String type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
