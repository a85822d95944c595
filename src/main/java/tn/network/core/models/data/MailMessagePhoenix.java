/*
 * Gson model of a private message: the sender as a full Profile but the recipient only as a
 * string, subject and text, a Date time, a MailType, a read flag and an optional
 * BehaviourBannerData. ImageMailMessagePhoenix extends it with an image, so these fields are
 * shared by both types. All getters return the parsed values as they are.
 */
package tn.network.core.models.data;

import com.google.gson.annotations.Expose;

import java.util.Date;

import tn.network.core.models.data.chatrooms.MailType;
import tn.network.core.models.data.payment.BehaviourBannerData;
import tn.network.core.models.data.profile.Profile;

/**
 * A private message as the server sends it. An IMB_IMAGE message comes as an
 * ImageMailMessagePhoenix.
 */
public class MailMessagePhoenix {

    @Expose
    private String id;
    @Expose
    private Profile from;
    @Expose
    private String to;
    @Expose
    private String subject;
    @Expose
    private String message;
    @Expose
    private Date time;
    @Expose
    private MailType messageType;
    /**
     * A missing read value parses to false.
     */
    @Expose
    private boolean read;
    @Expose
    private BehaviourBannerData behaviourBanner;

    public String getId() {
        return id;
    }

    public Profile getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public Date getTime() {
        return time;
    }

    public MailType getMessageType() {
        return messageType;
    }

    public boolean isRead() {
        return read;
    }

    public BehaviourBannerData getBehaviourBanner() {
        return behaviourBanner;
    }
}
