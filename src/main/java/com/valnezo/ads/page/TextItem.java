/*
 * Reads one text entry; type is read only when the text is non-empty and otherwise stays at -1.
 */
package com.valnezo.ads.page;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextItem {
  private String text;
  private int type;

  public TextItem(JSONObject json) throws JSONException {
    // Set before the read so that an empty text leaves -1; a missing "text" key throws
    // JSONException.
    type = -1;
    text = json.getString("text");
    if (!TextUtils.isEmpty(text)) {
      type = json.getInt("type");
    }
  }

  public String getText() {
    return text;
  }

  public int getType() {
    return type;
  }
}
