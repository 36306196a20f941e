/*
 * Holds one image record read from a nested JSON object and writes the same five fields back out
 * through getJson, so a parsed asset can be serialized again. PARSER adapts the private parse
 * method to the IndexedBuilder shape: it takes a parent object and a key and builds the asset from
 * the child object under that key.
 */
package com.valnezo.ads.image;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAsset implements JsonSource {
  public final String guid;
  public final String image;
  public final int style;
  public final int width;
  public final int height;

  /**
   * Package-private so ImageItem can hand it to its reader when it builds the promotion image.
   */
  static final IndexedBuilder<ImageAsset, String, JSONObject> PARSER = ImageAsset::parse;

  private ImageAsset(JSONObject json) {
    JsonWrapper wrapper = new JsonWrapper(json);
    guid = wrapper.getString("guid");
    image = wrapper.getString("image");
    // The fallbacks passed here are 1 for style and 0 for both sizes, and ImageItem.onResult
    // reports these sizes for a type 2 entry.
    style = wrapper.getInt("style", 1);
    width = wrapper.getInt("width", 0);
    height = wrapper.getInt("height", 0);
  }

  private static ImageAsset parse(JSONObject json, String key) throws JSONException {
    // getJSONObject throws JSONException when the key is missing or its value is not an object,
    // and that exception goes to the caller uncaught.
    return new ImageAsset(json.getJSONObject(key));
  }

  @Override public JSONObject getJson() {
    JsonWriter writer = new JsonWriter();
    writer.putValue("guid", guid);
    writer.putValue("image", image);
    writer.putInt("style", style);
    writer.putInt("width", width);
    writer.putInt("height", height);
    return writer.json;
  }
}
