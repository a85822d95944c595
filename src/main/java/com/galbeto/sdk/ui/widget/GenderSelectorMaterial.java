/*
 * The same gender selector with a different layout. The override takes effect during construction
 * because GenderSelector's initView inflates getLayoutResource().
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.galbeto.sdk.ResourceIds;

public class GenderSelectorMaterial extends GenderSelector {

    @Override
    protected int getLayoutResource() {
        return ResourceIds.section_gender_selector_material;
    }

    public GenderSelectorMaterial(Context context) {
        super(context);
    }

    public GenderSelectorMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
