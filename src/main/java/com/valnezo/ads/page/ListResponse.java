/*
 * Parses a response that has a required version and reset flag plus an optional list of TextItem.
 */
package com.valnezo.ads.page;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListResponse {
  // 版本
  private int version;
  // 是否需要重置
  private boolean reset;

  private ArrayList<TextItem> list;

  /**
   * A missing or mistyped version or reset throws JSONException, and no response object is
   * created.
   */
  public ListResponse(JSONObject json) throws JSONException {
    version = json.getInt("version");
    reset = json.getBoolean("reset");
    if (json.has("list")) {
      if (!json.isNull("list")) {
        // list stays null when "list" is absent, is JSON null, is not an array, or is empty, so
        // getList callers must check for null; elements that fail to parse are logged and skipped.
        JSONArray listJson = json.optJSONArray("list");
        if (listJson != null && listJson.length() > 0) {
          list = new ArrayList<>(listJson.length());
          for (int i = 0; i < listJson.length(); i++) {
            try {
              list.add(new TextItem(listJson.getJSONObject(i)));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
    }
  }

  public int getVersion() {
    return version;
  }

  public ArrayList<TextItem> getList() {
    return list;
  }

  public boolean isReset() {
    return reset;
  }
}
