/*
 * Completes MessengerRestrictionDao.setRestriction using the rows found for the contact under the
 * current account. If the lookup found nothing, it inserts a new row with the requested
 * restriction. Otherwise it changes the restriction on the first found row and updates that row in
 * place.
 */
package com.galbeto.sdk.database;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ChatReadRestriction;
import com.galbeto.sdk.model.MessengerRestrictionDBItem;

import java.util.List;

class RestrictionUpdateCallback implements ResultCallback<List<MessengerRestrictionDBItem>> {

    final MessengerRestrictionDao owner;
    final String userId;
    final ChatReadRestriction restriction;
    final String[] selectionArgs;

    RestrictionUpdateCallback(MessengerRestrictionDao owner, String userId, ChatReadRestriction restriction, String[] selectionArgs) {
        this.owner = owner;
        this.userId = userId;
        this.restriction = restriction;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public void onResult(@NonNull LoadResult<List<MessengerRestrictionDBItem>> result) {
        if (result.data == null || result.data.isEmpty()) {
            MessengerRestrictionDBItem newItem = new MessengerRestrictionDBItem();
            newItem.setUserId(userId);
            newItem.setLastRestrictionState(restriction);
            owner.insert(newItem);
        } else {
            MessengerRestrictionDBItem item = result.data.get(0);
            item.setLastRestrictionState(restriction);
            // These are the lookup's own selection arguments, so the update hits the same contact
            // and account. The row's open-all-photos flag is written back as loaded.
            owner.update(owner.toContentValues(item), "_id=? AND current_user_id=?", selectionArgs);
        }
    }
}
