/*
 * Read-write access to one Gender value, so callers can treat different gender controls alike.
 */
package com.galbeto.sdk.ui.widget;

import tn.network.core.models.data.profile.Gender;

/**
 * A control that shows and edits one gender.
 */
public interface GenderInput {

    Gender getGender();

    void setGender(Gender gender);
}
