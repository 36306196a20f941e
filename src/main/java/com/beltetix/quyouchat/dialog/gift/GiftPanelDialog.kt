/*
 * Chat gift panel with three gift pages, each filled by a GiftSource callback. show() requests
 * only the pages whose callback has not yet delivered. setPanelVisible hands those callbacks and a
 * balance callback to their services. Tab selection sets currentTab, which goes out with each
 * send, and toggles the first-charge and noble banners. sendGift lets the superclass try first,
 * then routes backpack items and ordinary gifts to the GiftSendListener.
 */
package com.beltetix.quyouchat.dialog.gift

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.event.EventCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayListener
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.gift.GiftHolder
import com.beltetix.quyouchat.gift.GiftSource
import com.beltetix.quyouchat.gift.view.GiftViewPager

class GiftPanelDialog(context: Context, onGiftItemClickListener: GiftSendListener) : GiftDialog(context) {
    private lateinit var menus: Array<String>
    /**
     * Receives every send request; setGiftListener can replace it after construction.
     */
    private var giftListener: GiftSendListener = onGiftItemClickListener;
    /**
     * Each flag is set once its page's gifts arrive, and show() then skips that page's request;
     * nothing here clears them again.
     */
    private var firstPageLoaded: Boolean = false
    private var thirdPageLoaded :Boolean = false
    private var secondPageLoaded :Boolean = false
    /**
     * Sent with each gift; onTabSelected maps menu positions 0 and 1 to 0, 2 to 1, and 3 to 2.
     */
    private var currentTab:Int = 0
    /**
     * Last balance state from tabChangeCallback, true unless the reported value is 2; it decides
     * whether tabs 0 and 3 show the first-charge banner.
     */
    private var tabSelected:Boolean = false

    private val pageZeroCallback = object:EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            firstPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(0, value.gifts)
        }
    }

    private val pageOneCallback = object:EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            secondPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(1, value.gifts)
        }
    }

    private val pageTwoCallback = object:EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            thirdPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(2, value.gifts)
            // ext must hold an Int under open_type, or the cast throws before the noble state is
            // set.
            val openType = value.ext.get("open_type") as Int
            setNobleState(openType)
        }
    }

    private val tabChangeCallback = object:EventCallback<Int> {
        override fun onEvent(value: Int) {
            tabSelected = (value != 2)
            // On the noble tab (currentTab 1) the flag is stored but the banner stays hidden;
            // onTabSelected applies the stored value when the user leaves that tab.
            if (currentTab == 1) {
                return
            }
            setFirstChargeVisible(tabSelected)
        }
    }

    /**
     * The same callback instances are passed every time, together with the visibility flag.
     */
    override fun setPanelVisible(visible: Boolean) {
        ServiceLocator.getService(GiftSource::class.java).setImGiftListener(pageZeroCallback,visible)

        ServiceLocator.getService(GiftSource::class.java).setNobleGiftListener(pageTwoCallback, visible)

        ServiceLocator.getService(GiftSource::class.java).setActiveGiftListener(pageOneCallback, visible)

        ServiceLocator.getService(PayListener::class.java).onBalanceLoaded(tabChangeCallback, visible)
    }

    override fun getTabCount(): Int {
        return Color.parseColor("")
    }

    override fun getType(): Int {
        return CONSTANTS.chatMode()
    }

    override fun initBeforeLayout() {
        menus = arrayOf("", "", "", "")
    }

    override fun initViews() {
    }

    override fun initPager() {
        findViewById<LinearLayout>(ViewIds.dialog_gift_container).setBackgroundResource(DrawableResources.shape_rect_corners_10_white_top)
        findViewById<TextView>(ViewIds.dialog_gift_gold_num).setTextColor(Color.parseColor(""))
        findViewById<TextView>(ViewIds.dialog_gift_silver_num).setTextColor(Color.parseColor(""))
        findViewById<TextView>(ViewIds.dialog_gift_num).setBackgroundResource(DrawableResources.shape_rect_corners_50_f5f5f5)
        findViewById<TextView>(ViewIds.dialog_gift_num).setTextColor(Color.parseColor(""))
        findViewById<TextView>(ViewIds.dialog_gift_num_title).setTextColor(Color.parseColor(""))
        findViewById<PagePointNew>(ViewIds.dialog_gift_point).setStyleDrawable(context.resources.getDrawable(DrawableResources.shape_oval_d8d8d8), context.resources.getDrawable(DrawableResources.shape_oval_30_d8d8d8))
    }

    /**
     * Runs the base show first; after that, each page is requested only if it is still empty, and
     * the pay state is reset on every show.
     */
    override fun show() {
        super.show()
        if (!firstPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestImGifts()
        }
        if (!secondPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestActiveGifts()
        }
        if (!thirdPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestNobleGifts()
        }
        ServiceLocator.getService(PayService::class.java).resetState()
    }

    fun setGiftListener(onGiftItemClickListener: GiftSendListener) {
        this.giftListener = onGiftItemClickListener
    }

    override fun getMenusCount(): Int {
        return menus.size
    }

    override fun getMenus(): Array<String> {
        return menus
    }

    /**
     * The superclass gets the first chance to handle the gift; routing here happens only when it
     * returns false, and true is returned either way.
     */
    override fun sendGift(gift: Gift?): Boolean {
        if (super.sendGift(gift) == false) {
            // Backpack items with bag_type 1 are props: isim 1 starts a video call and closes the
            // dialog, and other props go to userProps with the item id and gift id. Other backpack
            // items are sent by their item id.
            if (gift is BackpackGetResponse.BackpackGet) {
                if (gift.bag_type == 1) {
                    if (gift.isim == 1) {
                        giftListener?.sendAVChatVideo()
                        dismiss()
                        return true
                    } else {
                        giftListener?.userProps(gift.id.toString(), gift.giftid.toString())
                    }
                } else {
                    giftListener?.sendGift(gift.id.toString(), getSelectedNumValue(), gift.coin, gift.name, currentTab)
                }
            } else {
                // Ordinary gifts are sent by giftid; coin falls back to 0 when gift is null.
                giftListener?.sendGift(gift?.giftid.toString(), getSelectedNumValue(), gift?.coin?:0, gift?.name, currentTab)
            }
        }

        return true
    }

    /**
     * Positions 0 and 1 both give currentTab 0, but only position 0 uses tabSelected for the
     * first-charge banner. Position 2 is the noble tab. Any other position changes nothing.
     */
    override fun onTabSelected(position: Int) {
        when(position) {
            0 -> {
                currentTab = 0
                setFirstChargeVisible(tabSelected)
                setNobleVisible(false)
            }
            1 -> {
                currentTab = 0
                setFirstChargeVisible(false)
                setNobleVisible(false)
            }
            2 -> {
              currentTab = 1
                setFirstChargeVisible(false)
               setNobleVisible(true)
            }
            3 -> {
                currentTab = 2
                setFirstChargeVisible(tabSelected)
                setNobleVisible(false)
            }
        }
    }
}
