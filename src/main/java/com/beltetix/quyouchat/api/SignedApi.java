package com.beltetix.quyouchat.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import http.request.OkHttpRequest;
import http.request.ResponseCallback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's calls to its own API: each request is an HTTP POST of form params (the caller's,
 * plus the device params and a signature over all of them) to a URL built with ServerUrls; the
 * JSON answer is parsed into the bean class of the JsonHttpResponseHandler, whose onSuccess /
 * onFailure then run on the main thread (see OkHttpRequest and ResponseCallback).
 */
public class SignedApi {

    private static final String PREFS = "app_net_work_sp";
    private static final String KEY_BUVID = "buvid";

    /** Device id the server assigned (/trace/getbuvid); sent with every request as _buvid. */
    public static String buvid = "";

    /** IM account of the signed-in user, or null before login. */
    private static String account;

    /** Device params that do not change while the app runs (built once, see updatePackages). */
    private static final Map<String, String> devicePackage = new HashMap<>();

    private SignedApi() {
    }

    /** Called when the process starts, with the stored IM account (null when signed out). */
    public static void init(String imAccount) {
        account = imAccount;
        String stored = (String) PrefsStore.getInstance(AppContext.getContext(), PREFS).get(KEY_BUVID, "");
        if (!TextUtils.isEmpty(stored)) {
            buvid = stored;
        }
        updatePackages();
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Asks the server for this device's buvid once and keeps it (in memory and in the prefs);
     * nothing happens when one is known.
     */
    public static void initBuvid() {
        if (!TextUtils.isEmpty(buvid)) {
            return;
        }
        new Thread(SignedApi::fetchBuvId, "buvid").start();
    }

    /**
     * Blocking: asks the server for the buvid (/trace/getbuvid) unless one is known, and keeps
     * the answer. Returns the buvid (empty when the server gave none).
     */
    public static synchronized String fetchBuvId() {
        if (!TextUtils.isEmpty(buvid)) {
            return buvid;
        }
        HashMap<String, String> params = new HashMap<>();
        addDeviceParams(params);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : sign(params).entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(ServerUrls.getApiUrl("/trace/getbuvid")).post(body.build()).build();
        try (Response response = OkHttpRequest.Companion.getInstance().getClient().newCall(request).execute()) {
            String json = response.body() == null ? null : response.body().string();
            JSONObject data = json == null ? null : new JSONObject(json).optJSONObject("data");
            String id = data == null ? null : data.optString("buvid", null);
            if (!TextUtils.isEmpty(id)) {
                buvid = id;
                PrefsStore.getInstance(AppContext.getContext(), PREFS).put(KEY_BUVID, id);
                updatePackages();
            }
        } catch (Exception e) {
            Logger.getInstance().logError("SignedApi", "getbuvid failed: " + e);
        }
        return buvid;
    }

    /** Rebuilds the device params sent with every request (after the buvid or the login changed). */
    public static void updatePackages() {
        Context context = AppContext.getContext();
        Map<String, String> p = new HashMap<>();
        p.put("_app", "soul");
        p.put("_buvid", buvid == null ? "" : buvid);
        p.put("deviceSystemName", "android");
        p.put("_platform", "android");
        p.put("_os_version", String.valueOf(Build.VERSION.SDK_INT));
        p.put("_brand", String.valueOf(Build.BRAND));
        p.put("_model", String.valueOf(Build.MODEL));
        if (context != null) {
            p.put("version_code", String.valueOf(NetworkUtil2.getVersionCode(context)));
            p.put("_version", NetworkUtil2.getVersionName(context));
            int channel = channelId(context);
            p.put("_channel", String.valueOf(channel));
            p.put("channel", String.valueOf(channel));
        }
        synchronized (devicePackage) {
            devicePackage.clear();
            devicePackage.putAll(p);
        }
    }

    /** Adds the device params to the map (an H5 page asks for them through the JS bridge). */
    public static void addDeviceParams(Map<String, String> params) {
        synchronized (devicePackage) {
            if (devicePackage.isEmpty()) {
                updatePackages();
            }
            params.putAll(devicePackage);
        }
    }

    /**
     * Signs the JSON object of params an H5 page wants to send: answers the form body
     * (key=value&...) with the device params and the signature added.
     */
    public static String buildRequestBody(String data) {
        Map<String, String> params = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, json.optString(key));
                }
            }
        } catch (Exception e) {
            Logger.getInstance().logError("SignedApi", e);
        }
        params.putAll(authParams());
        addDeviceParams(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sign(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(HttpUrl.Companion.get("http://h/").newBuilder().addQueryParameter(e.getKey(), e.getValue())
                    .build().encodedQuery());
        }
        return sb.toString();
    }

    /**
     * The signed-in user's params: uid, token and (when known) the IM token; empty when nobody is
     * signed in. The same rule as ChatUtils.getAuthParams.
     */
    public static HashMap<String, String> authParams() {
        HashMap<String, String> params = new HashMap<>();
        AppConfig config = AppConfig.getInstance();
        int uid = config.getUid();
        String token = config.getToken();
        String imToken = LoveClubPrefs.getImToken();
        if (!(uid == 0 || TextUtils.isEmpty(token))) {
            params.put("uid", uid + "");
            params.put("token", token);
            if (!TextUtils.isEmpty(imToken)) {
                params.put("_imtoken", imToken);
            }
        }
        return params;
    }

    // ---- requests ----

    public static void post(String url, Map<String, ?> params, JsonHttpResponseHandler handler) {
        Map<String, String> form = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        addDeviceParams(form);
        OkHttpRequest.Companion.getInstance().enqueueRequest(url, sign(form),
                handler != null ? handler : new JsonHttpResponseHandler(HttpBaseResponse.class));
    }

    /** The same as post. */
    public static void request(String url, Map<String, ?> params, JsonHttpResponseHandler handler) {
        post(url, params, handler);
    }

    /** Posts with the signed-in user's params only. */
    public static void postDefault(String url, JsonHttpResponseHandler handler) {
        post(url, authParams(), handler);
    }

    /** Posts the user's and the device's params (the device params go with every request). */
    public static void postDeviceInfo(String url, JsonHttpResponseHandler handler) {
        postDefault(url, handler);
    }

    /** Fire and forget: the answer is not looked at. */
    public static void postWithoutCallback(String url, Map<String, ?> params) {
        post(url, params, null);
    }

    /** Shows the progress dialog, then posts; the handler dismisses the dialog. */
    public static void postWithDialog(LoadingDialog dialog, String url, Map<String, ?> params, JsonHttpResponseHandler handler) {
        LoadingDialogs.show(dialog);
        post(url, params, handler);
    }

    public static void postWithLoading(LoadingDialog dialog, String url, Map<String, ?> params, JsonHttpResponseHandler handler) {
        postWithDialog(dialog, url, params, handler);
    }

    /** An HTTP GET with the user's and the device's params in the query. */
    public static void get(String url, JsonHttpResponseHandler handler) {
        Map<String, String> query = new HashMap<>(authParams());
        addDeviceParams(query);
        HttpUrl parsed = HttpUrl.Companion.get(url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : sign(query).entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        OkHttpRequest.Companion.getInstance().getClient().newCall(request).enqueue(new ResponseCallback(handler, url));
    }

    // ---- signing ----

    /**
     * Adds _time (seconds) and _sign: the MD5 of all params sorted by name as key=value joined
     * with &, so the server can tell a complete request from a cut one.
     */
    public static Map<String, String> sign(Map<String, String> params) {
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("_sign");
        sorted.put("_time", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sorted.put("_sign", md5(sb.toString()));
        return sorted;
    }

    private static String md5(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static int channelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null) {
                return 0;
            }
            int id = meta.getInt("TD_CHANNEL_ID");
            if (id == 0 && meta.getString("TD_CHANNEL_ID") != null) {
                id = Integer.parseInt(meta.getString("TD_CHANNEL_ID"));
            }
            return id;
        } catch (Exception e) {
            return 0;
        }
    }
}
