/*
 * Loads PackageModel details either for one package or for many in a single batch call. Each
 * public method defers to PackageFetcher.withResponse; inside the lambda the single path uses
 * requestSingle with PackageDetailCallback, and the batch path uses requestMap with
 * PackageDetailMapCallback, so callers get either a value or a failure with code 404 when the
 * parsed result is null.
 */
package com.valnezo.store.remote.request;

import android.text.TextUtils;

import com.valnezo.core.ValueCallback2;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.pack.PackageModel;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageDetailRequest {
    /**
     * Reads the nested object under the given key and builds a PackageModel from it; a missing key
     * throws JSONException.
     */
    private static PackageModel parsePackageDetail(JSONObject body, String basePath) throws JSONException {
        return new PackageModel(body.getJSONObject(basePath));
    }

    private static void requestPackageDetail(String packageId,
                                             ValueCallback2 callback, PackageResponse provider) {
        String path = "/package/" + packageId;
        provider.requestSingle(path, null, PackageDetailRequest::parsePackageDetail,
                new PackageDetailCallback(callback));
    }

    public static void loadPackageDetail(String packageId, ValueCallback2<PackageModel> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> requestPackageDetail(packageId, callback, provider));
    }

    /**
     * Element parser for the batch map: builds one PackageModel from the object at the given array
     * index.
     */
    private static PackageModel parsePackageDetailAt(JSONArray body,
                                                     Integer index) throws JSONException {
        return new PackageModel(body.getJSONObject(index));
    }

    private static void requestPackageDetails(
            Collection<String> packageIds,
            ValueCallback2 callback,
            PackageResponse provider) {
        // Ids are joined with "$" in the collection's iteration order, so ids "a" and "b" give
        // "/package/batch/a$b".
        String path = "/package/batch/" + TextUtils.join("$", packageIds);
        Map<String, String> params = null;
        provider.requestMap(path, params, PackageDetailRequest::parsePackageDetailAt,
                new PackageDetailMapCallback(callback));
    }

    public static void loadPackageDetails(Collection<String> packageIds,
                                          ValueCallback2<Map<String, PackageModel>> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> requestPackageDetails(packageIds, callback, provider));
    }


}
