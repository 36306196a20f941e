/*
 * Binds one red-packet claim per row with the claimer's avatar, nickname, claim time, a best-luck
 * tag and the coin amount. It keeps no state.
 */
package com.mt.family.adapter

import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.bean.RedBagInfo

class FamilyRedBagAdapter(list: List<RedBagInfo>) :
    BaseQuickAdapter<RedBagInfo, BaseViewHolder>(LayoutRes.item_family_red_bag_layout,
        list) {

    override fun convert(helper: BaseViewHolder, item: RedBagInfo) {
        //头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_red_bag_appface),
            item.appface
        )
        //昵称
        helper.setText(ViewIds.item_family_red_bag_nickname, item.nickname)
        //时间
        helper.setText(ViewIds.item_family_red_bag_time, item.ctime)
        //是否是手气最佳
        helper.setGone(ViewIds.item_family_red_bag_big_tag, item.is_max == 1)
        //价值
        helper.setText(ViewIds.item_family_red_bag_value, item.coin + "金币")
    }
}
