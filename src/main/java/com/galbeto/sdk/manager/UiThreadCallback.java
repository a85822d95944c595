/*
 * Lets a result callback fire on any thread, while subclasses receive the result in onUiResult on
 * the thread of the looper that the given handler belongs to.
 */
package com.galbeto.sdk.manager;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;

/**
 * Hands a load result to onUiResult on the handler's thread.
 */
public abstract class UiThreadCallback<T> implements ResultCallback<T> {

    private final Handler handler;

    protected UiThreadCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(@NonNull final LoadResult<T> result) {
        // post returns at once, and results posted to the same handler run in the order they were
        // posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiResult(result);
            }
        });
    }

    @UiThread
    protected abstract void onUiResult(@NonNull LoadResult<T> result);
}
