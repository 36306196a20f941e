package com.valnezo.core.data;

import org.json.JSONException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Builds one value from a container and the index of the value in it: a key of a JSONObject, a
 * position in a JSONArray, or the length of a stream.
 */
public interface IndexedBuilder<T, K, C> {
    T construct(C container, K index) throws IOException, NoSuchAlgorithmException, JSONException;
}
