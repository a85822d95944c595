/*
 * First half of sending a photo message. The file goes to uploadPhotoToSend under the JSON name
 * photo, together with the recipient's id, and the answer's UploadPhotoData supplies the photo id
 * that SendPhotoMessageAction sends next.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.UploadPhotoData;
import tn.network.core.models.data.profile.Profile;

/**
 * Uploads a photo to send to a member in a private message; the answer's photo id is then sent
 * as the message. The file's content is sent in base64.
 */
public class UploadPhotoToSendAction extends ServerAction<ServerResponse<UploadPhotoData>> {

    @Expose
    @SerializedName("photo")
    private final File file;
    @Expose
    private final String userId;
    /**
     * Not exposed, so the recipient's Profile stays out of the body; it only serves the receiver
     * of the answer through getUser.
     */
    private final Profile user;

    public UploadPhotoToSendAction(File file, Profile user) {
        super("uploadPhotoToSend");
        this.file = file;
        // user must not be null; only its id is sent.
        this.userId = user.getId();
        this.user = user;
    }

    /**
     * The member the photo is for.
     */
    public Profile getUser() {
        return user;
    }
}
