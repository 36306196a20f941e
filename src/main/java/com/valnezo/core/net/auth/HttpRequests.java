package com.valnezo.core.net.auth;

import com.valnezo.core.ValueCallback2;
import com.valnezo.net.auth.Transport;

import java.util.Map;

/**
 * Unauthenticated request (e.g. the store's token refresh): posts params to url and hands back the
 * response text.
 */
public final class HttpRequests {
    private HttpRequests() {
    }

    public static void request(String url, Map<String, String> params, ValueCallback2<String> callback) {
        Transport.send(url, params, callback);
    }
}
