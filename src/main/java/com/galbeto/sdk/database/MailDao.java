/*
 * Maps mail messages to rows of the mail table and back, storing enum fields by name and image
 * fields only for image messages. Every query takes the current user id from the application at
 * call time, so results follow whoever is logged in when the call is made. Writes and loads are
 * CacheDao tasks. save and saveAll call back only after their rows are written.
 */
package com.galbeto.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbeto.sdk.DatingApplication;
import com.galbeto.sdk.callback.LoadResult;
import com.galbeto.sdk.callback.ResultCallback;
import com.galbeto.sdk.model.ImageMailMessage;
import com.galbeto.sdk.model.MailMessage;
import com.galbeto.sdk.util.JsonUtils;

import java.util.List;

import tn.network.core.models.data.ImbImage;
import tn.network.core.models.data.chatrooms.MailType;

/**
 * The stored mail of the current account, one row per message id. A conversation is every
 * message the other user sent to the current account or received from it.
 */
public class MailDao extends CacheDao<MailMessage> {

    static final String TABLE_NAME = "mail";

    /**
     * _id is the primary key, so inserting a message with a stored id replaces that row.
     * sent_photo_opened defaults to 0 for rows written without image fields.
     */
    static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( "
            + "_id TEXT PRIMARY KEY"
            + ", type TEXT"
            + ", body TEXT"
            + ", time INTEGER"
            + ", sender_id TEXT"
            + ", recipient_id TEXT"
            + ", folder TEXT"
            + ", unread INTEGER"
            + ", session_id INTEGER"
            + ", imb_image TEXT"
            + ", sent_photo_opened INTEGER DEFAULT 0)";

    private static final String ACCOUNT_SELECTION = "sender_id=? OR recipient_id=?";
    /**
     * Arguments bind in order: other sender, current recipient, current sender, other recipient.
     */
    private static final String CONVERSATION_SELECTION = "(sender_id=? AND recipient_id=?) OR (sender_id=? AND recipient_id=?)";

    private final DatingApplication application;

    public MailDao(SQLiteDatabase db, Context context) {
        super(db, TABLE_NAME);
        // The application context is cast, so it must be a DatingApplication; otherwise this
        // throws ClassCastException.
        application = (DatingApplication) context.getApplicationContext();
    }

    @Override
    protected ContentValues toContentValues(MailMessage message) {
        ContentValues values = new ContentValues();
        values.put("_id", message.getId());
        // Enums are stored by name(). Renaming a MailType or MailFolder constant leaves stored
        // rows that valueOf can no longer read.
        values.put("type", message.getType() == null ? null : message.getType().name());
        values.put("body", message.getBody());
        values.put("time", message.getTime());
        values.put("sender_id", message.getSenderId());
        values.put("recipient_id", message.getRecipientId());
        values.put("folder", message.getFolder() == null ? null : message.getFolder().name());
        values.put("unread", message.isUnread());
        values.put("session_id", message.getSessionId());
        // Only image messages write these two keys. For other messages the keys are absent, so an
        // insert leaves them null and 0, and an update leaves them unchanged.
        if (message instanceof ImageMailMessage) {
            ImageMailMessage image = (ImageMailMessage) message;
            values.put("imb_image", image.getImbImage() == null ? null : JsonUtils.getGson().toJson(image.getImbImage()));
            values.put("sent_photo_opened", image.isSentPhotoOpened());
        }
        return values;
    }

    @Override
    protected MailMessage fromContentValues(ContentValues values) {
        String type = values.getAsString("type");
        // A null type gives a plain MailMessage. Otherwise the mail manager builds the class for
        // that type, which decides whether the image fields below are read. An unknown type name
        // throws from valueOf, and getDbItems then returns null for the whole load.
        MailMessage message = type == null ? new MailMessage()
                : application.getMailManager().createMessage(MailType.valueOf(type));
        message.setId(values.getAsString("_id"));
        message.setBody(values.getAsString("body"));
        message.setTime(values.getAsLong("time"));
        message.setSenderId(values.getAsString("sender_id"));
        message.setRecipientId(values.getAsString("recipient_id"));
        String folder = values.getAsString("folder");
        message.setFolder(folder == null ? null : MailMessage.MailFolder.valueOf(folder));
        // Any stored value above 0 reads back as unread.
        message.setUnread(values.getAsInteger("unread") > 0);
        message.setSessionId(values.getAsInteger("session_id"));
        if (message instanceof ImageMailMessage) {
            ImageMailMessage image = (ImageMailMessage) message;
            String imbImage = values.getAsString("imb_image");
            image.setImbImage(imbImage == null ? null : JsonUtils.getGson().fromJson(imbImage, ImbImage.class));
            image.setSentPhotoOpened(values.getAsInteger("sent_photo_opened") > 0);
        }
        return message;
    }

    @Override
    protected void deleteItem(MailMessage message) {
        database.delete(TABLE_NAME, "_id=?", new String[]{message.getId()});
    }

    private String[] currentAccount() {
        String userId = application.getUserManager().getCurrentUserId();
        // The same id fills both placeholders, matching mail the current user sent or received.
        return new String[]{userId, userId};
    }

    private String[] conversation(String userId) {
        String currentUserId = application.getUserManager().getCurrentUserId();
        // For other user B and current user A, this yields B, A, A, B: mail from B to A, or from A
        // to B.
        return new String[]{userId, currentUserId, currentUserId, userId};
    }

    /**
     * All mail of the current account, oldest first.
     */
    public void load(ResultCallback<List<MailMessage>> callback) {
        getDbItems(ACCOUNT_SELECTION, currentAccount(), null, null, "time", callback);
    }

    public void save(final MailMessage message, final ResultCallback<MailMessage> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                // Insert and callback share one task, so the callback runs after the row is
                // written and receives the same message object.
                insertNow(message);
                callback.onResult(new LoadResult<>(message));
            }
        });
    }

    public void saveAll(final List<MailMessage> messages, final ResultCallback<List<MailMessage>> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                for (MailMessage message : messages) {
                    insertNow(message);
                }
                callback.onResult(new LoadResult<>(messages));
            }
        });
    }

    public void update(MailMessage message) {
        // The values are built on the caller's thread, and the update runs later, keyed by id. If
        // the id is not stored, no row is added.
        update(toContentValues(message), "_id=?", new String[]{message.getId()});
    }

    public void deleteByUserId(String userId) {
        delete(CONVERSATION_SELECTION, conversation(userId));
    }

    /**
     * The conversation with the user as stored in the given session, oldest first.
     */
    public void loadConversation(String userId, int sessionId, ResultCallback<List<MailMessage>> callback) {
        String currentUserId = application.getUserManager().getCurrentUserId();
        // The parentheses keep the session filter on both directions; without them AND binds first
        // and would restrict only the second pair. For example, user B, current user A and session
        // 3 give the arguments B, A, A, B, "3".
        getDbItems("(" + CONVERSATION_SELECTION + ") AND session_id=?",
                new String[]{userId, currentUserId, currentUserId, userId, String.valueOf(sessionId)}, null, null, "time", callback);
    }

    public void clearConversation(String userId) {
        deleteByUserId(userId);
    }

    /**
     * The latest session the conversation with the user was stored in; null when none is stored.
     */
    public void getSessionId(final String userId, final ResultCallback<Integer> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                Integer sessionId = null;
                // MAX over no matching rows still returns one row holding NULL; the isNull check
                // turns that into a null result.
                Cursor cursor = database.rawQuery("SELECT MAX(session_id) FROM " + TABLE_NAME
                        + " WHERE " + CONVERSATION_SELECTION, conversation(userId));
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        sessionId = cursor.getInt(0);
                    }
                } finally {
                    cursor.close();
                }
                callback.onResult(new LoadResult<>(sessionId));
            }
        });
    }

    /**
     * The message with that id; null when none is stored.
     */
    public void loadMessage(final String messageId, final ResultCallback<MailMessage> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                // Runs the synchronous query inside this task. Because _id is the primary key, at
                // most one row matches. A failed query and a missing id both give null.
                List<MailMessage> messages = getDbItems("_id=?", new String[]{messageId}, null, null, null);
                callback.onResult(new LoadResult<>(messages == null || messages.isEmpty() ? null : messages.get(0)));
            }
        });
    }

    /**
     * Every stored message of the conversation with the user, oldest first.
     */
    public void loadMessagesWithUser(String userId, ResultCallback<List<MailMessage>> callback) {
        // Unlike loadConversation, this ignores session_id and returns messages from every
        // session.
        getDbItems(CONVERSATION_SELECTION, conversation(userId), null, null, "time", callback);
    }
}
