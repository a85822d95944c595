/*
 * Toggles the drawer through the activity's drawer manager when the menu button is clicked, but
 * only while the user is logged in.
 */
package com.galbeto.sdk.ui.activity;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.app.getNetworkManager().isLoggedIn()) {
            activity.drawerManager.toggle();
        }
    }
}
