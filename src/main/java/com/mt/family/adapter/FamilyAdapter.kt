/*
 * Binds one family row with its avatar, name, member count, a prestige label, notice, join-action
 * icon and a nested horizontal list of members who are in rooms. The constructor's type code picks
 * the prestige label prefix. The row's join_status picks the action icon. The action icon is
 * registered as a child click target, so the hosting screen's child-click listener handles it, not
 * the row click. The nested list is rebuilt on every bind, and a tap on one of its entries is
 * routed by that entry's room_type. RightSpaceDecoration spaces the nested entries.
 */
package com.mt.family.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ResourceIds
import app.ids.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.bean.FamilyChildLivingBean
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.GlideImageLoader
import java.lang.ref.WeakReference

class FamilyAdapter(
    list: List<Family>,
    private var type: Int
) :
    BaseQuickAdapter<Family, BaseViewHolder>(LayoutRes.item_family_layout, list) {

    /**
     * Puts an 8dp gap on the right of every child of the nested list, the last child included.
     */
    class RightSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // This is set after the super call so the 8dp right offset replaces whatever the
            // default set for that side.
            outRect.right = DimenUtils.dpToPx(8f)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Family) {
        //头像
        GlideImageLoader.loadImageWithoutPlaceholder(
            helper.getView(ViewIds.item_family_header),
            item.appface
        )
        //名称
        helper.setText(ViewIds.item_family_name, item.name)
        //人数
        helper.setText(ViewIds.item_family_num, "${item.num}人")
        // Type 100, 101 and 102 choose the prefix "今日", "周" or "总". All three format day_prestige
        // through the family service. Any other type skips setText, so the view keeps the text
        // from its previous bind.
        when (type) {
            100 -> {
                helper.setText(
                    ViewIds.item_family_prestige,
                    "今日威望: ${CoreServices.getCoreService().getFamilyService().formatPrestige(item.day_prestige)}"
                )
            }
            101 -> {
                helper.setText(
                    ViewIds.item_family_prestige,
                    "周威望: ${CoreServices.getCoreService().getFamilyService().formatPrestige(item.day_prestige)}"
                )
            }
            102 -> {
                helper.setText(
                    ViewIds.item_family_prestige,
                    "总威望: ${CoreServices.getCoreService().getFamilyService().formatPrestige(item.day_prestige)}"
                )
            }
        }
        //公告
        helper.setText(ViewIds.item_family_announcement, item.notice)
        //操作按钮
        when (item.join_status) {
            //未加入去申请
            0 -> {
                helper.setImageResource(ViewIds.item_family_action, ResourceIds.icon_family_join)
            }
            //已加入，去对话
            1 -> {
                helper.setImageResource(
                    ViewIds.item_family_action,
                    ResourceIds.icon_family_join_chat
                )
            }
            //等待通过，去查看
            2 -> {
                helper.setImageResource(
                    ViewIds.item_family_action,
                    ResourceIds.icon_family_apply
                )
            }
        }
        // Any join_status other than 0, 1 or 2 sets no icon, so a recycled row keeps the icon it
        // had before.
        helper.addOnClickListener(ViewIds.item_family_action)

        //item处于播的直播间
        val childLivingRecycler: RecyclerView = helper.getView(ViewIds.item_family_user_living)
        val onlineList = item.online_list
        // This covers both a null list and an empty one. Hiding the recycler stops a recycled row
        // from showing another family's members.
        if (onlineList.isNullOrEmpty()) {
            childLivingRecycler.setGone()
        } else {
            childLivingRecycler.setVisible()
            // A new horizontal layout manager replaces the old one on each bind.
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            childLivingRecycler.layoutManager = layoutManager
            // The decoration stays on the recycled view across binds. Adding it every time would
            // stack another 8dp per rebind.
            if (childLivingRecycler.itemDecorationCount == 0) {
                childLivingRecycler.addItemDecoration(RightSpaceDecoration())
            }
            // online_list was checked above as non-null and non-empty. toMutableList hands the
            // child adapter a new list instead of the bean's own.
            val childLivingAdapter = FamilyChildLivingAdapter(item.online_list!!.toMutableList())
            // The tapped entry is read back from the child adapter at click time. Room_type 1
            // enters the live room by roomid. Room_type 2 opens the user space with a weak
            // reference to the context and an empty third argument. Any other type does nothing.
            childLivingAdapter.setOnItemClickListener { adapter, _, position ->
                val item2 = adapter.getItem(position) as FamilyChildLivingBean
                when (item2.room_type) {
                    1 -> {
                        //直播间
                        CoreServices.getCoreService().getLiveService().enterLiveRoom(item2.roomid)
                    }
                    2 -> {
                        //语音房
                        LinkRouter.openUserSpace(
                            WeakReference(mContext),
                            item2.roomid,
                            ""
                        )
                    }
                }
            }
            // The adapter is assigned after its click listener is set, so taps work from the first
            // layout.
            childLivingRecycler.adapter = childLivingAdapter
        }
    }
}
