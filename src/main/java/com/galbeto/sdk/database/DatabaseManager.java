/*
 * Opens one database file and builds every DAO on the same connection, so they share it and the
 * CacheDao queue. MessagesDao has no table of its own; it reads through the MailDao.
 */
package com.galbeto.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the mail and messenger tables and the activity caches.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dating.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open. For example,
     * going from 1 to 2 drops all six tables and recreates them empty.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Must name every table that onCreate creates. A table left out would survive an upgrade, and
     * its CREATE TABLE IF NOT EXISTS would keep the old columns.
     */
    private static final String[] TABLES = {MailDao.TABLE_NAME, MessengerListDao.TABLE_NAME,
            MessengerRestrictionDao.TABLE_NAME, WinkDao.TABLE_NAME, VisitorDao.TABLE_NAME, WhoLikedMeDao.TABLE_NAME};

    private final MailDao mailDao;
    private final MessagesDao messagesDao;
    private final MessengerListDao messengerListDao;
    private final MessengerRestrictionDao messengerRestrictionDao;
    private final WinkDao winkDao;
    private final VisitorDao visitorDao;

    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database here runs onCreate or onUpgrade first, so the tables exist before
        // any DAO uses this connection.
        SQLiteDatabase db = getWritableDatabase();
        mailDao = new MailDao(db, context);
        // Depends on mailDao, so mailDao must be constructed before this line.
        messagesDao = new MessagesDao(mailDao);
        messengerListDao = new MessengerListDao(db, context);
        messengerRestrictionDao = new MessengerRestrictionDao(db, context);
        winkDao = new WinkDao(db, context);
        visitorDao = new VisitorDao(context, db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MailDao.CREATE_TABLE_SQL);
        db.execSQL(MessengerListDao.CREATE_TABLE_SQL);
        db.execSQL(MessengerRestrictionDao.CREATE_TABLE_SQL);
        db.execSQL(WinkDao.CREATE_TABLE_SQL);
        db.execSQL(VisitorDao.CREATE_TABLE_SQL);
        db.execSQL(WhoLikedMeDao.CREATE_TABLE_SQL);
    }

    /**
     * The tables only cache what the server holds, so a new schema starts them empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public MailDao getMailDao() {
        return mailDao;
    }

    public MessagesDao getMessagesDao() {
        return messagesDao;
    }

    public MessengerListDao getMessengerListDao() {
        return messengerListDao;
    }

    public MessengerRestrictionDao getMessengerRestrictionDao() {
        return messengerRestrictionDao;
    }

    public WinkDao getWinkDao() {
        return winkDao;
    }

    public VisitorDao getVisitorDao() {
        return visitorDao;
    }
}
