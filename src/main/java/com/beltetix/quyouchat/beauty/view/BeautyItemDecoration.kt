/*
 * Gives each beauty-list item fixed spacing through DimenUtils.dpToPx: 10 on the left, 20 above
 * and below, and 24 on the right. Each of the four sides overwrites whatever the super call set.
 */
package com.beltetix.quyouchat.beauty.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.util.DimenUtils

class BeautyItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DimenUtils.dpToPx(10f)
        outRect.top = DimenUtils.dpToPx(20f)
        outRect.bottom = DimenUtils.dpToPx(20f)
        outRect.right = DimenUtils.dpToPx(24f)
    }
}
