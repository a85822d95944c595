/*
 * Finishes an open-all-photos write started by MessengerRestrictionDao.setOpenAllPhotos, choosing
 * insert or update from the result of the lookup.
 */
package com.galbeto.sdk.database;

import android.support.annotation.NonNull;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.MessengerRestrictionDBItem;

import java.util.List;

class OpenPhotosUpdateCallback implements ResultCallback<List<MessengerRestrictionDBItem>> {

    final MessengerRestrictionDao owner;
    final String userId;
    final boolean openAllPhotos;
    final String[] selectionArgs;

    OpenPhotosUpdateCallback(MessengerRestrictionDao owner, String userId, boolean openAllPhotos, String[] selectionArgs) {
        this.owner = owner;
        this.userId = userId;
        this.openAllPhotos = openAllPhotos;
        this.selectionArgs = selectionArgs;
    }

    @Override
    public void onResult(@NonNull LoadResult<List<MessengerRestrictionDBItem>> result) {
        // No row matched under the current account, so a new one is inserted rather than updated.
        // Every field except the contact id and the flag keeps the item's defaults.
        if (result.data == null || result.data.isEmpty()) {
            MessengerRestrictionDBItem newItem = new MessengerRestrictionDBItem();
            newItem.setUserId(userId);
            newItem.setOpenAllPhotosAllowed(openAllPhotos);
            owner.insert(newItem);
        } else {
            // A row exists, so only its flag is changed and its other loaded fields are written
            // back as they were. The update uses the lookup's own selection arguments, so it hits
            // the same contact and account.
            MessengerRestrictionDBItem item = result.data.get(0);
            item.setOpenAllPhotosAllowed(openAllPhotos);
            owner.update(owner.toContentValues(item), "_id=? AND current_user_id=?", selectionArgs);
        }
    }
}
