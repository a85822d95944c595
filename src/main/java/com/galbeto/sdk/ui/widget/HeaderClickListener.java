/*
 * Click handler for a LeftMenuHeader that reaches the fragment mediator through the header's app
 * field.
 */
package com.galbeto.sdk.ui.widget;

import android.view.View;

/**
 * A tap on the side menu header opens the current user's own profile.
 */
class HeaderClickListener implements View.OnClickListener {

    final LeftMenuHeader header;

    HeaderClickListener(LeftMenuHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        header.app.getFragmentMediator().showOwnProfile(false);
    }
}
