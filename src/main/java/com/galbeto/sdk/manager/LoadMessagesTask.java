package com.galbeto.sdk.manager;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.event.ConversationLoadedEvent;
import com.galbeto.sdk.model.MailMessage;

import java.util.List;

import tn.network.core.models.data.MailMessagePhoenix;

/**
 * Runs on the UI thread after the stored conversation loads, then converts the fetched server
 * messages and adds them. The loaded result itself is not read.
 */
class LoadMessagesTask extends UiThreadCallback<List<MailMessage>> {

    final MailManager manager;
    private final List<MailMessagePhoenix> messages;
    private final String userId;

    public LoadMessagesTask(MailManager manager, List messages, String userId) {
        super(manager.handler);
        this.manager = manager;
        this.messages = messages;
        this.userId = userId;
    }

    @Override
    @UiThread
    protected void onUiResult(@NonNull LoadResult<List<MailMessage>> result) {
        List<MailMessage> mails = manager.convertMessages(messages);

        if (!mails.isEmpty()) {
            // The stored conversation is cleared only when every fetched message passed validation
            // and auto-save is on. A partial batch is merged without clearing.
            if ((mails.size() == messages.size()) && manager.isAutoSaveEnabled()) {
                manager.app.getDatabaseManager().getMailDao().clearConversation(userId);
                manager.app.getEventBus().post(new ConversationLoadedEvent());
            }
            manager.app.getMailManager().addAll(mails);
        }
    }
}
