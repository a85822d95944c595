/*
 * Request to reportUser for both directions: the same endpoint and body shape serve reporting and
 * withdrawing, told apart only by the report flag. The answer is a plain ServerResponse.
 */
package tn.phoenix.api.actions.reportUser;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Reports a member, or, with report false, takes the report back.
 */
public class ReportUserAction extends ServerAction<ServerResponse> {

    @Expose
    private final String userId;
    @Expose
    private final boolean report;

    public ReportUserAction(String userId, boolean report) {
        super("reportUser");
        this.userId = userId;
        this.report = report;
    }
}
