/*
 * Supplies the time comparator to the base manager, which then keeps the held requests sorted
 * newest first after each load or add.
 */
package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.model.AskForActivity;

import java.util.Comparator;

/**
 * The requests for a photo the user received, newest first.
 */
public class AskForManager extends BasicNotificationManager<AskForActivity> {

    public AskForManager(Context context) {
        super(context);
    }

    @Override
    protected Comparator<AskForActivity> getComparator() {
        return new ActivityTimeComparator<>();
    }
}
