package com.valnezo.net.auth;

import com.valnezo.a.codec.QueryBuilder;
import com.valnezo.a.codec.StreamUtils;
import com.valnezo.core.ValueCallback2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends one request on the SDK's network pool and hands back the response text, or the HTTP
 * status / exception as a failure. The parameters go into the query string; a POST carries the
 * body bytes as given.
 *
 * The SDK's backends are reached through a setting: with the system property "valnezo.server"
 * (else "qyc.server", the backend stand-in) set to a base url, a request goes to that base with
 * the original path (e.g. /private/v2/user/auth, /api/v1/packages).
 */
public final class Transport {

    public enum Method {
        GET,
        POST
    }

    private Transport() {
    }

    public static void send(String url, Map<String, String> params, ValueCallback2<String> callback) {
        send(Method.POST, url, params, null, callback);
    }

    public static void send(final Method method, final String url, final Map<String, String> params,
                            final byte[] body, final ValueCallback2<String> callback) {
        RequestExecutor.executeTask(() -> {
            HttpURLConnection connection = null;
            try {
                String target = resolve(url);
                if (params != null && !params.isEmpty()) {
                    QueryBuilder builder = new QueryBuilder();
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        builder.append(param.getKey(), param.getValue());
                    }
                    target = target + (target.contains("?") ? "&" : "?") + builder.toString();
                }
                connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod(method.name());
                if (method == Method.POST) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    try (OutputStream out = connection.getOutputStream()) {
                        if (body != null) {
                            out.write(body);
                        }
                    }
                }
                int code = connection.getResponseCode();
                if (code == 200) {
                    String text;
                    try (InputStream in = connection.getInputStream()) {
                        text = StreamUtils.readText(in);
                    }
                    if (callback != null) callback.onValue(text);
                } else if (callback != null) {
                    callback.onFailure(code, "Request failed with error code " + code);
                }
            } catch (Exception e) {
                if (callback != null) callback.onFailure(-1, String.valueOf(e.getLocalizedMessage()));
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    /**
     * The url with its scheme and host replaced by the configured server, when one is set.
     */
    static String resolve(String url) {
        String server = System.getProperty("valnezo.server");
        if (server == null || server.isEmpty()) {
            server = System.getProperty("qyc.server");
        }
        if (server == null || server.isEmpty()) {
            return url;
        }
        int scheme = url.indexOf("://");
        int pathStart = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }
}
