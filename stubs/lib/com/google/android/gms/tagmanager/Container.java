package com.google.android.gms.tagmanager;

/**
 * Stand-in for a loaded Google Tag Manager container: only its id.
 */
public class Container {

    /**
     * Keeps only the id; no tag values are loaded.
     */
    private final String containerId;

    Container(String containerId) {
        this.containerId = containerId;
    }

    /** The container's id. */
    public String getContainerId() {
        return containerId;
    }
}
