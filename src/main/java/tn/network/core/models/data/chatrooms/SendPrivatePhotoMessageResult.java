/*
 * Inherits the id and the anti-scam flag, so a single Gson read fills both the base fields and
 * imbImage.
 */
package tn.network.core.models.data.chatrooms;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ImbImage;

/**
 * The result of sending a photo message, with the image as the server stored it.
 */
public class SendPrivatePhotoMessageResult extends SendPrivateMessageResult {

    @Expose
    private ImbImage imbImage;

    public ImbImage getImbImage() {
        return imbImage;
    }
}
