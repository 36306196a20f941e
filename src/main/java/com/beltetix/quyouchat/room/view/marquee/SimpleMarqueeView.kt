/*
 * Draws one line of text that, when wider than its padded bounds, scrolls left in a loop with a
 * fade at each edge. Styled attributes fill the size, color, style, spacing and timing fields.
 * setText builds repeated copies of the given text, then after the next layout pass measures them,
 * decides overflow and starts the scroll. A ValueAnimator drives scrollOffset, onDraw reads it to
 * place two copies, and each finished run starts again after the start delay. Detaching or hiding
 * stops the animator, and showing the view again rebuilds the text.
 */
package com.beltetix.quyouchat.room.view.marquee

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.beltetix.quyouchat.R
import kotlin.math.abs

/**
 * 描述 ： TextPaint绘制的跑马灯
 */
@Suppress("unused")
class SimpleMarqueeView : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs, defStyleAttr)
    }


    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 14dp at density 2.75 is
        // 38.5, plus 0.5 gives 39 px.
        return (dp * density + 0.5f).toInt()

    }
    /**
     * 字体转px
     */
    private fun spToPx(sp: Float): Int {
        return (sp * scaledDensity + 0.5f).toInt()
    }

    /**
     * Overwritten in initAttributes from the application display metrics before any default size
     * there is converted.
     */
    private var density = 2.0f
    private var scaledDensity = 2.0f

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Metrics are read first because the defaults below go through spToPx and dpToPx.
        context.applicationContext.resources.displayMetrics.let {
            density = it.density
            scaledDensity = it.scaledDensity
        }
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SimpleMarqueeView, defStyleAttr, defStyleAttr)

        this.textSize =
            ta.getDimension(R.styleable.SimpleMarqueeView_s_textSize, spToPx(12f).toFloat())
        this.textColor =
            ta.getColor(R.styleable.SimpleMarqueeView_s_textColor, Color.parseColor("#000000"))

        // Styles 1 to 4 map to plain, bold, italic and bold italic; any other value leaves
        // typeface at Typeface.DEFAULT.
        when (ta.getInt(R.styleable.SimpleMarqueeView_s_textStyle, 1)) {
            1 -> this.typeface = Typeface.DEFAULT
            2 -> this.typeface = Typeface.DEFAULT_BOLD
            3 -> this.typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
            4 -> this.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
        }
        val text = ta.getString(R.styleable.SimpleMarqueeView_s_text) ?: ""
        this.shadowWidth = ta.getDimension(R.styleable.SimpleMarqueeView_s_shadow_width, dpToPx(14f).toFloat())
        this.marginText =ta.getDimension(R.styleable.SimpleMarqueeView_s_margin_txt, dpToPx(133f).toFloat())
        // speed is milliseconds per scrolled pixel, and delay is the start delay before every
        // scroll run.
        this.speed = ta.getInt(R.styleable.SimpleMarqueeView_s_speed, 12).toLong()
        this.delay = ta.getInt(R.styleable.SimpleMarqueeView_s_delay, 1500).toLong()
        // A gravity other than 1 centers text that does not overflow, while 1 draws it at
        // paddingStart.
        this.gravity = ta.getInt(R.styleable.SimpleMarqueeView_s_gravity, 1)
        ta.recycle()
        setText(text)
    }

    /**
     * 渐变
     */
    private var leftShader: LinearGradient? = null
    private var rightShader: LinearGradient? = null
    private var shadowWidth = 0.0f

    /**
     * 文字间距
     */
    private var marginText = 0.0f

    /**
     * 裁剪区域
     */
    private val clipRect = Rect()

    @SuppressLint("ResourceType")
    private fun updateGradients() {
        // Fades are only built for a ColorDrawable background; any other background leaves both
        // shaders as they were, null until first built.
        if (this.background is ColorDrawable) {
            val bgColor = when (val drawable = this.background) {
                is ColorDrawable -> {
                    drawable.color
                }
                else -> Color.TRANSPARENT
            }
            // The background color is read back with the drawable alpha set to 0xFF and then 0x00,
            // giving the solid and clear ends of each fade.
            val colorFF = ColorDrawable(bgColor)
            colorFF.alpha = 0xFF
            val color00 = colorFF.color
            colorFF.alpha = 0x00
            val transparent = colorFF.color
            // Both gradients span shadowWidth inside the padding, and the right one depends on
            // width, so this must run after layout.
            if (shadowWidth > 0) {
                leftShader = LinearGradient(paddingStart.toFloat(), 0f,paddingStart.toFloat() + shadowWidth, 0f, color00, transparent, Shader.TileMode.CLAMP)
                rightShader = LinearGradient(width.toFloat() - paddingEnd -shadowWidth, 0f, width.toFloat() - paddingEnd, 0f, transparent, color00,  Shader.TileMode.CLAMP)
            }
        }
    }

    /**
     * 渐变paint
     */
    private val shadowPaint: Paint by lazy {
        Paint()
    }
    /**
     * 文字宽度
     */
    private var textWidth: Int =0
    /**
     * Measures the repeated text, not the source text, so textWidth covers all copies and
     * separators.
     */
    private fun measureText2() {
        textWidth = textPaint.measureText(text).toInt()
    }

    private var gravity = 1

    private var textSize = 33.0f
    private var textColor = Color.parseColor("#000000")
    private var typeface: Typeface = Typeface.DEFAULT

    /**
     * The lazy paint copies textColor, textSize and typeface once on first use, so they must be
     * set before then; later changes to those fields do not reach the paint.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = textColor
            textSize = this@SimpleMarqueeView.textSize
            typeface = this@SimpleMarqueeView.typeface
            isAntiAlias = true
        }
    }

    /**
     * 拼接
     */
    var text: String = ""
        private set

    /**
     * The text as last given to setText, before it is repeated.
     */
    private var sourceText = ""

    private var speed = 12L//每像素毫秒数

    private var delay = 1500L

    private var animator: ValueAnimator? = null

    private var scrollOffset = 0

    /**
     * Always resets to the unshifted position; a new run only starts when the text overflows.
     */
    private fun restartScroll() {
        scrollOffset = 0

        if (overflow == 0) {
            invalidate()
        } else {
            invalidate()
            startScroll()
        }
    }

    private fun startScroll() {
        stopScroll()

        // The end value is the gap between the two drawn copies, so at the end the second copy
        // sits where the first began, and resetting to 0 shows the same picture.
        animator = ValueAnimator.ofInt(0, (textWidth + marginText).toInt()).apply {

            // For example, 500 px of text with a 133 px margin at 12 ms per pixel gives 633 × 12 =
            // 7596 ms.
            this.duration = ((textWidth + marginText) * speed).toLong() //长度 x 每像素毫秒 得时间
            this.interpolator = LinearInterpolator()
            this.repeatCount = 0

            this.addUpdateListener {
                // If overflow is cleared during a run, the animator cancels itself and the text is
                // drawn unshifted.
                scrollOffset = when (overflow) {
                    0 -> {
                        it.cancel()
                        0
                    }
                    else -> {
                        it.animatedValue as Int
                    }
                }
                invalidate()
            }

            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Each ended run restarts with the start delay again, so every pass pauses at
                    // its start for delay ms.
                    restartScroll()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
        animator?.startDelay = delay

        animator?.start()
    }

    private fun stopScroll() {
        // Listeners are removed before cancel because cancel also reports onAnimationEnd, which
        // would otherwise call restartScroll and begin a new run.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        scrollOffset = 0
    }
    /**
     * 溢出
     */
    private var overflow = 0
    private fun updateOverflow() {
        // For example, 900 px of text with 20 px padding on each side in a 900 px view gives 940 >
        // 900, so overflow is 1.
        overflow =
            if (textWidth + paddingStart + paddingEnd > width) 1 else 0
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Centered example: width 400, padding 10 on each side, text 200 gives 10 + (400 − 20 −
        // 200) / 2 = 100.
        val x: Float =
            if (overflow != 1 && gravity != 1)
                (paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2.0f)
            else
                -scrollOffset.toFloat() + paddingStart
        //文字竖直居中
        val y = (height - textSize) / 2.0f + textSize - spToPx(1F)

        clipRect.left = paddingStart
        clipRect.top = paddingTop
        clipRect.right = width - paddingEnd
        clipRect.bottom = height - paddingBottom

        //裁剪
        canvas?.clipRect(clipRect)
        //绘制文字
        canvas?.drawText(text, x, y, textPaint)

        //溢出时绘制第二遍文字
        if (overflow == 1) {
            // The second copy starts one margin past the end of the first, so it slides in as the
            // first leaves.
            val d: Float = marginText + x + textWidth
            canvas?.drawText(text, d, y, textPaint)

            //绘制图荫
            if (abs(x) < textWidth - paddingStart) {
                // The left fade appears only while the animator reports running and the first
                // copy's x lies within textWidth − paddingStart of zero.
                if (animator?.isRunning == true) {
                    leftShader?.let {
                        shadowPaint.shader = it
                        canvas?.drawRect(
                            paddingStart.toFloat(), 0f, (paddingStart + shadowWidth),
                            height.toFloat(), shadowPaint
                        )
                    }
                }
            }
            //绘制图荫
            rightShader?.let {
                shadowPaint.shader = it
                canvas?.drawRect(
                    width.toFloat() - paddingEnd - shadowWidth, 0f,
                    width.toFloat() - paddingEnd, height.toFloat(), shadowPaint
                )
            }
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Under AT_MOST, height becomes textSize plus top and bottom padding, each raised to at
        // least 3dp: textSize 24, no padding and density 2 give 24 + 6 + 6 = 36.
        if (heightMode == MeasureSpec.AT_MOST) {
            //高度自适应
            val defaultPadding = dpToPx(3f)
            val pT = if (paddingTop < defaultPadding) defaultPadding else paddingTop
            val pB = if (paddingBottom >= defaultPadding) paddingBottom else defaultPadding
            val heightSize: Int = (textSize + pT + pB).toInt()
            setMeasuredDimension(widthSize, heightSize)
        }
    }
    /**
     * Pausing keeps the current offset; a later setText or visibility change replaces this
     * animator.
     */
    fun pauseScroll() {
        if (animator?.isRunning == true) {
            animator?.pause()
        }
    }


    fun setText(text: String,force: Boolean = false) {
        if (!force) return
        sourceText = text
        // Example: single copy 200 px, margin 133 px, space 5 px gives blankCount 26.6, so 27
        // spaces per gap, and (1080 / 333).toInt() + 2 = 5 copies with 4 gaps and no trailing
        // spaces.
        val blankWidth = textPaint.measureText(" ").toInt()
        val textWidth = textPaint.measureText(text).toInt() 
        val blankCount = marginText / blankWidth
        val textCount: Int = (1080/(textWidth + marginText)).toInt() + 2  // 先生成两遍

        val newText = StringBuilder()
        var index = 0
        var blankIndex = 0
        while (index < textCount) {
            newText.append(text)
            blankIndex = 0
            while (index < textCount - 1 && blankIndex++ < blankCount) {
                newText.append(" ")
            }
            index++
        }
        val newTxt = newText.toString()

        // An identical result returns early and leaves any running scroll untouched.
        if (this.text == newTxt) return

        this.text = newTxt

        // The old run stops before the post so it cannot keep moving the new text with stale
        // widths.
        stopScroll()

        // Posted so width is known for the gradients and overflow; while hidden nothing runs, and
        // setVisibility rebuilds on show.
        this.post {
            if (visibility == VISIBLE) {
                updateGradients()  // 重新计算边缘
                measureText2()  // 重新计算文字宽度
                updateOverflow()  // 重新计算是否溢出

                restartScroll()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the listeners here ends the restart loop, so no run starts after detach.
        stopScroll()
    }

    override fun setVisibility(v: Int) {
        // Setting the same value passes straight through without stopping or rebuilding the
        // scroll.
        if (visibility == v) {
            super.setVisibility(v)
            return
        }

        super.setVisibility(v)
        when (v) {
            VISIBLE -> {
                // The repeated text is dropped so the rebuild from the given text counts as new.
                this.text = ""
                setText(sourceText, true)
            }
            else -> {
                // Any non-visible state stops scrolling but keeps the text.
                stopScroll()
            }
        }
    }
}
