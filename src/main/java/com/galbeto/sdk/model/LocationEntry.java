/*
 * A plain holder whose fields are public, so callers may read them directly or set them through
 * the setters; nothing checks the values.
 */
package com.galbeto.sdk.model;

/**
 * A place that a search can be limited to: its server key and its name.
 */
public class LocationEntry {

    public String key;
    public String location;

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
