/*
 * Gson model of the contact form's choices. selectedCategoryId names an entry by its key in
 * categories, but nothing here checks that the key exists.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.Map;

/**
 * The contact form's choices: categories by id, and the category to preselect.
 */
public class ContactUsData {

    @Expose
    private Map<String,ContactUsCategoryData> categories;
    @Expose
    private String selectedCategoryId;

    public Map<String,ContactUsCategoryData> getCategories() {
        return categories;
    }

    public String getSelectedCategoryId() {
        return selectedCategoryId;
    }
}
