/*
 * Makes its children act as a single-choice group. Each added child gets this layout as its click
 * listener, and a tap selects that child by index, marking it selected and every other child
 * unselected.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children are selected one at a time, by a tap or by index.
 */
public class SingleSelectedLinearLayout extends LinearLayout implements View.OnClickListener {

    private int selectedIndex = -1;

    public SingleSelectedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's other addView overloads and layout inflation all reach this one, so every
        // child is wired. Any click listener the child had is replaced.
        super.addView(child, index, params);
        child.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setSelectedIndex(indexOfChild(v));
    }

    /**
     * An index outside the children, such as -1, leaves all of them unselected.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Null while nothing is selected.
     */
    public View getSelectedView() {
        return getChildAt(selectedIndex);
    }
}
