/*
 * Event holding the swipe direction passed to its constructor.
 */
package com.galbeto.sdk.event;

public class SwipeEvent {

    private SwipeDirection swipeDirection;

    public SwipeEvent(SwipeDirection direction) {
        this.swipeDirection = direction;
    }
}
