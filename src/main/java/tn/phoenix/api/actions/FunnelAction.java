/*
 * One endpoint with two uses: without a screen name, screenName stays null and the request only
 * loads funnel data.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.funnel.FunnelData;

/**
 * The registration funnel: loads the funnel data (e.g. the proposed search criteria), or, given a
 * screen name, changes the own screen name.
 */
public class FunnelAction extends ServerAction<ServerResponse<FunnelData>> {

    @Expose
    private final String screenName;

    public FunnelAction() {
        this(null);
    }

    public FunnelAction(String screenName) {
        super("funnel");
        this.screenName = screenName;
    }

    /**
     * Lets the receiver of the answer tell the two uses apart, since both reach the same endpoint
     * with the same response type.
     */
    public boolean isScreenNameChange() {
        return screenName != null;
    }

    /**
     * Valid only after the response has been set; before that getResponse returns null and this
     * call throws NullPointerException.
     */
    public FunnelData getFunnelData() {
        return getResponse().getData();
    }
}
