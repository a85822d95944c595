/*
 * Event carrying a list of Instagram media items; the constructor stores the list reference, and
 * the getter returns that same reference without a copy.
 */
package com.galbeto.sdk.event;

import com.galbeto.sdk.model.instagram.InstagramMedia;

import java.util.List;

public class InstagramMediaEvent {

    private List<InstagramMedia> instagramMedia;

    public InstagramMediaEvent(List<InstagramMedia> instagramMedia) {
        this.instagramMedia = instagramMedia;
    }

    public List<InstagramMedia> getInstagramMedia() {
        return instagramMedia;
    }
}
