package com.valnezo.sdk.widget.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * An image of the SDK's assets by file name. A missing asset gives an empty drawable.
 */
public class AssetDrawable extends BitmapDrawable {

    public AssetDrawable(Resources resources, String assetName) {
        super(resources, decode(resources, assetName));
    }

    private static Bitmap decode(Resources resources, String assetName) {
        try (InputStream in = resources.getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static AssetDrawable fromAsset(Context context, String assetName) {
        return new AssetDrawable(context.getResources(), assetName);
    }

    public static AssetDrawable fromAssets(Context context, String assetName) {
        return fromAsset(context, assetName);
    }

    public static AssetDrawable load(Context context, String assetName) {
        return fromAsset(context, assetName);
    }
}
