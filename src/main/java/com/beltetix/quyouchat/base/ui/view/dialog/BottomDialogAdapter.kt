/*
 * Binds a list of strings to rows of item_dialog_bottom_text, writing each string unchanged into
 * the item_bottom_text view; BottomDialog uses it for its option list.
 */
package com.beltetix.quyouchat.base.ui.view.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

class BottomDialogAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutRes.item_dialog_bottom_text, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(ViewIds.item_bottom_text, item)
    }
}
