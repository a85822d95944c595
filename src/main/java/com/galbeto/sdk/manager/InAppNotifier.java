/*
 * attach and detach bind the notifier to the activity whose content view hosts the banner, and
 * detach also removes any banner shown. show builds a view through the factory, replaces the
 * current banner, adds it at the top of android.R.id.content and slides it in. When the banner's
 * animation ends, removal is posted to the view and runs only if that view is still the current
 * banner, so a late end can't remove a newer one.
 */
package com.galbeto.sdk.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.galbeto.sdk.model.NotificationData;
import com.galbeto.sdk.ui.widget.notification.NotificationView;
import com.galbeto.sdk.ui.widget.notification.NotificationViewFactory;

/**
 * Shows notifications as a banner at the top of the screen that is attached, one at a time. A
 * banner leaves the screen once it has slid out.
 */
public class InAppNotifier {

    private Activity activity;
    private NotificationView banner;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void detach() {
        dismiss();
        activity = null;
    }

    /**
     * Takes the banner shown, if any, off the screen.
     */
    public void dismiss() {
        // The parent check keeps dismiss harmless when the banner was already removed.
        if (banner != null && banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        banner = null;
    }

    /**
     * Replaces the banner shown with one for the data; types without a banner show nothing.
     */
    public void show(NotificationData data) {
        // Nothing shows while no activity is attached.
        if (activity == null) {
            return;
        }
        final NotificationView view = NotificationViewFactory.getInstance(activity).createView(data);
        if (view == null) {
            return;
        }
        // Dismissed only after a view was made, so a type with no banner leaves the current one in
        // place.
        dismiss();
        view.bind(data);
        view.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so that removal runs after this animation callback has returned.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (banner == view) {
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Set before slideIn, so the end-of-animation check compares against this view.
        banner = view;
        view.slideIn();
    }
}
