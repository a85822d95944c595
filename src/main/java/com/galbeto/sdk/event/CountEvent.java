/*
 * Event carrying one integer count, which only its constructor sets.
 */
package com.galbeto.sdk.event;

public class CountEvent {

    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
