/*
 * Picks the ImageLoader implementation; GLIDE, the sole value, builds GlideImageLoader.
 */
package app.imageloader

enum class LoadStrategy {
    GLIDE
}
