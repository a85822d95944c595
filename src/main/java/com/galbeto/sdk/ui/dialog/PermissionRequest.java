/*
 * Couples a permission's explanation text with the call that asks for it.
 */
package com.galbeto.sdk.ui.dialog;

/**
 * A runtime permission to ask for, with the text that explains why.
 */
public interface PermissionRequest {

    String getDescription();

    /**
     * Asks the system for the permission.
     */
    void request();
}
