/*
 * Asks the store whether new emoji content exists and delivers the answer as a NewEmojiCount.
 * checkNewPackage defers to PackageFetcher.withResponse, whose lambda issues a single-object
 * request on a fixed path with no parameters.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.NewEmojiCount;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageCheckRequest {
    /**
     * Reads the nested object under the given key; a missing key throws JSONException from
     * getJSONObject.
     */
    private static NewEmojiCount parseCheckResult(
            JSONObject body,
            String basePath) throws JSONException {
        return new NewEmojiCount(body.getJSONObject(basePath));
    }

    private static void requestCheckPackage(
            SuccessCallback callback,
            PackageResponse provider) {
        String path = "/checkpackage/new";
        provider.requestSingle(path, null, PackageCheckRequest::parseCheckResult, callback);
    }

    public void checkNewPackage(
            SuccessCallback<NewEmojiCount> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> requestCheckPackage(callback, provider));
    }
}
