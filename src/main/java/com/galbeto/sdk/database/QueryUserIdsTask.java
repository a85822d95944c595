/*
 * Reads every contact id stored for the current account using a raw SELECT bound to that account
 * id. It copies the ids into a list in cursor order, closes the cursor, and only then delivers the
 * list to the callback.
 */
package com.galbeto.sdk.database;

import android.database.Cursor;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class QueryUserIdsTask implements Runnable {

    final MessengerListDao owner;
    final ResultCallback callback;

    QueryUserIdsTask(MessengerListDao owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        String query = "SELECT _id FROM " + MessengerListDao.TABLE_NAME
                + " WHERE current_user_id=?";

        String selectionArgs[] = new String[]{owner.getCurrentUserId()};

        Cursor cursor = owner.database.rawQuery(query, selectionArgs);

        // On an empty result, moveToFirst leaves the cursor after the last row. The loop is then
        // skipped and an empty list, not null, is delivered.
        cursor.moveToFirst();

        List<String> ids = new ArrayList<>(cursor.getCount());

        while (!cursor.isAfterLast()) {
            ids.add(cursor.getString(0));
            cursor.moveToNext();
        }

        cursor.close();

        callback.onResult(new LoadResult<>(ids));
    }
}
