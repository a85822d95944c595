/*
 * Lists the two horizontal swipe directions, right and left.
 */
package com.galbeto.sdk.event;

public enum SwipeDirection {
    RIGHT, LEFT
}
