/*
 * Room gift panel with four pages (real, active, luck and noble) filled by GiftSource callbacks.
 * It also remembers the last paid gift so it can be resent. show() clears that gift and requests
 * only the pages not yet loaded. sendGift checks, in order, for the red-bag id, room type 2 and
 * backpack props. It then hands off to sendGiftWithEffect, which checks the gold or silver balance
 * before asking the RoomHost to play the gift animation. Dismissing the dialog asks the host to
 * show its gift panel again.
 */
package com.beltetix.quyouchat.dialog.gift

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.beltetix.quyouchat.DrawableResources
import com.beltetix.quyouchat.StringResourceIds
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.avchat.call.CallType
import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.event.EventCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayListener
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.gift.GiftHolder
import com.beltetix.quyouchat.gift.GiftSource
import com.beltetix.quyouchat.gift.view.GiftViewPager
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.room.state.RoomManager
import com.beltetix.quyouchat.room.ui.RoomHost
import com.beltetix.quyouchat.room.view.redbag.RedBagSendDialog
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.http.net.HttpBaseResponse
import com.netease.nim.uikit.business.session.helper.RechargeHelper

class GiftPanelRechargeDialog(context: Context, private val OnProxyListener: RoomHost) : GiftDialog(context) {
    private lateinit var menus: Array<String>
    /**
     * Each flag is set once its page's gifts arrive, and show() then skips that page's request.
     */
    private var firstPageLoaded: Boolean = false
    private var secondPageLoaded :Boolean = false
    private var thirdPageLoaded :Boolean = false
    private var fourthPageLoaded :Boolean = false
    /**
     * Tab value sent with each gift: 0 for menu positions 0 to 2, 1 for the noble tab, and 2 for
     * position 4.
     */
    private var currentTab:Int = 0
    /**
     * Gift remembered after a successful send, used by resendSelectedGift; cleared on every
     * show().
     */
    var selectedGift: Gift? = null
        private set
    /**
     * True unless the last balance value reported was 2; controls the first-charge banner on tabs
     * other than noble.
     */
    private var tabSelected:Boolean = false

