/*
 * Shows a member's avatar and a role badge.
 */
package com.mt.family.adapter

import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.util2.GlideImageLoader

class FamilyRoleAdapter(list: List<FamilyUser>) :
    BaseQuickAdapter<FamilyUser, BaseViewHolder>(LayoutRes.item_family_role, list) {

    override fun convert(helper: BaseViewHolder, item: FamilyUser) {
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_role_header),
            item.appface
        )
        // The value from getMedalRes is used as a drawable resource id for the badge image.
        val levelResId = CoreServices.getCoreService().getFamilyService().getMedalRes(item.type)
        helper.setImageResource(
            ViewIds.item_family_role_level,
            levelResId
        )
    }
}
