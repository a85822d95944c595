/*
 * Request to removePhoto that sends only the photo's id, while the whole Photo rides along as the
 * tag. photo must not be null, since getId is called on it.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.ServerResponse;

/**
 * Removes one of the own photos. The photo is also the tag.
 */
public class RemovePhotoAction extends ServerAction<ServerResponse> {

    @Expose
    private final String photoId;

    public RemovePhotoAction(Photo photo) {
        super("removePhoto");
        this.photoId = photo.getId();
        setTag(photo);
    }
}
