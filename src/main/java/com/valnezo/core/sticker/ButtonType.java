/*
 * Names the kinds of sticker button as Named lambdas backed by StickerKeys alias methods; BY_KEY
 * maps key strings to these constants and is built when the interface is initialized.
 */
package com.valnezo.core.sticker;

import com.valnezo.core.callback.Named;

import java.util.HashMap;

public interface ButtonType extends Named {
  ButtonType OPEN_KEYBOARD = StickerKeys::openKeyboardAlias;
  ButtonType STORE_PAGE = StickerKeys::storePageAlias;
  ButtonType BANNER_PAGE = StickerKeys::bannerPageAlias;
  ButtonType INPUT_BOX_FOCUS = StickerKeys::inputBoxFocusAlias;
  ButtonType INNER_EMOJI_TAB = StickerKeys::innerEmojiTabAlias;
  ButtonType INNER_RECOMMEND_TAB = StickerKeys::innerRecommendTabAlias;
  ButtonType INNER_COLLECT_TAB = StickerKeys::innerCollectTabAlias;
  ButtonType INNER_STORE_PAGE = StickerKeys::innerStorePageAlias;
  ButtonType STICKER_BUTTON = StickerKeys::stickerButtonAlias;

  /**
   * Interface fields are initialized in textual order, so buildButtonMap sees the constants above
   * already set; STICKER_BUTTON is not put in the map, so looking up "l_sticker_button" returns
   * null.
   */
  HashMap<String, ButtonType> BY_KEY = StickerKeys.buildButtonMap();
}
