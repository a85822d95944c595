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
    private final boolean newestPage;

    public LoadMessagesTask(MailManager manager, List<MailMessagePhoenix> messages, String userId, boolean newestPage) {
        super(manager.handler);
        this.manager = manager;
        this.messages = messages;
        this.userId = userId;
        this.newestPage = newestPage;
    }

    @Override
    @UiThread
    protected void onUiResult(@NonNull LoadResult<List<MailMessage>> result) {
        List<MailMessage> mails = manager.convertMessages(messages);

        if (!mails.isEmpty()) {
            // The stored conversation is cleared only for the newest page, when every fetched
            // message passed validation and auto-save is on. Older pages and a partial batch are
            // merged without clearing.
            if (newestPage && (mails.size() == messages.size()) && manager.isAutoSaveEnabled()) {
                manager.app.getDatabaseManager().getMailDao().clearConversation(userId);
                manager.app.getEventBus().post(new ConversationLoadedEvent());
            }
            manager.app.getMailManager().addAll(mails);
        }
    }
}
