/*
 * Adds the parameters every request shares and an MD5 signature over them. Both methods write into
 * the map they are given and return that same map. Callers must therefore pass a mutable map.
 */
package com.valnezo.net.auth;

import android.os.Build;
import android.text.TextUtils;

import com.valnezo.a.codec.CodecUtils;
import com.valnezo.core.AppConfig;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RequestSigner {

    public static Map<String, String> addCommonParams(Map<String, String>
        params, String appKey, String openId) {
        params.put("os", "Android" + Build.VERSION.RELEASE);
        params.put("sdk_version", "3.2.13");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));    // msec from Unix
        params.put("app_id", appKey);
        params.put("ssl_res", "true");

        String appName = AppConfig.getAppLabel();
        if (appName != null) {
            params.put("app_name", appName);
        }
        params.put("package_name", AppConfig.getPackageName());
        params.put("device_no", AppConfig.getInstallId());
        // override open id if it comes in some way.
        if (openId != null) {
            params.put("openid", openId);
        }
        // A stale signature is removed so it does not feed into the next signature.
        params.remove("signature");

        return params;
    }

    private static String computeSignature(String url, String appSecret, Map<String, String> request)
        throws NoSuchAlgorithmException {
        // Keys are sorted so the signature does not depend on map order.
        List<String> keyList = new ArrayList<>(request.keySet());
        Collections.sort(keyList);

        ArrayList<Object> line = new ArrayList<>();

        for (String key : keyList) {
            line.add(new StringBuilder(key).append('=').append(request.get(key)));
        }

        // Example: url "/p", secret S and params {b=2, a=1} hash "/pS" + "a=1&b=2", then uppercase
        // the hex. Values are not encoded, and a null value appears as "null".
        String str = CodecUtils.md5(url + appSecret +
            TextUtils.join("&", line)).toUpperCase();
        return str;
    }

    public static Map<String, String> sign(String url, String secret,
        Map<String, String> params) throws NoSuchAlgorithmException {
        // The signature is computed before it is inserted, so it never covers itself.
        params.put("signature", computeSignature(url, secret, params));
        return params;
    }
}
