/*
 * Binds RoomMenu items into grid cells, showing each item's icon and text.
 */
package com.beltetix.quyouchat.live.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.RoomMenu

class MenuAdapter2(list: List<RoomMenu>) :
BaseQuickAdapter<RoomMenu, BaseViewHolder>(com.beltetix.quyouchat.R.layout.item_decoration_room_menu,list) {
    override fun convert(holder: BaseViewHolder?, item: RoomMenu?) {
        // A null item or a null icon leaves the image view unchanged, so a recycled cell keeps
        // whatever icon it showed before.
        item?.iconResId?.let { holder?.setImageResource( com.beltetix.quyouchat.R.id.item_dec_room_menu_icon, it) }
        holder?.setText( com.beltetix.quyouchat.R.id.item_dec_room_menu_text, item?.text)
    }
}
