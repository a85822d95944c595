/*
 * Supplies this template's UI manager, whose only change from the base is a logo-based animator
 * for the authentication screens.
 */
package com.galbeto.sdk.tmpl.bn.ui;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.module.auth.logo.LogoAnimator;
import com.galbeto.sdk.ui.UiManager;
import com.galbeto.sdk.ui.animation.AuthAnimator;

public class AuthMediator extends UiManager {

	public AuthMediator(DatingApplication app) {
		super(app);
	}

	@Override
	public AuthAnimator createAuthAnimator() {
		return new LogoAnimator();
	}
}
