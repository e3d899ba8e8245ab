package com.ixlato.samaj84.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

/**
 * Small helpers shared by the screens: connectivity, the first-launch flag and the asset fonts.
 */
public class Util {

    private static final String PREF_NAME = "samaj84_prefs";
    private static final String KEY_FIRST_TIME = "first_time_open";

    // Fonts are created once per file name and reused.
    private static HashMap<String, Typeface> typefaces = new HashMap<>();

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True until setFirstTimeOpen has been called once.
     */
    public static boolean isFirstTimeOpen(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(KEY_FIRST_TIME, true);
    }

    public static void setFirstTimeOpen(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_FIRST_TIME, false).apply();
    }

    /**
     * Loads assets/fonts/fileName, for example "muktavani-bold.ttf".
     */
    public static Typeface getTypeface(Context context, String fileName) {
        Typeface typeface = typefaces.get(fileName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
            typefaces.put(fileName, typeface);
        }
        return typeface;
    }
}
