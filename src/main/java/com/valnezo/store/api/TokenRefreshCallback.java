/*
 * Second step of fetchIdentity. Given the identity string, it reuses the stored access token while
 * it has not expired, or else requests a new one. It reports the resulting AccessTokenInfo, or a
 * failure, to callback.
 */
package com.valnezo.store.api;

import com.valnezo.core.ValueCallback2;
import com.valnezo.a.codec.TypedPreferences;
import com.valnezo.core.net.auth.HttpRequests;
import com.valnezo.sdk.SdkManager;

import java.util.HashMap;
import java.util.Map;

class TokenRefreshCallback implements ValueCallback2<String> {
    final PackageResponse client;
    final ValueCallback2 callback;

    TokenRefreshCallback(PackageResponse client, ValueCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        this.callback.onFailure(code, message);
    }

    @Override
    public void onValue(final String identity) {
        TypedPreferences tp = new TypedPreferences("accessToken", client.context);
        // identity becomes the key, which signParams later sends as openid; a missing stored token
        // or expiry makes isSatisfied false.
        PackageResponse.AccessTokenInfo ai = new PackageResponse.AccessTokenInfo(
                identity,
                tp.getString(PackageResponse.TokenKey.TOKEN, null),
                tp.getLong(PackageResponse.TokenKey.EXPIRE_TIME, -1L)
        );
        if (ai.isSatisfied()) {
            callback.onValue(ai);
        } else {
            // Sends op=refresh, the app id and the secret, plus the common fields with openid set
            // to identity. The request is signed over path "/token" and sent to the base URL with
            // "/token" appended; TokenResponseCallback stores and delivers the reply.
            Map<String, String> params = new HashMap<>();
            params.put("op", "refresh");
            params.put("appid", SdkManager.appId);
            params.put("secret", SdkManager.appKey);
            try {
                String baseUrl = (new StringBuilder())
                        .append("https://api.sticker-service.example:1443/api/v1")
                        .append("/token")
                        .toString();
                String path = "/token";
                HttpRequests.request(
                    baseUrl,
                    client.signRequest(path, PackageResponse.addCommonParams(params, identity)),
                    new TokenResponseCallback(this, tp, identity)
                );
            } catch (Exception e) {
                // Errors while building or signing the request, such as a missing MD5 algorithm,
                // end here and reach callback as code -1.
                e.printStackTrace();
                callback.onFailure(-1, "See above exception.");
            }
        }
    }
}
