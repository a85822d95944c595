/*
 * Holds one load's value in a final field that callers read directly.
 */
package com.galbeto.sdk.callback;

/**
 * The result of a database load; data is null when the load failed.
 */
public class LoadResult<T> {

    public final T data;

    public LoadResult(T data) {
        this.data = data;
    }
}
