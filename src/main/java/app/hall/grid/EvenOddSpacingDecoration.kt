package app.hall.grid

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.h.a

class EvenOddSpacingDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = a.b(5f)
        val position = parent.getChildLayoutPosition(view)
        val spanCount = 2
        // Even layout positions go left, odd go right, each with the wider gap on its outer edge.
        val portion = position % spanCount
        if (portion == 0) {
            // 左
            outRect.left = a.b(5f)
            outRect.right = a.b(2f)
        } else {
            // 右
            outRect.left = a.b(2f)
            outRect.right = a.b(5f)
        }
    }

}
