/*
 * Lists auto-reply entries, showing only the msg text of each AutoReply.
 */
package com.beltetix.quyouchat.msg.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.AutoReply

class QuickHelloAdapter(list: List<AutoReply>) :
    BaseQuickAdapter<AutoReply, BaseViewHolder>(LayoutRes.item_quick_hello_layout, list) {
    override fun convert(helper: BaseViewHolder, item: AutoReply) {
        helper.setText(ViewIds.item_quick_hello_text, item.msg)
    }
}
