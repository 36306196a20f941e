/*
 * A RelativeLayout that inflates the vertical-cache room layout into itself when constructed;
 * RoomPagerPresenter uses it as its two outer pages.
 */
package com.mt.voice.room.frame

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import app.ui.ids.LayoutIds

class VerticalCacheLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflateView(context)
    }

    private fun inflateView(context: Context) {
        // attachToRoot true makes the inflated views children of this layout directly.
        LayoutInflater.from(context).inflate(LayoutIds.live_voice_room_vertical_cache, this, true)
    }
}
