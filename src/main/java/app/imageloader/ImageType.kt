/*
 * Image kinds for load; only the WEBP helpers pass WEBP.
 */
package app.imageloader

enum class ImageType {
    IMAGE,
    WEBP
}
