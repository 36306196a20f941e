/*
 * Describes one ad slot within a space: its platform, weight, position, interval, and slot URL and
 * id. The static block fills PLATFORMS from each Platform's name, and the constructor uses it to
 * turn the "platform" string into an enum constant. PARSER turns a JSON array into an AdSlot
 * array, and getKey returns the platform.
 */
package com.valnezo.ads.space;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.a.codec.TypedPreferences;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.data.json.ArrayConstructor;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSlot implements Keyed {
  public final Platform platform;
  public final int weight;
  public final int position;
  public final long showAdInterval;
  public final String adslotUrl;
  public final String adslotId;

  private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();
  static final ArrayConstructor<AdSlot> PARSER = AdSlot::parseArray;
  static {
    for (Platform p : Platform.copyValues()) {
      PLATFORMS.put(p.getName(), p);
    }
  }

  private AdSlot(JSONObject json) {
    JsonWrapper wrapper = new JsonWrapper(json);
    // The JSON must hold the Platform key string, such as "tuia", and not the constant's name.
    platform = wrapper.getMapped("platform", PLATFORMS);
    weight = wrapper.getInt("weight", -1);
    position = wrapper.getInt("position", -1);
    // The fallback is 120 * 1000 * 60 = 7,200,000.
    showAdInterval = wrapper.getLong("show_ad_interval", 120 * 1000 * 60);
    adslotUrl = wrapper.getString("adslot_url");
    adslotId = wrapper.getString("adslot_id");
  }

  /**
   * An element that is not a JSON object leaves null at its index instead of shortening the array,
   * so three elements with a bad second one give {slot, null, slot}. Only JSONException is caught.
   */
  private static AdSlot[] parseArray(JSONArray json) {
    final int len = json.length();
    final AdSlot[] array = new AdSlot[len];
    for (int i = 0; i < len; i++) {
      try {
        array[i] = new AdSlot(json.getJSONObject(i));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return array;
  }

  @Override public Object getKey() {
    return getPlatform();
  }

  public Platform getPlatform() {
    return platform;
  }

  public enum Platform implements TypedPreferences.PrefKey {
    TUIA("tuia"),
    BXM("bxm"),
    DOUMENG("Clotfun");

    private String key;

    Platform(String key) {
      this.key = key;
    }

    public static Platform[] copyValues() {
      return values().clone();
    }

    /**
     * getKey and getName return the same string, so the PLATFORMS entries and this key always
     * agree.
     */
    @Override public String getKey() {
      return key;
    }

    public String getName() {
      return key;
    }
  }
}
