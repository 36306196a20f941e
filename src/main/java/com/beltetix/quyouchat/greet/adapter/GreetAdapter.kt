/*
 * Binds each AutoReply into one greet list row, showing either a text row or a voice row. Type 1
 * shows the message text and hides the voice block; every other type hides the text and shows the
 * voice block with its duration divided by 1000. The status view is hidden on every bind.
 */
package com.beltetix.quyouchat.greet.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.AutoReply

class GreetAdapter(list: List<AutoReply>) :
    BaseQuickAdapter<AutoReply, BaseViewHolder>(LayoutRes.greet_list_item_layout, list) {
    override fun convert(helper: BaseViewHolder, bean: AutoReply) {
        val title = helper.getView<TextView>(ViewIds.greet_list_item_title)
        val voice_layout = helper.getView<View>(ViewIds.greet_list_item_voice_layout)
        val duration = helper.getView<TextView>(ViewIds.greet_list_item_duration)
        var status = helper.getView<TextView>(ViewIds.greet_list_item_status)
        // Set on every bind, so a recycled row always gets the same text size.
        title.textSize = 14f
        if (bean.type == 1) {
            title.visibility = View.VISIBLE
            voice_layout.visibility = View.GONE
            title.setText(bean.msg)
        } else {
            title.visibility = View.GONE
            voice_layout.visibility = View.VISIBLE
            // The string concatenation turns the quotient into text, so setText gets the
            // CharSequence overload and not the Int resource-id overload.
            duration.setText("" + bean.duration / 1000)
        }
        status.visibility = View.GONE
    }
}
