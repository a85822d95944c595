/*
 * Compares by time with the second item first, which gives a descending order.
 */
package com.galbeto.sdk.manager;

import com.galbeto.sdk.model.UserActivity;

import java.util.Comparator;

/**
 * Orders user activities newest first.
 */
class ActivityTimeComparator<T extends UserActivity> implements Comparator<T> {

    @Override
    public int compare(T first, T second) {
        // The long difference is reduced to -1, 0 or 1 because a comparator must return an int.
        long difference = second.getTime() - first.getTime();
        return difference > 0 ? 1 : difference < 0 ? -1 : 0;
    }
}
