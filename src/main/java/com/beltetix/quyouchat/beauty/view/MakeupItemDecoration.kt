/*
 * Spaces each makeup-list item evenly, with DimenUtils.dpToPx(10f) on all four sides.
 * BeautyPopupWindow attaches it for the makeup tab, and every offset from the super call is
 * overwritten.
 */
package com.beltetix.quyouchat.beauty.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.util.DimenUtils

class MakeupItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = DimenUtils.dpToPx(10f)
        outRect.bottom = DimenUtils.dpToPx(10f)
        outRect.left = DimenUtils.dpToPx(10f)
        outRect.right = DimenUtils.dpToPx(10f)
    }
}
