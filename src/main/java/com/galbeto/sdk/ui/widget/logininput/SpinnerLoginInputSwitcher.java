/*
 * Material-styled login input in which a spinner picks between email and phone fields, each inside
 * a TextInputLayout. A switch cross-fades the fields through SpinnerSwitchRunnable, which builds
 * its animators from createFadeOut, createSlideDown and createFadeIn. While attached, the view
 * listens on the application event bus for LoginEvent, then refocuses the current input and shows
 * the keyboard. Email starts as the current input.
 */
package com.galbeto.sdk.ui.widget.logininput;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.DimenIds;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.StringIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.event.LoginEvent;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class SpinnerLoginInputSwitcher extends BaseLoginInputSwitcher {


    private Spinner variantSpinner;
    private List<String> variants;

    protected TextInputLayout emailHolder;
    protected TextInputLayout phoneHolder;

    private DatingApplication app;

    public SpinnerLoginInputSwitcher(Context context) {
        super(context);
    }

    public SpinnerLoginInputSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerLoginInputSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(Context context) {
        // initViews runs inside the base constructor, before this class's field initializers; app
        // has no initializer, so the value set below survives.
        inflate(context, ResourceIds.section_login_input_material, this);

        initEmailFields();
        initPhoneFields();

        getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());

        variantSpinner = findViewById(ViewIds.login_variants);
        variants = new ArrayList<String>();
        // List order sets the spinner positions: 0 for the email hint, 1 for the phone hint.
        variants.add(getContext().getString(StringIds.login_mail_hint));
        variants.add(getContext().getString(StringIds.login_phone_hint));
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), ResourceIds.login_variant_row, variants);
        adapter.setDropDownViewResource(ResourceIds.login_variant_dropdown_row);
        variantSpinner.setAdapter(adapter);
        variantSpinner.setOnItemSelectedListener(createSpinnerListener());

        setCurrentInput(emailInput);
        app = (DatingApplication) getContext().getApplicationContext();
    }

    protected void initEmailFields() {
        emailHolder = findViewById(ViewIds.emailHolder);
        emailInput = findViewById(ViewIds.input_email);
    }

    protected void initPhoneFields() {
        phoneHolder = findViewById(ViewIds.phoneHolder);
        phoneInput = findViewById(ViewIds.input_phone);
    }

    @Override
    protected ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
        return new SpinnerLayoutListener(this);
    }

    @Override
    protected Runnable createSwitchRunnable(View fromView, View toView, int duration) {
        // The duration argument is ignored because the runnable reads its own length from
        // resources, so hasAnimated has no effect here.
        return new SpinnerSwitchRunnable(this, fromView, toView);
    }

    Animator createFadeOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.addListener(new FieldFadeOutListener(view));
        return animator;
    }

    Animator createSlideDown(View view) {
        // The field moves down by the resource offset while fading, and FieldSlideListener moves
        // it back once hidden.
        float offset = getContext().getResources().getDimension(DimenIds.LoginInputSwitcher_Animation_Move_Offset);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, offset);
        animator.addListener(new FieldSlideListener(view));
        return animator;
    }

    Animator createFadeIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.addListener(new SwitcherShowAnimatorListener(this, view));
        return animator;
    }

    public void onEvent(LoginEvent event) {
        focusCurrentInput();
    }

    private Spinner.OnItemSelectedListener createSpinnerListener() {
        return new SwitcherSelectionListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        app.getEventBus().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, which pairs with the unregister on detach.
        app.getEventBus().register(this, LoginEvent.class);
    }

    /**
     * Decides which input getCurrentText, validateCurrent, applyTo and focusCurrentInput act on.
     */
    protected void setCurrentInput(EditText input) {
        currentInput = input;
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
    public void focusCurrentInput() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Clearing focus first makes requestFocus give focus afresh even if the input already has
        // it, before the keyboard is requested.
        currentInput.clearFocus();
        currentInput.requestFocus();
        imm.showSoftInput(currentInput, 0);
    }

    public void focusAfterDelay(int delay) {
        // The focus runs on the UI thread after delay milliseconds.
        postDelayed(new DelayedFocusRunnable(this), delay);
    }
}
