/*
 * Inflates a row with a title, a value, a divider and an optional image into this frame, and
 * offers setters for them. The layout comes from getLayoutResource, which subclasses may override;
 * initViews reads it during construction.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

public class EditableProfileItem extends FrameLayout {

    private DatingApplication application;

    private View divider;

    /**
     * Displays the value of the item.
     */
    protected TextView valueView;

    protected TextView titleView;

    private String value;

    private ImageView imageView;

    public EditableProfileItem(Context context) {
        this(context, null);
    }

    public EditableProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    protected void initViews() {
        // The application context is cast to DatingApplication, so construction throws
        // ClassCastException under any other application class.
        application = (DatingApplication) getContext().getApplicationContext();

        inflate(getContext(), getLayoutResource(), this);

        titleView = findViewById(ViewIds.profile_item_title);
        valueView = findViewById(ViewIds.profile_item_value);
        divider = findViewById(ViewIds.profile_item_divider);

        imageView = findViewById(ViewIds.profile_item_image);

        // No code sets value before this call runs in the constructor, so the value view starts
        // with no text.
        valueView.setText(value);
    }

    protected int getLayoutResource() {
        return ResourceIds.item_list_profile_property;
    }

    public void setImageResource(int resId) {
        // The image view may be absent from the layout, so this setter checks for it; the title
        // and value setters do not check.
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValueText(String value) {
        valueView.setText(value);
    }

    /**
     * Only stores the string. The visible text changes only through setValueText.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
