/*
 * Gson-mapped photo with an id, three URLs and a face rectangle. Identity rests on the id alone,
 * so two photos with the same id count as one in sets and match in lists even when their URLs
 * differ.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * One photo of a profile, in three sizes. coords marks the face on the photo.
 */
public class Photo {

    @Expose
    private String id;
    @Expose
    private String avatarUrl;
    @Expose
    private String previewUrl;
    @Expose
    private String fullSizeUrl;
    @Expose
    private FaceCoordinates coords;

    public String getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getFullSizeUrl() {
        return fullSizeUrl;
    }

    public void setCoords(FaceCoordinates coords) {
        this.coords = coords;
    }

    /**
     * Two photos are equal when their ids are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Photo)) {
            return false;
        }
        // A null id equals only another null id, so two photos without ids compare equal.
        String otherId = ((Photo) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Hashes the id the same way equals compares it, so equal photos always land in one
        // bucket.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * The face rectangle: left, top, width and height in pixels of the full-size photo.
     */
    public static class FaceCoordinates {
        @Expose
        public int x;
        @Expose
        public int y;
        @Expose
        public int w;
        @Expose
        public int h;
    }
}
