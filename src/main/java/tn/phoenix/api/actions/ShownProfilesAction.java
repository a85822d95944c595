/*
 * Request to shownProfiles carrying the list of member ids as given. The list is held by
 * reference, not copied, and the answer is a plain ServerResponse.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.ServerResponse;

/**
 * Reports the members whose profiles were shown in the results.
 */
public class ShownProfilesAction extends ServerAction<ServerResponse> {

    @Expose
    private final List<String> userIds;

    public ShownProfilesAction(List<String> userIds) {
        super("shownProfiles");
        this.userIds = userIds;
    }
}
