/*
 * Parameterless request to enableSafeMode; success is read only from the status of a plain
 * ServerResponse.
 */
package tn.phoenix.api.actions;

import tn.network.core.models.data.ServerResponse;

/**
 * Turns on safe mode for the own account.
 */
public class EnableSafeModeAction extends ServerAction<ServerResponse> {

    public EnableSafeModeAction() {
        super("enableSafeMode");
    }
}
