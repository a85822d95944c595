/*
 * Keeps a list of profiles and a high-water mark of the positions already preloaded. A list
 * reports its visible range, and each report fetches the primary photo preview of up to
 * preloadCount profiles past the last visible one. Positions fetched before are skipped. setItems
 * resets the mark, and stop cancels the fetches tagged with this object.
 */
package com.galbeto.sdk.util.images;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import tn.network.core.models.data.Photo;
import tn.network.core.models.data.profile.Profile;

/**
 * Preloads the photos of the profiles just below the visible part of a list into Picasso's cache,
 * so they show at once when scrolled to.
 */
public class ImageCache {

    private final Context context;
    private List<Profile> items = Collections.emptyList();
    private int preloadCount;
    /**
     * The highest position preloaded so far, or -1 when none; it only grows until setItems resets
     * it.
     */
    private int preloadedUpTo = -1;

    public ImageCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public void setItems(List<Profile> items) {
        this.items = items;
        preloadedUpTo = -1;
    }

    /** Preloads the preloadCount profiles after the last visible one, once each. */
    public void onVisibleRangeChanged(int firstVisible, int lastVisible) {
        // Example: lastVisible 9, preloadCount 5 and 12 items give end = min(14, 11) = 11, so
        // positions 10 and 11 load. A later call with lastVisible 9 starts at 12 and loads
        // nothing.
        int end = Math.min(lastVisible + preloadCount, items.size() - 1);
        for (int position = Math.max(lastVisible + 1, preloadedUpTo + 1); position <= end; position++) {
            Profile profile = items.get(position);
            Photo photo = profile != null ? profile.getPrimaryPhoto() : null;
            if (photo != null && photo.getPreviewUrl() != null) {
                Picasso.with(context).load(photo.getPreviewUrl()).tag(this).fetch();
            }
        }
        preloadedUpTo = Math.max(preloadedUpTo, end);
    }

    /** Cancels the preloads still in flight. */
    public void stop() {
        Picasso.with(context).cancelTag(this);
    }
}
