package com.ixdetec.bqmmsdk.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * Bitmap cache sized in bytes. Bitmaps removed from it feed the owner's reuse pool, like
 * DrawableLruCache does for drawables.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
  final BitmapCache owner;

  BitmapLruCache(BitmapCache owner, int size) {
    super(size);
    this.owner = owner;
  }

  @Override
  protected int sizeOf(String key, Bitmap value) {
    return value == null ? 0 : value.getRowBytes() * value.getHeight();
  }

  @Override
  protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    if (VersionUtils.supportsBitmapReuse() && oldValue != null) {
      synchronized (owner.reusableBitmaps) {
        owner.reusableBitmaps.add(new SoftReference<Bitmap>(oldValue));
      }
    } else {
      super.entryRemoved(evicted, key, oldValue, newValue);
    }
  }
}
