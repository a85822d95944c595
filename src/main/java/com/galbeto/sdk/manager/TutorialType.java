/*
 * One constant so far; its tag is fixed when the constant is created and is read through the
 * public final field.
 */
package com.galbeto.sdk.manager;

/**
 * The tutorials the app can show; the tag names the tutorial's dialog.
 */
public enum TutorialType {
    SEARCH_START("search_start_tutorial");

    public final String tag;

    TutorialType(String tag) {
        this.tag = tag;
    }
}
