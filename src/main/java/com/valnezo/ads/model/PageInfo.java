/*
 * Reads three paging counters (count, total_count, offset) from a JSON object. PARSER looks up a
 * key and returns null instead of throwing when the value is absent, is not an object, or lacks a
 * counter.
 */
package com.valnezo.ads.model;

import com.valnezo.core.data.json.OptionalStringConstructor;

import org.json.JSONException;
import org.json.JSONObject;

public class PageInfo {
  public static final OptionalStringConstructor<PageInfo> PARSER = PageInfo::parse;

  private final int count;
  private final int totalCount;
  private final int offset;

  public PageInfo(JSONObject json) throws JSONException {
    count = json.getInt("count");
    totalCount = json.getInt("total_count");
    offset = json.getInt("offset");
  }

  /**
   * Any exception, such as a missing counter inside the nested object, is printed and becomes
   * null.
   */
  private static PageInfo parse(JSONObject json, String key) {
    try {
      if (json.has(key)) {
        Object o = json.get(key);
        if (o instanceof JSONObject) return new PageInfo(json.getJSONObject(key));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
