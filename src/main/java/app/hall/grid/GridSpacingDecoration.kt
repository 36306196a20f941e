/*
 * Sets a 5 dp top gap on every item and picks its side padding from its position after
 * BaseQuickAdapter headers are subtracted. Items 0–3 act as two columns. Items 4–6 form a row of
 * three, with 5 dp outer edges and 2 dp gaps between them. From 7 onward the parity flips, so odd
 * positions take the left-column padding.
 */
package app.hall.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.util.DensityUtil

class GridSpacingDecoration() : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = DensityUtil.dp2px(5f)
        var position = parent.getChildLayoutPosition(view)
        // 减去 Header 数量，确保分割线判断正确
        val adapter = parent.adapter
        // Only a BaseQuickAdapter supplies a header count; with any other adapter, the layout
        // position is used unchanged.
        if (adapter is BaseQuickAdapter<*, *>) {
            val headerCount = adapter.headerLayoutCount
            position -= headerCount
        }
        when (position) {
            4 -> {
                outRect.left = DensityUtil.dp2px(5f)
                outRect.right = DensityUtil.dp2px(2f)
            }

            5 -> {
                outRect.left = DensityUtil.dp2px(2f)
                outRect.right = DensityUtil.dp2px(2f)
            }

            6 -> {
                outRect.left = DensityUtil.dp2px(2f)
                outRect.right = DensityUtil.dp2px(5f)
            }

            else -> {
                // This branch also catches header views, whose adjusted position is negative. For
                // example, -1 % 2 is -1 in Kotlin, so they get right-column padding.
                if (position < 4) {
                    // 双列布局：左一右分支
                    if (position % 2 == 0) {
                        // 左
                        outRect.left = DensityUtil.dp2px(5f)
                        outRect.right = DensityUtil.dp2px(2f)
                    } else {
                        // 右
                        outRect.left = DensityUtil.dp2px(2f)
                        outRect.right = DensityUtil.dp2px(5f)
                    }
                } else {
                    // The three-item row shifts the columns by one: position 7 gets the left
                    // padding and position 8 the right.
                    if (position % 2 == 1) {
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
        }
    }

}
