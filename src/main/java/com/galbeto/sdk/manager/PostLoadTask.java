/*
 * Holds an image request until it runs: the fields keep the manager, the address and the Picasso
 * target, and run passes all three to the manager's loadImage on whichever thread runs it.
 */
package com.galbeto.sdk.manager;

import com.squareup.picasso.Target;

/**
 * Loads one image into its target when run; ResourceManager posts it to the main thread.
 */
class PostLoadTask implements Runnable {

    final ResourceManager manager;
    final String url;
    final Target target;

    PostLoadTask(ResourceManager manager, String url, Target target) {
        this.manager = manager;
        this.url = url;
        this.target = target;
    }

    @Override
    public void run() {
        manager.loadImage(url, target);
    }
}
