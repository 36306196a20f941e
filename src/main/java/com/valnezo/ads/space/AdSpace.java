/*
 * Parses one ad space: the "ad_space" string is looked up in SPACES to get a SpaceKey, and the
 * "ad_platform" array is parsed with AdSlot.PARSER into a map typed by platform. The JSON object
 * passed in is kept as it is, and getJson returns that same reference. SpaceKeys.registerKeys
 * fills SPACES in the static block, which runs when the class is first initialized, so the
 * constructor's lookups see the registered keys. Each SpaceKey constant is a lambda whose name
 * comes from the matching SpaceKeys alias method.
 */
package com.valnezo.ads.space;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.callback.Named;

import java.util.HashMap;

import org.json.JSONObject;

public class AdSpace implements Keyed, JsonSource {
  public final SpaceKey space;
  public final HashMap<AdSlot.Platform, AdSlot> platforms;
  private final JSONObject json;

  /**
   * Package-private so SpaceKeys can write into it directly.
   */
  static final HashMap<String, SpaceKey> SPACES = new HashMap<>();
  static {
    // Must stay below the declaration of SPACES: static initializers run in textual order, so an
    // earlier call would put into a null map.
    SpaceKeys.registerKeys();
  }

  public AdSpace(JSONObject json) {
    this.json = json;
    JsonWrapper wrapper = new JsonWrapper(json);
    space = wrapper.getMapped("ad_space", SPACES);
    // The map's key type is AdSlot.Platform, the value AdSlot.getKey returns.
    platforms = wrapper.getKeyedArrayMap("ad_platform", AdSlot.PARSER);
  }

  @Override public Object getKey() {
    return getSpace();
  }

  public SpaceKey getSpace() {
    return space;
  }

  @Override public JSONObject getJson() {
    return json;
  }

  /**
   * Each constant implements the single Named method with a SpaceKeys alias method, so
   * INNER_EMOJI_TAB yields "innerEmojiTab", the same string it is registered under in SPACES.
   */
  public interface SpaceKey extends Named {
    SpaceKey INNER_EMOJI_TAB = SpaceKeys::innerEmojiTabAlias;
    SpaceKey INNER_RECOMMEND_TAB = SpaceKeys::innerRecommendTabAlias;
    SpaceKey INNER_COLLECT_TAB = SpaceKeys::innerCollectTabAlias;
    SpaceKey OPEN_KEYBOARD = SpaceKeys::openKeyboardAlias;
    SpaceKey INPUT_BOX_FOCUS = SpaceKeys::inputBoxFocusAlias;
    SpaceKey STORE_PAGE = SpaceKeys::storePageAlias;
    SpaceKey ASSOCIATION_TRENDING = SpaceKeys::associationTrendingAlias;
    SpaceKey ASSOCIATION_AD = SpaceKeys::associationAdAlias;
    SpaceKey TRENDING_INSERT_AD = SpaceKeys::trendingInsertAdAlias;
    SpaceKey SEARCH_INSERT_AD = SpaceKeys::searchInsertAdAlias;
    SpaceKey GIF_AD = SpaceKeys::gifAdAlias;
    SpaceKey BANNER_PAGE = SpaceKeys::bannerPageAlias;
    SpaceKey INNER_STORE_PAGE = SpaceKeys::innerStorePageAlias;
    SpaceKey INNER_STORE_PAGE_HOT = SpaceKeys::innerStorePageHotAlias;
    SpaceKey INNER_STORE_PAGE_MORE = SpaceKeys::innerStorePageMoreAlias;
    SpaceKey PICTURE_AD = SpaceKeys::pictureAdAlias;
    SpaceKey EMOTICON_AD = SpaceKeys::emoticonAdAlias;
    SpaceKey KEYBOARD_EMOTICON_PACKAGE_AD = SpaceKeys::keyboardEmoticonPckageAdAlias;
  }
}
