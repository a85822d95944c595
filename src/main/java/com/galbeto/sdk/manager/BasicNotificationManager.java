/*
 * Items arrive through dataListener, which replaces the list from a database load, or through the
 * add methods; each change re-sorts with the subclass comparator before notifying. Listeners get a
 * copy taken at change time plus the added or removed items, posted to the main looper, so they
 * never see the live list. The item list is a plain ArrayList with no locking, while the listener
 * list is copy-on-write.
 */
package com.galbeto.sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.util.DataLoadListener;
import com.galbeto.sdk.util.LoaderHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a sorted list of items in memory and tells its listeners, on the main thread, what was
 * loaded, added or removed.
 */
public abstract class BasicNotificationManager<T> implements LoaderHandle<List<T>> {

    protected final DatingApplication app;
    /**
     * Kept sorted by getComparator after every change; subclasses may read it directly.
     */
    protected final List<T> messages = new ArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener that removes itself inside onDataChanged doesn't break the loop
     * that is notifying it.
     */
    private final List<DataLoadListener<List<T>>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Takes a load from the database as the whole list.
     */
    protected final UiThreadCallback<List<T>> dataListener = new UiThreadCallback<List<T>>(handler) {
        @Override
        protected void onUiResult(@NonNull LoadResult<List<T>> result) {
            // A load with null data leaves the held list untouched and notifies no one.
            if (result.data != null) {
                messages.clear();
                messages.addAll(result.data);
                Collections.sort(messages, getComparator());
                // Null for both updated and removed tells listeners the whole list was replaced.
                notifyListeners(null, null);
            }
        }
    };

    protected BasicNotificationManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    protected abstract Comparator<T> getComparator();

    /**
     * Adds the item unless it is held already.
     */
    public boolean addIfAbsent(T item) {
        // Uses equals, so what counts as a duplicate depends on the item type's equals.
        if (messages.contains(item)) {
            return false;
        }
        addItem(item);
        return true;
    }

    public void add(T item) {
        addItem(item);
    }

    private void addItem(T item) {
        messages.add(item);
        Collections.sort(messages, getComparator());
        notifyListeners(Collections.singletonList(item), null);
    }

    /**
     * Adds the items not held yet; true when any was added.
     */
    public boolean addAll(List<T> items) {
        List<T> added = new ArrayList<>();
        for (T item : items) {
            // Also checks added, so repeats within items count once; for example, [a, a, b] with a
            // already held adds only b.
            if (!messages.contains(item) && !added.contains(item)) {
                added.add(item);
            }
        }
        if (added.isEmpty()) {
            return false;
        }
        messages.addAll(added);
        Collections.sort(messages, getComparator());
        notifyListeners(added, null);
        return true;
    }

    public void removeAll(List<T> items) {
        // Removes every equal occurrence, and listeners are told even when none of the items was
        // held.
        messages.removeAll(items);
        notifyListeners(null, items);
    }

    /**
     * A copy of the held items, in order.
     */
    public List<T> getItems() {
        return new ArrayList<>(messages);
    }

    public void addListener(DataLoadListener<List<T>> listener) {
        listeners.add(listener);
    }

    public void removeListener(DataLoadListener<List<T>> listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(final List<T> updated, final List<T> removed) {
        // The copy is taken now, on the caller's thread, so the posted runnable reports the list
        // as it stood at this change.
        final List<T> loaded = getItems();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DataLoadListener<List<T>> listener : listeners) {
                    listener.onDataChanged(BasicNotificationManager.this, loaded, updated, removed);
                }
            }
        });
    }
}
