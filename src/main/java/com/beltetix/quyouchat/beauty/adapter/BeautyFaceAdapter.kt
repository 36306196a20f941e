/*
 * Shows beauty-face options and highlights one row by its index. The index starts at 0, so the
 * first row is highlighted until setSelectedPosition moves the highlight.
 */
package com.beltetix.quyouchat.beauty.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.beauty.bean.BeautyParamItem

class BeautyFaceAdapter(list: List<BeautyParamItem>) :
    BaseQuickAdapter<BeautyParamItem, BaseViewHolder>(R.layout.item_beauty_face_layout, list) {
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder?, item: BeautyParamItem?) {
        // The selected row uses pink text and selectResId, and every other row uses white text and
        // resId. The item and both resource ids must be non-null.
        if (holder != null && selectedPosition == holder.adapterPosition) { //选中
            holder.setTextColor(R.id.item_beauty_face_tv, Color.parseColor("#FE5B9C"))
            holder.setImageResource(R.id.item_beauty_face_iv, item?.selectResId!!)
        } else {
            holder?.setTextColor(R.id.item_beauty_face_tv, Color.parseColor("#FFFFFF"))
            holder?.setImageResource(R.id.item_beauty_face_iv, item?.resId!!)
        }
        holder?.setText(R.id.item_beauty_face_tv, item?.name)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws every row, because the old selected row and the new one both change how they
        // look.
        notifyDataSetChanged()
    }

}
