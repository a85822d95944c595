/*
 * Timer task that flushes the queue's pending profiles and then posts the queue's refresh task
 * again.
 */
package com.galbeto.sdk.queue;

class ProfileQueueTask implements Runnable {
    final ProfileQueue queue;

    ProfileQueueTask(ProfileQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.flushPending();
        queue.scheduleRefresh();
    }
}
