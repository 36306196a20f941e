/*
 * Shows FamilyUser items as selectable rows and collects the chosen ones. convert sets a check
 * icon from isSelect, loads the avatar, picks a medal icon from the member type, and shows the
 * nickname. getSelectItem rescans the adapter's data for entries with isSelect set.
 */
package com.mt.family.fragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.FamilyUser
import app.core.CoreServices
import app.imageloader.ImageLoaderClient
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds

class ChooseUserAdapter(list: List<FamilyUser>) : BaseQuickAdapter<FamilyUser, BaseViewHolder>(LayoutRes.item_gift_choose_layout, list) {

    override fun convert(helper: BaseViewHolder, item: FamilyUser) {
        // Both branches set the icon, so a recycled row never keeps a stale check state from an
        // earlier item.
        if (item.isSelect) {
            helper.setImageResource(ViewIds.item_gift_choice, ResourceIds.icon_choice_yes)
        } else {
            helper.setImageResource(ViewIds.item_gift_choice, ResourceIds.icon_choice_no)
        }
        ImageLoaderClient().loadUrlWithOptions(helper.getView<ImageView>(ViewIds.item_gift_appface), item.appface)
        // medal icon for the member's role type
        helper.setImageResource(ViewIds.item_gift_medal, CoreServices.getCoreService().familyResources().getMedalIcon(item.type))
        helper.setText(ViewIds.item_gift_nickname, item.nickname)

    }

    /**
     * Returns a new list in adapter order, which is empty when no item is selected.
     */
    fun getSelectItem():List<FamilyUser>{
        val list = ArrayList<FamilyUser>()
        mData.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }
}
