/*
 * Shared base for official-assistant message rows. convert fills a common frame: the avatar for
 * incoming messages and an optional timestamp. It then inflates a subclass-chosen child layout
 * into a container, which subclasses fill after calling super.convert. setAdapter must hand in the
 * owning OfficialAssistantAdapter, because that adapter decides whether a row shows its time.
 */
package com.beltetix.quyouchat.msg.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.bean.OfficialTextChild
import com.beltetix.quyouchat.msg.adapter.OfficialAssistantAdapter
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

abstract class OfficialBaseProvider : BaseItemProvider<IMMessage, BaseViewHolder>() {

    /**
     * Null until setAdapter runs. While it is null, convert leaves the time view's visibility as
     * the layout or an earlier bind set it.
     */
    private var adapter: OfficialAssistantAdapter? = null

    companion object {
        // Builds a styled text span from one official message text fragment
        fun createSpan(data: OfficialTextChild): SpecialTextUnit {
            // Color.parseColor throws IllegalArgumentException unless textColor is a colour string
            // such as "#999999".
            val unit = SpecialTextUnit(data.text, Color.parseColor(data.textColor), data.textSize.toFloat())
            // Only the value 1 adds an underline; any other value leaves the text plain.
            if (data.isShowUnderLine == 1) {
                unit.showUnderline()
            }
            return unit
        }
    }

    abstract fun getChildLayout(): Int

    override fun layout(): Int {
        return LayoutRes.item_official_base_layout
    }

    override fun convert(helper: BaseViewHolder, data: IMMessage, position: Int) {
        // For other directions the avatar keeps whatever the layout or a previous bind gave it.
        if (data.direct == MsgDirectionEnum.In) {
            helper.setImageResource(ViewIds.item_official_base_header, DrawableResources.icon_official_assistant)
        }

        adapter?.let {
            if (it.needShowTime(data)) {
                val timeText = TimeUtil.getTimeShowString(data.time, false)
                helper.setText(ViewIds.item_official_base_time, timeText)
                // The second argument is the visibility flag: true shows the time, false hides it
                // as GONE.
                helper.setGone(ViewIds.item_official_base_time, true)
            } else {
                helper.setGone(ViewIds.item_official_base_time, false)
            }
        }

        val frameLayout = helper.getView<FrameLayout>(ViewIds.item_official_base_child)
        // A non-null root attaches the inflated child to frameLayout. Subclasses can find its
        // views only after this runs. It is inflated once per holder: a rebind reuses it, since
        // the holder caches the child's views.
        if (frameLayout.childCount == 0) {
            View.inflate(helper.itemView.context, getChildLayout(), frameLayout)
        }
    }

    fun setAdapter(adapter: OfficialAssistantAdapter) {
        this.adapter = adapter
    }

}
