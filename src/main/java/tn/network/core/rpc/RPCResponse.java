/*
 * Envelope whose inherited data field is typed Object; the typed payload sits in result as
 * RPCResult<T>.
 */
package tn.network.core.rpc;

import com.google.gson.annotations.Expose;

import tn.network.core.models.data.ServerResponse;

/**
 * The server's answer to a remote call: the usual status and meta, and the call's result.
 */
public class RPCResponse<T> extends ServerResponse<Object> {

    @Expose
    private RPCResult<T> result;

    public RPCResult<T> getResult() {
        return result;
    }
}
