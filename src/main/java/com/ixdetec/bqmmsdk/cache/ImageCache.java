package com.ixdetec.bqmmsdk.cache;

import com.ixdetec.bqmmsdk.util.ImageLoader;

/**
 * Images of the keyboard's collection grid; the same loader as ImageLoader.
 */
public class ImageCache extends ImageLoader {
}
