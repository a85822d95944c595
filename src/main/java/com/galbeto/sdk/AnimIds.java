/*
 * Holds fixed integer constants named for three animations, for lookup by name.
 */
package com.galbeto.sdk;

public final class AnimIds {
    public static final int auth_exit = 2131034112;
    public static final int change_image_transform = 2131034113;
    public static final int main_enter = 2131034114;
}
