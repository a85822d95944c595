/*
 * Request to uploadPhoto whose only body field is the file, sent under the JSON name photo.
 * Turning the File into text is left to the Gson setup, and the answer is UploadPhotoData.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.UploadPhotoData;

/**
 * Adds a photo to the own profile. The file's content is sent in base64.
 */
public class UploadPhotoAction extends ServerAction<ServerResponse<UploadPhotoData>> {

    @Expose
    @SerializedName("photo")
    private final File file;

    public UploadPhotoAction(File file) {
        super("uploadPhoto");
        this.file = file;
    }
}
