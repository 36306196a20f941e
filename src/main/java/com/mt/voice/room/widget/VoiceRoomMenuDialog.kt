/*
 * Builds a bottom sheet of horizontal icon menus for a voice room. All setup happens in init,
 * which finds views with findViewById, so it relies on the BaseDialog constructor having set the
 * layout from getLayoutRes. A settings row (edit, dress up, manage) appears only when
 * showRoomSettings is true, while the report row is always built. Each tap passes the tapped
 * MenuItemBean and its index within its own row to the listener, then dismisses the dialog.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.MenuItemBean
import com.cts.ihttp.bean.live.voiceroom.MenuItemType
import com.beltetix.quyouchat.base.ui.view.LinearSpacingDecoration
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.netease.nim.uikit.common.util.sys.ScreenUtil

import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.live.voice.StyleIds
import app.ui.ids.ViewIds

class VoiceRoomMenuDialog(
    context: Context,
    showRoomSettings: Boolean,
    private val onClickListener: OnMenuItemClickListener
) : BaseDialog(context, StyleIds.DialogStyleBottomTranslucent) {

    init {
        // When false, the settings title and list are hidden and no adapter is attached to that
        // list.
        if (showRoomSettings) {
            findViewById<TextView>(ViewIds.room_setting_title).setVisibility(View.VISIBLE)
            findViewById<AppRecyclerView>(ViewIds.room_setting_list).setVisibility(View.VISIBLE)

            val linearLayoutManager1 = LinearLayoutManager(context)
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL)
            findViewById<AppRecyclerView>(ViewIds.room_setting_list).setLayoutManager(
                linearLayoutManager1
            )
            findViewById<AppRecyclerView>(ViewIds.room_setting_list).addItemDecoration(
                LinearSpacingDecoration(ScreenUtil.dip2px(30f))
            )

            val items1: MutableList<MenuItemBean> = ArrayList()
            items1.add(
                MenuItemBean(
                    MenuItemType.Edit,
                    "编辑房间",
                    DrawableIds.live_icon_voice_room_menu_edit
                )
            )
            items1.add(
                MenuItemBean(
                    MenuItemType.DressUp,
                    "房间装扮",
                    DrawableIds.live_icon_voice_room_menu_dressup
                )
            )
            items1.add(
                MenuItemBean(
                    MenuItemType.Manage,
                    "房管管理",
                    DrawableIds.live_icon_voice_room_menu_manage
                )
            )
            val adapter1 = ListAdapter(items1)
            findViewById<AppRecyclerView>(ViewIds.room_setting_list).setAdapter(adapter1)
            // The position is the index inside this row: Edit is 0, DressUp 1, Manage 2.
            adapter1.setOnItemClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                val bean = quickAdapter.getItem(position) as MenuItemBean
                onClickListener.onMenuItemClick(bean, position)
                // The listener runs before dismiss, so it still sees the dialog open.
                dismiss()
            }
        } else {
            findViewById<TextView>(ViewIds.room_setting_title).setVisibility(View.GONE)
            findViewById<AppRecyclerView>(ViewIds.room_setting_list).setVisibility(View.GONE)
        }

        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<AppRecyclerView>(ViewIds.room_more_list).setLayoutManager(linearLayoutManager2)
        findViewById<AppRecyclerView>(ViewIds.room_more_list).addItemDecoration(
            LinearSpacingDecoration(ScreenUtil.dip2px(30f))
        )

        val items2: MutableList<MenuItemBean> = ArrayList()
        items2.add(
            MenuItemBean(
                MenuItemType.Report,
                "举报房间",
                DrawableIds.live_icon_voice_room_menu_report
            )
        )

        val adapter2 = ListAdapter(items2)
        findViewById<AppRecyclerView>(ViewIds.room_more_list).setAdapter(adapter2)
        // Report is at position 0 here, the same index as Edit in the settings row, so listeners
        // must tell items apart by the bean's type, not by position.
        adapter2.setOnItemClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val bean = quickAdapter.getItem(position) as MenuItemBean
            onClickListener.onMenuItemClick(bean, position)
            dismiss()
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.AnimBottom //style id
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.live_dialog_voice_room_menu
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Binds each bean's res_id as the icon and its title as the label in the item layout.
     */
    inner class ListAdapter(model: MutableList<MenuItemBean>) :
        BaseQuickAdapter<MenuItemBean, BaseViewHolder>(
            LayoutIds.live_dialog_voice_room_munu_item,
            model
        ) {
        override fun convert(helper: BaseViewHolder, model: MenuItemBean) {
            helper.getView<ImageView>(ViewIds.menu_item_icon).setImageResource(model.res_id)
            helper.getView<TextView>(ViewIds.menu_item_title).setText(model.title)
        }
    }

    /**
     * Called once per tap, with the bean from the tapped row and its position in that row.
     */
    interface OnMenuItemClickListener {
        fun onMenuItemClick(menuItem: MenuItemBean, position: Int)
    }
}
