/*
 * Binds join-request rows with an optional time header, avatar, nickname, sex/age and level
 * badges, message, and refuse and agree buttons that reach the host as child clicks. Whether a row
 * shows its time is looked up by uid in a set that callers change through setTimeVisible. That
 * method does not refresh the list, so the caller must notify for a change to appear.
 */
package com.mt.family.adapter

import android.widget.TextView
import app.ids.LayoutRes
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.bean.FamilyApply
import com.netease.nim.uikit.common.util.sys.TimeUtil

class FamilyApplicationAdapter(list: List<FamilyApply>) :
    BaseQuickAdapter<FamilyApply, BaseViewHolder>(
        LayoutRes.item_family_application_layout,
        list
    ) {

    /**
     * This is keyed by uid. Two applications from the same uid therefore show or hide their time
     * together.
     */
    private val timeVisibleUids = HashSet<String>()

    private fun isTimeVisible(uid: String): Boolean = timeVisibleUids.contains(uid)


    override fun convert(helper: BaseViewHolder, item: FamilyApply) {
        //日期视图
        val timeTv: TextView = helper.getView(ViewIds.item_family_application_time)
        if (isTimeVisible(item.uid)) {
            timeTv.setVisible()
            // ctime is multiplied by 1000, which turns seconds into milliseconds before
            // formatting. For example, 90 becomes 90000.
            timeTv.text = TimeUtil.getTimeShowString(item.ctime * 1000, false)
        } else {
            timeTv.setGone()
        }
        //头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_application_circle),
            item.appface
        )
        //昵称
        helper.setText(ViewIds.item_family_application_nickname, item.nickname)
        //性别年龄
        ChatUtils.setSexBadge(helper.getView(ViewIds.item_family_application_age), item.sex, item.age)
        //等级
        ChatUtils.setLevelBadge(helper.getView(ViewIds.item_family_application_level),
            item.sex, item.level)
        //留言
        helper.setText(ViewIds.item_family_application_msg, "留言:${item.content}")
        //操作
        helper.addOnClickListener(ViewIds.item_family_application_refuse)
        helper.addOnClickListener(ViewIds.item_family_application_agree)
    }

    /**
     * Adds the uid when true and removes it when false. Removing an absent uid or adding a present
     * one changes nothing.
     */
    fun setTimeVisible(uuid: String, boolean: Boolean) {
        if (boolean) {
            timeVisibleUids.add(uuid)
        } else {
            timeVisibleUids.remove(uuid)
        }
    }
}
