/*
 * Binds a full family member row: avatar, optional headwear overlay, sex/age and level badges,
 * prestige text, role medal and a "more" button registered as a child click. canManage and
 * showPrestige are fixed at construction and read on every bind. canManage is the first gate for
 * the more button, and showPrestige feeds the prestige line's visibility.
 */
package com.mt.family.adapter

import android.widget.ImageView
import android.widget.TextView
import app.core.CoreServices
import app.imageloader.ImageLoaderClient
import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader

class FamilyMember2Adapter(
    list: List<FamilyUser>,
    private val canManage: Boolean,
    private val showPrestige: Boolean
) : BaseQuickAdapter<FamilyUser, BaseViewHolder>(
    LayoutRes.item_family_member2_layout,
    list) {

    override fun convert(helper: BaseViewHolder, item: FamilyUser) {
        // 头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_member2_head),
            item.appface
        )
        // A null or empty header hides the headwear view. Otherwise the view is shown and a new
        // ImageLoaderClient loads the URL on each bind.
        if (item.header.isNullOrEmpty()) {
            helper.setGone(ViewIds.item_family_member2_headwear, false)
        } else {
            helper.setGone(ViewIds.item_family_member2_headwear, true)
            val headWear = helper.getView<ImageView>(ViewIds.item_family_member2_headwear)
            ImageLoaderClient().loadUrl(headWear, item.header)
        }
        // 昵称
        helper.setText(ViewIds.item_family_member2_nickname, item.nickname)
        // 年龄
        val ageTv: TextView = helper.getView(ViewIds.item_family_member2_age)
        ChatUtils.setSexBadge(ageTv, item.sex, item.age)
        // 等级
        val levelTv: TextView = helper.getView(ViewIds.item_family_member2_level)
        ChatUtils.setLevelBadge(levelTv, item.sex, item.level)
        // 威望
        helper.setText(
            ViewIds.item_family_member2_prestige,
            CoreServices.getCoreService().getFamilyService().formatPrestige(item.prestige) + "威望值"
        )
        // 徽章
        helper.setImageResource(
            ViewIds.item_family_member2_medal,
            CoreServices.getCoreService().getFamilyService().getMedalRes(item.type)
        )

        //是族长或管理员
        if(canManage) {
            // With canManage true, the more button is hidden when isGenderString returns true for
            // the row's uid and shown otherwise. With canManage false, it is always hidden.
            val isMine = AppConfig.getInstance().isGenderString(item.uid)
            if (isMine) {
                helper.setGone(ViewIds.item_family_member2_more, false)
            } else {
                helper.setGone(ViewIds.item_family_member2_more, true)
            }
        } else {
            helper.setGone(ViewIds.item_family_member2_more, false)
        }

        helper.setGone(ViewIds.item_family_member2_prestige, !showPrestige)

        // 更多
        helper.addOnClickListener(ViewIds.item_family_member2_more)
    }
}
