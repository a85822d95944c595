package com.google.android.gms.tagmanager;

/**
 * Stand-in for Google Tag Manager's container holder (ContainerHolder in the shrunk build's
 * names): holds the loaded container.
 */
public class g {

    private final String containerId;
    private boolean released;

    g(String containerId) {
        this.containerId = containerId;
    }

    /** The loaded container's id. */
    public String c() {
        return containerId;
    }

    /** Releases the holder: the container is no longer refreshed. */
    public void d() {
        released = true;
    }
}
