/*
 * Opens the screen that matches a notification's action string when MainActivity runs this queued
 * task; the target profile id comes from an extra keyed by Profile's class name.
 */
package com.galbeto.sdk.ui.activity;

import android.content.Intent;

import com.galbeto.sdk.model.MailMessage;

import tn.network.core.models.data.profile.Profile;

class NotificationActionTask implements Runnable {
    final MainActivity activity;
    final Intent intent;

    NotificationActionTask(MainActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        String action = intent.getStringExtra("notification_action");
        // The like, wink, visitor and photo-uploaded actions all open the profile by id; an
        // unknown action does nothing.
        if (action.equals("action_like")) {
            String id = intent.getStringExtra(Profile.class.getName());
            activity.app.getFragmentMediator().showProfile(id);
        } else if (action.equals("action_mail")) {
            MailMessage mail = intent.getParcelableExtra(MailMessage.class.getName());
            // For mail: with no message the mailbox opens, and with a cached sender profile the
            // conversation opens. Otherwise the profile is only requested, and no screen opens
            // here.
            if (mail == null) {
                activity.app.getFragmentMediator().showMailbox();
            } else {
                String id = mail.getSenderId();
                Profile profile = activity.app.getUserManager().getProfile(id);
                if (profile != null) {
                    activity.app.getFragmentMediator().showConversation(profile);
                } else {
                    activity.app.getUserManager().loadProfile(id);
                }
            }
        } else if (action.equals("action_wink")) {
            String id = intent.getStringExtra(Profile.class.getName());
            activity.app.getFragmentMediator().showProfile(id);
        } else if (action.equals("action_visitor")) {
            String id = intent.getStringExtra(Profile.class.getName());
            activity.app.getFragmentMediator().showProfile(id);
        } else if (action.equals("action_activities")) {
            activity.app.getFragmentMediator().showActivities();
        } else if (action.equals("action_ask_for_photo")) {
            String id = intent.getStringExtra(Profile.class.getName());
            Profile profile = activity.app.getUserManager().getProfile(id);
            Profile userProfile = activity.app.getUserManager().getCurrentUser();
            // A user with no profile or with zero photos is sent to photo upload first; otherwise
            // the ask-for-photo screen opens for the cached profile.
            if (userProfile == null || userProfile.getPhotoCount() == 0) {
                activity.app.getFragmentMediator().showPhotoUpload();
            } else {
                activity.app.getFragmentMediator().showAskForPhoto(profile);
            }
        } else if (action.equals("action_ask_for_photo_uploaded")) {
            String id = intent.getStringExtra(Profile.class.getName());
            activity.app.getFragmentMediator().showProfile(id);
        }
    }
}
