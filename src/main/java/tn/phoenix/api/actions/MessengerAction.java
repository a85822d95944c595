/*
 * Request to messenger for one page, numbered by page rather than by offset; the answer is
 * ActivitiesData, like the answer of FavoritesAction.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ActivitiesData;
import tn.network.core.models.data.ServerResponse;

/**
 * Loads one page of the messenger: the partners of the user's conversations, newest first.
 */
public class MessengerAction extends ServerAction<ServerResponse<ActivitiesData>> {

    @Expose
    private final int page;

    public MessengerAction(int page) {
        super("messenger");
        this.page = page;
    }

    /**
     * Read back with the answer to learn which page was loaded.
     */
    public int getPage() {
        return page;
    }
}
