/*
 * Extends the base authentication activity with two visual effects. When the reveal flag is set on
 * Lollipop or later, it adds an exit transition on the auth root view, which pairs with the enter
 * transition MainActivity sets under the same flag. Each time content is shown, the content
 * container also fades in.
 */
package com.galbeto.sdk.tmpl.bn.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.galbeto.sdk.tmpl.ids.BoolIds;
import com.galbeto.sdk.tmpl.ids.ViewIds;

public class AuthActivity extends com.galbeto.sdk.ui.activity.AuthActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both conditions are needed: the flag turns the effect on, and window transitions exist
		// only from API 21.
		if (app.getResources()
				.getBoolean(BoolIds.show_reveal_on_main_activity_show) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setExitTransition(app.getAnimationManager()
					.createExitTransition(this, ViewIds.activity_auth_root));
		}
	}

	@Override
	protected void showContent() {
		super.showContent();
		// The fade starts only after the base has shown the content.
		fadeInContent();
	}

	private void fadeInContent() {
		FrameLayout contentView = findViewById(ViewIds.content_container);
		ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f);

		// The fade lasts 500 ms with an AccelerateInterpolator factor of 0.9, so it starts slowly
		// and speeds up toward full opacity.
		fadeInAnimator.setDuration(revealDuration);
		fadeInAnimator.setInterpolator(new AccelerateInterpolator(0.9f));
		fadeInAnimator.start();
	}

	/**
	 * Duration in milliseconds, the unit that ObjectAnimator.setDuration expects.
	 */
	private final int revealDuration = 500;
}
