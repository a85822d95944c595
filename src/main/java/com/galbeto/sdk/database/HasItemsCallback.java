/*
 * Turns a row lookup into a yes/no answer. The wrapped callback gets true only when the loaded
 * list is non-null and non-empty, so null and empty lists both report false.
 */
package com.galbeto.sdk.database;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ActivityDbItem;

import java.util.List;

class HasItemsCallback implements ResultCallback<List<ActivityDbItem>> {

    final ResultCallback callback;

    HasItemsCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(@NonNull LoadResult<List<ActivityDbItem>> result) {
        boolean hasItems = result.data != null && !result.data.isEmpty();
        callback.onResult(new LoadResult<>(hasItems));
    }
}
