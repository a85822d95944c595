/*
 * Event carrying a list of Facebook photos; the list reference is stored and returned as given,
 * without a copy.
 */
package com.galbeto.sdk.event;

import com.galbeto.sdk.model.FacebookPhoto;

import java.util.List;

public class FacebookPhotosEvent {

    private List<FacebookPhoto> photos;

    public FacebookPhotosEvent(List<FacebookPhoto> photos) {
        this.photos = photos;
    }

    public List<FacebookPhoto> getPhotos() {
        return photos;
    }
}