    private val pageZeroCallback = object: EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            firstPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(0, value.gifts)
        }
    }

    private val pageOneCallback = object: EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            secondPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(1, value.gifts)
        }
    }

    private val pageTwoCallback = object: EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            thirdPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(2, value.gifts)
        }
    }
    private val pageThreeCallback = object: EventCallback<GiftHolder> {
        override fun onEvent(value: GiftHolder) {
            fourthPageLoaded = true
            findViewById<GiftViewPager>(ViewIds.dialog_gift_viewpager).setGifts(3, value.gifts)

            // The noble page's ext must hold an Int under open_type, or the cast throws.
            val openType = value.ext.get("open_type") as Int
            setNobleState(openType)

        }
    }

    private val tabChangeCallback = object: EventCallback<Int> {
        override fun onEvent(value: Int) {
            tabSelected = (value != 2)
            // On the noble tab the value is stored but the banner stays hidden until another tab
            // is selected.
            if (currentTab == 1) {
                return
            }
            setFirstChargeVisible(tabSelected)
        }
    }

    override fun setPanelVisible(visible: Boolean) {
        ServiceLocator.getService(GiftSource::class.java).setRealGiftListener(pageZeroCallback, visible)
        ServiceLocator.getService(GiftSource::class.java).setActiveGiftListener(pageOneCallback, visible)

        ServiceLocator.getService(GiftSource::class.java).setLiveLuckGiftListener(pageTwoCallback, visible)

        ServiceLocator.getService(GiftSource::class.java).setNobleGiftListener(pageThreeCallback, visible)

        ServiceLocator.getService(PayListener::class.java).onBalanceLoaded(tabChangeCallback, visible)
    }

    override fun getType(): Int {
        return CONSTANTS.roomMode()
    }

    override fun initBeforeLayout() {
        menus = arrayOf("", "", "", "", "")
    }

    override fun initViews() {
    }

    override fun getTabCount():Int  = -1

    override fun getMenusCount(): Int {
        return menus.size
    }

    override fun getMenus(): Array<String> {
        return menus
    }

    override fun initPager() {
        findViewById<LinearLayout>(ViewIds.dialog_gift_container).setBackgroundResource(DrawableResources.shape_rect_corners_10_160832_top)
        findViewById<TextView>(ViewIds.dialog_gift_gold_num).setTextColor(Color.WHITE)
        findViewById<TextView>(ViewIds.dialog_gift_silver_num).setTextColor(Color.WHITE)
        findViewById<TextView>(ViewIds.dialog_gift_num).setBackgroundResource(DrawableResources.shape_rect_corners_50_transparent_stroke_1dp_cccccc)
        findViewById<TextView>(ViewIds.dialog_gift_num).setTextColor(Color.WHITE)
        findViewById<TextView>(ViewIds.dialog_gift_num_title).setTextColor(Color.WHITE)
        findViewById<PagePointNew>(ViewIds.dialog_gift_point).setStyleDrawable(context.resources.getDrawable(DrawableResources.shape_oval_white), context.resources.getDrawable(DrawableResources.shape_oval_666666))
    }

    override fun sendGift(gift: Gift?): Boolean {
        if (super.sendGift(gift) == false) {
            if (gift == null) {
                return true
            }
            // Gift id 999 opens the red-bag sender instead of sending a gift, and closes this
            // panel.
            if (gift.giftid == 999) {
                RedBagSendDialog(context, OnProxyListener).show()
                dismiss()
                return true
            }

            // Room type 2 refuses every gift with a toast, before any backpack handling.
            if (OnProxyListener.roomType == 2) {
                ChatUtils.showToast("当前不支持送礼物")
                return true
            }

            if (gift is BackpackGetResponse.BackpackGet) {
                if (gift.bag_type == 1) {
                    // A backpack prop with isim 1 runs the video-call check through RechargeHelper
                    // with a loading dialog; the outcome arrives later in handleRechargeResponse.
                    if (gift.isim == 1) {
                        val rechargeHelper = RechargeHelper()
                        rechargeHelper.setRechargeResultListener { response
                            -> handleRechargeResponse(response) }
                        val dialogInterface = LoadingDialogs.create(context, "", false)
                        rechargeHelper.aVChatCheck(context, dialogInterface,
                                RoomManager.getInstance().roomId, CallType.VIDEO, null)
                        return true
                    } else {
                        OnProxyListener.userProps(gift.id.toString(), gift.giftid.toString())
                    }
                } else {
                    // Other backpack items are paid as gold (effect 0) by item id with tab value
                    // 2; because no gift is passed, a successful send leaves selectedGift null.
                    sendGiftWithEffect(null, 0, gift.id, gift.coin, gift.name, 2)
                }
            } else {
                sendGiftWithEffect(gift, gift.effect, gift.giftid, gift.coin, gift.name, currentTab)
            }
        }
        return true
    }

    /**
     * A null response means no reply and shows the network-failure text; a result other than 1
     * shows the server's message; success shows nothing.
     */
    private fun handleRechargeResponse(response: HttpBaseResponse?) {
        if (response == null) {
            ChatUtils.showToast(context.resources.getString(StringResourceIds.fail_to_net))
            return
        }
        if (response.result != 1) {
            ChatUtils.showToast(response.msg)
        }
    }

    /**
     * Effect 0 pays in gold: the total is coin times the selected count as a Long, e.g. 50 × 10 =
     * 500. Gold is checked only when currentTab is 0, and a shortfall opens the pay dialog. Effect
     * 1 pays in silver with Int arithmetic, and a shortfall hides the input panel. Any other
     * effect does nothing. On success the animation gets the total, and the gift is remembered.
     */
    private fun sendGiftWithEffect(gift: Gift?, effect: Int, giftId:Int, coin: Int, name: String, currentTab: Int) {
        when(effect) {
            0 -> {
                val coins = coin.toLong() * getSelectedNumValue()
                if (currentTab == 0 && getGoldValue() < coins) {
                    LinkRouter.openPayDialog("4")
                    return
                }
                OnProxyListener.showGiftAnimation( null,null, giftId, coins, getSelectedNumValue(), name, currentTab)
                selectedGift = gift
            }
            1 -> {
                val silver = (coin * getSelectedNumValue())
                if (getSilverValue() < silver) {
                    OnProxyListener.hideInputPanel()
                    return
                }
                OnProxyListener.showGiftAnimation(null,null, giftId, silver.toLong(), getSelectedNumValue(), name, currentTab)
                selectedGift = gift
            }
            else -> {
            }
        }
    }

    /**
     * Sends the remembered gift with check false, so the gold balance is verified again.
     */
    fun resendSelectedGift() {
        if (selectedGift != null) {
            sendGiftWithCost(selectedGift!!, false)
        }
    }

    /**
     * check true skips only the gold check and also stops the gift from being remembered. Unlike
     * sendGiftWithEffect, gold is checked on any tab, and the animation gets the unit coin: with
     * coin 50 and count 10, 500 is compared with the balance, but 50 is passed on.
     */
    fun sendGiftWithCost(gift: Gift?, check: Boolean) {
        if (gift == null) {
            return
        }
        if (gift.effect == 0) {
            val cost = gift.coin * getSelectedNumValue()
            if (!check) {
                if (getGoldValue() < cost) {
                    LinkRouter.openPayDialog("4")
                    return
                }
            }
            OnProxyListener.showGiftAnimation(null,null, gift.giftid, gift.coin.toLong(), getSelectedNumValue(), gift.name, currentTab)
            rememberGift(gift, check)
        } else if (gift.effect == 1) {
            if (getSilverValue() < gift.coin * getSelectedNumValue()) {
                OnProxyListener.hideInputPanel()
                return
            }
            OnProxyListener.showGiftAnimation(null,null, gift.giftid, gift.coin.toLong(), getSelectedNumValue(), gift.name, currentTab)
            rememberGift(gift, check)

        }
    }

    /**
     * Keeps the gift only for unchecked sends of type 0 gifts; anything else clears it, so a later
     * resendSelectedGift does nothing.
     */
    private fun rememberGift(gift: Gift, check: Boolean) {
        if (check || gift.type != 0) {
            selectedGift = null
        } else {
            selectedGift = gift
        }
    }

    fun setSelectedGift2(gift: Gift?) {
        selectedGift = gift
    }

    /**
     * The selection is cleared before pages are requested, so a resend never carries over from an
     * earlier showing.
     */
    override fun show() {
        super.show()
        setSelectedGift2(null)
        if (!firstPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestRealGifts()
        }
        if (!secondPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestActiveGifts()
        }
        if (!thirdPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestLiveLuckGifts()
        }
        if (!fourthPageLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestNobleGifts()
        }
        ServiceLocator.getService(PayService::class.java).resetState()
    }

    /**
     * Positions 0 to 2 share currentTab 0, which is also the only tab on which sendGiftWithEffect
     * checks gold; 3 is the noble tab. Other positions change nothing.
     */
    override fun onTabSelected(position: Int) {
        when(position) {
            0, 1, 2 -> {
                currentTab = 0
                setFirstChargeVisible(tabSelected)
                setNobleVisible(false)
            }
            3 -> {
                currentTab = 1
                setFirstChargeVisible(false)
                setNobleVisible(true)
            }
            4 -> {
                currentTab = 2
                setFirstChargeVisible(tabSelected)
                setNobleVisible(false)
            }
        }



    }

    /**
     * After the base dismissal, the host is told to show its gift panel.
     */
    override fun onDismiss() {
        super.onDismiss()
        OnProxyListener.showGiftPanel()
    }
}
