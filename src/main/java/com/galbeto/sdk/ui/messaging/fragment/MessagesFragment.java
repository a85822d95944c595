/*
 * The same conversations screen, with its title taken from the message string.
 */
package com.galbeto.sdk.ui.messaging.fragment;

import com.galbeto.sdk.StringIds;

/**
 * The conversations screen opened from the messages entry.
 */
public class MessagesFragment extends CommunicationsFragment {

    @Override
    public String getTitle() {
        return getString(StringIds.message);
    }
}
