/*
 * Decodes image files at a reduced sample size and keeps decoded drawables in a memory-bounded LRU
 * cache keyed by URL. When bitmap reuse is supported, drawables pushed out of the LRU cache go
 * into a pool of soft references, and later decodes take a large-enough mutable bitmap from that
 * pool to decode into instead of allocating a new one. The pool is shared with DrawableLruCache,
 * and both sides lock on the set itself.
 */
package com.ixdetec.bqmmsdk.cache;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class BitmapCache {

  /**
   * Gets a weak reference for each drawable newly added through cacheDrawable.
   */
  private final HashMap<String, WeakReference<BitmapDrawable>> weakCache = new HashMap<String, WeakReference<BitmapDrawable>>();
  private LruCache<String, Bitmap> bitmapLruCache = null;
  private LruCache<String, BitmapDrawable> drawableLruCache = null;

  private static BitmapCache instance;

  /**
   * Pool of bitmaps that decodes can reuse; it is null when reuse is unsupported, so each user
   * checks for null or the same version flag first.
   */
  HashSet<SoftReference<Bitmap>> reusableBitmaps;

  private BitmapCache() {
    if (VersionUtils.supportsBitmapReuse()) {
      reusableBitmaps =
              new HashSet<SoftReference<Bitmap>>();
    }
    // Each LRU cache gets an eighth of the maximum heap; for DrawableLruCache that budget is in
    // bytes, because its sizeOf returns bytes, so a 256 MB heap gives it 32 MB.
    bitmapLruCache = new BitmapLruCache(this, (int) (Runtime
            .getRuntime().maxMemory() / 8));
    drawableLruCache = new DrawableLruCache(this, (int) (Runtime
            .getRuntime().maxMemory() / 8));
  }

  public static Bitmap decodeSampledBitmap(String pathName, int reqWidth,
                                           int reqHeight) {
    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only outWidth and outHeight without allocating pixels; the second pass,
    // with the flag cleared, does the real decode using the chosen sample size and any reused
    // bitmap.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(pathName, options);

    // Calculate inSampleSize
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    if (VersionUtils.supportsBitmapReuse()) {
      // Must run after inSampleSize is set, because canReuseBitmap sizes the candidate from the
      // sampled dimensions.
      applyReusableBitmap(options);
    }

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(pathName, options);
  }

  private static void applyReusableBitmap(BitmapFactory.Options options) {
    // inMutable is set even when no candidate is found, so decoded bitmaps stay mutable;
    // getReusableBitmap drops immutable pool entries.
    options.inMutable = true;
    Bitmap inBitmap = getInstance().getReusableBitmap(options);
    if (inBitmap != null) {
      options.inBitmap = inBitmap;
    }
  }

  public void cacheDrawable(String url, BitmapDrawable drawable) {
    if (drawableLruCache != null) {
      // Only the first drawable for a URL is kept and an existing entry is left in place;
      // replaceDrawable is the way to overwrite.
      if (drawableLruCache.get(url) == null) {
        drawableLruCache.put(url, drawable);
        weakCache.put(url, new WeakReference<BitmapDrawable>(drawable));
      }
    }
  }

  /**
   * Doubles the sample while both halved dimensions divided by it still exceed the request. For a
   * 4000x3000 image and a 500x500 request the halves are 2000 and 1500: sample 1 passes (1500 >
   * 500), sample 2 passes (750 > 500), sample 4 fails (375), so 4 is returned and the decode is
   * 1000x750. If neither side exceeds the request, the result is 1.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int sample = 1;

    if (height > reqHeight || width > reqWidth) {

      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while ((halfHeight / sample) > reqHeight
          && (halfWidth / sample) > reqWidth) {
        sample *= 2;
      }

      long totalPixels = width * height / sample;

      final long totalReqPixelsCap = reqWidth * reqHeight * 2;

      while (totalPixels > totalReqPixelsCap) {
        totalPixels /= 2;
      }
    }
    // The computed sample is applied to the decode.
    return sample;
  }

  /**
   * When allocation byte counts are available, any candidate whose allocation is at least the
   * sampled size qualifies: a 1000x750 source at inSampleSize 4 becomes 250x187 after integer
   * division, which needs 187,000 bytes at ARGB_8888. Otherwise only a bitmap of exactly the same
   * size, decoded without sampling, qualifies.
   */
  @SuppressLint("NewApi")
  private static boolean canReuseBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {

    boolean reused = false;

    if (VersionUtils.supportsAllocationByteCount()) {
      // A candidate can be re-used if the byte size of the new bitmap is
      // smaller than the reusable bitmap candidate allocation byte count.
      int width = targetOptions.outWidth / targetOptions.inSampleSize;
      int height = targetOptions.outHeight / targetOptions.inSampleSize;
      int byteCount = width * height
              * bytesPerPixel(candidate.getConfig());
      reused = byteCount <= candidate.getAllocationByteCount();
    } else {
      // Otherwise the dimensions must match exactly and the inSampleSize must be 1
      reused = candidate.getWidth() == targetOptions.outWidth
              && candidate.getHeight() == targetOptions.outHeight
              && targetOptions.inSampleSize == 1;
    }

    return reused;
  }

  /**
   * Configs not listed here, including null, count as 1 byte per pixel.
   */
  private static int bytesPerPixel(Bitmap.Config config) {
    int bytesPerPixel = 1;
    if (config == Bitmap.Config.ARGB_8888) {
      bytesPerPixel = 4;
    } else if (config == Bitmap.Config.RGB_565) {
      bytesPerPixel = 2;
    } else if (config == Bitmap.Config.ARGB_4444) {
      bytesPerPixel = 2;
    } else if (config == Bitmap.Config.ALPHA_8) {
      bytesPerPixel = 1;
    }
    return bytesPerPixel;
  }

  /**
   * Creates the single instance on first use; synchronized so that concurrent first calls cannot
   * build two caches.
   */
  public static synchronized BitmapCache getInstance() {

    if (instance == null) {
      instance = new BitmapCache();
    }
    return instance;
  }

  /**
   * Scans the pool for the first usable candidate and drops entries whose bitmap was collected or
   * is immutable along the way. The returned bitmap is removed from the pool, so no two decodes
   * get the same one. Returns null when the pool is null, empty or has no match.
   */
  protected Bitmap getReusableBitmap(BitmapFactory.Options options) {

    if (!(reusableBitmaps == null || reusableBitmaps.isEmpty())) {
      synchronized (reusableBitmaps) {
        final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
        Bitmap bitmap = null;

        while (iterator.hasNext()) {
          synchronized (reusableBitmaps) {
            bitmap = iterator.next().get();
          }
          if (bitmap != null && bitmap.isMutable()) {
            if (canReuseBitmap(bitmap, options)) {
              iterator.remove();
              return bitmap;
            }
          } else {
            iterator.remove();
          }
        }
      }
    }
    return null;
  }

  public BitmapDrawable getCachedDrawable(String url) {
    return this.drawableLruCache.get(url);
  }

  /**
   * Overwrites without checking and returns the previous drawable or null. Replacing an entry
   * makes LruCache call entryRemoved for the old value, so its bitmap can enter the reuse pool.
   */
  public Drawable replaceDrawable(String url,
                                  BitmapDrawable drawable) {
    return this.drawableLruCache.put(url, drawable);
  }
}
