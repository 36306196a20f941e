/*
 * Fetches one ad banner by id: loadAdBanner passes the work to PackageFetcher.withResponse, and
 * the lambda builds the request with the PackageResponse it receives.
 */
package com.valnezo.store.remote.request;

import com.valnezo.core.SuccessCallback;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.remote.model.AdBanner;
import com.valnezo.store.remote.parser.AdBannerParser;

public class AdBannerRequest {
    private static void fetchAdBanner(String id, SuccessCallback<AdBanner> callback,
                                      PackageResponse provider) {
        // For id "42" the path is "/ad_banner/42"; the id is appended as is, no query parameters
        // are sent, and AdBannerParser turns the single response into an AdBanner for the
        // callback.
        String path = "/ad_banner/" + id;
        provider.requestSingle(path, null, new AdBannerParser(), callback);
    }

    public void loadAdBanner(
            String id,
            SuccessCallback<AdBanner> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> fetchAdBanner(id, callback, provider));
    }
}
