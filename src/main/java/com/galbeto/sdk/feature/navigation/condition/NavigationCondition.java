/*
 * Lets navigation ask whether a step applies, run it, and learn whether it is required.
 */
package com.galbeto.sdk.feature.navigation.condition;

/**
 * A step that may run during navigation, such as a prompt after login.
 */
public interface NavigationCondition {

    boolean isEligible();

    void execute();

    boolean isRequired();
}
