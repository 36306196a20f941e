/*
 * Shows a compact member tile: an avatar and the role medal from getMedalRes for the member's
 * type.
 */
package com.mt.family.adapter

import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.util2.GlideImageLoader

class FamilyMemberAdapter(list: List<FamilyUser>) :
    BaseQuickAdapter<FamilyUser, BaseViewHolder>(LayoutRes.item_family_member_layout, list) {

    override fun convert(helper: BaseViewHolder, item: FamilyUser) {
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_member_header),
            item.appface
        )
        // The medal is set on every bind, so a recycled tile always gets the current member's
        // image.
        helper.setImageResource(
            ViewIds.item_family_member_medal,
            CoreServices.getCoreService().getFamilyService().getMedalRes(item.type)
        )
    }
}
