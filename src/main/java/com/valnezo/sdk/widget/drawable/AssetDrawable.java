package com.valnezo.sdk.widget.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image of the SDK's assets by file name. The constructor throws when the asset cannot be
 * read; the static helpers give null instead.
 */
public class AssetDrawable extends BitmapDrawable {

    public AssetDrawable(Resources resources, String assetName) throws IOException {
        super(resources, decode(resources, assetName));
    }

    private static Bitmap decode(Resources resources, String assetName) throws IOException {
        try (InputStream in = resources.getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + assetName);
            return bitmap;
        }
    }

    public static AssetDrawable fromAsset(Context context, String assetName) {
        try {
            return new AssetDrawable(context.getResources(), assetName);
        } catch (IOException e) {
            return null;
        }
    }

    public static AssetDrawable fromAssets(Context context, String assetName) {
        return fromAsset(context, assetName);
    }

    public static AssetDrawable load(Context context, String assetName) {
        return fromAsset(context, assetName);
    }
}
