/*
 * Keeps all of GenderSelector's behaviour and supplies a different layout resource.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galbeto.sdk.ResourceIds;

/**
 * The gender selector of the search criteria screen; its layout must have the same two button
 * ids as GenderSelector's.
 */
public class GenderSelector2 extends GenderSelector {

    public GenderSelector2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is the only override; every other behaviour comes from GenderSelector.
     */
    @Override
    protected int getLayoutResource() {
        return ResourceIds.section_search_gender_selector;
    }
}
