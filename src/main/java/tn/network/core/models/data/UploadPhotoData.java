/*
 * Gson-mapped upload answer; getPhotoId returns null when the JSON lacks photoId.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * The answer to a photo upload: the id of the stored photo.
 */
public class UploadPhotoData {

    @Expose
    private String photoId;

    public String getPhotoId() {
        return photoId;
    }
}
