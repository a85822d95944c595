/*
 * Stores, per account and contact, the last chat read restriction and whether all photos are
 * opened. Rows are matched on the contact id plus the current account id. Both setters first load
 * the matching row through the callback form of getDbItems. An update callback then inserts a new
 * row when none matches, or rewrites the first match, reusing the same selection arguments.
 * getRestriction instead uses the list that getDbItems returns directly and falls back to FREE;
 * isOpenAllPhotos falls back to false.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ChatReadRestriction;
import com.galbeto.sdk.model.MessengerRestrictionDBItem;

import java.util.List;

import tn.network.core.models.data.profile.Profile;

/**
 * DAO for messenger restrictions table
 */
public class MessengerRestrictionDao extends CacheDao<MessengerRestrictionDBItem> {

    static final String TABLE_NAME = "messenger_restrictions_list";

    private static final ChatReadRestriction DEFAULT_RESTRICTION = ChatReadRestriction.FREE;

    static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + "_id TEXT PRIMARY KEY"
            + ", current_user_id TEXT"
            + ", can_be_read INTEGER DEFAULT " + DEFAULT_RESTRICTION
            + ", open_all_photos INTEGER DEFAULT " + 0 + ")";
    private final int flags = 0;

    private DatingApplication application;

    public MessengerRestrictionDao(SQLiteDatabase db, Context context) {
        super(db, TABLE_NAME);
        application = (DatingApplication) context.getApplicationContext();
    }

    @Override
    protected ContentValues toContentValues(MessengerRestrictionDBItem item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", item.getUserId());
        contentValues.put("current_user_id", getCurrentUserId());
        // The restriction is stored as its enum ordinal and read back with
        // ChatReadRestriction.fromOrdinal. Reordering the enum constants would therefore change
        // what existing rows mean.
        contentValues.put("can_be_read", item.getLastRestrictionState().ordinal());
        // ContentValues writes the boolean to SQLite as 1 or 0, and fromContentValues treats any
        // value above zero as true.
        contentValues.put("open_all_photos", item.isOpenAllPhotosAllowed());
        return contentValues;
    }

    @Override
    protected MessengerRestrictionDBItem fromContentValues(ContentValues values) {
        MessengerRestrictionDBItem item = new MessengerRestrictionDBItem();
        item.setUserId(values.getAsString("_id"));
        // current_user_id is not read from the row; the item is stamped with the account that is
        // active now.
        item.setCurrentUserId(getCurrentUserId());
        item.setLastRestrictionState(ChatReadRestriction.fromOrdinal(values.getAsInteger("can_be_read")));
        item.setOpenAllPhotosAllowed(values.getAsInteger("open_all_photos") > 0);
        return item;
    }

    @Override
    protected void deleteItem(MessengerRestrictionDBItem item) {
        delete("_id=? AND current_user_id=?", new String[]{item.getUserId(), getCurrentUserId()});
    }

    /**
     * @param userId user id
     * @return stored restriction state, or the default one if none is stored
     */
    public ChatReadRestriction getRestriction(String userId) {
        List<MessengerRestrictionDBItem> restrictions = getDbItems("_id=? AND current_user_id=?", new String[]{userId, getCurrentUserId()}, null, null, null);
        if (restrictions == null || restrictions.isEmpty()) {
            return DEFAULT_RESTRICTION;
        } else {
            // _id is the primary key, so at most one row can match and the first element is the
            // stored state.
            return restrictions.get(0).getLastRestrictionState();
        }
    }

    public void setRestriction(String userId, ChatReadRestriction restriction) {
        // The same array is passed to the update callback, so the later update targets exactly the
        // row that was looked up.
        String selectionArgs[] = new String[]{userId, getCurrentUserId()};
        getDbItems("_id=? AND current_user_id=?", selectionArgs, null, null, null, new RestrictionUpdateCallback(this, userId, restriction, selectionArgs));
    }

    /**
     * Whether the current user reported the contact. The table keeps no such flag; the contact's
     * profile from the server tells it (false while no profile has come).
     */
    public void loadReported(final String userId, final ResultCallback<Boolean> callback) {
        // The profile lookup and the callback both run inside the Runnable given to execute, not
        // on the calling line.
        execute(new Runnable() {
            @Override
            public void run() {
                Profile profile = application.getUserManager().getProfile(userId);
                callback.onResult(new LoadResult<>(profile != null && profile.isReportedUser()));
            }
        });
    }

    private String getCurrentUserId() {
        return application.getUserManager().getCurrentUserId();
    }

    public void deleteRestriction(String userId) {
        delete("_id=? AND current_user_id=?", new String[]{userId, getCurrentUserId()});
    }

    public void isOpenAllPhotos(String userId, final ResultCallback<Boolean> callback) {
        getDbItems("_id=? AND current_user_id=?", new String[]{userId, getCurrentUserId()}, null, null, null, new OpenPhotosCallback(callback));
    }

    public void setOpenAllPhotos(String userId, boolean openAllPhotos) {
        String selectionArgs[] = new String[]{userId, getCurrentUserId()};
        getDbItems("_id=? AND current_user_id=?", selectionArgs, null, null, null, new OpenPhotosUpdateCallback(this, userId, openAllPhotos, selectionArgs));
    }
}
