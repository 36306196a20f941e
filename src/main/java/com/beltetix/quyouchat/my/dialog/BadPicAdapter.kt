/*
 * Binds each BadIcon to one grid cell of item_choose_pic_bad_layout. Its drawable id goes into the
 * image view and its label into the text view.
 */
package com.beltetix.quyouchat.my.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds

class BadPicAdapter(list: List<BadIcon>) : BaseQuickAdapter<BadIcon, BaseViewHolder>(LayoutRes.item_choose_pic_bad_layout, list) {

    override fun convert(helper: BaseViewHolder, item: BadIcon) {
        helper.setImageResource(ViewIds.item_choose_pic_bad_icon, item.icon)
        helper.setText(ViewIds.item_choose_pic_bad_content, item.content)
    }
}
