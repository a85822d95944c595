/*
 * Remarketing placements, each one a key that RemarketingManager checks.
 */
package com.galbeto.sdk.remarketing;

/**
 * The places where an in-house (remarketing) banner may appear.
 */
public enum RemarketingCampaign {
    LIKE_OR_NOT
}
