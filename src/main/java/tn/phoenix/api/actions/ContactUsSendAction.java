/*
 * Request to contactUsSend whose three exposed fields form the JSON body. The category and subject
 * ids match the kind of data ContactUsGetAction loads, and the answer is parsed as
 * ServerResponse<ContactUsSendStatus>.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ContactUsSendStatus;
import tn.network.core.models.data.ServerResponse;

/**
 * Sends a message to support under a category and subject.
 */
public class ContactUsSendAction extends ServerAction<ServerResponse<ContactUsSendStatus>> {

    @Expose
    private final String categoryId;
    @Expose
    private final String subjectId;
    @Expose
    private final String message;

    public ContactUsSendAction(String categoryId, String subjectId, String message) {
        super("contactUsSend");
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.message = message;
    }
}
