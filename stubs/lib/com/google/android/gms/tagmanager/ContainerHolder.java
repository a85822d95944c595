package com.google.android.gms.tagmanager;

/**
 * Stand-in for Google Tag Manager's container holder: holds the loaded container.
 */
public class ContainerHolder {

    private final Container container;
    private boolean released;

    ContainerHolder(Container container) {
        this.container = container;
    }

    /** The loaded container. */
    public Container getContainer() {
        return container;
    }

    /** Releases the holder: the container is no longer refreshed. */
    public void release() {
        // Only sets a flag that nothing else reads.
        released = true;
    }
}
