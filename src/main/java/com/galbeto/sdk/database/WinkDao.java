/*
 * Caches winks in SQLite with sender, recipient, time, and unread and soft-deleted flags. Listing
 * returns rows whose recipient is the current account, optionally hiding soft-deleted ones.
 * markRead and markDeleted set a flag in place, while deleteItem removes rows. The table declares
 * no primary key, so several rows may exist for the same sender and recipient.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.Wink;

import java.util.List;

public class WinkDao extends CacheDao<Wink> {

    public static final String TABLE_NAME = "winks_cache";
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + "sender_id TEXT"
            + ",recepient_id TEXT"
            + ",time INTEGER"
            + ",unread INTEGER"
            + ",deleted INTEGER DEFAULT 0 )";

    private DatingApplication application;

    public WinkDao(SQLiteDatabase db, Context context) {
        super(db, TABLE_NAME);
        this.application = (DatingApplication) context.getApplicationContext();
    }

    @Override
    protected ContentValues toContentValues(Wink item) {
        ContentValues value = null;
        // A wink missing a sender or recipient yields null instead of row values.
        if (item != null && item.getSenderId() != null && item.getRecipientId() != null) {
            value = new ContentValues(4);
            value.put("sender_id", item.getSenderId());
            value.put("recepient_id", item.getRecipientId());
            value.put("time", item.getTime());
            value.put("unread", item.isUnread());
            value.put("deleted", item.isDeleted());
        }
        return value;
    }

    @Override
    protected Wink fromContentValues(ContentValues values) {
        Wink wink = new Wink();

        long time = values.getAsLong("time");
        // Any value above zero reads as true. Both the 1 or 0 written for booleans and the deleted
        // column default of 0 fit this rule.
        boolean unread = values.getAsInteger("unread") > 0;
        boolean deleted = values.getAsInteger("deleted") > 0;

        wink.setSenderId(values.getAsString("sender_id"));
        wink.setRecipientId(values.getAsString("recepient_id"));
        wink.setTime(time);
        wink.setUnread(unread);
        wink.setDeleted(deleted);

        return wink;
    }

    public void getWinks(ResultCallback<List<Wink>> callback) {
        getDbItems("recepient_id=?", new String[]{application.getUserManager().getCurrentUserId()}, null, null, null, callback);
    }

    public void getNonDeletedWinks(ResultCallback<List<Wink>> callback) {
        getDbItems("recepient_id=? and deleted=?", new String[]{application.getUserManager().getCurrentUserId(), String.valueOf(0)}, null, null, null, callback);
    }

    @Override
    protected void deleteItem(Wink wink) {
        // Matching on time as well narrows the delete to this sender's winks with exactly this
        // timestamp.
        delete("time=? and recepient_id=? and sender_id=?", new String[]{String.valueOf(wink.getTime()), wink.getRecipientId(), wink.getSenderId()});
    }

    public void markRead(Wink wink) {
        ContentValues values = new ContentValues(1);
        values.put("unread", false);
        updateWink(wink, values);
    }

    public void markDeleted(Wink wink) {
        ContentValues values = new ContentValues(1);
        values.put("deleted", true);
        updateWink(wink, values);
    }

    private void updateWink(Wink wink, ContentValues values) {
        // With no time in the condition, every row for this sender and recipient pair gets the new
        // flag value.
        update(values, "recepient_id=? and sender_id=?", new String[]{wink.getRecipientId(), wink.getSenderId()});
    }
}
