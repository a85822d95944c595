/*
 * Mirrors drawable ids from the generated R class as constants, so code can name these drawables
 * through this class. Each value is a copy of its R.drawable field, and the class holds no logic.
 * Every constant compiles only while its drawable exists, so removing or renaming a resource
 * breaks this file. The constants follow the ASCII order of their names, so capitalised names come
 * before lowercase ones.
 */
package com.galbeto.sdk;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * LikeOrNot_Empty and Search_Progress each have a Female and a Male constant with separate
     * ids. Both drawables of each pair must exist in R.drawable for this class to compile.
     */
    public static final int LikeOrNot_Empty_Female = R.drawable.LikeOrNot_Empty_Female;
    public static final int LikeOrNot_Empty_Male = R.drawable.LikeOrNot_Empty_Male;
    /**
     * ProgressImageSwitcher has a Large and a Small empty-state id. They appear to be defaults for
     * the StyleableAttrs ProgressImageSwitcher view. They are distinct resources, so each size can
     * be changed on its own.
     */
    public static final int ProgressImageSwitcher_EmptyResId_Large = R.drawable.ProgressImageSwitcher_EmptyResId_Large;
    public static final int ProgressImageSwitcher_EmptyResId_Small = R.drawable.ProgressImageSwitcher_EmptyResId_Small;
    public static final int Search_Progress_Female = R.drawable.Search_Progress_Female;
    public static final int Search_Progress_Male = R.drawable.Search_Progress_Male;
    /**
     * From here on the names are lowercase and keep ASCII order. For example, hear_no_evil sorts
     * before heart because the underscore precedes the letter t, and smile comes before
     * smile_angry and smile_beer.
     */
    public static final int birthday = R.drawable.birthday;
    public static final int blush = R.drawable.blush;
    public static final int bow = R.drawable.bow;
    public static final int clap = R.drawable.clap;
    public static final int clock1130 = R.drawable.clock1130;
    public static final int cloud = R.drawable.cloud;
    public static final int coffee = R.drawable.coffee;
    public static final int confused = R.drawable.confused;
    public static final int cry = R.drawable.cry;
    public static final int dislike = R.drawable.dislike;
    public static final int hamburger = R.drawable.hamburger;
    public static final int hear_no_evil = R.drawable.hear_no_evil;
    public static final int heart = R.drawable.heart;
    public static final int ic_button_back_normal = R.drawable.ic_button_back_normal;
    public static final int ic_status_offline_vector_wrapper = R.drawable.ic_status_offline_vector_wrapper;
    public static final int ic_status_online_vector_wrapper = R.drawable.ic_status_online_vector_wrapper;
    public static final int ic_status_recently_online_vector_wrapper = R.drawable.ic_status_recently_online_vector_wrapper;
    public static final int innocent = R.drawable.innocent;
    public static final int kiss = R.drawable.kiss;
    public static final int laughing = R.drawable.laughing;
    public static final int like = R.drawable.like;
    public static final int main_menu_shadow = R.drawable.main_menu_shadow;
    public static final int moneybag = R.drawable.moneybag;
    public static final int muscle = R.drawable.muscle;
    public static final int musical_note = R.drawable.musical_note;
    public static final int no_mouth = R.drawable.no_mouth;
    public static final int ok_hand = R.drawable.ok_hand;
    public static final int rose = R.drawable.rose;
    public static final int scream = R.drawable.scream;
    public static final int smile = R.drawable.smile;
    public static final int smile_angry = R.drawable.smile_angry;
    public static final int smile_beer = R.drawable.smile_beer;
    public static final int smirk = R.drawable.smirk;
    public static final int star = R.drawable.star;
    public static final int stuck_out_tongue = R.drawable.stuck_out_tongue;
    public static final int sunglasses = R.drawable.sunglasses;
    public static final int sunny = R.drawable.sunny;
    public static final int thought_balloon = R.drawable.thought_balloon;
    public static final int triumph = R.drawable.triumph;
    public static final int tropical_drink = R.drawable.tropical_drink;
    public static final int wave = R.drawable.wave;
    public static final int wink = R.drawable.wink;
    public static final int worried = R.drawable.worried;

    private DrawableIds() {
    }
}
