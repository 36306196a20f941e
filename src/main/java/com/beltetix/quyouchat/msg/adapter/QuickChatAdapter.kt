/*
 * Lists plain strings, writing each one into the item's text view.
 */
package com.beltetix.quyouchat.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

class QuickChatAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutRes.item_quick_chat_layout, list) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // The holder and the item may be null: a null holder binds nothing, and a null item is
        // passed through to setText.
        helper?.setText(ViewIds.item_quick_chat_text, item)
    }
}
