package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' result callback (ResultCallback in the shrunk build's names).
 */
public interface w<R> {
    void a(R result);
}
