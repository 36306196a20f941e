package com.beltetix.quyouchat.util2.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine of the picture picker: Glide loads the previews, folder covers and grid cells.
 */
public class ImageEngineFactory {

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
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).load(url).into(imageView);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).apply(new RequestOptions().override(180, 180).transform(new CenterCrop()))
                    .into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop()).into(imageView);
        }
    }
}
