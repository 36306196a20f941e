/*
 * Indents each RecyclerView row on the left by DensityUtil.dp2px(5f), keeping the other offsets
 * that the default getItemOffsets gives.
 */
package com.beltetix.quyouchat.settings.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil

class LeftOffsetDecorationAlt : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtil.dp2px(5f)
    }
}
