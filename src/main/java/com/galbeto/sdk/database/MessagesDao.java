/*
 * Wraps MailDao conversation loads in a generation check: each load remembers the counter when it
 * is requested. The caller's callback runs on the database thread, and only if the counter is
 * unchanged.
 */
package com.galbeto.sdk.database;

import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.MailMessage;

import java.util.List;

/**
 * The chat screen's reader of the stored mail. clear() drops the answers of the loads still
 * running, so a reload never gets a stale list.
 */
public class MessagesDao {

    private final MailDao mailDao;
    private volatile int generation;

    MessagesDao(MailDao mailDao) {
        this.mailDao = mailDao;
    }

    public void clear() {
        generation++;
    }

    /**
     * The stored conversation with the user, oldest first.
     */
    public void loadMessages(String userId, final ResultCallback<List<MailMessage>> callback) {
        // For example, a load requested at generation 3 whose answer arrives after clear() raised
        // the counter to 4 is dropped, and the callback is never called.
        final int requested = generation;
        mailDao.loadMessagesWithUser(userId, new ResultCallback<List<MailMessage>>() {
            @Override
            public void onResult(LoadResult<List<MailMessage>> result) {
                if (requested == generation) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Loads the conversation again, e.g. after new mail was saved.
     */
    public void reloadMessages(String userId, ResultCallback<List<MailMessage>> callback) {
        loadMessages(userId, callback);
    }
}
