/*
 * Keeps one lazily created instance, which is built on the first getInstance call and reused
 * afterwards.
 */
package com.galbeto.sdk.event;

public class SharedState {

    private static SharedState instance;

    public static SharedState getInstance() {
        if ( instance == null ) {
            instance = new SharedState();
        }
        return instance;
    }

}
