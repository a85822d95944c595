/*
 * LinearLayout that tracks one checked CompoundButton child by id in checkedId, where -1 means
 * none. check() unchecks the previous child, checks the new one and reports the new id to a single
 * CheckedChangeListener. Adding an already checked button also takes over the selection. A relay
 * is installed as the real hierarchy listener during construction, and hierarchy listeners from
 * callers are stored inside it instead of replacing it.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class MaterialRadioGroup extends LinearLayout {

    int checkedId = -1;

    /**
     * True only while onFinishInflate or addView itself changes a child's checked state; it is
     * package-visible so package code can read it.
     */
    boolean suppressCheck = false;

    private CheckedChangeListener checkedListener;

    protected void initListeners() {
        // Both relays receive this group. The hierarchy relay is installed through super so the
        // override below does not intercept it.
        internalCheckListener = new CheckedChangeRelay(this);
        hierarchyListener = new HierarchyChangeRelay(this);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    public MaterialRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public MaterialRadioGroup(Context context) {
        super(context);
        // Only the code constructor forces vertical; from XML, the orientation attribute applies.
        setOrientation(VERTICAL);
        initListeners();
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.userListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // The flag covers only the child change; the listener is then notified once through
            // updateCheckedId.
            suppressCheck = true;
            setChildChecked(checkedId, true);
            suppressCheck = false;
            updateCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CompoundButton) {
            final CompoundButton button = (CompoundButton) child;
            // A checked button being added takes over the selection. For example, with a checked,
            // adding a checked b unchecks a and sets checkedId to b before b joins the layout.
            if (button.isChecked()) {
                suppressCheck = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                suppressCheck = false;
                updateCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    public void check(@IdRes int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // Passing -1 clears the selection, and the listener is still called with -1 even when
        // nothing was checked.
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }

        if (id != -1) {
            setChildChecked(id, true);
        }

        updateCheckedId(id);
    }

    private void updateCheckedId(@IdRes int id) {
        checkedId = id;
        // Called on every update, including the restore done after inflation.
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setChildChecked(int id, boolean checked) {
        // findViewById searches the whole subtree. A missing id or a child that is not a
        // CompoundButton is skipped silently.
        View child = findViewById(id);
        if (child != null && child instanceof CompoundButton) {
            ((CompoundButton) child).setChecked(checked);
        }
    }

    public void setCheckedListener(CheckedChangeListener listener) {
        checkedListener = listener;
    }

    /**
     * These overrides give XML and default children the nested LayoutParams type, and
     * checkLayoutParams accepts only that type.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return MaterialRadioGroup.class.getName();
    }

    CompoundButton.OnCheckedChangeListener internalCheckListener;

    private HierarchyChangeRelay hierarchyListener;

    public static class LayoutParams extends LinearLayout.LayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

}
