/*
 * Turns the raw answer text of one ServerAction into callbacks. handleResponse hands the parsing
 * to the parsing executor, which keeps JSON work off the main thread, and only the final onSuccess
 * or onFailure call is posted to the main-thread handler. The parsed response is stored on the
 * action before checkResponse runs, so the subclass sees it both through the action and through
 * the arguments. handleFailure is the single error route. It serves failures passed in from
 * outside and runtime exceptions thrown while parsing or checking, and both end in onFailure with
 * the Throwable.
 */
package tn.phoenix.api;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Receives the answer to one action: parses it on the parsing executor, stores it on the action,
 * lets checkResponse vet it, then reports on the main thread. A response whose status is not
 * SUCCESS is reported through onFailure with a null Throwable, so its meta stays readable.
 */
public abstract class ServerResponseHandler {

    private static final String TAG = "PhoenixAPI";

    /**
     * The action whose answer this handler receives; every callback gets this same instance, which
     * carries the response once it is parsed.
     */
    private final ServerAction action;
    private final PhoenixAPI.Debug debug;
    private final Executor parsingExecutor;
    private final Handler mainThreadHandler;

    public ServerResponseHandler(ServerAction action, PhoenixAPI.Debug debug, Executor parsingExecutor,
                                 Handler mainThreadHandler) {
        this.action = action;
        this.debug = debug;
        this.parsingExecutor = parsingExecutor;
        this.mainThreadHandler = mainThreadHandler;
    }

    public abstract void onSuccess(ServerAction action);

    public abstract void onFailure(Throwable e, ServerAction action);

    public abstract void checkResponse(ServerAction action, ServerResponse response, String responseString);

    @SuppressWarnings("unchecked")
    void handleResponse(final String responseString) {
        parsingExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The raw answer is logged before parsing, so it is still visible when parsing
                // fails.
                if (debug.isEnabled()) {
                    Log.d(TAG, action.getName() + ": " + responseString);
                }
                try {
                    // getResponseType yields R as the action's subclass binds it, so for example a
                    // ProfileAction answer is parsed as ServerResponse<Profile>.
                    ServerResponse response = GsonConfig.getDefault().fromJson(responseString, action.getResponseType());
                    action.setResponse(response);
                    // A RuntimeException thrown here, by parsing or by checkResponse, skips the
                    // main-thread post below and is reported through handleFailure instead; by
                    // then the response may already be stored on the action.
                    checkResponse(action, response, responseString);
                } catch (RuntimeException e) {
                    handleFailure(e);
                    return;
                }
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isSuccess needs a non-null response with SUCCESS status and no exception
                        // set on the action; anything else goes to onFailure with a null
                        // Throwable.
                        if (action.isSuccess()) {
                            onSuccess(action);
                        } else {
                            onFailure(null, action);
                        }
                    }
                });
            }
        });
    }

    /**
     * Can be called on any thread, since the callback always reaches onFailure on the main thread
     * through the handler.
     */
    void handleFailure(final Throwable e) {
        if (debug.isEnabled()) {
            Log.d(TAG, action.getName() + " failed", e);
        }
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(e, action);
            }
        });
    }
}
