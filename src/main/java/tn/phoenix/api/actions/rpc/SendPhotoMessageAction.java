/*
 * Second half of a photo message: the photoId from the answer to UploadPhotoToSendAction is passed
 * as the body to sendPhotoMessage, so the upload must succeed first.
 */
package tn.phoenix.api.actions.rpc;

import tn.network.core.models.data.chatrooms.SendPrivatePhotoMessageResult;

/**
 * Sends a photo uploaded before (see UploadPhotoToSendAction); the body is the photo's id. The
 * result holds the image as stored.
 */
public class SendPhotoMessageAction extends SendMailBaseAction<SendPrivatePhotoMessageResult> {

    public SendPhotoMessageAction(String recipientId, String photoId) {
        super("sendPhotoMessage", recipientId, photoId);
    }
}
