/*
 * Draws a gradient-filled circle centred in the padded content area and, while scanning, a
 * rotating sweep-gradient circle over it that redraws itself each frame. Colours and the scan
 * length are read from XML attributes in init, before the paints are built. start sets the
 * scanning flag and posts a timer of speed milliseconds, and onDraw keeps invalidating while the
 * flag is set, advancing the angle a step per frame. When the timer fires, stop clears the state
 * and the listener receives 0.
 */
package com.beltetix.quyouchat.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.beltetix.quyouchat.StyleableRes
import com.beltetix.quyouchat.beauty2.Callback
import kotlin.math.min

class RadarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {

    private val defaultColor = Color.parseColor("#FF9800")

    private var circleStartColor = defaultColor
    private var circleEndColor = defaultColor
    private var sweepStartColor = defaultColor
    private var sweepEndColor = defaultColor
    /**
     * Scan length in milliseconds: the delay before the listener fires, and also the time one full
     * turn takes at 60 frames per second.
     */
    private var speed = 3000
    private lateinit var circlePaint: Paint
    private lateinit var sweepPaint: Paint

    private var scanning: Boolean = false
    private var listener: Callback<Int>? = null
    private var sweepAngle = 0F

    /**
     * Posted by start; ends the scan, then reports 0 to the listener if one is set.
     */
    private val scanRunnable = Runnable {
        stop()
        listener?.onResult(0)
    }

    init {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        ).toInt()
    }


    private fun drawCircleBackground(canvas: Canvas, cx: Int, cy: Int, radius: Int) {
        // The gradient spans the whole measured width, not the circle's bounds, so a circle
        // narrower than the view shows only the middle of the colour range.
        circlePaint.setShader(
            LinearGradient(
                0F,
                0F,
                measuredWidth.toFloat(),
                0F,
                circleStartColor,
                circleEndColor,
                Shader.TileMode.CLAMP
            )
        )
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), circlePaint)
    }

    private fun drawSweep(canvas: Canvas, cx: Int, cy: Int, radius: Int) {
        val mSweepShader = SweepGradient(
            cx.toFloat(),
            cy.toFloat(),
            intArrayOf(sweepEndColor, sweepStartColor),
            floatArrayOf(0F, 1F)
        )
        sweepPaint.setShader(mSweepShader)
        // The -90 puts the gradient's seam at 12 o'clock before sweepAngle turns it clockwise; the
        // background was drawn first, so only the sweep is rotated.
        canvas.rotate(-90 + sweepAngle, cx.toFloat(), cy.toFloat())
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), sweepPaint)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RadarView)
        circleStartColor = typedArray.getColor(
            StyleableRes.RadarView_kv_circle_start_color,
            defaultColor
        )
        circleEndColor = typedArray.getColor(
            StyleableRes.RadarView_kv_circle_end_color,
            defaultColor
        )

        sweepStartColor = typedArray.getColor(
            StyleableRes.RadarView_kv_sweep_start_color,
            defaultColor
        )
        sweepEndColor = typedArray.getColor(
            StyleableRes.RadarView_kv_sweep_end_color,
            defaultColor
        )

        speed = typedArray.getInt(
            StyleableRes.RadarView_kv_speed,
            speed
        )
        // Zero or negative falls back to 3000, which keeps the division by speed in onDraw from
        // giving an infinite or negative step.
        if (speed <= 0) {
            speed = 3000
        }

        typedArray.recycle()
    }

    private fun initPaints() {
        circlePaint = Paint()
        with(circlePaint) {
            strokeWidth = 1f
            isAntiAlias = true
        }
        sweepPaint = Paint()
        with(sweepPaint) {
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Radius fits the smaller padded side: 400x300 px with no padding gives radius 150 at
        // centre (200, 150).
        val radius = (min(
            width - paddingLeft - paddingRight,
            height - paddingTop - paddingBottom
        )) / 2
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2


        drawCircleBackground(canvas, cx, cy, radius)

        if (scanning) {
            drawSweep(canvas, cx, cy, radius)
            // Step is 360 / (speed in seconds) / 60: with 3000 that is 360 / 3 / 60 = 2 degrees,
            // so 180 frames make a turn; the modulo keeps the angle in [0, 360).
            sweepAngle = (sweepAngle + (360.toFloat() / (speed / 1000f) / 60f)) % 360
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact size the view asks for 200 dp plus padding; at density 2 with AT_MOST
        // 300 px and no padding, width is min(400, 300) = 300.
        val defaultSize = dpToPx(context, 200.0f)
        val measuredWidth = measureWidth(widthMeasureSpec, defaultSize)
        val measuredHeight = measureHeight(heightMeasureSpec, defaultSize)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun measureHeight(measureSpec: Int, contentHeight: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
        } else {
            val desiredSize = contentHeight + paddingTop + paddingBottom
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                specSize = desiredSize.coerceAtMost(specSize)
            } else {
                // Allow the height to be determined by its contents
                specSize = desiredSize
            }
        }
        return specSize.coerceAtLeast(suggestedMinimumHeight)
    }

    private fun measureWidth(measureSpec: Int, contentWidth: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
        } else {
            val desiredSize = contentWidth + paddingLeft + paddingRight
            val result: Int
            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = desiredSize.coerceAtMost(specSize)
            } else {
                // Allow the width to be determined by its contents
                result = desiredSize
            }
            specSize = result
        }
        return specSize.coerceAtLeast(suggestedMinimumWidth)
    }


    /**
     *设置扫描回调
     */
    fun setOnScanListener(listener: Callback<Int>) {
        this.listener = listener
    }

    /**
     * 开始扫描
     */
    fun start() {
        // A repeat call restarts rather than stacks: the angle resets and the pending timer is
        // removed first, so the listener fires once, speed milliseconds after the last call.
        if (!scanning) {
            scanning = true
        } else {
            sweepAngle = 0F
            removeCallbacks(scanRunnable)
        }
        invalidate()
        postDelayed(scanRunnable, speed.toLong())
    }

    /**
     * 停止扫描
     */
    fun stop() {
        // Removing the callback means a manual stop never reaches the listener.
        if (scanning) {
            scanning = false
            sweepAngle = 0F
            removeCallbacks(scanRunnable)
        }
    }

}
