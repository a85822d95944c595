/*
 * Runs one server action and reports its outcome through the API's event bus, posting the same
 * action object on success and on failure. The handler gets the API's debug settings, parsing
 * executor and main-thread handler, and passes response checking back to the API.
 */
package tn.phoenix.api;

import com.crashlytics.android.Crashlytics;

import android.text.TextUtils;

import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.LoginAction;
import tn.phoenix.api.actions.RegistrationAction;
import tn.phoenix.api.actions.ServerAction;

class ActionRunnable implements Runnable {

    final PhoenixAPI api;
    final ServerAction serverAction;

    ActionRunnable(PhoenixAPI api, ServerAction serverAction) {
        this.api = api;
        this.serverAction = serverAction;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Login and registration always start from a fresh session
        if (serverAction instanceof LoginAction || serverAction instanceof RegistrationAction) {
            api.clearSession();
        }
        ServerResponseHandler responseHandler = new ServerResponseHandler(serverAction,
                api.debug, api.parsingExecutor, api.mainThreadHandler) {
            @Override
            public void onSuccess(ServerAction action) {
                api.eventBus.post(action);
            }

            @Override
            public void onFailure(Throwable e, ServerAction action) {
                // Set before posting, so subscribers can read the failure from the action itself.
                action.setException(e);
                api.eventBus.post(action);
                if (!api.debug.isEnabled()) {
                    logFailureToCrashlytics(action);
                }
            }

            private void logFailureToCrashlytics(ServerAction action) {
                // Picks the first available detail: the exception message, else the response
                // serialized to JSON, else a fixed placeholder.
                String message;
                if (action.getException() != null) {
                    message = action.getException().getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "Exception is empty";
                    }
                } else if (action.getResponse() != null) {
                    message = GsonConfig.getDefault().toJson(action.getResponse());
                } else {
                    message = "Response == null";
                }
                // Wrapping the text in a new exception records it as a non-fatal report that
                // carries only this message.
                Crashlytics.getInstance().core.logException(new Exception(message));
            }

            @Override
            public void checkResponse(ServerAction action, ServerResponse response, String responseString) {
                api.checkServerResponse(action, response, responseString);
            }
        };
        // Runs after any session clearing above, so a login or registration never runs on the old
        // session.
        api.executeAction(serverAction, responseHandler);
    }
}
