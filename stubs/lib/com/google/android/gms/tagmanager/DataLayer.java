package com.google.android.gms.tagmanager;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Tag Manager's data layer: Tag Manager can't be reached here, so pushed events
 * are merged into an in-memory model and logged.
 */
public class DataLayer {

    private final Map<String, Object> model = new HashMap<String, Object>();

    DataLayer() {
    }

    /** A mutable map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Keys and values must come in pairs");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            map.put(String.valueOf(keysAndValues[index]), keysAndValues[index + 1]);
        }
        return map;
    }

    /** Pushes one event with its values. */
    public synchronized void pushEvent(String event, Map<String, Object> values) {
        // Top-level keys are replaced rather than nested maps merged as in Tag Manager, and no
        // tags fire.
        model.putAll(values);
        model.put("event", event);
        Log.i("DataLayer", event + " " + values);
    }
}
