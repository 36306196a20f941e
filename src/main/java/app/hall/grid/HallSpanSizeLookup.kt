/*
 * Gives positions 4–6 a span size of 2 and every other position a span size of 3. This way, the
 * three items 4–6 take the same total width (6 spans) as two ordinary items.
 */
package app.hall.grid

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.HallMasterData

class HallSpanSizeLookup(baseQuickAdapter: BaseQuickAdapter<HallMasterData, BaseViewHolder>) :
    BaseQuickAdapter.SpanSizeLookup {
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
        val fixed = if (position in 4..6) {
            2
        } else {
            3
        }
        return fixed
    }
}
