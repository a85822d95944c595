/*
 * A mail message that also carries an ImbImage and a flag for whether the sent photo was opened.
 * Both constructors fix the type to IMB_IMAGE, so code that reads getType sees an image message.
 */
package com.galbeto.sdk.model;

import tn.network.core.models.data.ImbImage;
import tn.network.core.models.data.chatrooms.MailType;

/**
 * A message that carries a photo.
 */
public class ImageMailMessage extends MailMessage {

    /**
     * Neither this field nor sentPhotoOpened is written by the inherited writeToParcel, and the
     * inherited CREATOR rebuilds a plain MailMessage.
     */
    private ImbImage imbImage;
    private boolean sentPhotoOpened;

    public ImageMailMessage() {
        // Runs after the base constructor, so it replaces the DEFAULT type the base starts with.
        setType(MailType.IMB_IMAGE);
    }

    public ImageMailMessage(MailFolder folder) {
        super(folder);
        setType(MailType.IMB_IMAGE);
    }

    public ImbImage getImbImage() {
        return imbImage;
    }

    public void setImbImage(ImbImage imbImage) {
        this.imbImage = imbImage;
    }

    /** True once the photo was opened past its tap-to-open cover. */
    public boolean isSentPhotoOpened() {
        return sentPhotoOpened;
    }

    public void setSentPhotoOpened(boolean sentPhotoOpened) {
        this.sentPhotoOpened = sentPhotoOpened;
    }
}
