/*
 * Makes sure the emojis, promotions and sticker_metadata folders exist, since
 * StorageUtils.getDirectory creates each missing folder as it returns it.
 */
package com.valnezo.sdk.data;

import android.content.Context;

import com.valnezo.sdk.storage.StorageUtils;

/**
 * Creates the SDK's folders.
 */
public class StorageInitializer {
    public static void init(Context context) {
        StorageUtils.getDirectory(context, "emojis");
        StorageUtils.getDirectory(context, "promotions");
        StorageUtils.getDirectory(context, "sticker_metadata");
    }
}
