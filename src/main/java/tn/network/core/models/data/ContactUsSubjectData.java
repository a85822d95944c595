/*
 * Gson model with one exposed field, the subject's title.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

/**
 * One subject of a contact category.
 */
public class ContactUsSubjectData {

    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
