/*
 * Holds the app's shared date and time formats. timeFormat is a static HH:mm formatter built once
 * with the default locale. A lazily created singleton's formatDate turns epoch milliseconds into a
 * medium-length date, and getLocale reads the locale from a context's configuration.
 */
package com.galbeto.sdk.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formats of the app, in the device's locale.
 */
public final class DateFormatter {

    /** Hours and minutes, such as 09:41. */
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private static DateFormatter instance;

    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    private DateFormatter() {
    }

    /**
     * Synchronized so that two threads calling it first at the same time don't build two
     * instances.
     */
    public static synchronized DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    /** The locale the context's resources use. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /** The day of the given time, such as Jan 12, 2016. */
    public String formatDate(long time) {
        return dateFormat.format(new Date(time));
    }
}
