/*
 * Reduces a restriction-row lookup to the open-all-photos flag. A null or empty list yields false;
 * otherwise the first row's flag is passed on, so a contact with no row reads as photos closed.
 */
package com.galbeto.sdk.database;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.MessengerRestrictionDBItem;

import java.util.List;

class OpenPhotosCallback implements ResultCallback<List<MessengerRestrictionDBItem>> {

    final ResultCallback callback;

    OpenPhotosCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(@NonNull LoadResult<List<MessengerRestrictionDBItem>> result) {
        if (result.data == null || result.data.isEmpty()) {
            callback.onResult(new LoadResult<>(false));
        } else {
            callback.onResult(new LoadResult<>(result.data.get(0).isOpenAllPhotosAllowed()));
        }
    }
}
