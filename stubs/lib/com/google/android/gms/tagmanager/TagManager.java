package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;

/**
 * Stand-in for Google Tag Manager: Tag Manager can't be reached here, so a container load
 * completes at once with the default container, and the data layer is the in-memory one.
 */
public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    /** Loads a container, preferring a fresh one over the default resource. */
    public PendingResult<ContainerHolder> loadContainerPreferFresh(String containerId, int defaultContainerResourceId) {
        // Ignores the default resource and loads nothing: the result already holds a container
        // with only the given id.
        return new PendingResult<ContainerHolder>(new ContainerHolder(new Container(containerId)));
    }

    /** The data layer. */
    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
