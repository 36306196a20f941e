/*
 * Holds one request's URL, parameter map and response handler together so they can be read back
 * later. The setters store the given map reference as it is, and nothing is validated.
 */
package com.mt.http.net.bean;

import com.mt.http.net.JsonHttpResponseHandler;

import java.util.Map;

public class NetRequestCache {

    private String url;
    private Map<String, String> params;
    private JsonHttpResponseHandler responseHandler;

    public Map<String, String> getParams() {
        return params;
    }

    public JsonHttpResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public String getUrl() {
        return url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setResponseHandler(JsonHttpResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
