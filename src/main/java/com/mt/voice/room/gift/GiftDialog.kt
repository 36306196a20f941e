/*
 * A room gift dialog with five tabs; its first four pages are filled from GiftSource lists, and
 * its send action is routed to a GiftClickListener. setPanelVisible registers or removes four page
 * observers and a balance observer. Each page observer fills its pager slot and marks it loaded,
 * so show() only requests lists not yet received. The balance observer and onTabSelected share
 * isSilverMode and currentType to decide whether the first-charge and noble areas show. sendGift
 * lets the base dialog handle a gift first and otherwise routes backpack props, backpack gifts and
 * shop gifts to the listener.
 */
package com.mt.voice.room.gift

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.ui.ids.DrawableIds
import app.ui.ids.ViewIds

import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.dialog.gift.GiftDialog as BaseGiftDialog
import com.beltetix.quyouchat.event.EventCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayListener
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.gift.GiftHolder
import com.beltetix.quyouchat.gift.GiftSource
import com.beltetix.quyouchat.gift.view.GiftViewPager

open class GiftDialog(context: Context, onGiftItemClickListener: GiftClickListener) :
    BaseGiftDialog(context) {

    private var clickListener: GiftClickListener = onGiftItemClickListener
    /**
     * Observers for pager slots 0 to 3, in menu order: group, active, luck and noble gifts. Each
     * sets its loaded flag so show() stops requesting that list.
     */
    private val page0Observer = object : EventCallback<GiftHolder> {
        override fun onEvent(gifts: GiftHolder) {
            page0Loaded = true
            mGiftViewPager.setGifts(0, gifts.gifts)
        }
    }
    private val page1Observer = object : EventCallback<GiftHolder> {
        override fun onEvent(gifts: GiftHolder) {
            page1Loaded = true
            mGiftViewPager.setGifts(1, gifts.gifts)
        }
    }
    private val page2Observer = object : EventCallback<GiftHolder> {
        override fun onEvent(gifts: GiftHolder) {
            page2Loaded = true
            mGiftViewPager.setGifts(2, gifts.gifts)
        }
    }
    private val page3Observer = object : EventCallback<GiftHolder> {
        override fun onEvent(gifts: GiftHolder) {
            page3Loaded = true
            mGiftViewPager.setGifts(3, gifts.gifts)
            // ext must hold an Int under open_type; a missing value or any other type makes the
            // cast throw.
            val openType = gifts.ext.get("open_type") as Int
            setNobleState(openType)
        }
    }
    private val tabObserver = object : EventCallback<Int> {
        override fun onEvent(tab: Int) {
            // Balance tab 2 turns silver mode off; any other value turns it on.
            isSilverMode = tab != 2
            // On the privilege tab (currentType 1) the first-charge area stays hidden, as
            // onTabSelected left it.
            if (currentType != 1) {
                setFirstChargeVisible(isSilverMode)
            }
        }
    }
    /**
     * Never reset to false, so once a list has arrived show() no longer requests it.
     */
    private var page0Loaded = false
    private var page1Loaded = false
    private var page3Loaded = false
    private var page2Loaded = false
    private var isSilverMode = false

    // 0：礼物/活动/幸运，1：特权，2：背包
    private var currentType = 0

    private lateinit var mGoldNumView: TextView
    private lateinit var mSilverNum: TextView
    private lateinit var mGiftNum: TextView
    private lateinit var mGiftNumTitleView: TextView
    private lateinit var mGiftPointView: PagePointNew
    private lateinit var mGiftViewPager: GiftViewPager
    private lateinit var mContainerView: View
    private lateinit var menus: Array<String>


    /**
     * Maps tab index to currentType: 0–2 give 0; 3 gives 1, which hides first-charge and shows
     * noble; 4 gives 2. Any other index changes nothing. currentType is later passed as the last
     * argument of clickListener.sendGift.
     */
    override fun onTabSelected(btn: Int) {
        when (btn) {
            0, 1, 2 -> {
                currentType = 0
                setFirstChargeVisible(isSilverMode)
                setNobleVisible(false)
            }
            3 -> {
                currentType = 1
                setFirstChargeVisible(false)
                setNobleVisible(true)
            }
            4 -> {
                currentType = 2
                setFirstChargeVisible(isSilverMode)
                setNobleVisible(false)
            }
        }
    }


    /**
     * Returns true whether the base or this method handled the gift; the base result only decides
     * whether the code below runs.
     */
    override fun sendGift(gift: Gift?): Boolean {
        if (!super.sendGift(gift)) {

            if (gift is BackpackGetResponse.BackpackGet) {
                // bag_type 1 marks a prop. isim 1 sends a video-chat invite and closes the dialog;
                // any other value passes the prop's id and giftid to userProps.
                if (gift.bag_type == 1) {
                    if (gift.isim == 1) { // 视频聊
                        clickListener.sendAVChatVideo()
                        dismiss()
                    } else {
                        clickListener.userProps(gift.id.toString() + "", gift.giftid.toString() + "")
                    }
                } else {
                    // Arguments in order: item id, selected count, coin, name, currentType.
                    clickListener.sendGift(gift.id.toString() + "", getSelectedNumValue(), gift.coin, gift.name, currentType)
                }
            } else {
                // Shop gifts send giftid rather than id. A null gift yields the string "null",
                // coin 0 and a null name.
                clickListener.sendGift(gift?.giftid.toString() + "", getSelectedNumValue(), gift?.coin ?: 0, gift?.name, currentType)
            }

        }
        return true
    }

    override fun initViews() {}
    override fun show() {
        super.show()
        // Results arrive through the observers registered in setPanelVisible.
        if (!page0Loaded) ServiceLocator.getService(GiftSource::class.java).requestGroupGifts()
        if (!page1Loaded) ServiceLocator.getService(GiftSource::class.java).requestActiveGifts()
        if (!page2Loaded) ServiceLocator.getService(GiftSource::class.java).requestGroupLuckGifts()
        if (!page3Loaded) ServiceLocator.getService(GiftSource::class.java).requestNobleGifts()
        // Payment state is reset on every show, whatever has loaded.
        ServiceLocator.getService(PayService::class.java).resetState()
    }

    override fun initBeforeLayout() {
        // Five menus, indices 0–4 as used by onTabSelected. getMenus and getMenusCount read this
        // lateinit array, so this must run first.
        menus = arrayOf("礼物", "活动", "幸运", "特权", "背包")
    }

    override fun getMenusCount(): Int = menus.size

    override fun getMenus(): Array<String> {
        return menus
    }

    override fun initListeners() {
        super.initListeners()
        // initPager and the observers read these lateinit views; touching them before this runs
        // throws.
        mContainerView = findViewById(ViewIds.dialog_gift_container)
        mGoldNumView = findViewById(ViewIds.dialog_gift_gold_num)
        mSilverNum = findViewById(ViewIds.dialog_gift_silver_num)
        mGiftNum = findViewById(ViewIds.dialog_gift_num)
        mGiftNumTitleView = findViewById(ViewIds.dialog_gift_num_title)
        mGiftPointView = findViewById(ViewIds.dialog_gift_point)
        mGiftViewPager = findViewById(ViewIds.dialog_gift_viewpager)
    }

    override fun getType(): Int = BaseGiftDialog.chatMode()

    override fun initPager() {
        mContainerView.setBackgroundColor(Color.WHITE)
        mGoldNumView.setTextColor(Color.parseColor("#333333"))
        mSilverNum.setTextColor(Color.parseColor("#333333"))
        mGiftNum.setBackgroundResource(DrawableIds.shape_rect_corners_50_f5f5f5)
        mGiftNum.setTextColor(Color.parseColor("#333333"))
        mGiftNumTitleView.setTextColor(Color.parseColor("#333333"))
        mGiftPointView.setStyleDrawable(context.resources.getDrawable(DrawableIds.shape_oval_d8d8d8), context.resources
            .getDrawable(DrawableIds.shape_oval_30_d8d8d8))

    }

    override fun getTabCount(): Int = Color.parseColor("#333333")

    override fun setPanelVisible(isVisible: Boolean) {
        // The same flag registers or removes all five observers, so they follow panel visibility
        // together.
        ServiceLocator.getService(GiftSource::class.java).setGroupGiftListener(page0Observer, isVisible)
        ServiceLocator.getService(GiftSource::class.java)
            .setGroupLuckGiftListener(page2Observer, isVisible)
        ServiceLocator.getService(GiftSource::class.java).setNobleGiftListener(page3Observer, isVisible)
        ServiceLocator.getService(GiftSource::class.java).setActiveGiftListener(page1Observer, isVisible)
        ServiceLocator.getService(PayListener::class.java).onBalanceLoaded(tabObserver, isVisible)
    }
}
