/*
 * Holds the string names of ad spaces and registers them in AdSpace.SPACES. Each name has a Key
 * method that returns the literal and an Alias method that only delegates to it. The SpaceKey
 * constants are built from the Alias methods and registerKeys uses the Key methods, so a map key
 * and its constant's name are always the same string. registerKeys is called from AdSpace's static
 * initializer and writes straight into AdSpace's map, so it relies on that map already existing.
 */
package com.valnezo.ads.space;

public final class SpaceKeys {
  /**
   * Puts 18 entries, one for each SpaceKey constant; calling it again only replaces each value
   * with the same constant. A new space needs a Key method, an Alias method, a SpaceKey constant
   * and a line here, or its "ad_space" string finds no mapping when parsed.
   */
  public static void registerKeys() {
    AdSpace.SPACES.put(innerEmojiTabKey(), AdSpace.SpaceKey.INNER_EMOJI_TAB);
    AdSpace.SPACES.put(innerRecommendTabKey(), AdSpace.SpaceKey.INNER_RECOMMEND_TAB);
    AdSpace.SPACES.put(innerCollectTabKey(), AdSpace.SpaceKey.INNER_COLLECT_TAB);
    AdSpace.SPACES.put(openKeyboardKey(), AdSpace.SpaceKey.OPEN_KEYBOARD);
    AdSpace.SPACES.put(inputBoxFocusKey(), AdSpace.SpaceKey.INPUT_BOX_FOCUS);
    AdSpace.SPACES.put(storePageKey(), AdSpace.SpaceKey.STORE_PAGE);
    AdSpace.SPACES.put(associationTrendingKey(), AdSpace.SpaceKey.ASSOCIATION_TRENDING);
    AdSpace.SPACES.put(associationAdKey(), AdSpace.SpaceKey.ASSOCIATION_AD);
    AdSpace.SPACES.put(trendingInsertAdKey(), AdSpace.SpaceKey.TRENDING_INSERT_AD);
    AdSpace.SPACES.put(searchInsertAdKey(), AdSpace.SpaceKey.SEARCH_INSERT_AD);
    AdSpace.SPACES.put(gifAdKey(), AdSpace.SpaceKey.GIF_AD);
    AdSpace.SPACES.put(bannerPageKey(), AdSpace.SpaceKey.BANNER_PAGE);
    AdSpace.SPACES.put(innerStorePageKey(), AdSpace.SpaceKey.INNER_STORE_PAGE);
    AdSpace.SPACES.put(innerStorePageHotKey(), AdSpace.SpaceKey.INNER_STORE_PAGE_HOT);
    AdSpace.SPACES.put(innerStorePageMoreKey(), AdSpace.SpaceKey.INNER_STORE_PAGE_MORE);
    AdSpace.SPACES.put(pictureAdKey(), AdSpace.SpaceKey.PICTURE_AD);
    AdSpace.SPACES.put(emoticonAdKey(), AdSpace.SpaceKey.EMOTICON_AD);
    AdSpace.SPACES.put(keyboardEmoticonPckageAdKey(), AdSpace.SpaceKey.KEYBOARD_EMOTICON_PACKAGE_AD);
  }

  /**
   * These literals must equal the incoming "ad_space" value exactly, case included; for example,
   * "associationTrending" maps to ASSOCIATION_TRENDING.
   */
  public static String associationTrendingKey() {
    return "associationTrending";
  }

  public static String storePageKey() {
    return "storePage";
  }

  public static String inputBoxFocusKey() {
    return "inputBoxFocus";
  }

  public static String openKeyboardKey() {
    return "openKeyboard";
  }

  public static String innerCollectTabKey() {
    return "innerCollectTab";
  }

  public static String innerRecommendTabKey() {
    return "innerRecommendTab";
  }

  public static String innerEmojiTabKey() {
    return "innerEmojiTab";
  }

  public static String keyboardEmoticonPckageAdKey() {
    return "keyboardEmoticonPckageAd";
  }

  public static String emoticonAdKey() {
    return "emoticonAd";
  }

  public static String pictureAdKey() {
    return "pictureAd";
  }

  public static String innerStorePageMoreKey() {
    return "innerStorePageMore";
  }

  public static String innerStorePageHotKey() {
    return "innerStorePageHot";
  }

  public static String innerStorePageKey() {
    return "innerStorePage";
  }

  public static String bannerPageKey() {
    return "bannerPage";
  }

  public static String gifAdKey() {
    return "gifAd";
  }

  public static String searchInsertAdKey() {
    return "searchInsertAd";
  }

  public static String trendingInsertAdKey() {
    return "trendingInsertAd";
  }

  public static String associationAdKey() {
    return "associationAd";
  }

  /**
   * Each Alias method returns its Key method's value unchanged, so changing a literal changes the
   * registered key and the constant's name together.
   */
  public static String innerEmojiTabAlias() {
    return innerEmojiTabKey();
  }

  public static String associationTrendingAlias() {
    return associationTrendingKey();
  }

  public static String associationAdAlias() {
    return associationAdKey();
  }

  public static String pictureAdAlias() {
    return pictureAdKey();
  }

  public static String innerRecommendTabAlias() {
    return innerRecommendTabKey();
  }

  public static String innerStorePageAlias() {
    return innerStorePageKey();
  }

  public static String trendingInsertAdAlias() {
    return trendingInsertAdKey();
  }

  public static String storePageAlias() {
    return storePageKey();
  }

  public static String keyboardEmoticonPckageAdAlias() {
    return keyboardEmoticonPckageAdKey();
  }

  public static String inputBoxFocusAlias() {
    return inputBoxFocusKey();
  }

  public static String innerStorePageMoreAlias() {
    return innerStorePageMoreKey();
  }

  public static String bannerPageAlias() {
    return bannerPageKey();
  }

  public static String innerCollectTabAlias() {
    return innerCollectTabKey();
  }

  public static String emoticonAdAlias() {
    return emoticonAdKey();
  }

  public static String gifAdAlias() {
    return gifAdKey();
  }

  public static String innerStorePageHotAlias() {
    return innerStorePageHotKey();
  }

  public static String openKeyboardAlias() {
    return openKeyboardKey();
  }

  public static String searchInsertAdAlias() {
    return searchInsertAdKey();
  }
}
