/*
 * Shows a floating circular cover of the current voice room that the user can drag around the
 * screen, tap to rejoin the room, or close. On a touch-down, onInterceptTouchEvent records where
 * the finger is. Once the finger passes the system touch slop, it takes over the gesture so that
 * onTouchEvent moves the view by rewriting its margins. On release, a short movement counts as a
 * click; otherwise the view slides to the nearer horizontal edge. setFloatLayoutParams must supply
 * the margin params before any drag.
 */
package com.mt.voice.room.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.util2.ScreenMetrics
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.FloatViewManager
import app.voice.room.VoiceRoomManager
import kotlin.math.abs

class VoiceRoomFloatView : FrameLayout {
    /**
     * Layout params whose leftMargin and topMargin place this view; they are reassigned to
     * layoutParams so that each change triggers a relayout.
     */
    private var floatLayoutParams: LayoutParams? = null
    private var cachedStatusBarHeight = 0
    private var rawX = 0f
    private var rawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Finger position inside this view at touch-down, subtracted while dragging so the view keeps
     * its grip point under the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    /**
     * 单击判定阈值
     */
    private val clickSlop = 5

    /**
     * 事件拦截判定值
     */
    private var touchSlop = 0
    /**
     * Set once a move passes touchSlop; after that, later moves are intercepted immediately
     * without checking the distance again.
     */
    private var isDragging = false


    init {
        val root = LayoutInflater.from(context).inflate(LayoutIds.live_voice_room_float_view, this)
        val floatViewCover: ImageView = root.findViewById(ViewIds.float_view_cover)
        val roomInfoBean = VoiceRoomManager.getManager().roomInfo
        GlideImageLoader.loadCircleImage(floatViewCover, roomInfoBean?.cover)

        // The host sees the disband dialog and any other user sees the exit dialog.
        root.findViewById<View>(ViewIds.float_view_close).setOnClickListener { v: View ->
            if (VoiceRoomManager.getManager().isCurrentUserHost()) {
                VoiceRoomManager.showDisbandDialog(ActivityStack.getCurrentActivity(), null)
            } else {
                VoiceRoomManager.showExitDialog(ActivityStack.getCurrentActivity(), true, null)
            }
        }

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    private fun onFloatViewClicked() {
        VoiceRoomManager.getManager().joinFloatingRoom()
    }


    /**
     * Precondition: floatLayoutParams must be set. finalX is the offset added to startX, not an
     * absolute position. For example, with a screen width of 1080 and leftMargin 300, 300 < 540,
     * so finalX = -300 + EDGE_MARGIN and the view ends at EDGE_MARGIN.
     */
    private fun animateToEdge() {
        val startX: Int = floatLayoutParams?.leftMargin!!
        val endX: Int = if (floatLayoutParams?.leftMargin != null) {
            floatLayoutParams!!.leftMargin
        } else {
            0 + width / 2 + FloatViewManager.EDGE_MARGIN
        }
        val middle = ScreenMetrics.screenWidth / 2f
        val finalX: Int
        finalX = if (endX < middle) {
            0 - startX + FloatViewManager.EDGE_MARGIN
        } else {
            (ScreenMetrics.screenWidth - FloatViewManager.EDGE_MARGIN - width - startX).toInt()
        }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { animation: ValueAnimator ->
            val `val` = animation.animatedValue as Float
            floatLayoutParams?.leftMargin = startX + (`val` * finalX).toInt()
            layoutParams = floatLayoutParams
        }
        animator.setInterpolator(AccelerateInterpolator())
        animator.setDuration(150)
        animator.start()
    }

    /**
     * Reads the status bar dimension id through reflection and caches the pixel size. A result of
     * zero counts as not yet fetched, so a failed lookup is tried again on the next read.
     */
    private val statusBarHeight: Int
        get() {
            if (cachedStatusBarHeight == 0) {
                try {
                    val scClass =
                        Class.forName("com.android.internal.R\$dimen")
                    val obj = scClass.newInstance()
                    val field = scClass.getField("status_bar_height")
                    val x = field[obj] as Int
                    cachedStatusBarHeight = resources.getDimensionPixelSize(x)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return cachedStatusBarHeight
        }


    /**
     * Clamps X to between EDGE_MARGIN and screenWidth - width - EDGE_MARGIN, and Y to between
     * FLOAT_HEIGHT and screenHeight - height - FLOAT_SIDE_LENGTH.
     */
    private fun updateFloatPosition() {
        var targetX = (rawX - touchOffsetX).toInt()
        val screenWidth = ScreenMetrics.screenWidth
        if (targetX < FloatViewManager.EDGE_MARGIN) {
            targetX = FloatViewManager.EDGE_MARGIN
        } else if (targetX + width + FloatViewManager.EDGE_MARGIN > screenWidth) {
            targetX = (screenWidth - width - FloatViewManager.EDGE_MARGIN).toInt()
        }

        var targetY = (rawY - touchOffsetY).toInt()
        val screenHeight = ScreenMetrics.screenHeight
        if (targetY < FloatViewManager.FLOAT_HEIGHT) {
            targetY = FloatViewManager.FLOAT_HEIGHT
        } else if ((targetY
                    + height
                    + FloatViewManager.FLOAT_SIDE_LENGTH
                    > screenHeight)
        ) {
            targetY = (screenHeight - height - FloatViewManager.FLOAT_SIDE_LENGTH).toInt()
        }
        floatLayoutParams?.leftMargin = targetX
        floatLayoutParams?.topMargin = targetY

        layoutParams = floatLayoutParams
    }

    fun setFloatLayoutParams(params: LayoutParams) {
        floatLayoutParams = params
    }


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true on a move cancels the child's touch, such as a press on the close button,
        // and routes the rest of the gesture to onTouchEvent.
        var shouldIntercept = super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchOffsetX = ev.x
                touchOffsetY = ev.y
                downRawX = ev.rawX
                downRawY = ev.rawY
                // rawX and rawY start at the down point, so a tap with no move event still
                // measures zero distance on release.
                rawX = downRawX
                rawY = downRawY
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    return true
                }
                val currentX = ev.rawX
                val currentY = ev.rawY
                if (abs(currentX - downRawX) > touchSlop || abs(currentY - downRawY) > touchSlop) {
                    isDragging = true
                    shouldIntercept = true
                }
            }

            MotionEvent.ACTION_UP -> {
                isDragging = false
            }
        }
        return shouldIntercept
    }


    /**
     * The final true claims the gesture, so this view keeps receiving moves after the down event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                rawX = event.rawX
                rawY = event.rawY
                updateFloatPosition()
            }

            MotionEvent.ACTION_UP -> {
                isDragging = false
                // Compares the down point with the last move position against the 5 px clickSlop,
                // not against touchSlop. The click is posted rather than run here, and the view
                // does not snap to an edge.
                if (abs((downRawX - rawX).toDouble()) < clickSlop && abs((downRawY - rawY).toDouble()) < clickSlop) {
                    Handler(context.mainLooper).post { this.onFloatViewClicked() }
                    return false
                }
                animateToEdge()
            }
        }
        return true
    }
}
