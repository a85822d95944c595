/*
 * A listener that FragmentMediator notifies, in registration order, each time a content fragment
 * is shown.
 */
package com.galbeto.sdk.ui;

import com.galbeto.sdk.ui.fragment.ContentFragment;

/**
 * Hears from the fragment mediator when a content screen comes to the front.
 */
public interface MediatorCallback {

    void onContentFragmentShown(ContentFragment fragment);
}
