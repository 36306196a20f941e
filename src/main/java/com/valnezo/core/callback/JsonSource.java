/*
 * Exposes a JSONObject; JsonWrapper implements it by returning its wrapped object.
 */
package com.valnezo.core.callback;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject getJson();
}
