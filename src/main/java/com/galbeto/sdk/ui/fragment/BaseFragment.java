/*
 * Gives fragments the application's event bus, fragment mediator and dialog manager, and turns a
 * failed server action into one error dialog. Every getter goes through getActivity, so it needs
 * the fragment to be attached.
 */
package com.galbeto.sdk.ui.fragment;

import android.support.v4.app.Fragment;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ui.DialogManager;
import com.galbeto.sdk.ui.FragmentMediator;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import tn.network.core.models.data.ServerResponse;
import tn.phoenix.api.actions.ServerAction;

/**
 * Base of the app's fragments: reaches the application and its shared parts while attached.
 */
public class BaseFragment extends Fragment {

    public DatingApplication getApp() {
        return (DatingApplication) getActivity().getApplication();
    }

    public EventBus getEventBus() {
        return getApp().getEventBus();
    }

    public FragmentMediator getFragmentMediator() {
        return getApp().getFragmentMediator();
    }

    public DialogManager getDialogManager() {
        return getApp().getDialogManager();
    }

    /**
     * Tells the user a server action failed: a lost connection, the server's message, or else the
     * given message.
     */
    protected void showActionError(ServerAction action, int messageId) {
        ServerResponse response = action.getResponse();
        // Checked in order: an IOException means no network, then the first message in the
        // response meta, then the caller's string resource; e.g. a response without meta shows
        // getString(messageId).
        if (action.getException() instanceof IOException) {
            getDialogManager().showNoNetworkDialog(null);
        } else if (response != null && response.getMeta() != null && response.getMeta().getFirstMessage() != null) {
            getDialogManager().showErrorMessage(response.getMeta().getFirstMessage());
        } else {
            getDialogManager().showErrorMessage(getString(messageId));
        }
    }
}
