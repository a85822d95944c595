/*
 * Holds the shared logic for a login field that switches between email and phone input. Every
 * constructor ends in initStyle, which sets the field colors and then calls the subclass's
 * initViews while the superclass constructor is still running, so subclass field initializers run
 * afterwards. Subclasses supply the layout listener and the Runnable that animates a switch, and
 * switchFields posts that Runnable. currentInput, the input in use, decides what is read,
 * validated and written back to RegistrationData.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.galbeto.sdk.ColorIds;
import com.galbeto.sdk.model.RegistrationData;
import com.galbeto.sdk.ui.widget.util.FieldColorHelper;
import com.galbeto.sdk.util.DateFormatter;
import com.galbeto.sdk.util.PhoneUtils;
import com.galbeto.sdk.util.ScreenUtils;

import java.util.Locale;

/**
 * A composite widget that displays two EditText inputs:
 * one for email and second for phone.
 */
public abstract class BaseLoginInputSwitcher extends RelativeLayout implements LoginInputControl, RegistrationFormFields {

	/**
	 * Languages, compared with the locale's language code, for which populate may prefill the
	 * phone input.
	 */
	private static final String[] supportedLanguages = new String[] { "en" };

	private FieldColorHelper fieldColors;

	protected EditText emailInput;
	protected EditText phoneInput;
	protected EditText currentInput;

	/**
	 * While false, postSwitch passes a zero duration, so the first switch snaps into place.
	 */
	protected boolean hasAnimated = false;

	/**
	 * A phone number held until the phone input has focus; it is written only into an empty phone
	 * input.
	 */
	private String pendingPhone;

	public BaseLoginInputSwitcher(Context context) {
		this(context, null);
	}

	public BaseLoginInputSwitcher(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseLoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle(context);
	}

	protected void initStyle(Context context) {
		fieldColors = new FieldColorHelper();

		Resources res = context.getResources();
		int normal = res.getColor(ColorIds.auth_textColorPrimary);
		int error = res.getColor(ColorIds.auth_errorColor);

		fieldColors.setNormalColor(normal);
		fieldColors.setErrorColor(error);

		initViews(context);
	}

	protected abstract void initViews(Context context);
	protected abstract ViewTreeObserver.OnGlobalLayoutListener createLayoutListener();
	protected abstract Runnable createSwitchRunnable(View fromView, View toView, int duration);

	protected void switchFields(View fromView, View toView) {
		postSwitch(fromView, toView, 300);
	}

	private void postSwitch(View fromView, View toView, int duration) {
		// Posting runs the switch later on the UI thread instead of inside the focus callback.
		post(createSwitchRunnable(fromView, toView, hasAnimated ? duration : 0));
	}

	protected void fillPendingPhone() {
		if(!TextUtils.isEmpty(pendingPhone)) {
			if(TextUtils.isEmpty(phoneInput.getText().toString())) {
				phoneInput.setText(pendingPhone);
				// Moves the caret to the end of the inserted number.
				phoneInput.setSelection(phoneInput.getText().length());
			}
		}
	}

	@Override
	public void setPendingPhone(String pendingPhone) {
		if(!TextUtils.isEmpty(pendingPhone)) {
			this.pendingPhone = pendingPhone;
			if(phoneInput.isFocused()) {
				fillPendingPhone();
			}
		}
	}

	@Override
	public void setEmail(String email) {
		emailInput.setText(email);
	}

	@Override
	public void setPhone(String phone) {
		phoneInput.setText(phone);
	}

	@Override
	public String getCurrentText() {
		return ScreenUtils.cleanInput(currentInput.getText().toString());
	}

	@Override
	public void focusCurrentInput() {
		currentInput.requestFocus();
	}

	@Override
	public void focusEmail() {
		emailInput.requestFocus();
	}

	@Override
	public void focusPhone() {
		phoneInput.requestFocus();
	}

	@Override
	public void populate(RegistrationData data) {
		String email = data.getEmail();

		String phone = data.getPhone();

		if(phone == null) {
			phone = PhoneUtils.getDevicePhoneNumber(getContext());
		}

		// Phone is chosen only when a number is known, the device reports one, the language is
		// supported and the number is valid. For example, locale language "de" with a valid number
		// still fills the email input.
		if(phone != null && !phone.equals("") && PhoneUtils.getDevicePhoneNumber(getContext()) != null) {
			// populate phone input if current locale allows this feature,
			// otherwise fall back to email
			if(isSupportedLanguage() && PhoneUtils.isValidPhone(phone)) {
				phoneInput.setText(phone);
			} else {
				emailInput.setText(email);
			}
		} else {
			emailInput.setText(email);
		}
	}

	@Override
	public boolean validateCurrent() {
		// Only emptiness is checked; format is not validated here.
		boolean valid = !TextUtils.isEmpty(currentInput.getText());
		if(!valid) fieldColors.markError(currentInput);
		return valid;
	}

	@Override
	public void applyTo(RegistrationData data) {
		// Only the field in use is written, so the other value in data is left as it was.
		if(currentInput == phoneInput) {
			data.setPhone(readText(phoneInput));
		} else {
			data.setEmail(readText(emailInput));
		}
	}

	/**
	 * Returns null for empty input instead of an empty string.
	 */
	private String readText(EditText input) {
		String text = null;
		if(!TextUtils.isEmpty(input.getText())) {
			text = ScreenUtils.cleanInput(input.getText().toString());
		}
		return text;
	}

	private boolean isSupportedLanguage() {
		Locale locale = DateFormatter.getLocale(getContext().getApplicationContext());
		boolean result = false;
		for(int i=0; i<supportedLanguages.length; i++) {
			if(supportedLanguages[i].equals(locale.getLanguage())) {
				result = true;
				break;
			}
		}
		return result;
	}

}
