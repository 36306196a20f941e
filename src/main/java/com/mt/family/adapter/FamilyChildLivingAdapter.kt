/*
 * Binds the rows of a family sub-channel list. Each row loads its cover without a placeholder. It
 * then picks a status label and an animated webp icon from room_type: 2 gives the live icon and 1
 * gives the voicing icon. For any other room_type the label and icon are not set, so a recycled
 * row can still show the previous item's status.
 */
package com.mt.family.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.FamilyChildLivingBean
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.family.R
import app.imageloader.ImageLoaderClient

/**
 *   desc   : 家族子频道
 */

internal class FamilyChildLivingAdapter(
    list: MutableList<FamilyChildLivingBean>
) : BaseQuickAdapter<FamilyChildLivingBean, BaseViewHolder>(
    R.layout.item_family_child_living_layout,
    list
) {
    override fun convert(helper: BaseViewHolder, item: FamilyChildLivingBean) {
        val iv = helper.getView<ImageView>(R.id.item_family_child_living_appface)
        GlideImageLoader.loadImageWithoutPlaceholder(iv, item.cover)
        if (item.room_type == 2) {
            helper.setText(R.id.item_family_child_living_action, "直播中")
            val lv = helper.getView<ImageView>(R.id.item_family_child_living_lottie)
            // A new ImageLoaderClient is built on every bind.
            ImageLoaderClient().loadWebpWithOptions(
                lv,
                R.drawable.icon_family_voice_living
            )
        } else if (item.room_type == 1) {
            val lv = helper.getView<ImageView>(R.id.item_family_child_living_lottie)
            ImageLoaderClient().loadWebpWithOptions(
                lv,
                R.drawable.icon_family_voice_voicing
            )
            helper.setText(R.id.item_family_child_living_action, "交友中")
        }
    }
}
