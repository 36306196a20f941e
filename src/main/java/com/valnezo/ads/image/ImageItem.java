/*
 * Parses one image entry whose image_type decides which fields are filled: type 2 carries only a
 * promotion image, and every other type carries the regular image fields. Promotion info is read
 * for every type except 0 and 3. onResult writes the entry's display size into a two-element array
 * that the caller supplies, taking it from the promotion image for type 2.
 */
package com.valnezo.ads.image;

import com.valnezo.core.callback.ArrayCallback;
import com.valnezo.promotion.Promotion;
import com.valnezo.json.wrap.JsonReader;

import org.json.JSONObject;

public class ImageItem implements ArrayCallback {
  public final int type;
  public final String guid;
  public final String text;
  public final String thumb;
  public final String gifThumb;
  public final String main;
  public final int width;
  public final int height;
  public final String md5;
  public final int classify;
  public final String isAnimated;
  public final long fsize;

  public final ImageAsset promotionImage;
  public final Promotion promotionInfo;

  public ImageItem(JSONObject json) {
    JsonReader reader = new JsonReader(json);
    type = reader.getInt("image_type", 0);
    // 类型 2 仅包含推广图片信息
    if (type == 2) {
      guid = null;
      text = null;
      thumb = null;
      gifThumb = null;
      main = null;
      // Every field is final, so each branch must assign all of them once; type 2 uses -1 for the
      // numbers and null for the strings.
      width = -1;
      height = -1;
      md5 = null;
      classify = -1;
      isAnimated = null;
      fsize = -1;
      // promotionImage may still end up null here, which is why onResult checks it before reading
      // its sizes.
      promotionImage = reader.getObjectSafely("promotion_image_info", ImageAsset.PARSER);
    } else {
      guid = reader.getString("guid");
      text = reader.getString("text");
      thumb = reader.getStringOr("thumb", null);
      gifThumb = reader.getStringOr("gif_thumb", null);
      main = reader.getString("main");
      // Regular images fall back to 200 by 200, unlike the -1 set for type 2.
      width = reader.getInt("width", 200);
      height = reader.getInt("height", 200);
      md5 = reader.getString("md5");
      classify = reader.getInt("classify", -1);
      isAnimated = reader.getString("is_animated");
      fsize = reader.getLong("fsize", -1);
      promotionImage = null;
    }

    // 类型 0 和 3 不含推广信息
    if (type == 0 || type == 3) {
      promotionInfo = null;
    } else {
      promotionInfo = reader.getObjectSafely("promotion_info", Promotion.PARSER);
    }
  }

  /**
   * Leaves the array untouched when it is null or not exactly two long. For example, a type 2
   * entry whose promotion image is 300 wide and 150 high gives {300, 150}, and the same entry with
   * no promotion image gives {0, 0}.
   */
  @Override public void onResult(int[] result2x) {
    if (result2x != null && result2x.length == 2) {
      if (type != 2) {
        result2x[0] = width;
        result2x[1] = height;
      } else {
        if (promotionImage != null) {
          result2x[0] = promotionImage.width;
          result2x[1] = promotionImage.height;
        } else {
          result2x[0] = 0;
          result2x[1] = 0;
        }
      }
    }
  }
}
