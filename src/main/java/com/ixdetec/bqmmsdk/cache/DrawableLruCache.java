/*
 * Sizes cached drawables by the byte count of their bitmap and, when bitmap reuse is supported,
 * passes each removed drawable's bitmap to the owning BitmapCache's reuse pool as a soft
 * reference.
 */
package com.ixdetec.bqmmsdk.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.lang.ref.SoftReference;

class DrawableLruCache extends LruCache<String, BitmapDrawable> {
  final BitmapCache owner;

  DrawableLruCache(BitmapCache owner, int size) {
    super(size);
    this.owner = owner;
  }

  /**
   * Bytes are row bytes times height, so a 250x187 ARGB_8888 bitmap counts 1000 * 187 = 187,000; a
   * drawable with no bitmap counts 0.
   */
  protected int sizeOfDrawable(String key, BitmapDrawable value) {
    int byteCount = 0;
    if (value instanceof BitmapDrawable) {
      final Bitmap bitmap = value.getBitmap();
      if (bitmap != null) {
        byteCount += bitmap.getRowBytes() * bitmap.getHeight();
      }
    }
    return byteCount;
  }

  @Override
  protected void entryRemoved(boolean evicted, String key,
                              BitmapDrawable oldValue, BitmapDrawable newValue) {
    onDrawableEvicted(evicted, key, oldValue, newValue);
  }

  @Override
  protected int sizeOf(String key, BitmapDrawable value) {
    return sizeOfDrawable(key, value);
  }

  /**
   * Runs for evictions, replacements and explicit removals alike; it takes the same pool lock that
   * getReusableBitmap uses.
   */
  protected void onDrawableEvicted(boolean evicted, String key, BitmapDrawable oldValue,
                                   BitmapDrawable newValue) {
    if (VersionUtils.supportsBitmapReuse()) {
      SoftReference<Bitmap> reusableBitmapRef = new SoftReference<Bitmap>(
              oldValue.getBitmap());
      synchronized (owner.reusableBitmaps) {
        owner.reusableBitmaps.add(reusableBitmapRef);
      }
    } else {
      super.entryRemoved(evicted, key, oldValue, newValue);
    }
  }
}
