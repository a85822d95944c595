/*
 * Carries one boolean, fixed at construction, saying whether drawer swiping is allowed.
 */
package com.galbeto.sdk.event;

/**
 * Turns the drawer's swipe gestures on or off.
 */
public class GestureEnabledEvent {

    private final boolean enabled;

    public GestureEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
