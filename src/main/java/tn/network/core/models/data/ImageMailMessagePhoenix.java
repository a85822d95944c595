/*
 * Adds the exposed imbImage field to the fields of MailMessagePhoenix, so Gson fills both sets
 * when parsing into this type.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * A private message that carries an image.
 */
public class ImageMailMessagePhoenix extends MailMessagePhoenix {

    @Expose
    private ImbImage imbImage;

    public ImbImage getImbImage() {
        return imbImage;
    }
}
