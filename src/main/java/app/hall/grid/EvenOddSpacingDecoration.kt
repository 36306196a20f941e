/*
 * Gives each item a 5 dp top gap and splits its side padding by column, with 5 dp on the outer
 * edge and 2 dp on the inner edge.
 */
package app.hall.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.util.DensityUtil

class EvenOddSpacingDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = DensityUtil.dp2px(5f)
        val position = parent.getChildLayoutPosition(view)
        val spanCount = 2
        // Even layout positions take the left-column padding and odd ones the right; the column
        // count is fixed at 2.
        val portion = position % spanCount
        if (portion == 0) {
            // 左
            outRect.left = DensityUtil.dp2px(5f)
            outRect.right = DensityUtil.dp2px(2f)
        } else {
            // 右
            outRect.left = DensityUtil.dp2px(2f)
            outRect.right = DensityUtil.dp2px(5f)
        }
    }

}
