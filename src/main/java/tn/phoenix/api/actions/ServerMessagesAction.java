/*
 * Parameterless request to serverMessages; the pending items come back as ServerMessagesData
 * inside a ServerResponse.
 */
package tn.phoenix.api.actions;

import tn.network.core.models.data.ServerMessagesData;
import tn.network.core.models.data.ServerResponse;

/**
 * Takes what the server has pushed to the user and the app has not taken yet.
 */
public class ServerMessagesAction extends ServerAction<ServerResponse<ServerMessagesData>> {

    public ServerMessagesAction() {
        super("serverMessages");
    }
}
