/*
 * Official-assistant row that shows a message's attached list of text entries as a nested vertical
 * list inside the base frame.
 */
package com.beltetix.quyouchat.msg.adapter.provider

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.attachment.OfficialTextAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

class OfficialListProvider : OfficialBaseProvider() {

    override fun getChildLayout(): Int {
        return LayoutRes.item_official_list_layout
    }

    override fun viewType(): Int {
        return 1
    }

    override fun convert(helper: BaseViewHolder, data: IMMessage, position: Int) {
        // Must run first, because the base call inflates the child layout that contains
        // item_official_list.
        super.convert(helper, data, position)
        val recyclerView = helper.getView<RecyclerView>(ViewIds.item_official_list)
        // Each bind sets a new layout manager. For an attachment that is not an
        // OfficialTextAttachment, the list keeps the adapter from an earlier bind.
        recyclerView.layoutManager = LinearLayoutManager(helper.itemView.context)
        val attachment = data.attachment
        if (attachment is OfficialTextAttachment) {
            recyclerView.adapter = TextListAdapter(attachment.officialTextList)
        }
    }
}
