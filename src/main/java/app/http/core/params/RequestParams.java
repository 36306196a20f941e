package app.http.core.params;

import java.util.HashMap;

/**
 * The form fields of a request (name -> value), sent as they are put.
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams addParam(String key, String value) {
        put(key, value);
        return this;
    }

    public RequestParams add(String key, String value) {
        put(key, value);
        return this;
    }
}
