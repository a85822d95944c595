/*
 * Keeps a per-account messenger contact list in SQLite, where each row holds a contact's user id,
 * the owning account and an incoming or outgoing direction. Every query, insert and delete is
 * scoped by the current account id, read from the application's user manager at call time. Adding
 * goes through an existence check whose callback inserts only when no row matches. Listing ids is
 * handed to a separate task that reads the owner's database and current id.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ActivityDbItem;

import java.util.List;

/**
 * DAO for messenger list table
 */
public class MessengerListDao extends CacheDao<ActivityDbItem> {

    static final String TABLE_NAME = "messenger_list";

    static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + "_id TEXT PRIMARY KEY"
            + ", current_user_id TEXT"
            + ", direction TEXT)";

    private DatingApplication application;

    public MessengerListDao(SQLiteDatabase db, Context context) {
        super(db, TABLE_NAME);
        application = (DatingApplication) context.getApplicationContext();
    }

    @Override
    protected ContentValues toContentValues(ActivityDbItem item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", item.getUserId());
        // current_user_id comes from the signed-in account, not from the item, so an item saved
        // while another account is active lands under that account.
        contentValues.put("current_user_id", getCurrentUserId());
        contentValues.put("direction", item.getDirection());
        return contentValues;
    }

    @Override
    protected ActivityDbItem fromContentValues(ContentValues values) {
        ActivityDbItem item = new ActivityDbItem();
        item.setUserId(values.getAsString("_id"));
        // The stored current_user_id column is not read back; the item is stamped with the account
        // that is active now.
        item.setCurrentUserId(getCurrentUserId());
        item.setDirection(values.getAsString("direction"));
        return item;
    }

    @Override
    protected void deleteItem(ActivityDbItem item) {
        delete("_id=? AND current_user_id=?", new String[]{item.getUserId(), getCurrentUserId()});
    }

    public void clearIncoming() {
        // Only the current account's incoming rows are removed.
        delete("direction=? AND current_user_id=?", new String[]{"incoming", getCurrentUserId()});
    }

    public void addIncoming(String userId) {
        addItem(userId, "incoming");
    }

    public void addOutgoing(String userId) {
        addItem(userId, "outgoing");
    }

    /**
     * Works in two steps: hasItem looks for a row with this id under the current account, and
     * IncomingCheckCallback inserts only if none was found. Repeated calls therefore add no
     * duplicates.
     */
    private void addItem(String userId, String direction) {
        hasItem(userId, new IncomingCheckCallback(this, userId, direction));
    }

    public void getUserIds(final ResultCallback<List<String>> callback) {
        execute(new QueryUserIdsTask(this, callback));
    }

    public void hasItem(String userId, final ResultCallback<Boolean> callback) {
        getDbItems("_id=? AND current_user_id=?", new String[]{userId, getCurrentUserId()}, null, null, null, new HasItemsCallback(callback));
    }

    /**
     * Package-private so that QueryUserIdsTask filters by the same account id as the rest of this
     * class.
     */
    final String getCurrentUserId() {
        return application.getUserManager().getCurrentUserId();
    }

    public void removeUser(String userId) {
        delete("_id=? AND current_user_id=?", new String[]{userId, getCurrentUserId()});
    }
}
