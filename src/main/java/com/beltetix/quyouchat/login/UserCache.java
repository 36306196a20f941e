package com.beltetix.quyouchat.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.app2.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the signed-in user's session (the AppConfig fields LoginManager fills) per account in the
 * "user_cache" preferences, so that LoginManager.init can restore it on the next start.
 */
public class UserCache {
    private static UserCache instance;

    private final SharedPreferences prefs;

    private UserCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    public static UserCache getInstance() {
        return getInstance(AppContext.getContext());
    }

    public static synchronized UserCache getInstance(Context context) {
        if (instance == null) {
            instance = new UserCache(context);
        }
        return instance;
    }

    /**
     * Stores the session under key (LoginManager passes the uid string, the IM account).
     */
    public void saveSession(AppConfig session, String key) {
        if (session == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("gender", session.getGender());
            json.put("age", session.getAge());
            json.put("nickname", session.getNickname());
            json.put("userId", session.getUserId());
            json.put("mobile", session.getMobile());
            json.put("city", session.getCity());
            json.put("signature", session.getSignature());
            json.put("token", session.getToken());
            json.put("vipLevel", session.getVipLevel());
            json.put("enabled", session.isEnabled());
            prefs.edit().putString(key, json.toString()).commit();
        } catch (JSONException e) {
            // a session that can't be written is simply not kept
        }
    }

    /**
     * Restores the session stored under key into AppConfig and returns it; null when none is
     * stored.
     */
    public AppConfig getSession(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String stored = prefs.getString(key, null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            AppConfig session = AppConfig.getInstance();
            session.setGender(json.optInt("gender"));
            session.setAge(json.optInt("age"));
            session.setNickname(json.optString("nickname", null));
            session.setUserId(json.optString("userId", null));
            session.setMobile(json.optString("mobile", null));
            session.setCity(json.optString("city", null));
            session.setSignature(json.optString("signature", null));
            session.setToken(json.optString("token", null));
            session.setVipLevel(json.optInt("vipLevel"));
            session.setEnabled(json.optBoolean("enabled"));
            return session;
        } catch (JSONException e) {
            return null;
        }
    }
}
