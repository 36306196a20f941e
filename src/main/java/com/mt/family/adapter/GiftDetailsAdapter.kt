/*
 * Binds gift detail rows in a family box. Each row loads the gift icon from pic without a
 * placeholder and shows a label joining name and count with "*", so giftName "Rose" with num 3
 * reads "Rose*3".
 */
package com.mt.family.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import com.mt.family.bean.FamilyBoxGift

class GiftDetailsAdapter(
    list: MutableList<FamilyBoxGift>
) : BaseQuickAdapter<FamilyBoxGift, BaseViewHolder>(R.layout.item_family_box_gift_detials_layout, list){
    override fun convert(helper: BaseViewHolder, item: FamilyBoxGift) {
        val iv = helper.getView<ImageView>(R.id.item_family_box_details_gift1_icon)
        GlideImageLoader.loadImageWithoutPlaceholder(iv, item.pic)
        helper.setText(R.id.item_family_box_details_text, "${item.giftName}*${item.num}")
    }
}
