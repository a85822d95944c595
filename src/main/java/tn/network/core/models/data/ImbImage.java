/*
 * Gson model with one field, fullSize, returned as parsed.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * An image sent in a private message.
 */
public class ImbImage {

    @Expose
    private String fullSize;

    public String getFullSize() {
        return fullSize;
    }
}
