/*
 * Supplies only the ordering to BasicNotificationManager; each call to getComparator builds a new
 * ActivityTimeComparator.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.model.Wink;

import java.util.Comparator;

/**
 * The winks the user received, newest first.
 */
public class WinkManager extends BasicNotificationManager<Wink> {

    public WinkManager(Context context) {
        super(context);
    }

    @Override
    protected Comparator<Wink> getComparator() {
        return new ActivityTimeComparator<>();
    }
}
