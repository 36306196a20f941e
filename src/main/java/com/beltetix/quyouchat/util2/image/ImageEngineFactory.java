/*
 * Supplies the picture picker with a single Glide-backed ImageEngine, built once when the class
 * loads and returned by each of the four static getters. Plain loads go straight into the
 * ImageView. The preview load decodes a Bitmap and then shows it either in the ordinary ImageView
 * or in the subsampling long-image view, reporting the start and end of loading to an optional
 * callback. Folder covers and grid cells are decoded at a fixed square size and center-cropped.
 */
package com.beltetix.quyouchat.util2.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine of the picture picker: Glide loads the previews, folder covers and grid cells.
 */
public class ImageEngineFactory {

    /**
     * The engine keeps no state, so one instance serves every caller; the getters differ only in
     * name.
     */
    private static final ImageEngine ENGINE = new GlideEngine();

    private ImageEngineFactory() {
    }

    public static ImageEngine create() {
        return ENGINE;
    }

    public static ImageEngine createEngine() {
        return ENGINE;
    }

    public static ImageEngine getEngine() {
        return ENGINE;
    }

    public static ImageEngine getImageEngine() {
        return ENGINE;
    }

    private static final class GlideEngine implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, final ImageView imageView,
                              final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
            if (callback != null) {
                callback.onShowLoading();
            }
            // asBitmap is needed here because the long-image check and ImageSource.cachedBitmap
            // both work on a decoded Bitmap and its width and height, not on a Drawable.
            Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Calling super keeps Glide's own error-drawable handling, and the loading
                    // indicator is also hidden on failure, not only on success.
                    super.onLoadFailed(errorDrawable);
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                }

                @Override
                protected void setResource(Bitmap resource) {
                    // A null resource leaves both views and the loading indicator as they are.
                    if (resource == null) {
                        return;
                    }
                    if (callback != null) {
                        callback.onHideLoading();
                    }
                    // isLong is false whenever there is no long-image view, so longImageView is
                    // dereferenced below only when it is non-null; MediaUtils.isLongImg decides
                    // from the bitmap's width and height.
                    boolean isLong = longImageView != null
                            && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    if (longImageView != null) {
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                    }
                    // Exactly one of the two views is left visible: the long view for a long
                    // picture, the ImageView otherwise.
                    imageView.setVisibility(isLong ? View.GONE : View.VISIBLE);
                    if (isLong) {
                        longImageView.setImage(ImageSource.cachedBitmap(resource));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            });
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // override(180, 180) makes Glide decode at that size before the CenterCrop, so a cover
            // fills its square without decoding the full picture.
            Glide.with(context).load(url).apply(new RequestOptions().override(180, 180).transform(new CenterCrop()))
                    .into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells are decoded at 200 by 200 and center-cropped the same way, through the
            // centerCrop() shorthand.
            Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop()).into(imageView);
        }
    }
}
