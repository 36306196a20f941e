package com.beltetix.quyouchat.api;


import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the startup HTTP client: a form POST gets the signed-in user's params and the
 * device params (those it does not carry already) and is signed again, as SignedApi signs its
 * own requests; other requests pass unchanged.
 */
public class CommonParamsProcessor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!"POST".equals(request.method()) || !(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody body = (FormBody) request.body();
        Map<String, String> params = new HashMap<>(SignedApi.authParams());
        SignedApi.addDeviceParams(params);
        for (int i = 0; i < body.size(); i++) {
            params.put(body.name(i), body.value(i));
        }
        FormBody.Builder signed = new FormBody.Builder();
        for (Map.Entry<String, String> e : SignedApi.sign(params).entrySet()) {
            signed.add(e.getKey(), e.getValue());
        }
        return chain.proceed(request.newBuilder().post(signed.build()).build());
    }
}
