/*
 * Lists makeup options with a circular thumbnail and a name, and marks the item at
 * selectedPosition with a pink border and pink text. The index starts at 0. It can be read back
 * through getSelectedPosition, or set directly or from a cached path. Every set call triggers a
 * full redraw, so only one row stays highlighted.
 */
package com.beltetix.quyouchat.beauty.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.beauty.bean.MakeupsItem
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.netease.nim.uikit.common.ui.imageview.CircleImageView
import com.scwang.smartrefresh.layout.util.DensityUtil

class MakeupAdapter(list: List<MakeupsItem>) :
    BaseQuickAdapter<MakeupsItem, BaseViewHolder>(R.layout.item_makeup_layout, list) {
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder?, item: MakeupsItem?) {
        val imageView = holder?.getView<CircleImageView>(R.id.item_makeup_iv)
        if (holder != null && selectedPosition == holder.adapterPosition) { //选中
            imageView?.setBorderColor(Color.parseColor("#FF77AD"))
            imageView?.borderWidth = DensityUtil.dp2px(2.0f)
            holder.setTextColor(R.id.item_makeup_tv, Color.parseColor("#FF77AD"))
        } else {
            imageView?.setBorderColor(Color.TRANSPARENT)
            // The same 2dp width in both branches keeps the layout stable, and only the
            // transparent colour hides the border on unselected rows.
            imageView?.borderWidth = DensityUtil.dp2px(2.0f)
            holder?.setTextColor(R.id.item_makeup_tv, Color.parseColor("#FFFFFF"))
        }

        // A null or empty thumbnail falls back to the bundled cancel drawable, so this entry needs
        // no network image.
        if (TextUtils.isEmpty(item?.thumbnail)) {  //取消
            imageView?.setImageResource(R.drawable.icon_beautify_tips_cancel)
        } else {
            GlideImageLoader.loadImageWithoutPlaceholder(imageView, item?.thumbnail)
        }
        holder?.setText(R.id.item_makeup_tv, item?.name)
    }

    /**
     * Exposes the current index so that callers can check which option is active, for example
     * whether it is still 0.
     */
    fun getSelectedPosition() = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * A null or empty path resets the selection to 0. Otherwise it scans in list order and takes
     * the first item whose cachePath contains cachePath. If no item matches, the selection becomes
     * -1.
     */
    fun selectByCachePath(cachePath: String?) {
        if (TextUtils.isEmpty(cachePath)) {
            setSelectedPosition(0)
            return
        }
        val item = data.firstOrNull { it.cachePath?.contains(cachePath!!) == true }
        setSelectedPosition(data.indexOf(item))
    }

}
