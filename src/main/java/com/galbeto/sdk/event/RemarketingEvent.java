/*
 * Event that can carry a remarketing campaign; the no-argument constructor leaves the campaign
 * null.
 */
package com.galbeto.sdk.event;

import com.galbeto.sdk.remarketing.RemarketingCampaign;

public class RemarketingEvent {

    private RemarketingCampaign campaign;

    public RemarketingEvent() {
    }

    public RemarketingEvent(RemarketingCampaign campaign) {
        this.campaign = campaign;
    }
}
