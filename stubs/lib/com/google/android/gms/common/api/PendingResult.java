package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Play services' pending result: here a load that completes at once with its
 * result.
 */
public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /** Hands the result to the callback. */
    public void setResultCallback(ResultCallback<? super R> callback, long timeout, TimeUnit unit) {
        // Calls back at once and ignores the timeout.
        callback.onResult(result);
    }
}
