/*
 * Runs table writes and asynchronous loads as tasks on one shared single-thread executor, so they
 * execute in submission order across every subclass. Subclasses map items to and from
 * ContentValues and delete single items. The synchronous getDbItems does the query and mapping,
 * and the callback overload runs that query on the database thread. Callbacks therefore run on the
 * database thread, not on the caller's thread.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Reads and writes the items of one table. Writes and the loads that take a callback run in order
 * on the database thread, and the callback is called there; a failed load hands it null data.
 */
public abstract class CacheDao<T> {

    /**
     * Static, so all DAOs share one thread and one queue. Records the thread the executor created
     * so execute can detect it. It is volatile so other threads see the latest value.
     */
    private static volatile Thread databaseThread;
    private static final ExecutorService DATABASE_THREAD = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            // If a task throws, the executor replaces its worker, and this factory then records
            // the new thread.
            databaseThread = new Thread(task, "database");
            return databaseThread;
        }
    });

    protected final SQLiteDatabase database;
    protected final String tableName;

    protected CacheDao(SQLiteDatabase database, String tableName) {
        this.database = database;
        this.tableName = tableName;
    }

    protected abstract ContentValues toContentValues(T item);

    protected abstract T fromContentValues(ContentValues values);

    protected abstract void deleteItem(T item);

    /**
     * Runs the task on the database thread, after the work queued before it; a task of the
     * database thread itself (such as a delete within deleteAll) runs at once, in its place.
     */
    public void execute(Runnable task) {
        // A task submitted from the database thread runs inline, inside the current task. If it
        // were queued instead, it would run only after the current task and everything already
        // waiting.
        if (Thread.currentThread() == databaseThread) {
            task.run();
        } else {
            DATABASE_THREAD.execute(task);
        }
    }

    /**
     * Stores the item, replacing a row with the same key. An item without values is skipped.
     */
    public void insert(final T item) {
        execute(new Runnable() {
            @Override
            public void run() {
                insertNow(item);
            }
        });
    }

    /**
     * Package-private so subclasses can insert inside a task they already run and then call their
     * own callback.
     */
    void insertNow(T item) {
        ContentValues values = toContentValues(item);
        if (values != null) {
            // CONFLICT_REPLACE removes the row with the same primary key and inserts the new one,
            // so inserting an existing id overwrites that row.
            database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void update(final ContentValues values, final String selection, final String[] selectionArgs) {
        execute(new Runnable() {
            @Override
            public void run() {
                database.update(tableName, values, selection, selectionArgs);
            }
        });
    }

    public void delete(final String selection, final String[] selectionArgs) {
        execute(new Runnable() {
            @Override
            public void run() {
                database.delete(tableName, selection, selectionArgs);
            }
        });
    }

    public void deleteAll(final List<T> items) {
        execute(new Runnable() {
            @Override
            public void run() {
                for (T item : items) {
                    deleteItem(item);
                }
            }
        });
    }

    /**
     * Loads the matching items on the calling thread; null when the query failed.
     */
    public List<T> getDbItems(String selection, String[] selectionArgs, String groupBy, String having,
                              String orderBy) {
        try {
            Cursor cursor = database.query(tableName, null, selection, selectionArgs, groupBy, having, orderBy);
            try {
                // Sized from the row count. fromContentValues runs once per row, and any
                // RuntimeException it throws discards the whole list.
                List<T> items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    items.add(fromContentValues(values));
                }
                return items;
            } finally {
                // Closed in finally so the cursor is released even when mapping a row throws.
                cursor.close();
            }
        } catch (RuntimeException e) {
            // e.g. an SQLException, or a null selection argument
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Loads the matching items on the database thread and hands them to the callback there.
     */
    public void getDbItems(final String selection, final String[] selectionArgs, final String groupBy,
                           final String having, final String orderBy, final ResultCallback<List<T>> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                // The callback always receives a LoadResult; its data is null if the query failed.
                callback.onResult(new LoadResult<>(getDbItems(selection, selectionArgs, groupBy, having, orderBy)));
            }
        });
    }
}
