/*
 * Binds blind-box options as a single-choice list. Each row shows the box name, an optional
 * discount tag, its coin price and a 4-column grid of its gifts. selectedPosition starts at 0, so
 * the first box is chosen by default. It decides which row gets the checked background, full
 * opacity and the selected-name view. A tap on any gift inside a row's grid makes that row current
 * and redraws the whole list, which clears the old highlight.
 */
package com.mt.family.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mt.family.bean.FamilyBox

class FamilyBoxAdapter(
    list: List<FamilyBox>
) : BaseQuickAdapter<FamilyBox, BaseViewHolder>(
    LayoutRes.item_family_box_details_layout,
    list
) {

    //当前选中盲盒的位置
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: FamilyBox) {

        //当前item是不是选中的盲盒
        val isCurrent = this.selectedPosition == helper.adapterPosition

        //盲盒名字
        helper.setText(ViewIds.item_family_box_details_name, item.name)
        helper.setText(ViewIds.item_family_box_details_name_select, item.name)

        // A discount of 0 hides both the tip and the discount badge. Any other value shows them,
        // with discount_coin in the tip text.
        if (item.discount == 0) {
            //没有优惠金币
            helper.setGone(ViewIds.item_family_box_details_tips, false)
            helper.setGone(ViewIds.item_family_box_details_discount, false)
        } else {
            helper.setGone(ViewIds.item_family_box_details_tips, true)
            helper.setText(
                ViewIds.item_family_box_details_tips,
                "已优惠${item.discount_coin}"
            )
            helper.setGone(
                ViewIds.item_family_box_details_discount,
                true
            )
        }

        //金币
        helper.setText(
            ViewIds.item_family_box_details_coin_value,
            item.coin.toString()
        )


        //只能选中一个盲盒,默认选中第一个
        helper.setGone(ViewIds.item_family_box_details_name_select, isCurrent)
        helper.setVisible(ViewIds.item_family_box_details_name, !isCurrent)

        // Both branches set the background and alpha so a recycled view never keeps another row's
        // state. The current row gets alpha 1 and the others 0.7.
        if (isCurrent) {
            helper.setBackgroundRes(
                ViewIds.item_family_box_details_content,
                ResourceIds.shape_rect_corners_box_check_bg
            )
            helper.setAlpha(ViewIds.item_family_box_details_content, 1f)
        } else {
            helper.setAlpha(ViewIds.item_family_box_details_content, 0.7f)
            helper.setBackgroundRes(
                ViewIds.item_family_box_details_content,
                ResourceIds.shape_rect_corners_box_uncheck_bg
            )
        }

        //礼物盒子
        val giftRecycler: RecyclerView =
            helper.getView(ViewIds.item_family_box_details_recyclerview)
        // Four columns, with a new grid manager on every bind.
        giftRecycler.layoutManager = GridLayoutManager(helper.itemView.context, 4)

        // When gift is null, giftAdapter is null. The grid then gets a null adapter, shows nothing
        // and has no click handling.
        val giftAdapter = item.gift?.let { GiftDetailsAdapter(it.toMutableList()) }
        giftAdapter?.setOnItemClickListener { _, _, _ ->
            this.selectedPosition = helper.adapterPosition
            helper.adapter.notifyDataSetChanged()
        }

        giftRecycler.adapter = giftAdapter
    }
}
