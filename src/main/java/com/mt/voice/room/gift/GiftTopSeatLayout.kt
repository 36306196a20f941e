/*
 * A seat strip for the gift panel: a select-all icon plus an adapter that draws each seat's avatar
 * and tag. The adapter reads selectUidList from the seatLayout it is given. Both that list and the
 * adapter's seatLayout must be set before rows are bound.
 */
package com.mt.voice.room.gift

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.ui.ids.ColorIds
import app.ui.ids.DrawableIds
import app.ui.ids.ViewIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.voice.room.contract.Control

class GiftTopSeatLayout protected constructor() : RelativeLayout(null) {
    private var selectImage: ImageView? = null
    lateinit var control: Control
    /**
     * Readable anywhere but assignable only inside this class; being lateinit, reading it before
     * assignment throws.
     */
    lateinit var selectUidList: List<String>
        private set

    private fun setSelectStatus(isSelected: Boolean) {
        // Swaps the select-all icon; nothing happens while selectImage is null.
        if (isSelected) {
            selectImage?.setImageResource(DrawableIds.live_icon_gift_seat_all_select)
        } else selectImage?.setImageResource(DrawableIds.live_icon_gift_seat_all_select_none)
    }

    inner class ListAdapter protected constructor() : BaseQuickAdapter<SeatInfo, BaseViewHolder>(0) {
        lateinit var seatLayout: GiftTopSeatLayout
        override fun convert(helper: BaseViewHolder, model: SeatInfo) {
            val image: ImageView = helper.getView(ViewIds.item_appface)
            GlideImageLoader.loadCircleImage(image, model.user?.appface)
            val textView: TextView = helper.getView(ViewIds.item_seat_tag)
            // The host shows 主持; other seats show setter - 1 followed by 号麦. For example, setter 3
            // gives 2号麦, and a null setter gives 0号麦.
            textView.text = if (model.isHost) "主持" else ((model.setter ?: 1) - 1).toString() + "号麦"
            // A null uid never matches, so that seat draws as unselected. Both branches set every
            // style because list rows are reused.
            if (seatLayout.selectUidList.contains(model.user?.uid)) {
                textView.setBackgroundResource(DrawableIds.shape_rect_corners_25_5a57f7)
                textView.setTextColor(seatLayout.getContext().getResources().getColor(ColorIds.white))
                helper.setGone(ViewIds.item_select, true)
            } else {
                textView.setBackgroundResource(DrawableIds.shape_rect_corners_50_white)
                textView.setTextColor(seatLayout.getContext().getResources().getColor(ColorIds.black_light_333333))
                helper.setGone(ViewIds.item_select, false)
            }
        }

    }
}
