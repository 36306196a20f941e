package com.valnezo.net.auth;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * This request runnable declares a JSON "Content-Type" header on its connection.
 */
final class JsonRequest extends HttpRequest
{
    JsonRequest(String url, Map params,
                ResponseTask callback,
                ResponseParser parser)
    {
        super(url, params, callback, parser);
    }

    @Override protected void configure(HttpURLConnection senderConnection)
    {
        senderConnection.setRequestProperty("Content-Type",
            RequestExecutor.ContentType.JSON.getName());
    }
}
