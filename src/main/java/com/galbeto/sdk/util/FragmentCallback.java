/*
 * A ResultCallback base that defers delivery. onResult may be called on any thread and posts the
 * result to the main looper. There the owner's isAdded state is checked when the runnable runs,
 * not when it was posted. Subclasses implement only onLoaded.
 */
package com.galbeto.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;

/**
 * Hands a load result to onLoaded on the main thread, and only while the owning fragment is still
 * added, so a result that arrives after the screen is gone is dropped.
 */
public abstract class FragmentCallback<T> implements ResultCallback<T> {

    private final Fragment owner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected FragmentCallback(Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(@NonNull final LoadResult<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted runnable because the fragment may be removed between
                // posting and running.
                if (owner.isAdded()) {
                    onLoaded(result);
                }
            }
        });
    }

    @UiThread
    protected abstract void onLoaded(@NonNull LoadResult<T> result);
}
