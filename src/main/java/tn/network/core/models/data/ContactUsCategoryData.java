/*
 * Gson model of a contact category. subjects maps subject ids to ContactUsSubjectData, and the
 * getters return the parsed objects, or null when absent.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * One contact category: its title and its subjects by id.
 */
public class ContactUsCategoryData {

    @Expose
    private String title;
    @Expose
    private Map<String,ContactUsSubjectData> subjects;

    public String getTitle() {
        return title;
    }

    public Map<String,ContactUsSubjectData> getSubjects() {
        return subjects;
    }
}
