/*
 * Operations a login screen uses to fill, read and focus the email and phone inputs.
 */
package com.galbeto.sdk.ui.widget.logininput;

public interface LoginInputControl {
	void setPendingPhone(String phone);
	void setEmail(String email);
	void setPhone(String phone);
	String getCurrentText();
	void focusCurrentInput();
	void focusEmail();
	void focusPhone();
}
