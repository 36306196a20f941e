/*
 * Persists the IM account and token in the private "loveClub" SharedPreferences file. Reads go
 * through getString, which returns an empty string for a missing key, and writes go through
 * putString; clearAll removes every key in that file.
 */
package com.beltetix.quyouchat.chat.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltetix.quyouchat.app.AppContext;

public class LoveClubPrefs {


    public static void clearAll() {
        final SharedPreferences.Editor editor = prefs().edit();
        editor.clear();
        // commit writes synchronously, so the cleared state is stored before the method returns.
        editor.commit();
    }

    /**
     * Looked up from the application context on each call, so it works from any caller without a
     * Context argument.
     */
    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("loveClub", Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        final SharedPreferences prefs = prefs();
        return prefs.getString(key, "");
    }

    public static String getImAccount() {
        return getString("love_club_im_account");
    }
    public static String getImToken() {
        return getString("love_club_im_token");
    }

    private static void putString(String key, String value) {
        final SharedPreferences.Editor editor = prefs().edit();
        editor.putString(key, value);
        // Synchronous commit, so a following getImAccount or getImToken sees the new value.
        editor.commit();
    }
    public static void setImAccount(String value) {
        putString("love_club_im_account", value);
    }
    public static void setImToken(String value) {
        putString("love_club_im_token", value);
    }
}
