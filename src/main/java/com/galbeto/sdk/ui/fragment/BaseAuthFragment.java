/*
 * Keeps one child fragment per auth form under a fixed tag and switches between them with show and
 * hide transactions, so a form built once keeps its input when the user comes back to it.
 * currentFragment tracks the visible form: showForm updates it, and onBackPressed reads it to step
 * back from password retrieval to login to registration. On first creation the registration form
 * is shown and the start animation runs; after recreation the visible form is found among the
 * restored children instead. Subclasses supply the three forms and may add transition animations.
 */
package com.galbeto.sdk.ui.fragment;

import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.ui.animation.AuthAnimator;
import com.galbeto.sdk.ui.fragment.advancedsearch.BaseLoginFragment;

/**
 * The auth screen: switches its fragment_container between the registration, login and password
 * retrieval forms, which are created once and then shown and hidden.
 */
public abstract class BaseAuthFragment extends BaseFragment {

    /**
     * Fixed tags let findFragmentByTag find a form that was already added, also after recreation.
     */
    private static final String registrationTag = "auth_registration";
    private static final String loginTag = "auth_login";
    private static final String retrievePasswordTag = "auth_retrieve_password";

    /**
     * The view the forms are shown in.
     */
    public View fragmentContainer;

    /**
     * Null until the first form is shown; showForm compares it by identity to skip re-showing the
     * same form.
     */
    private Fragment currentFragment;
    private AuthAnimator authAnimator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored state already holds the child forms, so adding the start form again would
        // duplicate it.
        if (savedInstanceState == null) {
            showStartScreen();
            animateStartScreen();
        } else {
            // The last child that is not hidden becomes current; forms are only ever hidden, never
            // removed, so the visible one is the form last shown.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (!fragment.isHidden()) {
                    currentFragment = fragment;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // A screen left during the start animation ends it, so nothing runs on its views later.
        release();
        super.onDestroyView();
    }

    protected void showStartScreen() {
        showRegistration();
    }

    /**
     * Runs the template's start animation over the screen.
     */
    protected void animateStartScreen() {
        authAnimator = getApp().getUiManager().createAuthAnimator();
        authAnimator.bindViews(getView());
        authAnimator.startAnimation();
    }

    public void showRegistration() {
        showForm(registrationTag);
    }

    public void showLogin() {
        showForm(loginTag);
    }

    public void showRetrievePassword() {
        showForm(retrievePasswordTag);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Auth is done: the start animation is let finish.
     */
    public void release() {
        // Null when the animation never ran or was already released, so a second call does
        // nothing.
        if (authAnimator != null) {
            authAnimator.setAnimationEndListener(new AnimatorListenerAdapter() {
            });
            authAnimator = null;
        }
    }

    /**
     * Back leads from password retrieval to login and from login to registration; from
     * registration it is left to the host. Returns true when the back press was consumed.
     */
    public boolean onBackPressed() {
        if (currentFragment instanceof BaseRetrievePasswordFragment) {
            showLogin();
            return true;
        } else if (currentFragment instanceof BaseLoginFragment) {
            showRegistration();
            return true;
        }
        return false;
    }

    private void showForm(String tag) {
        FragmentManager manager = getChildFragmentManager();
        Fragment to = manager.findFragmentByTag(tag);
        // A form is created only when no fragment with its tag exists, e.g. the first showLogin
        // creates the login form and later calls reuse it.
        if (to == null) {
            to = createForm(tag);
        }
        if (to == currentFragment) {
            return;
        }
        Fragment from = currentFragment;
        FragmentTransaction transaction = createTransaction(from, to);
        // A form that was already added is only shown; a new one is added to fragment_container
        // under its tag, so the lookup finds it next time.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(ViewIds.fragment_container, to, tag);
        }
        if (from != null) {
            transaction.hide(from);
        }
        transaction.commit();
        // Set right after commit, although the transaction runs later, so a quick second call
        // already compares against the new form.
        currentFragment = to;
    }

    private Fragment createForm(String tag) {
        if (registrationTag.equals(tag)) {
            return createRegistrationFragment();
        } else if (loginTag.equals(tag)) {
            return createLoginFragment();
        }
        // Any tag other than registration or login yields the password retrieval form.
        return createRetrievePasswordFragment();
    }

    protected FragmentTransaction createTransaction(Fragment from, Fragment to) {
        return applyTransitionAnimations(getChildFragmentManager().beginTransaction(), from, to);
    }

    /**
     * Hook for subclasses to set animations on the transaction; the base returns it unchanged.
     */
    protected FragmentTransaction applyTransitionAnimations(FragmentTransaction transaction, Fragment from, Fragment to) {
        return transaction;
    }

    protected abstract BaseRegistrationFragment createRegistrationFragment();

    protected abstract BaseLoginFragment createLoginFragment();

    protected abstract BaseRetrievePasswordFragment createRetrievePasswordFragment();
}
