/*
 * Parameterless request to the contactUsGet endpoint; its answer is parsed as
 * ServerResponse<ContactUsData>.
 */
package tn.phoenix.api.actions;

import tn.network.core.models.data.ContactUsData;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads the contact form's categories and subjects.
 */
public class ContactUsGetAction extends ServerAction<ServerResponse<ContactUsData>> {

    public ContactUsGetAction() {
        super("contactUsGet");
    }
}
