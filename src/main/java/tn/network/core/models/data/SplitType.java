/*
 * Enum that Gson maps by constant name from the profile's splits list.
 */
package tn.network.core.models.data;

/**
 * Server-side feature splits that a user may be part of.
 */
public enum SplitType {
    SPLIT_LON_IMPROVE,
    CAPTURE_AVATAR_AFTER_REGISTRATION
}
