/*
 * Immutable description of the app's user, read through getters. getAddress joins province and
 * city. getEmail and getPhone read keys from the extra JSON.
 */
package com.valnezo.core;

import com.valnezo.core.sticker.Gender;

import org.json.JSONObject;

/**
 * The user the app set: id, name, gender, region, tag and extra info (JSON; email and phone are
 * read from it). Sent with the identity request.
 */
public class CurrentUser {
    private final String userId;
    private final String name;
    private final Gender gender;
    private final String province;
    private final String city;
    private final String userTag;
    private final JSONObject extra;

    public CurrentUser(String userId, String name, Gender gender, String province, String city,
                       String userTag, JSONObject extra) {
        this.userId = userId;
        this.name = name;
        this.gender = gender;
        this.province = province;
        this.city = city;
        this.userTag = userTag;
        this.extra = extra;
    }

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public Gender getGender() { return gender; }
    /**
     * Returns userTag under this getter name.
     */
    public String getThirdKey() { return userTag; }
    public JSONObject getInfo() { return extra; }

    public String getAddress() {
        // Example: province "A" with city null gives "A"; both set gives "A B", joined by one
        // space; both null gives null.
        if (province == null && city == null) return null;
        if (province == null) return city;
        if (city == null) return province;
        return province + " " + city;
    }

    public String getEmail() {
        // Null when extra is absent or has no "email" key, because optString returns the given
        // fallback for a missing key; getPhone works the same way with "phone".
        return extra != null ? extra.optString("email", null) : null;
    }

    public String getPhone() {
        return extra != null ? extra.optString("phone", null) : null;
    }
}
