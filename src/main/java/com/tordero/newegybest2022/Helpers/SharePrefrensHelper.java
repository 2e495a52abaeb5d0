/*
 * Static helpers that store and read single int, boolean and String values in one private
 * SharedPreferences file, with the public key constants meant to be passed as the key argument.
 * Each save opens a fresh editor, puts one value and calls apply(). Each read returns a fixed
 * default when the key is absent.
 */
package com.tordero.newegybest2022.Helpers;

import android.content.Context;

/**
 * Every method opens the same private preference file, SHARE_NAME.
 */
public class SharePrefrensHelper
{
    private static final String TAG = "SharePrefrensHelper";


    public static final String Boolean_IS_DATA_COLLECTED = "i_d_h_b_c";

    public static final String Boolean_1 = "bool_1";

    public static final String Boolean_2 = "bool_2";

    public static final String Boolean_3 = "bool_3";

    public static final String Boolean_4 = "bool_4";

    public static final String Boolean_5 = "bool_5";

    public static final String String_MOVIES = "s_movies";

    public static final String String_TV = "s_tv";


    public static final String HK_EXTRA_TITLE = "hk_extra_1";

    public static final String HK_EXTRA_URL = "hk_extra_2";

    public static final String HK_EXTRA_IMAGE_SRC = "hk_extra_3";

    public static final String HK_EXTRA_ID = "hk_extra_4";

    public static final String HK_EXTRA_TID = "hk_extra_5";


    /**
     * Renaming this points every read at a different file, so values saved under the old name
     * would no longer be found.
     */
    public static final String SHARE_NAME = "OhMyGod";


    public static void SaveInteger(Context context, String key, int data) {
        // apply() updates the in-memory copy at once, so a following read sees the value, while
        // the disk write finishes in the background.
        context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).edit().putInt(key, data).apply();
    }

    public static void SaveBoolean(Context context, String key, boolean data) {
        context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, data).apply();
    }

    public static void SaveString(Context context, String key, String data) {
        context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    public static String getString(Context context, String key) {
        // An absent key yields "1", not null, so callers cannot tell an unset key from a stored
        // "1".
        return context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getString(key, "1");
    }

    public static int getInteger(Context context, String key) {
        // An absent key yields 1 rather than 0.
        return context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent key yields false, so a flag such as Boolean_IS_DATA_COLLECTED reads false
        // until it is first saved.
        return context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
