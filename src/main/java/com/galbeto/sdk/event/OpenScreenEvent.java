/*
 * Event carrying one flag, fixed at construction, about a full-screen view's state.
 */
package com.galbeto.sdk.event;

/**
 * A full-screen view opened (false) or closed (true), so the host refreshes its title.
 */
public class OpenScreenEvent {

    private final boolean closed;

    public OpenScreenEvent(boolean closed) {
        this.closed = closed;
    }
}
