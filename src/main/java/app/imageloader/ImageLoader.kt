/*
 * A single load call carries all image options, each one nullable and given a default, so
 * implementations receive every option on every call.
 */
package app.imageloader

import android.widget.ImageView

interface ImageLoader {
    fun load(
        view: ImageView,
        url: Any?,
        radius: Float? = null,
        placeholder: Int? = 0,
        error: Int? = null,
        fallback: Int? = R.drawable.sdkc_shape_placeholder_rec_rad3,
        cacheStrategy: CacheStrategy? = CacheStrategy.LOCAL2MEMORY,
        scaleType: ScaleType? = ScaleType.CENTER_CROP,
        imageType: ImageType? = ImageType.IMAGE,
        frame: Int? = -1,
        animated: Boolean? = false
    )
}
