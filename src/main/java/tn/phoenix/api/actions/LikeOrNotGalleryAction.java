/*
 * Request to likeOrNotGallery whose single boolean, sent as improved in the body, picks the
 * gallery form; true chooses the improved form, and the members come back as LikeOrNotGalleryData.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.LikeOrNotGalleryData;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads the next members of the like-or-not gallery, in its plain or its improved form.
 */
public class LikeOrNotGalleryAction extends ServerAction<ServerResponse<LikeOrNotGalleryData>> {

    @Expose
    private final boolean improved;

    public LikeOrNotGalleryAction(boolean improved) {
        super("likeOrNotGallery");
        this.improved = improved;
    }
}
