/*
 * Gson-mapped batch of pushed items. Mails are read through GsonConfig, so image mail arrives as
 * ImageMailMessagePhoenix, and either list is null when the JSON lacks it.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * What the server has pushed to the user since it was last taken: new mail, and receipts that a
 * partner has read the user's mail.
 */
public class ServerMessagesData {

    @Expose
    private List<MailMessagePhoenix> mails;
    @Expose
    private List<ReadMessages> readMessages;

    public List<MailMessagePhoenix> getMails() {
        return mails;
    }

    public List<ReadMessages> getReadMessages() {
        return readMessages;
    }
}
