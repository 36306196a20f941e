/*
 * Wraps one ImageLoader, chosen by LoadStrategy when the client is built, behind helper methods
 * that each end in a single load call. The helpers differ only in the defaults they fill in:
 * placeholder -1 for url options, 0 for objects, circle crop for plain urls, center crop
 * elsewhere, and WEBP with a frame for animated images.
 */
package app.imageloader

import android.widget.ImageView
import com.mt.imageloader.strategy.glide.GlideImageLoader

class ImageLoaderClient(loadStrategy: LoadStrategy = LoadStrategy.GLIDE) {
    /**
     * A when used as an expression must cover every LoadStrategy value, so adding a value will not
     * compile until it is mapped here.
     */
    private val loader: ImageLoader = when (loadStrategy) {
        LoadStrategy.GLIDE -> GlideImageLoader()
    }
    fun loadUrlWithOptions(
        iv: ImageView,
        url: String?,
        radius: Float? = null,
        error: Int? = null,
        fallback: Int? = R.drawable.sdkc_shape_placeholder_rec_rad3,
        cacheStrategy: CacheStrategy? = CacheStrategy.LOCAL2MEMORY,
        scaleType: ScaleType? = ScaleType.CIRCLE_CROP
    ) {
        loader.load(iv, url, radius, placeholder = -1, error,fallback, cacheStrategy, scaleType)
    }

    /**
     * Takes every loadUrlWithOptions default, so the image is circle-cropped with no radius.
     */
    fun loadUrl(iv: ImageView, url: String?) {
        loadUrlWithOptions(iv, url)
    }

    /**
     * Unlike loadUrl, this goes through loadUrlWithSize and so center-crops.
     */
    fun loadUrlWithPlaceholder(iv: ImageView, url: String?, placeholder: Int?) {
        loadUrlWithSize(iv, url, placeholder)
    }
    fun loadUrlWithSize(
        iv: ImageView,
        url: String?,
        placeholder: Int?,
        radius: Float? = null,
        error: Int? = null,
        fallback: Int? = R.drawable.sdkc_shape_placeholder_rec_rad3,
        cacheStrategy: CacheStrategy? = CacheStrategy.LOCAL2MEMORY,
        scaleType: ScaleType? = ScaleType.CENTER_CROP
    ) {
        loader.load(iv, url, radius, placeholder, error, fallback, cacheStrategy, scaleType)
    }

    fun loadObjectWithOptions(
        iv: ImageView,
        obj: Any?,
        radius: Float? = null,
        error: Int? = null,
        fallback: Int? = null,
        cacheStrategy: CacheStrategy? = CacheStrategy.LOCAL2MEMORY,
        scaleType: ScaleType? = ScaleType.CENTER_CROP
    ) {
        // Uses placeholder 0 and, unlike the url helpers, no fallback drawable by default.
        loader.load(iv, obj, radius, 0, error, fallback, cacheStrategy, scaleType)
    }

    fun loadObject(iv: ImageView, obj: Any?) {
        loadObjectWithOptions(iv, obj)
    }

    fun loadWebpWithOptions(
        iv: ImageView,
        obj: Any?,
        frame: Int? = 0,
        radius: Float? = null,
        placeholder: Int? = 0,
        error: Int? = null,
        fallback: Int? = R.drawable.sdkc_shape_placeholder_rec_rad3,
        cacheStrategy: CacheStrategy? = CacheStrategy.LOCAL2MEMORY,
        scaleType: ScaleType? = null
    ) {
        // This is the only path that sets ImageType.WEBP and a frame. Its frame default is 0,
        // while load's own default is -1.
        loader.load(iv, obj, radius, placeholder, error, fallback, cacheStrategy, scaleType, ImageType.WEBP, frame)
    }

    fun loadWebp(iv: ImageView, obj: Any?) {
        loadWebpWithOptions(iv, obj)
    }

    /**
     * The third argument is passed as frame, and placeholder stays 0.
     */
    fun loadWebpWithPlaceholder(iv: ImageView, obj: Any?, frame: Int?) {
        loadWebpWithOptions(iv, obj, frame)
    }

    /** A center-cropped image with rounded corners of radius px (the room banner and cover). */
    fun loadRoundImage(iv: ImageView, url: String?, radius: Int) {
        // Passes scaleType by name to replace the circle-crop default; a radius of 8 becomes 8.0f.
        loadUrlWithOptions(iv, url, radius.toFloat(), scaleType = ScaleType.CENTER_CROP)
    }

    fun loadImageCornerWithUrl(iv: ImageView, url: String?, radius: Int) = loadRoundImage(iv, url, radius)

    /** The url, with placeholderRes shown while it loads (and for a missing url). */
    fun loadImage(iv: ImageView, url: String?, placeholderRes: Int?) = loadUrlWithPlaceholder(iv, url, placeholderRes)
}
