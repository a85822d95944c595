/*
 * Contract for filling form inputs from RegistrationData, writing them back, and checking the
 * active input.
 */
package com.galbeto.sdk.ui.widget.logininput;

import com.galbeto.sdk.model.RegistrationData;

public interface RegistrationFormFields {
	void populate(RegistrationData data);
	void applyTo(RegistrationData data);
	boolean validateCurrent();
}
