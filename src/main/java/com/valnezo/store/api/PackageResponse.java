/*
 * Signs and sends store API requests and turns their JSON replies into typed results.
 * fetchIdentity first gets an identity string, either the constructor token or the openId from the
 * SDK's AppIdentityProvider. TokenRefreshCallback then reuses or refreshes the access token cached
 * in the "accessToken" preferences. signParams adds that token and the common app and device
 * fields, followed by an upper-case MD5 signature. Each request method pairs a factory, which
 * parses into a ListResponse, MapResponse or SingleResponse and flags the Response by error code,
 * with a callback that hands the data to the caller's SuccessCallback.
 */
package com.valnezo.store.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.valnezo.core.AppConfig;
import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.core.callback.Keyed;
import com.valnezo.a.codec.CodecUtils;
import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.a.codec.TypedPreferences;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.net.auth.AuthClient;
import com.valnezo.net.auth.Identity;
import com.valnezo.net.auth.Response;
import com.valnezo.sdk.SdkManager;
import com.valnezo.store.response.ListResponse;
import com.valnezo.store.response.MapResponse;
import com.valnezo.store.response.ResultHolder;
import com.valnezo.store.response.SingleResponse;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageResponse extends AuthClient {
    final Context context;
    /**
     * When non-null, ensureToken hands this string straight on as the identity and skips the
     * provider lookup; the one-argument constructor leaves it null.
     */
    private final String token;

    public PackageResponse(Context context) {
        this.context = context;
        this.token = null;
    }

    public PackageResponse(Context context, String token) {
        this.context = context;
        this.token = token;
    }

    /**
     * Writes the shared fields into params in place and returns the same map, so params must be
     * mutable. userId becomes openid: the AccessTokenInfo key or the UserIdentity openId.
     * timestamp is put again near the end, so the value kept is the later clock reading.
     */
    static Map<String, String> addCommonParams(Map<String, String> params, String userId) {
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("ssl_res", "true");
        params.put("device_no", AppConfig.getInstallId());
        params.put("os", "Android" + Build.VERSION.RELEASE);
        params.put("app_id", SdkManager.appId);
        params.put("sdk_version", "3.2.13");
        String label = AppConfig.getAppLabel();
        if (label != null) {
            params.put("app_name", label);
        }

        params.put("package_name", AppConfig.getPackageName());
        params.put("provider", "sdk");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("openid", userId);
        return params;
    }

    /**
     * Works in two steps. ensureToken yields an identity string, and TokenRefreshCallback turns it
     * into an AccessTokenInfo. A failure at either step reaches callback.onFailure.
     */
    @Override
    protected void fetchIdentity(ValueCallback2<Identity> callback) {
        TokenRefreshCallback refresh = new TokenRefreshCallback(this, callback);
        ensureToken(refresh);
    }

    /**
     * Base for the three response factories; the success flag comes from the parsed holder's
     * errorCode via ResultWrapper.wrap.
     */
    private abstract static class ErrorAwareWrapper<R extends ResultHolder> extends PackageResponse.ResultWrapper<R> {
        Response<R> wrapResult(R result) {
            return wrap(result.errorCode, result);
        }
    }

    /**
     * Works on a copy, so the caller's map stays unchanged; a null map starts empty. With an
     * AccessTokenInfo, the token comes from the identity and openid is its key. Otherwise the
     * identity is cast to AppIdentityProvider.UserIdentity, the token is read from stored
     * preferences, and openid is its openId.
     */
    @Override
    public Map<String, String> signParams(String path, Identity identity, Map<String, String> params) throws NoSuchAlgorithmException {
        if (identity instanceof PackageResponse.AccessTokenInfo) {
            PackageResponse.AccessTokenInfo tokenInfo = (PackageResponse.AccessTokenInfo)identity;
            Map copy;
            if (params != null) {
                copy = new HashMap(params);
            } else {
                copy = new HashMap();
            }

            if (tokenInfo.accessToken != null) {
                copy.put("access_token", tokenInfo.accessToken);
            }

            // An incoming signature is dropped so it does not end up in the string that
            // computeSignature hashes.
            copy.remove("signature");
            return signRequest(path, addCommonParams(copy, tokenInfo.key));
        } else {
            AppIdentityProvider.UserIdentity userInfo = (AppIdentityProvider.UserIdentity)identity;
            Map copy2;
            if (params != null) {
                copy2 = new HashMap(params);
            } else {
                copy2 = new HashMap();
            }

            String token = (new TypedPreferences("accessToken", context)).getString(PackageResponse.TokenKey.TOKEN, null);
            // A missing or empty stored token is left out rather than sent as an empty
            // access_token.
            if (!TextUtils.isEmpty(token)) {
                copy2.put("access_token", token);
            }

            copy2.remove("signature");
            return signRequest(path, addCommonParams(copy2, userInfo.openId));
        }
    }

    // Hash over the base URL (as plain http), the path and the key-sorted "key=value" pairs joined by "&"
    private static String computeSignature(String path, Map<String, String> params) throws NoSuchAlgorithmException {
        if (params != null) {
            List<String> keys = new ArrayList(params.keySet());
            Collections.sort(keys);
            List<StringBuilder> pairs = new ArrayList();

            for (String key : keys) {
                pairs.add((new StringBuilder()).append(key).append("=").append(params.get(key)));
            }

            String query = TextUtils.join("&", pairs);
            // For path "/list" and params {b=2, a=1}, the hashed text is the base URL with https:
            // replaced by http:, then "/list", then "a=1&b=2", with no "?" between path and query.
            String url = "https://api.sticker-service.example:1443/api/v1".replaceAll("^https:", "http:") + path + query;
            String md5 = CodecUtils.md5(url);
            return md5.toUpperCase();
        } else {
            // A null map yields an empty signature.
            return "";
        }
    }

    /**
     * The same base string is repeated in computeSignature and TokenRefreshCallback, so changing
     * it here alone leaves those two on the old value.
     */
    @Override
    public String getBaseUrl() {
        return "https://api.sticker-service.example:1443/api/v1";
    }

    /**
     * Adds the signature to param in place and returns the same map; signing must come after
     * addCommonParams so every shared field is covered.
     */
    Map<String, String> signRequest(String path, Map<String, String> param) throws NoSuchAlgorithmException {
        String sig = computeSignature(path, param);
        param.put("signature", sig);
        return param;
    }

    public <R> void requestSingle(String path, Map<String, String> params, IndexedBuilder<R, String, JSONObject> fac, SuccessCallback<R> callback) {
        get(path, params, new SingleResponseFactory(fac), new SingleResultCallback(this, callback));
    }

    /**
     * The reply is parsed as a ListResponse from data_list and delivered through
     * PagedListCallback.
     */
    public <R> void uploadList(String path, Map<String, String> params, byte[] fileBytes, IndexedBuilder<R, Integer, JSONArray> fac, SuccessCallback<List<R>> callback) {
        post(path, params, fileBytes, new ListResponseFactory(fac), new PagedListCallback(this, callback));
    }

    public <R> void uploadSingle(String path, Map<String, String> params, byte[] fileBytes, IndexedBuilder<R, String, JSONObject> fac, SuccessCallback<R> callback) {
        post(path, params, fileBytes, new SingleResponseFactory<R>(fac), new ItemResultCallback(this, callback));
    }

    /**
     * Only the expiry is reset, to -1. Every AccessTokenInfo built later from the stored values
     * then fails isSatisfied and forces a refresh, while the stored token string remains.
     */
    @Override
    protected void clearIdentity() {
        TypedPreferences tp = new TypedPreferences("accessToken", this.context);
        tp.putLong(PackageResponse.TokenKey.EXPIRE_TIME, -1L);
    }

    /**
     * TokenLoadCallback forwards only the identity's openId to callback, or the provider's
     * failure.
     */
    private void dispatch(final ValueCallback2<String> callback, AppIdentityProvider callbackObj) {
        callbackObj.requestAuth(new TokenLoadCallback(this, callback));
    }

    /**
     * Answers at once when a constructor token exists; otherwise the value arrives once
     * SdkManager.runWithResource supplies a provider and its auth request answers.
     */
    private void ensureToken(ValueCallback2<String> callback) {
        if (this.token != null) {
            callback.onValue(this.token);
        } else {
            SdkManager.runWithResource(provider -> dispatch(callback, provider));
        }

    }

    /**
     * A GET whose parser builds the whole Response, with success taken from the body.
     */
    public <R> void requestWrapped(String path, Map<String, String> params, Response.Factory<R> parser, ValueCallback2<R> callback) {
        get(path, params, parser, callback);
    }

    /**
     * Items of the data_list array are built by fac and delivered as an unmodifiable list through
     * ListResultCallback.
     */
    public <R> void requestList(String path, Map<String, String> params, IndexedBuilder<R, Integer, JSONArray> fac, SuccessCallback<List<R>> callback) {
        get(path, params, new ListResponseFactory(fac), new ListResultCallback(this, callback));
    }

    /**
     * Items of data_list are collected into an unmodifiable map through MapResponse; R must
     * implement Keyed<K>.
     */
    public <K, R extends Keyed<K>> void requestMap(String path, Map<String, String> params, IndexedBuilder<R, Integer, JSONArray> fac, SuccessCallback<Map<K, R>> callback) {
        get(path, params, new PackageResponse.MapResponseFactory(fac), new MapResultCallback(this, callback));
    }

    /**
     * Only error code 30001 gives a Response whose first argument is false. Any other code,
     * including the -1 used when error_code is absent, gives true.
     */
    public abstract static class ResultWrapper<D> implements Response.Factory<D> {
        protected Response<D> wrap(int errorCode, D data) {
            return new Response(30001 != errorCode, data);
        }
    }

    /**
     * key holds the identity string that addCommonParams sends as openid; expiresAt is an epoch
     * time in milliseconds.
     */
    public static class AccessTokenInfo implements Identity {
        public final String key;
        public final String accessToken;
        public final long expiresAt;

        AccessTokenInfo(String key, String accessToken, long expiresAt) {
            this.key = key;
            this.accessToken = accessToken;
            this.expiresAt = expiresAt;
        }

        @Override
        public boolean isSatisfied() {
            // The stored default of -1 and the value clearIdentity writes both make this false, as
            // does a null token.
            return this.accessToken != null && this.expiresAt > System.currentTimeMillis();
        }
    }

    /**
     * construct expects the reply as a JsonWrapper, and any other argument type throws
     * ClassCastException; parse failures inside ListResponse leave data null but still yield a
     * Response.
     */
    public static class ListResponseFactory<R> extends PackageResponse.ErrorAwareWrapper {
        private final IndexedBuilder<R, Integer, JSONArray> parser;

        private ListResponseFactory(IndexedBuilder<R, Integer, JSONArray> parser) {
            this.parser = parser;
        }

        public Response<ListResponse<R>> parse(JsonWrapper wrapper) {
            return this.wrapResult(new ListResponse<R>(wrapper, parser));
        }

        @Override
        public Object construct(Object argument) {
            return this.parse((JsonWrapper) argument);
        }
    }

    /**
     * Same flow as ListResponseFactory, building a MapResponse from data_list.
     */
    public static class MapResponseFactory<K, R extends Keyed<K>> extends PackageResponse.ErrorAwareWrapper {
        private final IndexedBuilder<R, Integer, JSONArray> parser;

        private MapResponseFactory(IndexedBuilder<R, Integer, JSONArray> parser) {
            this.parser = parser;
        }

        public Response<MapResponse<K, R>> parse(JsonWrapper wrapper) {
            return this.wrapResult(new MapResponse<K, R>(wrapper, parser));
        }

        @Override
        public Object construct(Object argument) {
            return this.parse((JsonWrapper) argument);
        }
    }

    /**
     * Same flow, building a SingleResponse from the "data" member; used by requestSingle and
     * uploadSingle.
     */
    public static class SingleResponseFactory<R> extends PackageResponse.ErrorAwareWrapper {
        private final IndexedBuilder<R, String, JSONObject> parser;

        private SingleResponseFactory(IndexedBuilder<R, String, JSONObject> parser) {
            this.parser = parser;
        }

        public Response<SingleResponse<R>> parse(JsonWrapper wrapper) {
            return this.wrapResult(new SingleResponse<R>(wrapper, parser));
        }

        @Override
        public Object construct(Object argument) {
            return this.parse((JsonWrapper) argument);
        }
    }

    /**
     * Keys in the "accessToken" preferences store: the token string, and its expiry in epoch
     * milliseconds.
     */
    public enum TokenKey implements TypedPreferences.PrefKey {
        TOKEN("token"),
        EXPIRE_TIME("expiretime");

        private final String value;

        TokenKey(String value) {
            this.value = value;
        }

        @Override
        public String getKey() {
            return this.value;
        }
    }
}
