/*
 * Shows email and phone inputs side by side, widening whichever one gains focus and narrowing the
 * other. Focus changes call switchFields, which posts a FocusSwitchRunnable using minWidth and the
 * maxWidth that LoginInputLayoutListener computes on first layout. restored, set when saved state
 * is applied, stops that listener from moving focus itself.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.DimenIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;

/**
 * A composite widget that displays two EditText inputs:
 * one for email and second for phone.
 * Expands selected input field and shrinks not selected
 *
 */
public class LoginInputSwitcher extends BaseLoginInputSwitcher implements View.OnFocusChangeListener {

	/**
	 * separator, minWidth and maxWidth have no initializers, so the values set by initViews
	 * survive. restored and emailFocused are reset after initViews runs.
	 */
	View separator;
	/**
	 * Collapsed width in pixels of the inactive input, read from resources in initViews.
	 */
	int minWidth;
	int maxWidth;
	boolean restored = false;
	/**
	 * Chooses which input the first-layout listener focuses and gives the keyboard.
	 */
	boolean emailFocused = true;

	public LoginInputSwitcher(Context context) {
		super(context);
	}

	public LoginInputSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initViews(Context context) {
		inflate(context, ResourceIds.section_login_input, this);

		minWidth = getResources().getDimensionPixelOffset(DimenIds.Widget_LoginSwitcher_MinWidth);

		emailInput = findViewById(ViewIds.input_email);
		emailInput.setOnFocusChangeListener(this);
		phoneInput = findViewById(ViewIds.input_phone);
		phoneInput.setOnFocusChangeListener(this);

		separator = findViewById(ViewIds.separator);

		// Registered here because maxWidth depends on widths that exist only after layout.
		getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());
	}

	@Override
	protected ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new LoginInputLayoutListener(this);
	}

	@Override
	public void setEmail(String email) {
		// Recolors first so the filled field is shown as active; widths are not changed.
		highlightFields(phoneInput, emailInput);
		super.setEmail(email);
	}

	@Override
	public void setPhone(String phone) {
		highlightFields(emailInput, phoneInput);
		super.setPhone(phone);
	}


	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Ignores focus loss and a refocus of the current input, so a switch is posted only when
		// the active input changes.
		if(hasFocus && !v.equals(currentInput)) {
			int id = v.getId();
			if(id == ViewIds.input_email) {
				switchFields(phoneInput, emailInput);
			} else if(id == ViewIds.input_phone) {
				switchFields(emailInput, phoneInput);
			}
		}
	}

	protected void highlightFields(EditText oldInput, EditText newInput) {
		int inactiveColor = getResources().getColor(ColorIds.Login_Input_TextColor_NotActive);
		int activeColor = getResources().getColor(ColorIds.Login_Input_TextColor_Active);

		oldInput.setTextColor(inactiveColor);
		oldInput.setHintTextColor(inactiveColor);

		newInput.setTextColor(activeColor);
		newInput.setHintTextColor(activeColor);
	}

	@Override
	protected Runnable createSwitchRunnable(View fromView, View toView, int duration) {
		return new FocusSwitchRunnable(this, fromView, toView, duration);
	}

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
		// Set after the saved state is applied so the first-layout listener does not take focus
		// again.
		restored = true;
    }
}
