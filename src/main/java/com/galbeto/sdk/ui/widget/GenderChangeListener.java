/*
 * Single-method callback; implementations receive the selector's new Gender value.
 */
package com.galbeto.sdk.ui.widget;

import tn.network.core.models.data.profile.Gender;

/**
 * Told the gender a GenderSelector now shows.
 */
public interface GenderChangeListener {

    void onGenderChanged(Gender gender);
}
