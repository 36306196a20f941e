/*
 * Generic parse of a JSONObject by key, and this base version always throws a RuntimeException.
 */
package com.valnezo.search;

import org.json.JSONObject;

public class JsonResultParser<T> {
    public T parse(JSONObject json, String key) {
        throw new RuntimeException("Not Implemented.");
    }
}
