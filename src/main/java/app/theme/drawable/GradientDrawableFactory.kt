/*
 * Builds a GradientDrawable from colors plus optional corner, stroke and orientation settings,
 * with a shorthand overload and one lazily created shared instance.
 */
package app.theme.drawable

import android.graphics.drawable.GradientDrawable

/**
 * Helper to quickly build GradientDrawable instances at runtime.
 */
class GradientDrawableFactory {

    fun buildGradient(
        colors: IntArray,
        radius: Float? = null,
        strokeWidth: Int? = null,
        strokeColor: Int? = null,
        orientation: GradientDrawable.Orientation? = GradientDrawable.Orientation.LEFT_RIGHT,
        cornerRadii: FloatArray? = null
    ): GradientDrawable {
        val drawable = GradientDrawable()
        // One color gives a solid fill and two or more give a gradient; an empty array sets no
        // color.
        if (colors.size == 1) {
            drawable.setColor(colors[0])
        } else if (colors.size > 1) {
            drawable.colors = colors
        }
        // Per-corner radii override the single radius whenever the array is non-empty.
        if (cornerRadii != null && cornerRadii.isNotEmpty()) {
            drawable.cornerRadii = cornerRadii
        } else if (radius != null) {
            drawable.cornerRadius = radius
        }
        // The stroke needs a positive width and a color; width 0 draws none.
        if (strokeWidth != null && strokeWidth > 0 && strokeColor != null) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        if (orientation != null && colors.size > 1) {
            drawable.orientation = orientation
        }
        return drawable
    }

    /**
     * Keeps the default LEFT_RIGHT orientation and no per-corner radii.
     */
    fun buildSimpleGradient(
        colors: IntArray,
        radius: Float?,
        strokeWidth: Int?,
        strokeColor: Int?
    ): GradientDrawable = buildGradient(colors, radius, strokeWidth, strokeColor)

    companion object {
        val instance: GradientDrawableFactory by lazy { GradientDrawableFactory() }
    }
}
