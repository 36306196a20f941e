/*
 * Binds each BaseUserInfo row of the heart list. It loads the avatar through the Glide loader and
 * sets the nickname and age, and it shows the intro or a default line when the intro is empty.
 */
package com.beltetix.quyouchat.newuser.view

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.BaseUserInfo
import com.beltetix.quyouchat.util2.GlideImageLoader

class HeartAdapter(list: List<BaseUserInfo>?) :
    BaseQuickAdapter<BaseUserInfo, BaseViewHolder>(LayoutRes.item_new_user_heart_layout, list) {
    override fun convert(helper: BaseViewHolder, item: BaseUserInfo) {
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView<ImageView>(ViewIds.item_new_user_heart_iv),
            item.appface
        )
        helper.setText(ViewIds.item_new_user_heart_name, item.nickname)
        // The age is turned into text, because an Int argument would select the overload that
        // takes a string resource id.
        helper.setText(ViewIds.item_new_user_heart_age, item.age.toString())
        val s = item.intro
        // TextUtils.isEmpty is true for both null and "", so both cases get the default intro.
        if (TextUtils.isEmpty(s)) {
            helper.setText(ViewIds.item_new_user_heart_intro, "我很有趣,快来认识我~")
        } else {
            helper.setText(ViewIds.item_new_user_heart_intro, s)
        }
    }
}
