/*
 * Gson model of one gallery member: an id and a list of Photo objects, both returned as parsed and
 * null when absent.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A member shown in the like-or-not gallery.
 */
public class LikeOrNotUser {

    @Expose
    private String id;
    @Expose
    private List<Photo> photos;

    public String getId() {
        return id;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
