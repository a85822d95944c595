/*
 * Parameterless request to matches; the answer's data is parsed as a List<MatchesUser>, resolved
 * from the class's type argument.
 */
package tn.phoenix.api.actions;

import java.util.List;

import tn.network.core.models.data.MatchesUser;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads the user's matches (mutual likes).
 */
public class MatchesAction extends ServerAction<ServerResponse<List<MatchesUser>>> {

    public MatchesAction() {
        super("matches");
    }
}
