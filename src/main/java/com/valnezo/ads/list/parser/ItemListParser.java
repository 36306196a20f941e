/*
 * Turns the JSON array under a key into a read-only list of ImageItem and drops the entries that
 * fail to parse; construct lets the parser serve as an IndexedBuilder.
 */
package com.valnezo.ads.list.parser;

import com.valnezo.ads.image.ImageItem;
import com.valnezo.core.data.IndexedBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemListParser implements IndexedBuilder<List<ImageItem>, String, JSONObject> {
  @Override public List<ImageItem> construct(JSONObject json, String index) throws JSONException {
    return parseList(json, index);
  }

  public List<ImageItem> parseList(JSONObject json, String key) throws JSONException {
    // A missing key or a non-array value throws JSONException out of the method; only failures of
    // single elements are caught below.
    JSONArray ja = json.getJSONArray(key);
    List<ImageItem> list = new ArrayList<>(ja.length());
    for (int i = 0; i < ja.length(); i++) {
      // A bad element is logged and dropped, so an array of 5 with one failing entry gives a list
      // of 4.
      try {
        list.add(new ImageItem(ja.getJSONObject(i)));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // add or remove on the returned list throws UnsupportedOperationException.
    return Collections.unmodifiableList(list);
  }
}
