/*
 * Titles the dialog with the profile's login and lists each property's title on its own line in
 * the message.
 */
package com.galbeto.sdk.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.Property;
import tn.network.core.models.data.profile.Profile;

/**
 * A user's login with the titles of the given profile properties, one a line. The source names
 * the screen it was opened from and is not shown.
 */
public class ProfileDialog extends ConfirmDialog {

    private final Profile profile;
    private final ArrayList<Property> properties;

    /**
     * The properties list is kept by reference, so changes made to it before onCreateDialog show
     * in the message.
     */
    public ProfileDialog(Profile profile, ArrayList<Property> properties, String source) {
        this.profile = profile;
        this.properties = properties;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> lines = new ArrayList<>();
        // Lines follow the list's order, e.g. titles "Age" and "City" become "Age\nCity"; an empty
        // list gives an empty message.
        for (Property property : properties) {
            lines.add(property.getTitle());
        }
        setTitle(profile.getLogin());
        setMessage(TextUtils.join("\n", lines));
        return super.onCreateDialog(savedInstanceState);
    }
}
