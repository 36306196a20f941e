/*
 * Lists the entries of one official message. Each entry is one line of concatenated styled spans,
 * with a divider below every entry but the last. Tapping an entry routes to its link when it has a
 * link type.
 */
package com.beltetix.quyouchat.msg.adapter.provider

import cn.iwgang.simplifyspan.view.NetTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.OfficialTextList
import com.beltetix.quyouchat.media.LinkRouter
import com.tendcloud.dot.DotOnclickListener
import java.lang.ref.WeakReference
import cn.iwgang.simplifyspan.SimplifySpanBuild

class TextListAdapter(list: List<OfficialTextList>) : BaseQuickAdapter<OfficialTextList, BaseViewHolder>(LayoutRes.item_official_single_text_layout, list) {

    override fun convert(helper: BaseViewHolder, item: OfficialTextList) {
        val textView = helper.getView<NetTextView>(ViewIds.item_official_single_text)
        val spanBuilder = SimplifySpanBuild()
        // A null content list gives an empty text. Each fragment is styled by the shared
        // createSpan.
        item.content?.forEach {
            spanBuilder.append(OfficialBaseProvider.createSpan(it))
        }

        // Example: with 3 rows, positions 0 and 1 show the divider and position 2 hides it.
        helper.setGone(ViewIds.item_official_single_divide, helper.adapterPosition != itemCount - 1)
        textView.text = spanBuilder.build()
        helper.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener { view ->
            val uriType = item.uri_type
            // A null or blank uri_type makes the click do nothing.
            if (!uriType.isNullOrBlank()) {
                LinkRouter.handleLink(WeakReference(helper.itemView.context), item.uri_type, item.uri_params)
            }
        })
    }

}
