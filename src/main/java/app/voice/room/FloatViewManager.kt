/*
 * Owns the single floating view that stands for a minimized voice room and moves it between
 * activities' content frames. Whether the view exists is the shared "minimized" flag that other
 * code reads through isShowing. showFloatView creates the view and attaches it to the current
 * activity, moveToActivity re-parents it, and removeFloatView detaches it and drops it. All access
 * goes through one singleton.
 */
package app.voice.room

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.app.AppContext
import com.beltetix.quyouchat.util2.ScreenMetrics
import com.mt.voice.room.widget.VoiceRoomFloatView
import com.netease.nim.uikit.common.util.sys.ScreenUtil

class FloatViewManager private constructor() {

    private var floatView: VoiceRoomFloatView? = null

    private fun createFloatView() {
        val context = AppContext.getContext()
        floatView = VoiceRoomFloatView(context)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Puts the view at the right edge, inset by edgeMargin, and at 65% of screen height; e.g.
        // width 1080 with floatWidth 240 and edgeMargin 21 gives leftMargin 819.
        params.leftMargin = (ScreenMetrics.width - floatWidth - edgeMargin).toInt()
        params.topMargin = (ScreenMetrics.height * 0.65f).toInt()
        floatView!!.layoutParams = params
        floatView!!.setFloatLayoutParams(params)
    }

    fun removeFloatView() {
        detachView(floatView)
        floatView = null
    }

    val isShowing: Boolean
        get() = floatView != null

    fun moveToActivity(activity: Activity) {
        floatView?.let { floatView ->
            detachView(floatView)
            // Detaching comes first because Android refuses to add a view that still has a parent.
            addViewToActivity(activity, this.floatView)
        }
    }

    fun showFloatView() {
        // Calling again while the view is showing does nothing, so at most one view exists.
        if (floatView == null) {
            createFloatView()
            addViewToActivity(ActivityStack.getCurrentActivity(), floatView)
        }
    }

    private object Holder {
        val instance = FloatViewManager()
    }

    companion object {

        @get:JvmName("instance")
        val instance = Holder.instance
        val manager: FloatViewManager get() = instance

        @JvmStatic
        fun getInstance(): FloatViewManager = instance

        private val floatWidth = ScreenUtil.dip2px(80F)
        val edgeMargin = ScreenUtil.dip2px(7F)
        val floatHeight = ScreenUtil.dip2px(60F)
        val floatSideLength = ScreenUtil.dip2px(60F)
        val EDGE_MARGIN get() = edgeMargin
        val FLOAT_HEIGHT get() = floatHeight
        val FLOAT_SIDE_LENGTH get() = floatSideLength

        fun addViewToActivity(activity: Activity?, view: View?) {
            if (view == null || activity == null) return
            val window = activity.window
            val decorView = window.decorView
            // Attaches the view to the activity's android.R.id.content frame, where the
            // FrameLayout margins set at creation position it.
            val contentView = decorView.findViewById<FrameLayout>(android.R.id.content)
            contentView.addView(view)
        }

        fun detachView(floatView: View?) {
            if (floatView == null) return
            val parent = floatView.parent
            parent?.apply {
                try {
                    val parentViewGroup: ViewGroup = this as ViewGroup
                    parentViewGroup.removeView(floatView)
                } catch (e: Exception) {
                }
            }
        }
    }
}
