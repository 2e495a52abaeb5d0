package com.tordero.newegybest2022.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method opens the same private preference file, "OhMyGod", in mode 0. SHARE_NAME holds that
 * name but is not read here, so editing only the constant would not change which file is used.
 */
public class SharePrefrensHelper
{
    private static final String TAG = "SharePrefrensHelper";


    /**
     * These key strings are what gets stored, so renaming one makes values saved earlier
     * unreachable.
     */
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


    public static final String SHARE_NAME = "OhMyGod";


    /**
     * apply() writes to disk in the background, but a getter called right after in the same
     * process already sees the new value.
     */
    public static void SaveInteger(Context context, String key, int data) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); SharedPreferences.Editor editor = sharedPreferences.edit(); editor.putInt(key, data); editor.apply(); }









    public static void SaveBoolean(Context context, String key, boolean data) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); SharedPreferences.Editor editor = sharedPreferences.edit(); editor.putBoolean(key, data); editor.apply(); }











    public static void SaveString(Context context, String key, String data) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); SharedPreferences.Editor editor = sharedPreferences.edit(); editor.putString(key, data); editor.apply(); }






    /**
     * A missing key returns "1", not null, just as getInteger falls back to 1 and getBoolean to
     * false.
     */
    public static String getString(Context context, String key) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); return sharedPreferences.getString(key, "1"); }



    public static int getInteger(Context context, String key) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); return sharedPreferences.getInt(key, 1); }





    public static boolean getBoolean(Context context, String key) { SharedPreferences sharedPreferences = context.getSharedPreferences("OhMyGod", 0); return sharedPreferences.getBoolean(key, false); }
}
