/*
 * Handles the token refresh reply. It parses the body with DataResponse and TokenDataParser and
 * stores the new token and expiry in the preferences. It then hands a fresh AccessTokenInfo to the
 * callback of the TokenRefreshCallback that started the refresh.
 */
package com.valnezo.store.api;

import com.valnezo.core.ValueCallback2;
import com.valnezo.a.codec.TypedPreferences;
import com.valnezo.store.response.BaseResponse2;
import com.valnezo.store.response.DataResponse;
import com.valnezo.store.api.model.TokenData;
import com.valnezo.store.api.parser.TokenDataParser;

class TokenResponseCallback implements ValueCallback2<String> {
    final TokenRefreshCallback refreshOwner;
    final TypedPreferences tokenStore;
    /**
     * Holds the identity string, not an access token; it becomes the AccessTokenInfo key.
     */
    final String token;

    TokenResponseCallback(
            TokenRefreshCallback refreshOwner,
            TypedPreferences tokenStore,
            String token) {
        this.refreshOwner = refreshOwner;
        this.tokenStore = tokenStore;
        this.token = token;
    }

    @Override
    public void onFailure(int code, String message) {
        refreshOwner.callback.onFailure(code, message);
    }

    @Override
    public void onValue(String json) {
        BaseResponse2<TokenData> response =
            new DataResponse<>(json, new TokenDataParser());
        int code = response.getErrorCode();
        // Only error code 0 counts as success; a body that is not JSON keeps the default -1 and is
        // reported with a null message.
        if (code == 0) {
            TokenData aci = response.getData();
            if (aci != null) {
                // Lifetimes of seven days or more fall back to one day; the token expires a minute early
                long expiresIn = aci.expiresIn * 1000L;
                if (expiresIn >= 604800000L) {
                    expiresIn = 86400000L;
                }
                // For expires_in 7200: 7,200,000 ms is under the cap, so the stored expiry is now
                // plus 7,140,000 ms.
                expiresIn = System.currentTimeMillis() + expiresIn - 60000L;
                tokenStore
                    .edit()
                    .putString(PackageResponse.TokenKey.TOKEN.getKey(), aci.accessToken)
                    .putLong(PackageResponse.TokenKey.EXPIRE_TIME.getKey(), expiresIn)
                    .apply();
                refreshOwner.callback.onValue(
                    new PackageResponse.AccessTokenInfo(token, aci.accessToken, expiresIn));
            } else {
                // Code 0 with a missing, null or unparseable data member is reported as 400.
                refreshOwner.callback.onFailure(400, "ACI API response wrong.");
            }
        } else {
            refreshOwner.callback.onFailure(code, response.getMessage());
        }
    }
}
