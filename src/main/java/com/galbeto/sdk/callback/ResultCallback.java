/*
 * The DAOs shown call this on their database thread with a LoadResult.
 */
package com.galbeto.sdk.callback;

import android.support.annotation.NonNull;

/**
 * Receives the result of a database load.
 */
public interface ResultCallback<T> {
    void onResult(@NonNull LoadResult<T> result);
}
