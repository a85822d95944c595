/*
 * Gson-mapped pair of an id and a title, both read-only and both null when absent from the JSON.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * An id with a display title, e.g. one country of a dictionary.
 */
public class Property {

    @Expose
    private String id;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
