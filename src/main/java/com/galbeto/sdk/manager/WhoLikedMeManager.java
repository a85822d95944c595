package com.galbeto.sdk.manager;

import android.content.Context;

import com.galbeto.sdk.DatingApplication;

import java.util.ArrayList;
import java.util.List;

import tn.network.core.models.data.WhoLikedMeUser;

/**
 * The members who liked the user.
 */
public class WhoLikedMeManager {

    private final DatingApplication app;
    private final List<WhoLikedMeUser> users = new ArrayList<>();

    public WhoLikedMeManager(Context context) {
        app = (DatingApplication) context.getApplicationContext();
    }

    public List<WhoLikedMeUser> getUsers() {
        return users;
    }
}
