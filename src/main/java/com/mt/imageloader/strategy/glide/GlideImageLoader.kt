/*
 * Builds one Glide RequestOptions from the optional arguments and starts the load into the view.
 * Each option is added only when its argument calls for it: drawables only for positive resource
 * ids, transforms only for a scale type or a positive radius, and a frame only for WEBP with a
 * positive frame. Glide.with(view) ties the request to the view's lifecycle.
 */
package com.mt.imageloader.strategy.glide

import android.graphics.Bitmap
import android.widget.ImageView
import app.imageloader.CacheStrategy
import app.imageloader.ImageLoader
import app.imageloader.ImageType
import app.imageloader.ScaleType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide strategy of ImageLoaderClient: loads the url (or any model Glide takes) into the
 * view with the placeholder / error / fallback drawables, the cache strategy and the scale type,
 * rounded by radius px when one is given.
 */
class GlideImageLoader : ImageLoader {

    override fun load(
        view: ImageView,
        url: Any?,
        radius: Float?,
        placeholder: Int?,
        error: Int?,
        fallback: Int?,
        cacheStrategy: CacheStrategy?,
        scaleType: ScaleType?,
        imageType: ImageType?,
        frame: Int?,
        animated: Boolean?
    ) {
        var options = RequestOptions()
        // Zero and negative ids count as no drawable, so a caller can pass 0 for none.
        if (placeholder != null && placeholder > 0) options = options.placeholder(placeholder)
        if (error != null && error > 0) options = options.error(error)
        if (fallback != null && fallback > 0) options = options.fallback(fallback)
        // A null strategy keeps both caches. MEMORY_ONLY turns off the disk cache. LOCAL_ONLY
        // keeps the disk cache but skips the memory cache.
        options = when (cacheStrategy) {
            CacheStrategy.MEMORY_ONLY -> options.diskCacheStrategy(DiskCacheStrategy.NONE)
            CacheStrategy.LOCAL_ONLY -> options.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            else -> options.diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        // The transforms are collected and applied in one transform call, scale first and rounded
        // corners second, so the corners are cut on the already scaled bitmap.
        val transforms = ArrayList<Transformation<Bitmap>>()
        when (scaleType) {
            ScaleType.CENTER_CROP -> transforms.add(CenterCrop())
            ScaleType.CENTER_INSIDE -> transforms.add(CenterInside())
            ScaleType.FIT_CENTER -> transforms.add(FitCenter())
            ScaleType.CIRCLE_CROP -> transforms.add(CircleCrop())
            null -> {}
        }
        // The radius is ignored for CIRCLE_CROP, whose bitmap is already round, and is cut down to
        // whole pixels, so 6.8f becomes 6.
        if (radius != null && radius > 0 && scaleType != ScaleType.CIRCLE_CROP) {
            transforms.add(RoundedCorners(radius.toInt()))
        }
        if (transforms.isNotEmpty()) options = options.transform(*transforms.toTypedArray())
        // The frame is multiplied by 1000 to give the microseconds that Glide's frame option
        // reads, so a frame of 1500 asks for the frame at 1,500,000 µs.
        if (imageType == ImageType.WEBP && frame != null && frame > 0) {
            options = options.frame(frame * 1000L)
        }
        // The url can be any model Glide accepts.
        Glide.with(view).load(url).apply(options).into(view)
    }
}
