/*
 * Parameterless request to contactInfo; the answer stays an untyped ServerResponse, so its data is
 * not parsed into a model here.
 */
package tn.phoenix.api.actions.payapi;

import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Loads the payment contact info (hotline, card statement text).
 */
public class ContactInfoAction extends ServerAction<ServerResponse> {

    public ContactInfoAction() {
        super("contactInfo");
    }
}
