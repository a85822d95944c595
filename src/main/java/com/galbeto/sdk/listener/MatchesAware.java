/*
 * Lets a source of matches push the whole list into a view through setMatches.
 */
package com.galbeto.sdk.listener;

import java.util.List;

import tn.network.core.models.data.MatchesUser;

/**
 * A view or adapter that shows the current user's matches.
 */
public interface MatchesAware {
    void setMatches(List<MatchesUser> matches);
}
