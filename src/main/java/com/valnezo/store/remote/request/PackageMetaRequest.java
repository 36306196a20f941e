/*
 * Loads one package as an EmojiPackage. loadPackage defers to PackageFetcher.withResponse, and the
 * lambda issues a single-object request whose parsed result passes through PackageMetaCallback, so
 * a null package reaches the caller as a failure rather than as a null value.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.ValueCallback2;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.EmojiPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageMetaRequest {
    /**
     * Reads the nested object under the given key; a missing key throws JSONException.
     */
    private static EmojiPackage parsePackage(JSONObject body,
                                              String basePath) throws JSONException {
        return new EmojiPackage(body.getJSONObject(basePath));
    }

    private static void requestPackage(
            String id,
            ValueCallback2 callback,
            PackageResponse provider) {
        // This uses the same /package/ path as PackageDetailRequest, but the result is parsed into
        // EmojiPackage rather than PackageModel.
        String path = "/package/" + id;
        // For id "7" the request path is "/package/7", sent with no parameters.
        provider.requestSingle(
                path, null, PackageMetaRequest::parsePackage,
                new PackageMetaCallback(callback));
    }

    public static void loadPackage(String id,
                                   ValueCallback2<EmojiPackage> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> requestPackage(id,
                callback, provider));
    }
}
