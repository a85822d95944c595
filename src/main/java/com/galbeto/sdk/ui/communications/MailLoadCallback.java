/*
 * Listens to the mail manager for PrivateChatListFragment from onStart to onStop and turns
 * incoming mail into chat entries.
 */
package com.galbeto.sdk.ui.communications;

import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.util.DataLoadListener;
import com.galbeto.sdk.util.LoaderHandle;
import com.galbeto.sdk.util.Logger;

import java.util.List;

class MailLoadCallback implements DataLoadListener<List<MailMessage>> {
    final PrivateChatListFragment fragment;

    MailLoadCallback(PrivateChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(LoaderHandle<List<MailMessage>> handle, List<MailMessage> mails, List<MailMessage> incoming, List<MailMessage> outgoing) {
        // A detached fragment ignores the change.
        if (fragment.getActivity() == null) {
            return;
        }

        if (incoming != null && !incoming.isEmpty()) {
            Logger.debug(fragment.tag, "incoming mails. count=" + incoming.size());
            // filterInbox removes entries from the incoming list itself, keeping inbox mail and
            // sent mail that is not a wink, before the rest become chat messages.
            List<ChatMessage> messages = ChatMessage.fromMailMessages(fragment.filterInbox(incoming));
            fragment.handleIncomingMails(messages);
        } else if (fragment.getActivity() != null) {
            // Without incoming mail the list is only redrawn.
            fragment.refreshList();
        }
    }
}
