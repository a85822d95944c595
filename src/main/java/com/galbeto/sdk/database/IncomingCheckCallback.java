/*
 * Acts on the answer of an existence check. It inserts a contact row with the stored user id and
 * direction only when the answer is an explicit false. A true or null answer leaves the table
 * untouched.
 */
package com.galbeto.sdk.database;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ActivityDbItem;

class IncomingCheckCallback implements ResultCallback<Boolean> {

    final MessengerListDao owner;
    final String userId;
    final String direction;

    IncomingCheckCallback(MessengerListDao owner, String userId, String direction) {
        this.owner = owner;
        this.userId = userId;
        this.direction = direction;
    }

    @Override
    public void onResult(@NonNull LoadResult<Boolean> result) {
        // When a row already exists, it keeps its old direction, because nothing is updated here.
        if (result.data != null && !result.data) {
            ActivityDbItem newItem = new ActivityDbItem();
            newItem.setUserId(userId);
            newItem.setDirection(direction);
            owner.insert(newItem);
        }
    }
}
