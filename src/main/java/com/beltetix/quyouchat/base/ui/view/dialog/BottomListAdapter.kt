/*
 * Renders BottomListBean rows for BottomListDialog, each row showing the bean's text in
 * item_bottom_text.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

class BottomListAdapter(list: List<BottomListBean>) :
    BaseQuickAdapter<BottomListBean, BaseViewHolder>(LayoutRes.item_bottom_list_layout, list) {

    override fun convert(helper: BaseViewHolder, item: BottomListBean) {
        helper.setText(ViewIds.item_bottom_text, item.text)
        // The color is an ARGB int, such as the bean's default from parseColor, not a color
        // resource id.
        helper.setTextColor(ViewIds.item_bottom_text, item.color)
    }
}
