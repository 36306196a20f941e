/*
 * Looks up every view of one fate-meet card once, when the holder is built, so the adapter's
 * convert can write to them directly on each bind.
 */
package com.beltetix.quyouchat.meet.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.lin.cardlib.SwipeTouchLayout
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.videoplayer.view.FateMeetEmptyControlVideo

class FateMeetViewHolder(view:View):BaseViewHolder(view) {
    /**
     * Each lookup runs in the constructor, so the layout must contain these ids, and an explicitly
     * typed property fails at construction if its id is missing.
     */
    var touchView:SwipeTouchLayout = view.findViewById(R.id.item_fate_meet_touch_layout)
    var headView:ImageView = view.findViewById(R.id.item_fate_meet_head)
    var nickNameView:TextView = view.findViewById(R.id.item_fate_meet_nickname)
    var ageView:TextView = view.findViewById(R.id.item_fate_meet_age)
    var authView:ImageView = view.findViewById(R.id.item_fate_meet_auth)
    var statusView:TextView = view.findViewById(R.id.item_fate_meet_status)
    var priceView:TextView = view.findViewById(R.id.item_fate_meet_video_price)
    var dianView:TextView = view.findViewById(R.id.item_fate_meet_dian)
    var distanceView:TextView = view.findViewById(R.id.item_fate_meet_distance)
    var videoView:FateMeetEmptyControlVideo = view.findViewById(R.id.item_fate_meet_video)
    var videoFrameView:ImageView = view.findViewById(R.id.item_fate_meet_video_frame)
    /**
     * These three use inferred platform types, so a missing id leaves them null rather than
     * failing here.
     */
    var closeTipView = view.findViewById<ImageView>(R.id.item_fate_meet_left_tips_close)
    val leftTipsView = view.findViewById<ImageView>(R.id.item_fate_meet_left_tips)
    val rightTipsView = view.findViewById<ImageView>(R.id.item_fate_meet_right_tips)
}
