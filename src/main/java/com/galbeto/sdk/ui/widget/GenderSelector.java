/*
 * Two-button radio group for choosing male or female, used as a registration form field: populate
 * reads the data's gender and applyTo writes the current choice back. The group reports check
 * changes to this view, which maps the checked button id to a Gender and then forwards the event
 * to any outside listener. The starting gender comes from XML attributes or defaults to MALE, and
 * is applied after the layout is inflated.
 */
package com.galbeto.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StyleableAttrs;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.ui.widget.logininput.RegistrationFormFields;

import tn.network.core.models.data.profile.Gender;

public class GenderSelector extends MaterialRadioGroup implements RegistrationFormFields, GenderInput, CheckedChangeListener {

    /**
     * Starts as MALE, may be replaced from XML in loadAttributes, and afterwards follows the
     * checked button through onCheckedChanged.
     */
    @NonNull
    protected Gender gender = Gender.MALE;

    protected View maleButton;

    protected View femaleButton;

    /**
     * Button width in pixels from the size attribute: 0 when the attribute is absent, null when
     * the view is built from code.
     */
    protected Integer sizePx;

    private CheckedChangeListener externalListener;

    private GenderChangeListener selectionListener;

    protected void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.GenderSelector);
        // The attribute holds a Gender index, and MALE's index is the default.
        this.gender = Gender.valueOfIndex(a.getInt(StyleableAttrs.GenderSelector_gender, Gender.MALE.getIndex()));
        this.sizePx = a.getDimensionPixelOffset(StyleableAttrs.GenderSelector_size, 0);
        a.recycle();
    }

    protected int getLayoutResource() {
        return ResourceIds.section_gender_selector;
    }

    protected void bindViews() {
        maleButton = findViewById(ViewIds.gender_selector_male);
        femaleButton = findViewById(ViewIds.gender_selector_female);
    }

    protected void initView(Context context) {
        inflate(context, getLayoutResource(), this);

        bindViews();

        // the size is only read from attributes, so it is missing when created from code
        if (sizePx != null && sizePx > 0) {
            maleButton.getLayoutParams().width = sizePx;
            femaleButton.getLayoutParams().width = sizePx;
        }

        // Skipped in the layout editor. Registering this view before setGender means the resulting
        // check already updates gender through onCheckedChanged.
        if (!isInEditMode()) {
            setCheckedListener(this);
            setGender(gender);
        }
    }

    public GenderSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView so the XML gender and size are in place while
        // the layout is built.
        loadAttributes(attrs);
        initView(context);
    }

    public GenderSelector(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void setCheckedListener(CheckedChangeListener listener) {
        // Only a GenderSelector goes into the group's own listener slot, which initView fills with
        // this view. Any other listener is kept aside and called after gender is updated, so
        // outside code cannot displace the internal handler.
        if (listener instanceof GenderSelector) {
            super.setCheckedListener(listener);
        } else {
            externalListener = listener;
        }
    }

    @Override
    public void onCheckedChanged(MaterialRadioGroup group, int checkedId) {
        CompoundButton checkedButton = group.findViewById(checkedId);
        // Events for a button that is not checked are ignored, so gender and the listeners react
        // only to a newly checked button.
        if (!checkedButton.isChecked()) {
            return;
        }
        // Ids other than the two buttons leave gender unchanged but still reach both listeners.
        if (checkedId == ViewIds.gender_selector_male) {
            gender = Gender.MALE;
        } else if (checkedId == ViewIds.gender_selector_female) {
            gender = Gender.FEMALE;
        }
        if (externalListener != null) {
            externalListener.onCheckedChanged(group, checkedId);
        }
        if (selectionListener != null) {
            selectionListener.onGenderChanged(gender);
        }
    }

    @Override
    @NonNull
    public Gender getGender() {
        return gender;
    }

    @Override
    public void setGender(@Nullable Gender gender) {
        // Null is ignored and the current selection stays.
        if (gender == null) {
            return;
        }
        // check() returns early when this button is already the checked id, so no change event
        // follows in that case.
        switch (gender) {
            case MALE:
                check(ViewIds.gender_selector_male);
                break;
            case FEMALE:
                check(ViewIds.gender_selector_female);
                break;
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        // Applies only to the two buttons. super is not called, so the group's own clickable state
        // is unchanged.
        maleButton.setClickable(clickable);
        femaleButton.setClickable(clickable);
    }

    @Override
    public void populate(RegistrationData data) {
        setGender(data.getGender());
    }

    @Override
    public boolean validateCurrent() {
        // Reports valid without checking anything.
        return true;
    }

    @Override
    public void applyTo(RegistrationData data) {
        data.setGender(gender);
    }
}
