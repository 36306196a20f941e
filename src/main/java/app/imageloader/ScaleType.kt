/*
 * Scale modes for load; CENTER_CROP is load's own default.
 */
package app.imageloader

enum class ScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    CIRCLE_CROP
}
