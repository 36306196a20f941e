/*
 * Turns touches on a RecyclerView into row-level callbacks by feeding every event, from both the
 * intercept hook and the touch hook, to one GestureDetector. The detector is built on the first
 * intercepted event and rebuilt when the listener sees a different RecyclerView. The adapter is
 * looked up when each callback fires and cast to T, giving null if the cast fails. A child click
 * is found by hit-testing the row's view tree in screen coordinates.
 */
package app.lib.family.recycler.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch listener of a RecyclerView that reports a tap on a row (onItemClick, also for a tap
 * beside the rows, with position -1), a long press on a row (onItemLongClick) and a tap on a view
 * inside a row that handles clicks itself (onItemChildClick). Touches are never consumed.
 */
abstract class ItemClickListener<T> : RecyclerView.OnItemTouchListener {

    private var gestureDetector: GestureDetector? = null
    private var recyclerView: RecyclerView? = null

    abstract fun onItemClick(adapter: T?, view: View?, position: Int)

    abstract fun onItemLongClick(adapter: T?, view: View, position: Int)

    abstract fun onItemChildClick(adapter: T?, view: View, position: Int)

    @Suppress("UNCHECKED_CAST")
    private fun adapter(): T? = recyclerView?.adapter as? T

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The gesture callbacks close over rv, so reusing them after a switch to another list
        // would hit-test the old list.
        if (gestureDetector == null || recyclerView !== rv) {
            recyclerView = rv
            gestureDetector = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(ev: MotionEvent): Boolean {
                    // findChildViewUnder takes coordinates relative to the RecyclerView, while
                    // findClickableChild below needs raw screen coordinates.
                    val child = rv.findChildViewUnder(ev.x, ev.y)
                    if (child == null) {
                        onItemClick(adapter(), null, RecyclerView.NO_POSITION)
                        return false
                    }
                    val position = rv.getChildAdapterPosition(child)
                    val clicked = findClickableChild(child, ev.rawX.toInt(), ev.rawY.toInt())
                    // A clickable row view is itself the match, and that case counts as a row tap
                    // rather than a child tap.
                    if (clicked != null && clicked !== child) {
                        onItemChildClick(adapter(), clicked, position)
                    } else {
                        onItemClick(adapter(), child, position)
                    }
                    return false
                }

                override fun onLongPress(ev: MotionEvent) {
                    val child = rv.findChildViewUnder(ev.x, ev.y) ?: return
                    // getChildAdapterPosition can return NO_POSITION for a row that is being
                    // removed or is not yet bound.
                    onItemLongClick(adapter(), child, rv.getChildAdapterPosition(child))
                }
            })
        }
        gestureDetector?.onTouchEvent(e)
        // Returning false leaves the gesture to the rows, so a clickable child still runs its own
        // click listener besides onItemChildClick.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector?.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    /** The innermost clickable view under the screen point, or null. */
    private fun findClickableChild(view: View, rawX: Int, rawY: Int): View? {
        if (view.visibility != View.VISIBLE) return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The bounds are inclusive on every side, so a point exactly on the right or bottom edge
        // still counts as inside.
        if (rawX < location[0] || rawX > location[0] + view.width ||
            rawY < location[1] || rawY > location[1] + view.height) {
            return null
        }
        if (view is android.view.ViewGroup) {
            // Children are walked from the last drawn to the first, so where views overlap, the
            // one drawn on top wins.
            for (i in view.childCount - 1 downTo 0) {
                val found = findClickableChild(view.getChildAt(i), rawX, rawY)
                if (found != null) return found
            }
        }
        return if (view.isClickable) view else null
    }
}
