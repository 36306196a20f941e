/*
 * Abstract bottom-anchored gift picker dialog: subclasses fill in the pager pages, tab menus,
 * extra views and the side panel, while this class handles window setup, tab indicator wiring, the
 * count popup, the tip banner, the wallet balance and the backpack list. The constructor runs the
 * hooks in a fixed order: initBeforeLayout, initListeners, initPager, initViews. show() fetches
 * the balance, shows the panel and loads the backpack if that page is current; dismiss() resets
 * selection, the backpack request flag and the panel. The selected count, the selected backpack id
 * and the request flag are shared between the click, tip and network callbacks.
 */
package com.beltetix.quyouchat.dialog.gift

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.base.ui.view.PagePointNew
import com.beltetix.quyouchat.bean.Gift
import com.beltetix.quyouchat.bean.http.BackpackGetResponse
import com.beltetix.quyouchat.bean.http.CoinResponse
import com.beltetix.quyouchat.gift.view.GiftViewPager
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.pay.activity.QycPayActivity
import com.beltetix.quyouchat.room.state.RoomManager
import com.beltetix.quyouchat.room.view.gift.GiftSelectNumPopup
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.tendcloud.dot.DotOnclickListener

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.dialog_gift_new.*

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView

abstract class GiftDialog(private val context: Context) :
  Dialog(context, R.style.DialogStyleBottomTranslucent), View.OnClickListener, GiftPanelApi {

  /**
   * Guards requestBackpack so only one backpack request is sent per showing; it stays true after
   * the response arrives and only dismiss() clears it, so refresh() does nothing again until the
   * dialog is closed.
   */
  private var requested = false
  /**
   * Created on the first tap of the count button and reused afterwards, keeping the popup's own
   * selected index between taps.
   */
  private var giftNumPopup: GiftSelectNumPopup? = null

  /**
   * 当前选择的礼物数量
   */
  var selectGiftNum: Int = 1
    /**
     * Written only through setSelectedNum, which the count popup calls.
     */
    private set

  /**
   * 背包中选中的礼物 id，未选中时为 -1
   */
  var selectGiftId: Int = -1
    /**
     * Written only in setSelectedGift, so requestBackpack can tell whether a backpack item was
     * chosen.
     */
    private set

  /**
   * The property initializer does not run the setter, so no view is touched while the object is
   * being built; each later assignment refreshes the label with the formatted value.
   */
  var gold: Long = 0L
    set(value) {
      field = value
      dialog_gift_gold_num.text = ChatUtils.formatWan(value)
    }
  var silver: Long = 0L
    set(value) {
      field = value
      dialog_gift_silver_num.text = ChatUtils.formatWan(value)
    }

  /**
   * The content view must be set before any synthetic view accessor below is used. The hooks run
   * inside the superclass constructor, so a subclass's own property initializers have not run yet
   * when they are called.
   */
  init {
    window?.setContentView(R.layout.dialog_gift_new)
    window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window?.setGravity(Gravity.BOTTOM)
    // Assigning the attributes back makes the window apply the width, height and gravity changes
    // made above.
    window?.attributes = window?.attributes
    initBeforeLayout()
    initListeners()
    initPager()
    initViews()
    // Applied last, so a subclass override of createTipsLayoutParams decides where the tip image
    // sits.
    gift_tips1_iv.layoutParams = createTipsLayoutParams()
  }

  open fun createTipsLayoutParams(): ConstraintLayout.LayoutParams {
    // A 120 by 46 dp box pinned to the parent's right edge (0 is the parent id) and sitting just
    // above the extra-view container.
    return ConstraintLayout.LayoutParams(DimenUtils.dpToPx(120f), DimenUtils.dpToPx(46f)).apply {
      rightToRight = 0
      bottomToTop = R.id.dialog_gift_container_ext
      marginEnd = DimenUtils.dpToPx(8f)
      bottomMargin = DimenUtils.dpToPx(5f)
    }
  }

  open fun initListeners() {
    // Each click is wrapped by DotOnclickListener and ends up in onClick, which tells the buttons
    // apart by view identity.
    dialog_gift_outer.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    dialog_gift_coin_btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    dialog_gift_score_btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    dialog_gift_num.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    im_open_noble.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
    chat_first_charge.setOnClickListener(DotOnclickListener.getDotOnclickListener(this))

    // Keeps up to five pages on each side of the current one alive, so switching tabs does not
    // rebuild gift pages.
    dialog_gift_viewpager.offscreenPageLimit = 5
    setupIndicator(dialog_gift_viewpager, dialog_gift_menu_layout, 0)
    dialog_gift_viewpager.setCallback(this)
  }

  abstract fun initPager()
  abstract fun initViews()
  abstract fun getTabCount(): Int
  /**
   * Title count and text come from getMenusCount and getMenus; tapping a title moves the pager,
   * and the pager's page changes are sent back to the indicator. getIndicator returns null, so
   * titles only scale and change color, with no underline drawn.
   */
  private fun setupIndicator(pager: GiftViewPager, indicator: MagicIndicator, position: Int) {
    val giftTypeNavigator = CommonNavigator(context)
    giftTypeNavigator.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return getMenusCount()
      }

      override fun getTitleView(mContext: Context, position: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(mContext)
        simplePagerTitleView.setPadding(ScreenUtil.dip2px(8f), 0, ScreenUtil.dip2px(8f), 0)
        simplePagerTitleView.text = getMenus()[position]
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.minScale = 0.875f
        simplePagerTitleView.normalColor = mContext.resources.getColor(R.color.gray_99)
        simplePagerTitleView.selectedColor = getTabCount()
        simplePagerTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener { pager.currentItem = position })

        return simplePagerTitleView
      }

      override fun getIndicator(mContext: Context): IPagerIndicator? {
        return null
      }
    }
    indicator.navigator = giftTypeNavigator
    // Highlights the given tab at once, before any page change has been reported.
    indicator.onPageSelected(position)
    pager.addOnPageChangeListener(PageChangeListener(indicator, this))
  }

  /**
   * Kept as a nested class with an explicit dialog reference; it forwards scroll events to the
   * indicator unchanged.
   */
  private class PageChangeListener(private val indicator: MagicIndicator, private val dialog: GiftDialog) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
      indicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
      // The dialog hears about the new tab before the indicator moves its highlight.
      dialog.onTabSelected(position)
      indicator.onPageSelected(position)
    }
  }

  abstract fun initBeforeLayout()

  /**
   * 设置首充入口是否显示
   */
  fun setFirstChargeVisible(isVisible: Boolean) {
    chat_first_charge.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * 设置选中的数量
   */
  private fun setSelectedNum(num: Int?) {
    selectGiftNum = num ?: 0
    dialog_gift_num.text = num.toString()
  }

  /**
   * Only states 1 and 2 change the label; any other value leaves the current text in place.
   */
  fun setNobleState(state: Int) {
    when (state) {
      1 -> {
        im_open_noble_tv.text = "开通贵族"
      }
      2 -> {
        im_open_noble_tv.text = "续费贵族"
      }
    }
  }

  /**
   *  设置贵族入口是否可以显示
   */
  fun setNobleVisible(isVisible: Boolean) {
    im_open_noble.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun setGiftPosition(position: Int, num: Int) {
    dialog_gift_viewpager.updateBackpackGiftNum(position, num)
  }

  fun getSelectedNumValue(): Int = selectGiftNum

  /** The count the big-gift tip multiplies the price by: the selected amount. */
  override fun getPageCount(): Int = selectGiftNum

  fun getGoldValue(): Long = gold

  fun getSilverValue(): Long = silver

  override fun getPointView(): PagePointNew = findViewById(R.id.dialog_gift_point)

  /**
   * Clearing requested here is what lets the next show() or refresh() load the backpack again.
   */
  override fun dismiss() {
    super.dismiss()
    dialog_gift_viewpager.refreshSelection()
    requested = false
    setPanelVisible(false)
  }

  /**
   * Closing requested from inside the panel goes through dismiss(), so it gets the same reset as a
   * tap outside.
   */
  override fun onDismiss() {
    this.dismiss()
  }

  override fun sendGift(gift: Gift?): Boolean {
    if (gift == null) {
      return true
    } else {
      return false
    }
  }

  /**
   * Shows an image tip for describe type 1, a scrolling text tip for type 2, and hides both for
   * type 0 or no describe; other non-zero types leave the tip views as they were. When tips are
   * disabled, it hides everything and returns before selectGiftId is updated.
   */
  override fun setSelectedGift(gift: Gift?) {
    if (!isTipsEnabled()) {
      gift_tips1_iv.visibility = View.INVISIBLE
      gift_tips2_tv_images.visibility = View.INVISIBLE
      gift_tips2_tv_layout.visibility = View.INVISIBLE
      gift_tips2_tv_layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
      gift_tips1_iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
      return
    }
    // For example, picking backpack item id 42 on the backpack page sets selectGiftId to 42; any
    // pick on another page, or a null gift, sets it to -1.
    if (dialog_gift_viewpager.currentItem == dialog_gift_viewpager.backpackPosition && gift != null) {
      selectGiftId = (gift as BackpackGetResponse.BackpackGet).id
    } else {
      selectGiftId = -1
    }
    val ext = gift?.describe
    if (ext != null && ext.type != 0) {
      if (ext.type == 1) {
        gift_tips1_iv.visibility = View.VISIBLE
        gift_tips2_tv_images.visibility = View.INVISIBLE
        gift_tips2_tv_layout.visibility = View.INVISIBLE
        GlideImageLoader.loadImageWithoutPlaceholder(gift_tips1_iv, ext.icon)
        gift_tips2_tv_layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
        gift_tips1_iv.setOnClickListener(DotOnclickListener.getDotOnclickListener {
          // The link is followed only when uri_type is non-empty; the context is wrapped in a
          // WeakReference for the router call.
          if (!TextUtils.isEmpty(ext.uri_type)) {
            LinkRouter.handleLink(WeakReference(context), ext.uri_type, ext.uri_value)
          }
        })
      } else if (ext.type == 2) {
        gift_tips1_iv.visibility = View.INVISIBLE
        gift_tips2_tv_images.visibility = View.VISIBLE
        gift_tips2_tv_layout.visibility = View.VISIBLE
        // The marquee text is replaced before scrolling restarts, so switching between type 2
        // gifts shows the new text.
        gift_tips_tv_marquee.setContent(ext.content)
        gift_tips_tv_marquee.startScroll()
        gift_tips2_tv_layout.setOnClickListener(DotOnclickListener.getDotOnclickListener {
          if (!TextUtils.isEmpty(ext.uri_type)) {
            LinkRouter.handleLink(WeakReference(context), ext.uri_type, ext.uri_value)
          }
        })
        gift_tips1_iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
      }
    } else {
      gift_tips1_iv.visibility = View.INVISIBLE
      gift_tips2_tv_images.visibility = View.INVISIBLE
      gift_tips2_tv_layout.visibility = View.INVISIBLE
      gift_tips2_tv_layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))
      gift_tips1_iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null))

    }
  }

  /**
   * Subclasses override this to turn the tip banner off entirely.
   */
  open fun isTipsEnabled(): Boolean {
    return true
  }

  fun addExtraView(view: View) {
    dialog_gift_container_ext.addView(view)
  }

  /**
   * Only a result of 1 with non-null data updates the labels and RoomManager; any other reply is
   * ignored without a message.
   */
  fun requestCoinBalance() {
    SignedApi.postDefault(ServerUrls.getApiUrl("/user/wallet"), object :
      JsonHttpResponseHandler(CoinResponse::class.java) {
      override fun onSuccess(errorResponse: HttpBaseResponse) {
        if (errorResponse.result == 1) {
          val response = errorResponse as CoinResponse
          if (response.data != null) {
            val balance = response.data
            // The server's coin value feeds gold and the server's gold value feeds silver; the
            // same raw values are stored on RoomManager.
            gold = balance.coin.toLong()
            silver = balance.gold.toLong()
            RoomManager.getInstance().setCoin(balance.coin)
            RoomManager.getInstance().setGold(balance.gold)
          }
        }
      }
    })

  }

  override fun onClick(v: View?) {
    if (v == dialog_gift_outer) {
      dismiss()
    } else if (v == dialog_gift_coin_btn || v == dialog_gift_score_btn) {
      QycPayActivity.launchFromSource(getContext(), "礼物")
      dismiss()
    } else if (v == dialog_gift_num) {
      if (giftNumPopup == null) {
        giftNumPopup = GiftSelectNumPopup(getContext(),
          { _, layout ->
            giftNumPopup?.setSelectIndex(layout!!.giftNum)
            setSelectedNum(layout?.giftNum)
            giftNumPopup?.dismiss()
          }, selectGiftNum)
      }
      giftNumPopup?.showAtBottom(dialog_gift_num)
    } else if (v == im_open_noble) {
      LinkRouter.openNobilityPage(getContext())
    } else if (v == chat_first_charge) {
      LinkRouter.openFirstRecharge(getContext())
    }

  }

  abstract fun setPanelVisible(visible: Boolean)

  /**
   * The balance is fetched on every show, while the backpack is fetched only if the pager is
   * already on the backpack page.
   */
  override fun show() {
    super.show()
    requestCoinBalance()
    setPanelVisible(true)
    if (dialog_gift_viewpager.currentItem == dialog_gift_viewpager.backpackPosition) {
      requestBackpack()
    }
  }

  override fun refresh() {
    requestBackpack()
  }

  /**
   * On success, the backpack page is replaced with the new list. If the chosen item is gone, for
   * example id 42 used up, setSelectedGift(null) hides the tips and resets selectGiftId to -1. If
   * it is still there, its operating_type is set to 1. A result other than 1 shows the server
   * message as a toast.
   */
  private fun requestBackpack() {
    if (requested) return
    requested = true
    SignedApi.postDefault(ServerUrls.getApiUrl("/u/bag/get"), object : JsonHttpResponseHandler(BackpackGetResponse::class.java) {
      override fun onSuccess(errorResponse: HttpBaseResponse) {
        val response = errorResponse as BackpackGetResponse
        if (errorResponse.result == 1) {
          val list = ArrayList<Gift>()
          if (response.data != null) {
            // Null data is treated as an empty backpack, so the page is still cleared.
            list.addAll(response.data)
          }
          if (selectGiftId != -1) {
            val tgift = list.firstOrNull { (it as BackpackGetResponse.BackpackGet).id == selectGiftId }
            if (tgift == null) {
              setSelectedGift(null)
            } else {
              tgift.operating_type = 1
            }
          }
          dialog_gift_viewpager.setGifts(dialog_gift_viewpager.backpackPosition, list)
        } else {
          ChatUtils.showToast(errorResponse.msg)
        }
      }
    })

  }

  /**
   * roomMode() returns 0 and chatMode() returns 1; subclasses and callers pick a panel style by
   * these values.
   */
  companion object CONSTANTS {
    val modeAValue: Int = 0x0
    val modeBValue: Int = 0x1

    /** Dark room panel. */
    fun roomMode(): Int = modeAValue

    /** Light chat and profile panel. */
    fun chatMode(): Int = modeBValue
  }
}
