package app.http.core.params;

import java.util.Map;

/**
 * Request params that start with the signed-in user's params (uid, token, _imtoken); the map the
 * red-bag, vault, room and family requests are built from.
 */
public class RedBagParamsMap extends RequestParams {

    public RedBagParamsMap() {
    }

    public RedBagParamsMap(Map<String, String> initial) {
        super(initial);
    }
}
