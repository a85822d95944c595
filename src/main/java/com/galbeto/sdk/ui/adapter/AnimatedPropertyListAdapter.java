/*
 * Adds a one-time slide-and-fade entrance to the rows of PropertyListAdapter. After the base
 * binding fills a row, the first bind of each position starts the animation, and later binds of
 * that position leave the view as it is.
 */
package com.galbeto.sdk.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galbeto.sdk.model.PropertyItem;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPropertyListAdapter extends PropertyListAdapter {

    private final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);

    /**
     * Positions that have already animated. It grows by one for each new position and is not
     * cleared here, so each position animates once for the adapter's life.
     */
    private List<Integer> animatedPositions = new ArrayList<>();

    private final boolean animateEnabled;

    public AnimatedPropertyListAdapter(@NonNull Context context, @NonNull List<PropertyItem> items, boolean animateEnabled) {
        super(context, items);
        this.animateEnabled = animateEnabled;
    }

    @Override
    public void bindViewHolder(PropertyViewHolder viewHolder, int position) {
        super.bindViewHolder(viewHolder, position);

        if (animateEnabled && !animatedPositions.contains(position)) {
            animatedPositions.add(position);
            animateIn(viewHolder.itemView, position);
        }
    }

    private void animateIn(View view, int position){
        // Start state: shifted 100 px to the right and fully transparent.
        view.setTranslationX(100);
        view.setAlpha(0);
        view.animate()
                .translationX(0f)
                .setStartDelay(position * 300)
                .alpha(1f)
                .setInterpolator(interpolator)
                .setDuration(600)
                .start();
    }

}
