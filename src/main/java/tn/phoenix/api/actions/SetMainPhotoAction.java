/*
 * Request to setMainPhoto that sends only the photo id, with the Photo itself as the tag. photo
 * must not be null, since getId is called on it.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.ServerResponse;

/**
 * Makes one of the own photos the main photo. The photo is also the tag.
 */
public class SetMainPhotoAction extends ServerAction<ServerResponse> {

    @Expose
    private final String photoId;

    public SetMainPhotoAction(Photo photo) {
        super("setMainPhoto");
        this.photoId = photo.getId();
        setTag(photo);
    }
}
