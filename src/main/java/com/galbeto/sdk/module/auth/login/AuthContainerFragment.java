/*
 * Hosts the registration, login and retrieve-password child screens and plays an intro in which
 * the splash logo moves onto the authorization logo. showStartScreen registers a one-shot layout
 * listener and shows registration. After the first layout, LayoutReadyListener shows the splash
 * and posts logoMoveTask 1600 ms later. runLogoTransition then animates the logo, background and
 * child container together, and AuthAnimationListener hides the splash and posts a login event.
 * Back presses and child transactions choose slide directions from the screen being left and the
 * screen being entered.
 */
package com.galbeto.sdk.module.auth.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.galbeto.sdk.AnimationResIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.fragment.BaseAuthFragment;
import com.galbeto.sdk.ui.fragment.BaseRegistrationFragment;
import com.galbeto.sdk.ui.fragment.BaseRetrievePasswordFragment;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseLoginFragment;
import com.galbeto.sdk.util.DeviceHelper;
import com.galbeto.sdk.util.IdGenerator;

public class AuthContainerFragment extends BaseAuthFragment {
    private View logoView;
    private View backgroundView;

    View loginContainer;
    View authLogo;

    /**
     * Shared with LayoutReadyListener, which removes this same instance from the view tree
     * observer the first time it fires.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutReadyListener(this);
    /**
     * Posted with a delay by LayoutReadyListener and cancelled in release through the same
     * reference, so this instance has to be the one that was posted.
     */
    Runnable logoMoveTask = new LogoMoveRunnable(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceIds.fragment_auth_bn, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginContainer = getView().findViewById(ViewIds.login_animation_container);
        logoView = getView().findViewById(ViewIds.start_animate_logo);
        backgroundView = getView().findViewById(ViewIds.start_animate_bg);
        authLogo = getView().findViewById(ViewIds.auth_logo);
        // fragmentContainer is declared in the base class but assigned here, and the animation
        // listeners and runLogoTransition read it.
        fragmentContainer = getView().findViewById(ViewIds.fragment_container);
    }

    @Override
    protected void showStartScreen() {
        // Registered before the registration screen is added, so the intro starts only once the
        // view hierarchy has been laid out and view sizes and window positions can be read.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        showRegistration();
    }

    @Override
    public void release() {
        authLogo.setVisibility(View.INVISIBLE);
        // Cancels a logo move still pending from LayoutReadyListener, so runLogoTransition does
        // not run after release.
        getView().removeCallbacks(logoMoveTask);
        logoMoveTask = null;
        super.release();
    }

    /**
     * Left empty; in this class the intro is driven by the layout listener registered in
     * showStartScreen.
     */
    @Override
    protected void animateStartScreen() {
    }

    @Override
    public boolean onBackPressed() {
        // Each press is consumed because the method returns true. From registration, or from any
        // unrecognised child, the whole flow exits; from login the user returns to registration;
        // from retrieve password the user returns to login.
        if (getCurrentFragment() instanceof RegistrationFragment) {
            getFragmentMediator().exit();
        } else if (getCurrentFragment() instanceof BaseLoginFragment) {
            showRegistration();
        } else if (getCurrentFragment() instanceof BaseRetrievePasswordFragment) {
            showLogin();
        } else {
            getFragmentMediator().exit();
        }
        return true;
    }

    @Override
    protected FragmentTransaction createTransaction(Fragment from, Fragment to) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // from is null only for the first child shown, so the first registration screen appears
        // without a slide.
        boolean firstToRegistration = from == null && to instanceof RegistrationFragment;
        // When animations are skipped, the transaction comes back without custom animations and
        // without the show or hide calls that applyTransitionAnimations would add.
        boolean skipAnimation = DeviceHelper.isAnimationDisabled(getContext()) || firstToRegistration;
        if (!skipAnimation) {
            transaction = this.applyTransitionAnimations(transaction, from, to);
        }
        return transaction;
    }

    @Override
    protected BaseRegistrationFragment createRegistrationFragment() {
        return new RegistrationFragment();
    }

    @Override
    protected BaseLoginFragment createLoginFragment() {
        return new LoginFragment();
    }

    @Override
    protected BaseRetrievePasswordFragment createRetrievePasswordFragment() {
        return new RetrievePasswordFragment();
    }

    @Override
    protected FragmentTransaction applyTransitionAnimations(FragmentTransaction transaction, Fragment from, Fragment to) {
        // && binds tighter than ||, so leaving retrieve password always slides to the right, and
        // so does going from login to registration; any other pair slides to the left.
        if (from instanceof RetrievePasswordFragment || from instanceof LoginFragment && to instanceof RegistrationFragment) {
            transaction.setCustomAnimations(AnimationResIds.slide_in_right_bn, AnimationResIds.slide_out_right);
        } else {
            transaction.setCustomAnimations(AnimationResIds.slide_in_left, AnimationResIds.slide_out_left_bn);
        }

        // to and from are null-checked separately because either side of the transaction can be
        // absent, for example when there is no previous screen.
        if (to != null) {
            transaction.show(to);
        }

        if (from != null) {
            transaction.hide(from);
        }
        return transaction;
    }

    // Moves the splash logo onto the auth logo while the fragment container slides in
    final void runLogoTransition() {
        // Window coordinates are used for both views so their vertical positions can be compared
        // even though the views sit in different parents.
        int[] globalLocationAnchor = new int[2];
        int[] globalLocationLogo = new int[2];

        authLogo.getLocationInWindow(globalLocationAnchor);
        logoView.getLocationInWindow(globalLocationLogo);

        int heightDiff = logoView.getHeight() - authLogo.getHeight();
        // The half height difference is integer division. Example: the logo is 200 px tall at
        // window y 800 and the anchor is 100 px tall at y 300, giving 300 − 800 − 50 = −550. With
        // scaling about the view centre, this moves the logo centre from 900 to the anchor centre
        // at 350.
        float yDiff = globalLocationAnchor[1] - globalLocationLogo[1] - heightDiff / 2;
        // The ratio of widths is applied to both axes, so the aspect ratio is kept; a 240 px wide
        // logo and a 120 px wide anchor give 0.5.
        float scale = (float) authLogo.getWidth() / logoView.getWidth();

        ObjectAnimator logoTranslateY = ObjectAnimator.ofFloat(logoView, View.TRANSLATION_Y, yDiff);
        ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(logoView, View.SCALE_X, scale);
        ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(logoView, View.SCALE_Y, scale);

        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1.0f, 0.0f);

        // The container starts one display height below its resting place and slides back to
        // translation 0 while the logo shrinks.
        ObjectAnimator fragmentContainerAnimator = ObjectAnimator.ofFloat(fragmentContainer, View.TRANSLATION_Y,
                IdGenerator.getDisplayHeight(getApp()),
                0
        );
        AnimatorSet authLogoAnimator = new AnimatorSet();
        // All five animators share this 750 ms duration because they are played together.
        authLogoAnimator.setDuration(750);
        authLogoAnimator.addListener(new AuthAnimationListener(this));
        authLogoAnimator.playTogether(logoTranslateY, logoScaleX, logoScaleY, bgAnimator, fragmentContainerAnimator);
        authLogoAnimator.start();
    }
}
