/*
 * Caches the users who liked the current account, storing the liker's id as sender and the current
 * account as recipient. Time is kept as epoch milliseconds. Reading rebuilds each entry from a
 * fresh profile made by the user manager that holds only the liker's id, plus the time as a Date
 * and the unread flag. Listing, updates and deletes are scoped to the current account id fetched
 * at call time.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.ResultCallback;

import java.util.Date;
import java.util.List;

import tn.network.core.models.data.WhoLikedMeUser;
import tn.network.core.models.data.profile.Profile;

public class WhoLikedMeDao extends CacheDao<WhoLikedMeUser> {

    public static final String TABLE_NAME = "who_liked_me_cache";
    private static final String[] KEY_COLUMNS = new String[]{"sender_id", "recipient_id"};
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + KEY_COLUMNS[0] + " TEXT not null"
            + "," + KEY_COLUMNS[1] + " TEXT not null"
            + ",time INTEGER"
            + ",unread INTEGER, PRIMARY KEY (" + KEY_COLUMNS[0] + ", " + KEY_COLUMNS[1] +
            ") )";

    private DatingApplication application;

    public WhoLikedMeDao(SQLiteDatabase db, Context context) {
        super(db, TABLE_NAME);
        this.application = (DatingApplication) context.getApplicationContext();
    }

    private String getCurrentUserId() {
        return application.getUserManager().getCurrentUserId();
    }

    @Override
    protected ContentValues toContentValues(WhoLikedMeUser user) {
        ContentValues value = null;
        // With no signed-in account, meaning a null or empty id, no row values are produced and
        // null is returned.
        if (user != null && !TextUtils.isEmpty(getCurrentUserId())) {
            value = new ContentValues(4);
            value.put(KEY_COLUMNS[0], user.getId());
            value.put(KEY_COLUMNS[1], getCurrentUserId());
            // Date.getTime gives milliseconds, so a like 2.5 seconds after the epoch is stored as
            // 2500; fromContentValues turns it back with new Date.
            value.put("time", user.getTime().getTime());
            value.put("unread", user.isUnread());
        }
        return value;
    }

    @Override
    protected WhoLikedMeUser fromContentValues(ContentValues values) {
        long time = values.getAsLong("time");
        // Only a stored 1 counts as unread, matching the 1 or 0 that ContentValues writes for a
        // boolean.
        boolean unread = values.getAsInteger("unread") == 1;

        WhoLikedMeUser user = new WhoLikedMeUser();
        Profile profile = application.getUserManager().createProfile();
        profile.setId(values.getAsString(KEY_COLUMNS[0]));
        user.setProfile(profile);
        user.setTime(new Date(time));
        user.setUnread(unread);

        return user;
    }

    public void getWhoLikedMe(ResultCallback<List<WhoLikedMeUser>> callback) {
        getDbItems("recipient_id=?", new String[]{getCurrentUserId()}, null, null, null, callback);
    }

    // the liking user is stored as sender, the current user as recipient
    @Override
    protected void deleteItem(WhoLikedMeUser user) {
        // The time condition uses the same millisecond value that toContentValues writes, so only
        // an entry whose time is unchanged matches.
        delete("time=? and recipient_id=? and sender_id=?", new String[]{String.valueOf(user.getTime().getTime()), getCurrentUserId(), user.getId()});
    }

    public void markRead(WhoLikedMeUser user) {
        ContentValues values = new ContentValues(1);
        values.put("unread", false);
        updateUser(user, values);
    }

    private void updateUser(WhoLikedMeUser user, ContentValues values) {
        update(values, "recipient_id=? and sender_id=?", new String[]{getCurrentUserId(), user.getId()});
    }
}
