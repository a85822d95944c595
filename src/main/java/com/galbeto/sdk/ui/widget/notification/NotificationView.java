/*
 * Abstract base for a notification banner whose subclasses supply the layout, the click handling
 * and the content binding. Each constructor runs init, which takes the application and its event
 * bus, inflates the container and, through setupStub, inflates the subclass layout into the stub,
 * sets the click listeners and looks up the child views. bind stores the data, binds the sender's
 * profile if it is already loaded or requests it otherwise, then calls bindData. slideIn and
 * slideOut animate the banner, and only slideOut notifies the animation listener.
 */
package com.galbeto.sdk.ui.widget.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbeto.sdk.AnimationResIds;
import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.ResourceIds;
import com.galbeto.sdk.ViewIds;
import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.ui.widget.ProgressImageSwitcher;

import de.greenrobot.event.EventBus;

import tn.network.core.models.data.profile.Profile;

public abstract class NotificationView extends FrameLayout {
    protected EventBus eventBus;

    protected TextView titleView;
    protected TextView bodyView;
    protected ImageView iconView;
    protected ImageView closeButton;
    protected ProgressImageSwitcher userPhoto;
    protected NotificationData data;
    protected Animation.AnimationListener animationListener;
    protected DatingApplication app;

    /**
     * Field initialisers run before the constructor bodies, so both listeners exist by the time
     * init reaches setupStub.
     */
    private OnClickListener closeListener = new NotificationCloseListener(this);
    private OnClickListener defaultClickListener = new NotificationDefaultClickListener(this);

    public NotificationView(Context context) {
        super(context);
        init(context);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    private void init(Context context) {
        // The application object must be a DatingApplication, or this cast throws.
        app = (DatingApplication) context.getApplicationContext();
        eventBus = app.getEventBus();

        inflate(context, ResourceIds.notification_container, this);
        setupStub();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupStub();
    }

    protected void setupStub() {
        // A ViewStub inflates only once; after that it is replaced by its content and can no
        // longer be found by this id. A view from a layout comes here from init and again from
        // onFinishInflate, and the second call finds the stub gone.
        ViewStub stub = findViewById(ViewIds.notification_view);
        if (stub == null) {
            return;
        }
        // getLayoutResource and getClickListener are called from the constructor, before a
        // subclass's own fields are initialised, so their overrides must not depend on those
        // fields.
        stub.setLayoutResource(getLayoutResource());
        View content = stub.inflate();

        final OnClickListener clickListener = getClickListener();
        if (clickListener == null) {
            content.setOnClickListener(defaultClickListener);
        }
        else {
            content.setOnClickListener(clickListener);
        }

        bindViews();
    }

    protected void bindViews() {
        closeButton = findViewById(ViewIds.close);
        // The subclass layout must contain a view with the close id, or this call throws a
        // NullPointerException.
        closeButton.setOnClickListener(closeListener);
        iconView = findViewById(ViewIds.icon);
        bodyView = findViewById(ViewIds.text);
        titleView = findViewById(ViewIds.screenname);
        userPhoto = findViewById(ViewIds.user_photo);
    }

    protected int getLayoutResource() {
        return ResourceIds.notification_base;
    }

    /**
     * Returning null selects the default listener, which posts the bound data and slides the
     * banner out.
     */
    protected OnClickListener getClickListener() {
        return null;
    }

    public void slideIn() {
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                AnimationResIds.slide_in_top);
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        startAnimation(anim);
    }

    public void slideOut() {
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                AnimationResIds.slide_out_left);
        anim.setDuration(600);
        // Keeps the banner at the animation's end state after the 600 ms run instead of snapping
        // back to where it was.
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        // Only the slide-out carries this listener, so if none was set, nothing is told when the
        // banner leaves.
        anim.setAnimationListener(animationListener);
        startAnimation(anim);
    }

    public void bind(NotificationData data) {
        this.data = data;

        final String senderId = data.getSenderId();
        // A null sender id or the string "0" skips the profile step, leaving the photo and icon as
        // the layout has them.
        if (senderId != null && !senderId.equals("0")) {
            final Profile profile = app.getUserManager()
                    .getProfile(senderId);

            if (profile == null) {
                // Sender not loaded yet: prepare an uninitialised profile and request it
                final Profile tmpProfile = app.getUserManager().createProfile();

                // The placeholder gets the sender id but is not bound, so bindProfile is skipped
                // for this call.
                tmpProfile.setId(senderId);
                tmpProfile.setInited(false);

                app.getNetworkManager().requestProfile(senderId, "NotificationView.bindUser");
            }
            else {
                bindProfile(profile);
            }
        }

        // Called on every path and after bindProfile, so a subclass can overwrite what the profile
        // put in the shared views.
        bindData(data);
    }

    protected abstract void bindData(NotificationData data);

    protected abstract void bindProfile(Profile profile);

}
