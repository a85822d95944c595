/*
 * Callback for the chat list's parent fragment; notifyParentAction casts the parent to it.
 */
package com.galbeto.sdk.ui.communications;

public interface EmptyActionHost {
    public void handleEmptyAction();
}
