/*
 * Loads images into ImageViews through Glide. Each method builds a RequestOptions for one look:
 * blurred, circle-cropped, rounded, plain or uncached. Every request starts from AppContext's
 * context rather than from the view. Except in loadImageSkipCache, the disk cache stores the
 * transformed result (DiskCacheStrategy.RESOURCE). The short overloads only fill in a default
 * drawable or radius and delegate to the fuller method.
 */
package com.beltetix.quyouchat.util2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app.AppContext;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 统一图片加载工具类
 */
public class GlideImageLoader {

    /**
     * 模糊图片加载（占位图 default_img_bg）
     */
    public static void loadImage(ImageView img, String url) {
        // default_img_bg serves as both the placeholder and the error drawable.
        loadBlurredImage(img, url, R.drawable.default_img_bg);
    }

    /**
     * 模糊图片加载
     */
    public static void loadBlurredImage(ImageView img, String url, int errorId) {
        // A null url becomes an empty string, so Glide's load always receives a non-null String.
        if (url == null){
            url = "";
        }
        // Blur radius is 40. RESOURCE caching keeps only the blurred output, so the same url
        // requested with another transformation is fetched again.
        Glide.with(AppContext.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .error(errorId)
                        .placeholder(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new BlurTransformation(40)))
                .into(img);
    }

    /**
     * 圆形图片加载（占位图 default_circle_bg）
     */
    public static void loadCircleImage(ImageView img, String url) {
        loadCircleImageWithPlaceholder(img, url, R.drawable.default_circle_bg);
    }

    /**
     * 圆形图片加载（可指定占位图）
     */
    public static void loadCircleImageWithPlaceholder(ImageView img, String url, int placeholderId) {
        if (url == null){
            url = "";
        }
        // CircleCrop crops to a centred square and masks it to a circle.
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .error(placeholderId)
                .placeholder(placeholderId);
        Glide.with(AppContext.getContext())
                .load(url)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }

    /**
     * 普通图片加载（无占位图）
     */
    public static void loadImageWithoutPlaceholder(ImageView img, String url) {
        // A resource id of 0 makes Glide set no placeholder or error drawable.
        loadImageWithPlaceholder(img, url, 0);
    }

    /**
     * 普通图片加载（可指定占位图）
     */
    public static void loadImageWithPlaceholder(ImageView img, String url, int placeholderId) {
        if (url == null){
            url = "";
        }
        RequestOptions options = new RequestOptions()
                .error(placeholderId)
                .placeholder(placeholderId);

        Glide.with(AppContext.getContext())
                .load(url)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }


    /**
     * 普通位图加载（错误图和占位图与图片id保持一致）
     */
    public static void loadResourceImage(ImageView img, int picId) {
        // The same resource id serves as image, placeholder and error drawable, so the view shows
        // it even before decoding finishes.
        RequestOptions options = new RequestOptions()
                .error(picId)
                .placeholder(picId);

        Glide.with(AppContext.getContext())
                .load(picId)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }

    /**
     * 圆角位图加载
     */
    public static void loadRoundedResourceImage(ImageView img, int resId, int corDp) {

        // dip2px turns corDp into a pixel radius; the margin is 0 and all four corners are
        // rounded. No placeholder or error drawable is set here.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                ScreenUtil.dip2px(corDp),
                0,
                RoundedCornersTransformation.CornerType.ALL));

        Glide.with(AppContext.getContext())
                .load(resId)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }

    /**
     * 图片加载（跳过内存缓存）
     */
    public static void loadImageSkipCache(ImageView img, String url, boolean skipCache) {

        // Both the memory cache and the disk cache are bypassed, so each call fetches and decodes
        // the url again.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.default_img_bg);

        // asBitmap decodes to a Bitmap, so an animated GIF shows only a still frame.
        Glide.with(AppContext.getContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(img);
    }

    /**
     * 圆角位图加载（占位图 default_img_bg）
     */
    public static void loadRoundedImage(ImageView img, String url, int rand) {
        // rand is passed on as the corner radius in dp.
        loadRoundedImageWithPlaceholder(img, url, R.drawable.default_img_bg, rand);
    }

    /**
     * 圆角位图加载（可指定占位图）
     */
    public static void loadRoundedImageWithPlaceholder(ImageView img, String url, int placeholderId, int radius) {
        if (url == null){
            url = "";
        }
        // bitmapTransform sets only the rounded-corner transformation; the error and placeholder
        // drawables are added on top and are shown without rounding.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(
                ScreenUtil.dip2px(radius),
                0,
                RoundedCornersTransformation.CornerType.ALL))
                .error(placeholderId)
                .placeholder(placeholderId);

        Glide.with(AppContext.getContext())
                .load(url)
                .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(img);
    }
}
