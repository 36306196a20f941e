package com.valnezo.core.api.client;

import com.valnezo.core.ApiCallback;
import com.valnezo.core.SuccessCallback;
import com.valnezo.core.data.IndexedBuilder;

import org.json.JSONObject;

import java.util.Map;

/**
 * The SDK API as the promotion and GIF requests use it: an authenticated GET, or POST with a
 * body, whose "data" is parsed by the builder and handed to the callback.
 */
public interface ApiClient {

    <R> void getJson(String path, Map<String, String> params,
                     IndexedBuilder<R, String, JSONObject> parser, SuccessCallback<R> cb);

    <R> void postJson(String path, Map<String, String> params, byte[] body,
                      IndexedBuilder<R, String, JSONObject> parser, SuccessCallback<R> cb);

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void request(String path, Map params, IndexedBuilder parser, ApiCallback callback) {
        getJson(path, params, parser, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void requestWithBody(String path, Map params, byte[] body, IndexedBuilder parser, ApiCallback callback) {
        postJson(path, params, body, parser, callback);
    }
}
