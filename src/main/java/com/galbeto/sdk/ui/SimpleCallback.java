/*
 * A one-method callback that signals completion; onComplete passes no value.
 */
package com.galbeto.sdk.ui;

public interface SimpleCallback<T> {
    public void onComplete();
}
