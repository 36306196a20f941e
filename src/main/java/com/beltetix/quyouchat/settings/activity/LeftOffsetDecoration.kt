package com.beltetix.quyouchat.settings.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil

class LeftOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Indents each row's left edge by DensityUtil.dp2px(5f). The other sides keep what the default offsets
        // set.
        outRect.left = DensityUtil.dp2px(5f)
    }
}
