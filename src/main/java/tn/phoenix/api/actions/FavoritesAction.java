/*
 * Parameterless request to the favorites endpoint; the list comes back as ActivitiesData, the same
 * type MessengerAction uses.
 */
package tn.phoenix.api.actions;

import tn.network.core.models.data.ActivitiesData;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads the members the user marked as favorites.
 */
public class FavoritesAction extends ServerAction<ServerResponse<ActivitiesData>> {

    public FavoritesAction() {
        super("favorites");
    }
}
