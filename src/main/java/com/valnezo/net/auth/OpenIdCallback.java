/*
 * Turns the raw "/user/auth" reply into an identity. Status 0 with "data.openid" yields a
 * UserIdentity. Unparseable text, any other status or a missing open ID are logged where
 * applicable and reported as failure 400.
 */
package com.valnezo.net.auth;

import android.util.Log;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.ValueCallback2;

class OpenIdCallback implements ValueCallback2<String> {
    final AppIdentityProvider provider;
    final ValueCallback2 callback;

    OpenIdCallback(AppIdentityProvider p,
        ValueCallback2 b) {
        provider = p;
        callback = b;
    }

    @Override
    public void onFailure(int code, String message) {
        callback.onFailure(code, message);
    }

    @Override
    public void onValue(String value) {
        JsonWrapper wrapper = JsonWrapper.parse(value);
        if (wrapper != null) {
            // A missing status reads as -1 and takes the error branch.
            int status = wrapper.getInt("status", -1);
            if (status == 0) {
                String openId = wrapper.getNested(new String[]{"data", "openid"});
                if (openId != null) callback.onValue(
                    new AppIdentityProvider.UserIdentity(openId));
                else callback.onFailure(400, "OPI API response wrong.");
                // This return keeps the shared failure call below from firing a second time after
                // a success or an explicit failure.
                return;
            } else Log.w("Valnezo", "OPI API returned " + status +
                " " + wrapper.getString("message"));
        } else Log.w("Valnezo", "OPI API response not understandable.");
        callback.onFailure(400, "OPI API response wrong.");
    }
}
