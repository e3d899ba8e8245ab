/*
 * Stores a logged-in flag and the member's mobile number in a private preferences file.
 * createLoginSession writes both together, and isLoggedIn and getMobile read them back.
 */
package com.ixlato.samaj84;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in member's mobile number in SharedPreferences.
 */
public class SessionManagement {

    private static final String PREF_NAME = "samaj84_session";
    private static final String KEY_IS_LOGGED_IN = "is_logged_in";
    private static final String KEY_MOBILE = "mobile";

    SharedPreferences pref;

    public SessionManagement(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String mobile) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_IS_LOGGED_IN, true);
        editor.putString(KEY_MOBILE, mobile);
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so
        // isLoggedIn returns true right after this call.
        editor.apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    /**
     * The mobile number given to createLoginSession, or null before any login.
     */
    public String getMobile() {
        return pref.getString(KEY_MOBILE, null);
    }
}
