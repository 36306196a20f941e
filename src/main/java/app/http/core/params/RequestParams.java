package app.http.core.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Form params of one API request (name → value). addParam skips a null value, so the server never
 * receives the text "null".
 */
public class RequestParams extends HashMap<String, String> {

    public RequestParams() {
    }

    public RequestParams(Map<String, String> initial) {
        super(initial);
    }

    /** The same as addParam, under the name the room requests use. */
    public RequestParams add(String key, String value) {
        return addParam(key, value);
    }

    public RequestParams addParam(String key, String value) {
        if (key != null && value != null) {
            put(key, value);
        }
        return this;
    }
}
