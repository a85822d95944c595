/*
 * Caches profile visitors in SQLite, keyed by sender and recipient, with visit time plus unread
 * and soft-deleted flags. Listing returns rows whose recipient is the current account, optionally
 * leaving out soft-deleted ones. markRead and markDeleted flip one flag in place on the row for a
 * sender and recipient pair instead of removing it. Only deleteItem physically removes a row, and
 * it also requires the stored time to match.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.Visitor;

import java.util.List;

public class VisitorDao extends CacheDao<Visitor> {

    public static final String TABLE_NAME = "visitors_cache";
    /**
     * The composite primary key on these two columns allows one row per sender and recipient pair.
     */
    private static final String[] KEY_COLUMNS = new String[]{"sender_id", "recepient_id"};
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + KEY_COLUMNS[0] + " TEXT not null"
            + "," + KEY_COLUMNS[1] + " TEXT not null"
            + ",time INTEGER"
            + ",unread INTEGER"
            + ",deleted INTEGER DEFAULT 0, PRIMARY KEY (" + KEY_COLUMNS[0] + ", " + KEY_COLUMNS[1] +
            ") )";

    private DatingApplication application;

    public VisitorDao(Context context, SQLiteDatabase db) {
        super(db, TABLE_NAME);
        this.application = (DatingApplication) context.getApplicationContext();
    }

    @Override
    protected ContentValues toContentValues(Visitor visitor) {
        ContentValues value = null;
        // A visitor lacking either key column yields null instead of row values.
        if (visitor != null && visitor.getSenderId() != null && visitor.getRecipientId() != null) {
            value = new ContentValues(4);
            value.put(KEY_COLUMNS[0], visitor.getSenderId());
            value.put(KEY_COLUMNS[1], visitor.getRecipientId());
            value.put("time", visitor.getTime());
            value.put("unread", visitor.isUnread());
            value.put("deleted", visitor.isDeleted());
        }
        return value;
    }

    @Override
    protected Visitor fromContentValues(ContentValues values) {
        Visitor visitor = new Visitor();

        long time = values.getAsLong("time");
        // Only a stored 1 reads as true, which matches the 1 or 0 written by toContentValues.
        // deleted starts at 0 through its column default.
        boolean unread = values.getAsInteger("unread") == 1;
        boolean deleted = values.getAsInteger("deleted") == 1;

        visitor.setSenderId(values.getAsString(KEY_COLUMNS[0]));
        visitor.setRecipientId(values.getAsString(KEY_COLUMNS[1]));
        visitor.setTime(time);
        visitor.setUnread(unread);
        visitor.setDeleted(deleted);

        return visitor;
    }

    public void getVisitors(ResultCallback<List<Visitor>> callback) {
        getDbItems("recepient_id=?", new String[]{application.getUserManager().getCurrentUserId()}, null, null, null, callback);
    }

    public void getNonDeletedVisitors(ResultCallback<List<Visitor>> callback) {
        // deleted is compared with the bound string "0". SQLite's INTEGER affinity converts it, so
        // it matches the stored value 0.
        getDbItems("recepient_id=? and deleted=?", new String[]{application.getUserManager().getCurrentUserId(), String.valueOf(0)}, null, null, null, callback);
    }

    @Override
    protected void deleteItem(Visitor visitor) {
        // The time is passed as its decimal string, for example 1500 becomes "1500". A Visitor
        // whose time differs from the stored one deletes nothing.
        delete("time=? and recepient_id=? and sender_id=?", new String[]{String.valueOf(visitor.getTime()), visitor.getRecipientId(), visitor.getSenderId()});
    }

    public void markRead(Visitor visitor) {
        ContentValues values = new ContentValues(1);
        values.put("unread", false);
        updateVisitor(visitor, values);
    }

    public void markDeleted(Visitor visitor) {
        ContentValues values = new ContentValues(1);
        values.put("deleted", true);
        updateVisitor(visitor, values);
    }

    private void updateVisitor(Visitor visitor, ContentValues values) {
        // Matching on the key pair alone updates the single row for that pair, whatever its time.
        update(values, "recepient_id=? and sender_id=?", new String[]{visitor.getRecipientId(), visitor.getSenderId()});
    }
}
