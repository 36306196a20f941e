package com.valnezo.store.api.model;

import org.json.JSONObject;

/**
 * The store's access token and its lifetime in seconds: {"access_token", "expires_in"}.
 */
public class TokenData {
    public final String accessToken;
    public final long expiresIn;

    public TokenData(JSONObject json) {
        accessToken = json.optString("access_token", null);
        expiresIn = json.optLong("expires_in", 0);
    }
}
