/*
 * Shows each invitable user as an avatar and nickname. No child click targets are added, so row
 * taps only reach the base adapter's item click listener.
 */
package com.mt.family.adapter

import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.BaseUserInfo
import com.beltetix.quyouchat.util2.GlideImageLoader

class FamilyInviteAdapter(list: List<BaseUserInfo>) :
    BaseQuickAdapter<BaseUserInfo, BaseViewHolder>(
        LayoutRes.item_famliy_invite_layout,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: BaseUserInfo) {
        //头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_invite_circle),
            item.appface
        )
        //昵称
        helper.setText(ViewIds.item_family_invite_name, item.nickname)
    }

}
