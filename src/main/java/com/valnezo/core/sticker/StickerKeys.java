/*
 * Supplies the string keys for sticker button types and builds the lookup map that
 * ButtonType.BY_KEY holds. Each Key method returns a literal, and each Alias method delegates to
 * it. The ButtonType constants are built from the Alias methods, so a constant's name equals the
 * key it is stored under. Several strings equal those in SpaceKeys, but the two classes fill
 * separate maps.
 */
package com.valnezo.core.sticker;

import java.util.HashMap;

public final class StickerKeys {
  /**
   * Returns a new map on each call with 8 entries, one for every ButtonType constant except
   * STICKER_BUTTON; ButtonType's initializer runs its constants first, so no value stored here is
   * null.
   */
  public static HashMap<String, ButtonType> buildButtonMap() {
    HashMap<String, ButtonType> map = new HashMap<>();
    map.put(openKeyboardKey(), ButtonType.OPEN_KEYBOARD);
    map.put(storePageKey(), ButtonType.STORE_PAGE);
    map.put(bannerPageKey(), ButtonType.BANNER_PAGE);
    map.put(inputBoxFocusKey(), ButtonType.INPUT_BOX_FOCUS);
    map.put(innerEmojiTabKey(), ButtonType.INNER_EMOJI_TAB);
    map.put(innerRecommendTabKey(), ButtonType.INNER_RECOMMEND_TAB);
    map.put(innerCollectTabKey(), ButtonType.INNER_COLLECT_TAB);
    map.put(innerStorePageKey(), ButtonType.INNER_STORE_PAGE);
    return map;
  }

  /**
   * This key is reachable only through STICKER_BUTTON's name and is never a key in the button map.
   */
  public static String stickerButtonKey() {
    return "l_sticker_button";
  }

  public static String innerStorePageKey() {
    return "innerStorePage";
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

  public static String inputBoxFocusKey() {
    return "inputBoxFocus";
  }

  public static String bannerPageKey() {
    return "bannerPage";
  }

  public static String storePageKey() {
    return "storePage";
  }

  public static String openKeyboardKey() {
    return "openKeyboard";
  }

  /**
   * Alias methods only delegate, so a ButtonType constant's name always tracks the literal in its
   * Key method.
   */
  public static String openKeyboardAlias() {
    return openKeyboardKey();
  }

  public static String bannerPageAlias() {
    return bannerPageKey();
  }

  public static String stickerButtonAlias() {
    return stickerButtonKey();
  }

  public static String innerRecommendTabAlias() {
    return innerRecommendTabKey();
  }

  public static String storePageAlias() {
    return storePageKey();
  }

  public static String innerCollectTabAlias() {
    return innerCollectTabKey();
  }

  public static String innerStorePageAlias() {
    return innerStorePageKey();
  }

  public static String innerEmojiTabAlias() {
    return innerEmojiTabKey();
  }

  public static String inputBoxFocusAlias() {
    return inputBoxFocusKey();
  }
}
