/*
 * Shows a full-width popup holding a one-row grid of room menu entries and reports the type of any
 * tapped entry to a RoomMenuListener. The constructor inflates the content and then calls
 * refreshMenus. refreshMenus can be called again later to switch between the three-entry set and
 * the two-entry set.
 */
package com.beltetix.quyouchat.live.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.base.ui.view.scrollview.FullyGridLayoutManager
import com.beltetix.quyouchat.bean.RoomMenu
import com.beltetix.quyouchat.live.adapter.MenuAdapter2

class RoomDecorationPopup(private val context:Context,private val fullMenu: Boolean,listener:RoomMenuListener?):PopupWindow() {
    val listener :RoomMenuListener?;
    private  var menus:MutableList<RoomMenu> =ArrayList();
    init {
        this.listener=listener
        LayoutInflater.from(context).inflate(R.layout.popupwindow_decoration_room,null).apply {

            contentView=this
        }
        // Color 0 is fully transparent, so nothing but the inflated layout is drawn.
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.FlowerAnimBottom
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        refreshMenus(fullMenu)
    }


    fun createFullMenus():MutableList<RoomMenu> {
        return mutableListOf(RoomMenu(R.drawable.icon_beautify_beautify,"美化",RoomMenuListener.menuType.beautifyType),RoomMenu(R.drawable.icon_beautify_tips,"公告",RoomMenuListener.menuType.tipsType),RoomMenu(R.drawable.icon_beautify_notice,"贴纸",
            RoomMenuListener.menuType.stickerType))
    }
    fun createBasicMenus():MutableList<RoomMenu> {
        return mutableListOf(RoomMenu(R.drawable.icon_beautify_beautify,"美化",RoomMenuListener.menuType.beautifyType),RoomMenu(R.drawable.icon_beautify_notice,"贴纸",
            RoomMenuListener.menuType.stickerType))
    }
    /**
     * Each call replaces both the list and the adapter. The grid's column count equals the item
     * count, so full gives three columns and basic gives two, and every entry sits on a single
     * row.
     */
    fun refreshMenus(full:Boolean){
        menus.clear()
        menus=if(full) createFullMenus() else createBasicMenus();
        var adapter=MenuAdapter2( menus)
        contentView.findViewById<RecyclerView>(R.id.decoration_room_item).adapter=adapter
        contentView.findViewById<RecyclerView>(R.id.decoration_room_item).layoutManager=
            FullyGridLayoutManager(context, menus.size)

        // A tap passes only the entry's type to the listener, does nothing when the listener is
        // null, and leaves the popup open.
        adapter.setOnItemClickListener { adapter, view, position ->
            val menu=adapter.getItem(position) as RoomMenu
            listener?.onMenuSelected(menu.type)
        }

    }
}
