/*
 * Lists stickers with a thumbnail and a download indicator, and gives the item at selectedPosition
 * a stroked background. The index starts at 0 and is changed by setSelectedPosition or
 * selectByCachePath. Both of these redraw the whole list. Each sticker's state decides whether its
 * download indicator is shown.
 */
package com.beltetix.quyouchat.beauty.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.beauty.bean.StickBean
import com.beltetix.quyouchat.beauty.bean.StickerState
import com.beltetix.quyouchat.util2.GlideImageLoader

class StickerAdapter(list: List<StickBean>) :
    BaseQuickAdapter<StickBean, BaseViewHolder>(R.layout.item_sticker_layout, list) {
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder?, bean: StickBean?) {
        if (holder != null && selectedPosition == holder.adapterPosition) { //选中
            // The selected row gets the stroked drawable, and resource 0 clears the background on
            // every other row, including recycled ones.
            holder.setBackgroundRes(R.id.item_sticker_layout, R.drawable.shape_rect_6_storke_2_e76ea3)
        } else {
            holder?.setBackgroundRes(R.id.item_sticker_layout, 0)
        }

        // A null or empty thumbnail shows the cancel icon, and any other thumbnail is loaded
        // through Glide without a placeholder.
        if (TextUtils.isEmpty(bean?.thumbnail)) {  //取消
            holder?.setImageResource(R.id.item_sticker_iv, R.drawable.icon_beautify_tips_cancel)
        } else {
            GlideImageLoader.loadImageWithoutPlaceholder(
                holder?.getView<ImageView>(R.id.item_sticker_iv),
                bean?.thumbnail
            )
        }

        // In this adapter library the flag passed to setGone means visible. NORMAL_STATE shows the
        // download view, and any other state hides it.
        if (bean?.state == StickerState.NORMAL_STATE) {
            holder?.setGone(R.id.item_sticker_download, true)
        } else {
            holder?.setGone(R.id.item_sticker_download, false)
        }
    }

    /**
     * Returns the highlighted index, which is 0 before any selection call.
     */
    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * A null or empty path gives index 0. Otherwise the first sticker whose cachePath contains
     * cachePath is chosen, and no match gives -1. The !! cannot fail, because null has already
     * returned above.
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
