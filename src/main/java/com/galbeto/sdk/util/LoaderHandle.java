package com.galbeto.sdk.util;

/**
 * The loader whose data a DataLoadListener is told about.
 */
public interface LoaderHandle<T> {
}
