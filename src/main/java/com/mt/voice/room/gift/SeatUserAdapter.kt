/*
 * Binds each seat to a multi-gift user row. A selected seat gets a pink avatar border and a white
 * label on a highlight background; otherwise the border is white and the label dark. It then loads
 * the avatar and writes either the host label or the seat number.
 */
package com.mt.voice.room.gift

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.netease.nim.uikit.common.ui.imageview.CircleImageView

class SeatUserAdapter(list: List<SeatInfo>) :
    BaseQuickAdapter<SeatInfo, BaseViewHolder>(
        LayoutIds.item_multi_gift_voice_user_layout,
        list
    ) {

    override fun convert(helper: BaseViewHolder, item: SeatInfo) {
        val user = item.user
        val pos_tv = helper.getView<TextView>(ViewIds.item_mult_gift_voice_user_auth)
        val item_mult_gift_voice_user_appface = helper.getView<CircleImageView>(ViewIds.item_mult_gift_voice_user_appface)
        // Border width is 1dp either way; only colours and label background depend on isSelect.
        // Both branches set them because rows are reused.
        if (item.isSelect) {
            item_mult_gift_voice_user_appface.setBorderColor(Color.parseColor("#FC5C9C"))
            pos_tv.setTextColor(-0x1)
            item_mult_gift_voice_user_appface.setBorderWidth(DimenUtils.dpToPx(1f))
            pos_tv.setBackgroundResource(DrawableIds.shape_mulit_gift_user_bg)
        } else {
            item_mult_gift_voice_user_appface.setBorderColor(Color.parseColor("#ffffff"))
            pos_tv.setTextColor(Color.parseColor("#333333"))
            item_mult_gift_voice_user_appface.setBorderWidth(DimenUtils.dpToPx(1f))
            pos_tv.setBackgroundResource(DrawableIds.shape_mulit_gift_normal_user_bg)
        }
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView<ImageView>(ViewIds.item_mult_gift_voice_user_appface),
            user?.appface
        )
        // The host label gets 3dp by 1dp padding. The other branch resets padding to 0 so a reused
        // host row does not keep it.
        if (item.isHost) {
            pos_tv.text = "主持"
            pos_tv.setPadding(
                DimenUtils.dpToPx(3f),
                DimenUtils.dpToPx(1f),
                DimenUtils.dpToPx(3f),
                DimenUtils.dpToPx(1f)
            )
        } else {
            pos_tv.setPadding(0, 0, 0, 0)
            // The seat number is setter - 1: setter 4 shows 3, and a null setter shows 0.
            pos_tv.text = ((item.setter ?: 1) - 1).toString()
        }
    }
}
