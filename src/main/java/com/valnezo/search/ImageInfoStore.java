/*
 * init must run before the stored path is used: it creates the "image_info" storage directory for
 * the given context and keeps its absolute path in a static field.
 */
package com.valnezo.search;

import android.content.Context;

import com.valnezo.a.codec.ValueHolder;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.sdk.storage.StorageUtils;

import java.io.File;

public class ImageInfoStore extends ValueHolder<AppIdentityProvider> {
    private static String imageInfoPath;

    public static void init(Context context) {
        File destination = StorageUtils.getDirectory(context, "image_info");
        destination.mkdirs();
        imageInfoPath = destination.getAbsolutePath();
    }

    protected ImageInfoStore() {
        // The holder carries no provider, because the superclass value is null.
        super(null);
    }
}
