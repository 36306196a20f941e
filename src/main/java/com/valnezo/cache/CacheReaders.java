/*
 * Holds one shared reader that rebuilds cached Promotion entries from checksummed streams.
 */
package com.valnezo.cache;

import com.valnezo.promotion.Promotion;

public class CacheReaders {
    public static final CacheEntry.CacheEntryReader<Promotion> reader = new CacheEntry.CacheEntryReader<>(Promotion::new);
}
