/*
 * Binds one record per row of a box's results: who got it (avatar and nickname), when, its coin
 * value with the 金币 suffix, and the gift's icon and name. It keeps no state and registers no child
 * clicks.
 */
package com.mt.family.adapter

import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.bean.FamilyBoxInfo

class FamilyBoxDetailAdapter(
    list: List<FamilyBoxInfo>
) : BaseQuickAdapter<FamilyBoxInfo, BaseViewHolder>(
    LayoutRes.item_family_box_layout,
    list
) {
    override fun convert(helper: BaseViewHolder, item: FamilyBoxInfo) {
        //头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_box_appface),
            item.appface
        )
        //昵称
        helper.setText(ViewIds.item_family_box_nickname, item.nickname)
        //时间
        helper.setText(ViewIds.item_family_box_time, item.ctime)
        //价值
        helper.setText(
            ViewIds.item_family_box_value,
            "${item.coin}金币"
        )


        //礼物图标
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_box_gift_icon),
            item.pic
        )


        //礼物名字
        helper.setText(
            ViewIds.item_family_box_gift_text,
            item.giftName
        )
    }
}
