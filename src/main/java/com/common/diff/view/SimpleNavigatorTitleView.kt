package com.common.diff.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

// Draws the title text with a thin stroke so it appears bolder.
class SimpleNavigatorTitleView(context: Context) : ScaleTransitionPagerTitleView(context) {

    /**
     * The stroke is reapplied before every draw, so the text always gets the 1.5px outline.
     */
    override fun onDraw(canvas: Canvas) {
        paint.run {
            strokeWidth = 1.5f
            style = Paint.Style.FILL_AND_STROKE
        }
        super.onDraw(canvas)
    }
}
