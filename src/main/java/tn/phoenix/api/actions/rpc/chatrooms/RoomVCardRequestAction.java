/*
 * Request to roomVCard for a batch of users. The ids are sent as given, and the answer parses as
 * an RPCResponse whose data is a List<Profile>.
 */
package tn.phoenix.api.actions.rpc.chatrooms;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.profile.Profile;
import tn.network.core.rpc.RPCResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Loads the profiles (vCards) of the given users.
 */
public class RoomVCardRequestAction extends ServerAction<RPCResponse<List<Profile>>> {

    @Expose
    private final List<String> userIds;

    public RoomVCardRequestAction(List<String> userIds) {
        super("roomVCard");
        this.userIds = userIds;
    }

}
