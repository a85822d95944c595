/*
 * Callback with one method, onDataChanged, which receives the loader and three values of the same
 * type T.
 */
package com.galbeto.sdk.util;

/**
 * Told when the data behind a loader changes: everything loaded, and what was updated or removed
 * since the last load (null when not known).
 */
public interface DataLoadListener<T> {
    void onDataChanged(LoaderHandle<T> loader, T loaded, T updated, T removed);
}
