/*
 * A five-tab gift panel built on GiftDialog. The first four tabs fill giftViewPager pages 0 to 3
 * from GiftSource callbacks, and the fifth label has no page filled here. setPanelVisible hands
 * one show flag to the gift and balance listeners, and show() requests each tab's gifts until that
 * tab's callback has fired once. Tab selection and balance events share currentTab and pageEnabled
 * to decide whether the first-charge and noble views appear. sendGift passes anything the base
 * class does not handle to the GiftActionListener given at construction.
 */
package app.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ids.ResourceIds
import app.ids.ViewIds
import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.event.EventCallback
import com.beltetix.quyouchat.event.ServiceLocator
import com.beltetix.quyouchat.event.pay.PayListener
import com.beltetix.quyouchat.event.pay.PayService
import com.beltetix.quyouchat.gift.view.GiftViewPager
import com.beltetix.quyouchat.gift.GiftHolder
import com.beltetix.quyouchat.gift.GiftSource
import com.beltetix.quyouchat.dialog.gift.GiftDialog

abstract class BaseGiftDialog(context: Context, private val onGiftItemClickListener: GiftActionListener) :
    GiftDialog(context) {

    /**
     * Bound in initListeners; reading any of these lateinit views before that call throws.
     */
    private lateinit var containerView: View
    private lateinit var goldNumView: TextView
    private lateinit var silverNumView: TextView
    private lateinit var giftNumView: TextView
    private lateinit var giftNumTitleView: TextView
    private lateinit var giftPointView: PagePointNew
    private lateinit var giftViewPager: GiftViewPager
    /**
     * Set in initBeforeLayout; getMenus and getMenusCount read it, so they depend on that call
     * having run first.
     */
    private lateinit var menus: Array<String>
    /**
     * Becomes false only when a balance event carries 2; it decides whether first charge is shown
     * on tabs other than privilege.
     */
    private var pageEnabled = false
    /**
     * Tabs 0 to 2 map to 0, the privilege tab 3 maps to 1 and the backpack tab 4 maps to 2; the
     * value is passed as the type argument of sendGift.
     */
    private var currentTab = 0
    /**
     * Each flag turns true when its callback first delivers gifts and is never reset here, so
     * show() re-requests a tab only until then.
     */
    private var giftTabLoaded = false
    private var activityTabLoaded = false
    private var luckyTabLoaded = false
    private var privilegeTabLoaded = false

    /**
     * The same show flag goes to all five listener setters, so the four gift callbacks and the
     * balance callback follow the panel together.
     */
    override fun setPanelVisible(show: Boolean) {
        ServiceLocator.getService(GiftSource::class.java)
            .setGroupGiftListener(giftsCallback, show)
        ServiceLocator.getService(GiftSource::class.java)
            .setGroupLuckGiftListener(luckyCallback, show)
        ServiceLocator.getService(GiftSource::class.java)
            .setActiveGiftListener(activityCallback, show)
        ServiceLocator.getService(GiftSource::class.java)
            .setNobleGiftListener(privilegeCallback, show)
        ServiceLocator.getService(PayListener::class.java)
            .onBalanceLoaded(tabSelectCallback, show)
    }

    override fun initBeforeLayout() {
        // The label order fixes the indexes used by onTabSelected and by the setGifts page numbers
        // in the callbacks below; index 4 has no callback here.
        menus = arrayOf("礼物", "活动", "幸运", "特权", "背包")
    }

    override fun initListeners() {
        super.initListeners()
        // initPager dereferences these lateinit views, so these lookups must run before it.
        containerView = findViewById(ViewIds.dialog_gift_container)
        goldNumView = findViewById(ViewIds.dialog_gift_gold_num)
        silverNumView = findViewById(ViewIds.dialog_gift_silver_num)
        giftNumView = findViewById(ViewIds.dialog_gift_num)
        giftNumTitleView = findViewById(ViewIds.dialog_gift_num_title)
        giftPointView = findViewById(ViewIds.dialog_gift_point)
        giftViewPager = findViewById(ViewIds.dialog_gift_viewpager)
    }

    override fun initViews() {

    }

    override fun initPager() {
        // Restyles the panel with a white background, dark text and grey page dots.
        containerView.setBackgroundColor(Color.WHITE)
        goldNumView.setTextColor(Color.parseColor("#333333"))
        silverNumView.setTextColor(Color.parseColor("#333333"))
        giftNumView.setBackgroundResource(ResourceIds.shape_rect_corners_50_f5f5f5)
        giftNumView.setTextColor(Color.parseColor("#333333"))
        giftNumTitleView.setTextColor(Color.parseColor("#333333"))
        giftPointView.setStyleDrawable(
            context.resources.getDrawable(ResourceIds.shape_oval_d8d8d8),
            context.resources.getDrawable(ResourceIds.shape_oval_30_d8d8d8)
        )
    }

    override fun getMenusCount(): Int = menus.size

    override fun sendGift(gift: Gift?): Boolean {
        // Only gifts that the base class declines to send are routed here, and the method returns
        // true either way.
        if (!super.sendGift(gift)) {
            if (gift is BackpackGetResponse.BackpackGet) {
                val item = gift
                // Backpack items with bag_type 1 either start a video chat and close the dialog
                // (isim 1) or are used as props by id and gift id. Other bag types are sent like
                // gifts using the backpack item id.
                if (item.bag_type == 1) {
                    if (item.isim == 1) {
                        onGiftItemClickListener.sendAVChatVideo()
                        dismiss()
                    } else {
                        onGiftItemClickListener.userProps(item.id.toString(), item.giftid.toString())
                    }
                } else {
                    onGiftItemClickListener.sendGift(
                        item.id.toString(),
                        getSelectedNumValue(),
                        item.coin,
                        item.name,
                        currentTab
                    )
                }
            } else {
                // Ordinary gifts send their giftid with the chosen count and coin, which defaults
                // to 0, plus the currentTab code.
                onGiftItemClickListener.sendGift(
                    gift?.giftid.toString(),
                    getSelectedNumValue(),
                    gift?.coin ?: 0,
                    gift?.name,
                    currentTab
                )
            }
        }
        return true
    }

    override fun getMenus(): Array<String> = menus

    override fun getType(): Int = GiftDialog.CONSTANTS.chatMode()

    override fun onTabSelected(index: Int) {
        // Selecting index 3 sets currentTab to 1, hides first charge and shows the noble view.
        // Selecting index 4 sets currentTab to 2 and shows first charge again only if pageEnabled
        // is true.
        when (index) {
            0, 1, 2 -> {
                currentTab = 0
                setFirstChargeVisible(pageEnabled)
                setNobleVisible(false)
            }
            3 -> {
                currentTab = 1
                setFirstChargeVisible(false)
                setNobleVisible(true)
            }
            4 -> {
                currentTab = 2
                setFirstChargeVisible(pageEnabled)
                setNobleVisible(false)
            }
        }
    }

    override fun getTabCount(): Int {
        return Color.parseColor("#333333")
    }

    private val giftsCallback: EventCallback<GiftHolder> = object : EventCallback<GiftHolder> {
        override fun onEvent(giftHolder: GiftHolder) {
            giftTabLoaded = true
            giftViewPager.setGifts(0, giftHolder.gifts)
        }
    }
    private val activityCallback: EventCallback<GiftHolder> = object : EventCallback<GiftHolder> {
        override fun onEvent(giftHolder: GiftHolder) {
            activityTabLoaded = true
            giftViewPager.setGifts(1, giftHolder.gifts)
        }
    }
    private val luckyCallback: EventCallback<GiftHolder> = object : EventCallback<GiftHolder> {
        override fun onEvent(giftHolder: GiftHolder) {
            luckyTabLoaded = true
            giftViewPager.setGifts(2, giftHolder.gifts)
        }
    }
    private val privilegeCallback: EventCallback<GiftHolder> = object : EventCallback<GiftHolder> {
        override fun onEvent(giftHolder: GiftHolder) {
            privilegeTabLoaded = true
            giftViewPager.setGifts(3, giftHolder.gifts)
            // After filling page 3, the privilege callback also passes the open_type extra from
            // the holder to setNobleState.
            val open_type = giftHolder.getExt().get("open_type") as Int
            setNobleState(open_type)
        }
    }
    private val tabSelectCallback: EventCallback<Int> = object : EventCallback<Int> {
        override fun onEvent(`object`: Int) {
            // A balance event of 2 sets pageEnabled to false and hides first charge. On the
            // privilege tab nothing changes, because onTabSelected already hid first charge there
            // and it must stay hidden.
            pageEnabled = `object` != 2
            if (currentTab != 1) {
                setFirstChargeVisible(pageEnabled)
            }
        }
    }

    override fun show() {
        super.show()
        // Tabs whose callback already delivered are skipped, so reopening the dialog reuses pages
        // that are already loaded.
        if (!giftTabLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestGroupGifts()
        }
        if (!activityTabLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestActiveGifts()
        }
        if (!luckyTabLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestGroupLuckGifts()
        }
        if (!privilegeTabLoaded) {
            ServiceLocator.getService(GiftSource::class.java).requestNobleGifts()
        }
        // The pay service state is reset on every show, whichever tabs were loaded.
        ServiceLocator.getService(PayService::class.java).resetState()
    }
}
