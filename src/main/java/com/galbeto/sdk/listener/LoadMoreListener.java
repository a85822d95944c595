/*
 * Has a single callback with no arguments; the listener decides which page comes next.
 */
package com.galbeto.sdk.listener;

/**
 * Told when a paged list reaches its end and wants the next page.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
