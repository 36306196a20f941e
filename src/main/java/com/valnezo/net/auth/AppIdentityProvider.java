/*
 * Identifies the app user by an open ID and signs each request with the app key and secret.
 * requestAuth, get, post, getJson and postJson all hop to the background scheduler and queue work
 * in AuthClient. When no identity is known, AuthClient calls fetchIdentity. It either wraps the
 * open ID passed to the constructor or posts the current profile to "/user/auth", where
 * OpenIdCallback turns the reply into a UserIdentity. Each queued request is then passed through
 * signParams, which adds the common parameters, the open ID and the signature. setProfile must be
 * called before the first fetch for the profile fields to be sent.
 */
package com.valnezo.net.auth;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.AppConfig;
import com.valnezo.core.CurrentUser;
import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.sticker.Gender;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.search.ApiResponse;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * This AuthClient identifies the user by an open ID, which is either
 * given up front or obtained from the "/user/auth" endpoint, and signs
 * every request with the app secret.
 *
 * It also provides get and post helpers reading JSON responses.
 */
public class AppIdentityProvider extends AuthClient implements com.valnezo.core.api.client.ApiClient {
    /**
     * Read once when fetchIdentity runs; if it is null, "/user/auth" receives only the common
     * parameters and the signature.
     */
    private CurrentUser profile;
    private final String appKey;
    private final String appSecret;
    /**
     * Null when built from AppConfig. When it is set, fetchIdentity answers with it directly and
     * never calls "/user/auth".
     */
    private String openId;

    public AppIdentityProvider(AppConfig config) {
        appKey = config.getAppId();
        appSecret = config.getAppSecret();
    }

    public AppIdentityProvider(String appKey,
        String appSecret, String openId) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.openId = openId;
    }

    public void setProfile(CurrentUser profile) {
        this.profile = profile;
    }

    /**
     * RequestSigner.sign writes "signature" into the given map and returns that same map, so
     * params is changed in place.
     */
    private Map<String, String> signWithSecret
            (String url, Map<String, String> params)
            throws NoSuchAlgorithmException {
        return RequestSigner.sign(url,
            appSecret, params);
    }

    private void startAuth(Callback cb) {
        enqueue(new IdentityCallbackAdapter(this, cb));
    }

    /**
     * cb gets the resolved UserIdentity once AuthClient releases its queue, or a failure such as
     * 504 if no identity arrives within 60 seconds.
     */
    public void requestAuth(Callback cb) {
        TaskScheduler.runOnBackground
            (() -> startAuth(cb));
    }

    @Override
    public String getBaseUrl() {
        return "https://apis.valnezo.com/private/v2";
    }

    /**
     * Nothing is cached here, so after AuthResponseCallback drops the identity, a provider built
     * with an open ID resolves to that same open ID again.
     */
    @Override protected void clearIdentity() { }

    @Override
    protected void fetchIdentity(ValueCallback2<Identity> callback) {
        // With a known open ID the identity is delivered synchronously, without any network call.
        if (openId != null) callback.onValue(new UserIdentity(openId));
        else try {
            Map<String, String> params = new HashMap<>();
            CurrentUser user = profile;
            // Each profile field is added only when it is non-null, and the absent ones are simply
            // left out of the request.
            if (user != null) {
                String key = user.getThirdKey();
                if (key != null) params.put("third_key", key);
                String name = user.getName();
                if (name != null) params.put("name", name);
                Gender gender = user.getGender();
                if (gender != null) params.put("gender", String
                    .valueOf(gender.getValue()));
                // The JSON starts from the profile's own info object, gets the three contact
                // fields added, and travels as one "info" string parameter.
                JsonWriter writer = new JsonWriter(user.getInfo());
                writer.putValue("user_address", user.getAddress());
                writer.putValue("user_email", user.getEmail());
                writer.putValue("user_phone", user.getPhone());
                params.put("info", writer.json.toString());
            }
            // No open ID is passed because the user is not identified yet, so no "openid"
            // parameter is sent.
            params = RequestSigner.addCommonParams(params, appKey, null);
            // The signature covers the path alone, not the host, which matches signParams, which
            // also receives only the path.
            params = signWithSecret("/user/auth", params);
            Transport.send("https://apis.valnezo.com/private/v2" + "/user/auth",
                params, new OpenIdCallback(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(-1, "See above exception.");
        }
    }

    @Override
    public Map<String, String> signParams(String path, Identity id, Map<String, String> params)
            throws NoSuchAlgorithmException {
        // The cast holds because fetchIdentity and OpenIdCallback only produce UserIdentity
        // instances.
        String openId = ((UserIdentity) id).openId;
        // A copy is required because Request holds an unmodifiable view, and addCommonParams and
        // sign both write into the map.
        params = params == null ? new HashMap<>() : new HashMap<>(params);
        params = RequestSigner.addCommonParams(params, appKey, openId);
        return signWithSecret(path, params);
    }

    public interface Callback extends ValueCallback2<UserIdentity> { }

    /**
     * The parser result is wrapped in ApiResponse, and UserAuthCallback hands its getData() to
     * cb.onSuccess.
     */
    public <R> void getJson(String path, Map<String, String> params,
        IndexedBuilder<R, String, JSONObject> parser, SuccessCallback<R> cb) {
        get(path, params, new ResponseConstructor(parser), new UserAuthCallback(this, cb));
    }

    /**
     * Every response it builds is marked successful, so AuthResponseCallback delivers the result
     * and never re-queues the request.
     */
    public static class ResponseConstructor<R> implements Response.ResponseCallback {
        private final IndexedBuilder<R, String, JSONObject> parser;

        private ResponseConstructor(IndexedBuilder<R, String, JSONObject> parser) {
            this.parser = parser;
        }

        @Override
        public Object construct(Object value) {
            return parse((JsonWrapper) value);
        }

        public Response<ApiResponse<R>> parse(JsonWrapper value) {
            return new Response<>(true, new ApiResponse<>(value, parser));
        }
    }

    public <R> void postJson(String path, Map<String, String> params, byte[]
        body, IndexedBuilder<R, String, JSONObject> parser, SuccessCallback<R> cb) {
        post(path, params, body, new ResponseConstructor(parser), new
            UserAuthBytesCallback(this, cb));
    }

    /**
     * isSatisfied is always true, so AuthClient drains its queue as soon as such an identity is
     * set.
     */
    public static class UserIdentity implements Identity {
        public final String openId;

        UserIdentity(String openId) {
            this.openId = openId;
        }

        @Override public boolean isSatisfied() {
            return true;
        }
    }
}
