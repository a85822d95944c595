/*
 * Gson model of the gallery: the list of users, an emptyGallery flag and availabilityTime as a
 * long. The flag is parsed separately from the list, and nothing here ties the two together.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The like-or-not gallery. When it is empty, availabilityTime tells when it fills again.
 */
public class LikeOrNotGalleryData {

    @Expose
    private List<LikeOrNotUser> userGallery;
    @Expose
    private boolean emptyGallery;
    @Expose
    private long availabilityTime;

    public List<LikeOrNotUser> getUserGallery() {
        return userGallery;
    }

    public boolean isEmptyGallery() {
        return emptyGallery;
    }

    public long getAvailabilityTime() {
        return availabilityTime;
    }
}
