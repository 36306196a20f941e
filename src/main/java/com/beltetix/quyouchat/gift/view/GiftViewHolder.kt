/*
 * Looks up each view of a gift cell once when the holder is built, and adds two flags that the
 * adapter reads and writes to decide whether a scale pop should play and whether it waits first.
 */
package com.beltetix.quyouchat.gift.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.RadarView

class GiftViewHolder(view: View) : BaseViewHolder(view) {
    var giftParent/*gift_parent*/: View = view.findViewById(ViewIds.gift_parent)
    var giftTagText/*gift_tag*/: TextView = view.findViewById(ViewIds.gift_tag)
    var giftEnergyText/*gift_energy*/: TextView = view.findViewById(ViewIds.gift_energy)
    var giftNameText/*gift_name*/: TextView = view.findViewById(ViewIds.gift_name)
    var giftImg/*gift_img*/: ImageView = view.findViewById(ViewIds.gift_img)
    var giftSend/*gift_send*/: TextView = view.findViewById(ViewIds.gift_send)
    var batterView/*gift_batter_layout*/: View = view.findViewById(ViewIds.gift_batter_layout)
    var radarView/*gift_radar*/: RadarView = view.findViewById(ViewIds.gift_radar)
    var animView/*gift_anim*/: ImageView = view.findViewById(ViewIds.gift_anim)
    /**
     * True when the cell should play its scale pop on the next state-1 bind; the adapter clears it
     * after playing.
     */
    var isShowScaleAnim = false
    /**
     * When true with isShowScaleAnim, the pop waits 300 ms; set by setOperatingAt.
     */
    var isShowScaleAnimDelay = false
}
