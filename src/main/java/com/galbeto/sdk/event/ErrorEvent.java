/*
 * Immutable pair of a tag and an action type. It is built only through the static factories,
 * because the constructor is private. Receivers compare getTag with their own tag.
 */
package com.galbeto.sdk.event;

/**
 * Shows or hides the progress or error state of one part of the screen, keyed by the tag of the
 * part that posted it.
 */
public class ErrorEvent {

    /**
     * The types form pairs: SHOW/HIDE, SHOW_PROGRESS/HIDE_PROGRESS and ERROR/CLEAR. Each factory
     * sets exactly one type.
     */
    public enum Type {
        SHOW, HIDE, SHOW_PROGRESS, HIDE_PROGRESS, ERROR, CLEAR
    }

    /**
     * Stored as given, with no null check.
     */
    private final String tag;
    private final Type type;

    private ErrorEvent(String tag, Type type) {
        this.tag = tag;
        this.type = type;
    }

    /** Loading started. */
    public static ErrorEvent show(String tag) {
        return new ErrorEvent(tag, Type.SHOW);
    }

    /** Loading ended. */
    public static ErrorEvent hide(String tag) {
        return new ErrorEvent(tag, Type.HIDE);
    }

    /** An inline progress started. */
    public static ErrorEvent showProgress(String tag) {
        return new ErrorEvent(tag, Type.SHOW_PROGRESS);
    }

    /** An inline progress ended. */
    public static ErrorEvent hideProgress(String tag) {
        return new ErrorEvent(tag, Type.HIDE_PROGRESS);
    }

    /** A request failed. */
    public static ErrorEvent error(String tag) {
        return new ErrorEvent(tag, Type.ERROR);
    }

    /** An earlier error no longer holds. */
    public static ErrorEvent clear(String tag) {
        return new ErrorEvent(tag, Type.CLEAR);
    }

    public String getTag() {
        return tag;
    }

    public Type getType() {
        return type;
    }
}
