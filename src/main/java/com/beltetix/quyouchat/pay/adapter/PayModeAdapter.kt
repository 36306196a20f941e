/*
 * Binds a list of PayMode rows, each with an icon, a name and a background. The one row equal to
 * selectedPayMode gets the highlight background and a visible select marker. setSelectedPayMode
 * replaces the selection and redraws every row.
 */
package com.beltetix.quyouchat.pay.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.pay.PayMode

class PayModeAdapter(list: List<PayMode>, selectPaymode: PayMode) :
    BaseQuickAdapter<PayMode, BaseViewHolder>(LayoutRes.item_pay_mode_layout, list) {

    private var selectedPayMode = selectPaymode

    /**
     * Redraws the whole list, so the old row loses its highlight and the new row gains it.
     */
    fun setSelectedPayMode(payMode: PayMode) {
        this.selectedPayMode = payMode
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: PayMode?) {
        // The non-null assertion on redId throws if the adapter is given a null item.
        helper?.setImageResource(ViewIds.item_pay_mode_iv, item?.redId!!)
        helper?.setText(ViewIds.item_pay_mode_tv, item?.name)
        val itemViewGroup = helper?.getView<View>(ViewIds.item_pay_mode_parent)
        // Compares with PayMode's equals, so any equal instance counts as selected.
        if (selectedPayMode == item) {
            itemViewGroup?.setBackgroundResource(DrawableResources.icon_pay_mode_background)
            // In this adapter library, setGone with true makes the view visible and with false
            // hides it (GONE).
            helper?.setGone(ViewIds.item_pay_mode_select, true)
        } else {
            helper?.setGone(ViewIds.item_pay_mode_select, false)
            itemViewGroup?.setBackgroundResource(DrawableResources.shape_rect_corners_1_storke_dedede)
        }
    }


}
