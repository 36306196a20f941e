/*
 * Contract for a gift panel dialog: it supplies tab menus and page counts, reacts to tab selection
 * and dismissal, exposes its page indicator, and sends or selects gifts.
 */
package com.beltetix.quyouchat.dialog.gift

import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.bean.Gift

interface GiftPanelApi {
    /**
     *菜单数量
     */
    fun getMenusCount(): Int
    /**
     * 界面类型
     */
    fun getType(): Int

    /**
     * 菜单
     */
    fun getMenus(): Array<String>

    fun getPageCount(): Int

    fun onTabSelected(position: Int)

    fun onDismiss()

    fun getPointView(): PagePointNew

    fun sendGift(gift: Gift?): Boolean

    fun setSelectedGift(selectedGift: Gift?)

    fun refresh()
}
