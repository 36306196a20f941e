/*
 * Displays voice-room gift effects and red-bag rain by inflating a ViewStub on demand and feeding
 * several display widgets. A gift event from showGift is posted to the root view's queue. For each
 * recipient it then adds a frame item to giftWidget and an entry to bigGiftPanel. A positive
 * winCoin also adds either a win tip on bigGiftPanel or a three-part rich message on the win
 * banner. Red-bag events pass straight to the rain view, and every child view resolves through
 * mInflateView, so the stub inflates once, on first use of any of them.
 */
package com.mt.voice.room.main.content.gift

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.VoiceRoomGift
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.base.ui.view.RedBagRainView
import com.beltetix.quyouchat.bean.GiftInfo
import com.beltetix.quyouchat.gift.widget.GiftFrameItem
import com.beltetix.quyouchat.gift.widget.GiftFrameLayout2
import com.beltetix.quyouchat.gift.widget.GiftWidget
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinController
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinFrameLayout
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinItem
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.room.bean.RichMessage
import com.beltetix.quyouchat.room.view.gift.BigGiftPanel
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.voice.room.ContextRoomController
import com.mt.voice.room.contract.Control
import com.mt.voice.room.main.content.GiftCallback
import app.ui.ids.ViewIds

class VoiceRoomGiftPresenter(
    rootView: View,
    control: Control
) : ContextRoomController(rootView,control), GiftCallback{

    /**
     * Looked up lazily, so the stub is searched only when a widget is first needed.
     */
    private val viewStub by lazy {
        rootView.findViewById<ViewStub>(ViewIds.live_voice_room_view_stub_gift)
    }

    /**
     * ViewStub.inflate may run only once; holding the result in a lazy makes every child lookup
     * share that single inflated view.
     */
    private val mInflateView by lazy {
        viewStub.inflate()
    }

    //礼物
    private val giftFrameLayout1 by lazy { mInflateView.findViewById<GiftFrameLayout2>(ViewIds.voice_gift_layout1) }
    private val giftFrameLayout2 by lazy { mInflateView.findViewById<GiftFrameLayout2>(ViewIds.voice_gift_layout2) }
    private val giftFrameLayout3 by lazy { mInflateView.findViewById<GiftFrameLayout2>(ViewIds.voice_gift_layout3) }
    private val giftFrameLayout4 by lazy { mInflateView.findViewById<GiftFrameLayout2>(ViewIds.voice_gift_layout4) }
    private val giftFrameLayout5 by lazy { mInflateView.findViewById<GiftFrameLayout2>(ViewIds.voice_gift_layout5) }
    /**
     * Hands the five frame layouts to GiftWidget in order, so it has five slots to place incoming
     * frame items in.
     */
    private val giftWidget by lazy{
        val gift = GiftWidget(control.activity)
        gift.setFrameLayouts(giftFrameLayout1, giftFrameLayout2, giftFrameLayout3, giftFrameLayout4, giftFrameLayout5)
        gift
    }

    private val giftWinLayout by lazy { mInflateView.findViewById<GiftWinFrameLayout>(ViewIds.voice_gift_win_layout) }
    /**
     * Passes giftWinLayout for both bind parameters, so one layout serves both roles of the
     * controller.
     */
    private val giftWinManager by lazy {
        GiftWinController(context).apply {
            bind(giftWinLayout, giftWinLayout)
        }
    }
    private val bigGiftPanel by lazy { mInflateView.findViewById<BigGiftPanel>(ViewIds.voice_big_gift_panel) }
    //红包雨
    private val mRedBagRainView by lazy { mInflateView.findViewById<RedBagRainView>(ViewIds.voice_big_red_bag_view_panel) }

    /**
     * Registers this presenter as control.giftPanel at construction time, so the control can route
     * gift callbacks here as soon as the object exists.
     */
    init {
        control.giftPanel = this
    }

    /**
     * 释放资源
     */
    fun release(){
        mRedBagRainView.resetPlayback()
        giftWidget.clear()
        bigGiftPanel.release()
    }

    override fun showGift(giftinfo: VoiceRoomGift?,
                          fDate: RoomUserBean?,
                          tDate: List<RoomUserBean>?,
                          giftlist: List<com.cts.ihttp.bean.Gift>?) {
        // A gift with no recipients produces nothing, since every animation below is built per
        // recipient.
        if (giftinfo == null || tDate.isNullOrEmpty()) {
            return
        }

        // Posting defers the work to the root view's message queue, so the inflation and widget
        // calls happen there rather than in the caller's stack.
        rootView.post{
            showGiftAnimation(giftinfo,fDate,tDate,giftlist)
        }

    }

    private fun showGiftAnimation(
        giftinfo: VoiceRoomGift,
        fDate: RoomUserBean?,
        tDate: List<RoomUserBean>,
        giftlist: List<com.cts.ihttp.bean.Gift>?
    ) {
        // The win notice is shown once per event, outside the recipient loop. When isGenderString
        // is true for the sender's uid, bigGiftPanel shows a tip. Otherwise a banner message is
        // built from the sender's fields, with null fields becoming empty strings.
        if (giftinfo.winCoin > 0) {
            if (AppConfig.getInstance().isGenderString(fDate?.uid)) {
                showSelfWin(giftinfo.giftName, giftinfo.giftNum, giftinfo.winCoin)
            } else {
                sendWinRichMessage(
                    fDate?.uid ?: "", fDate?.nickname ?: "",
                    giftinfo.giftNum, giftinfo.giftName, giftinfo.winCoin, fDate?.appface ?: "", giftinfo.giftID ?: ""
                )
            }
        }
        // With three recipients, giftWidget gets three items and bigGiftPanel gets three addGift
        // calls, each carrying that recipient's nickname, uid or appface.
        tDate.forEach { userBean->
            //将礼物添加到礼物控件
            giftWidget.addItem(
                GiftFrameItem(
                    giftinfo.giftID,
                    "\u9001\u4e86" + giftinfo.giftNum + "\u4e2a" + giftinfo.giftName,
                    giftinfo.giftNum,
                    0,
                    giftinfo.pic,
                    fDate?.uid,
                    fDate?.nickname,
                    fDate?.appface,
                    userBean.nickname,
                    userBean.uid,
                    System.currentTimeMillis()
                )
            )

            // This list is rebuilt from giftlist on each pass of the recipient loop, so every
            // recipient's addGift call gets an equal copy. A null giftlist gives an empty list.
            val gList: MutableList<GiftInfo> = ArrayList()
            giftlist?.forEach {
                gList.add(GiftInfo().apply {
                    setGiftName(it.giftName)
                    setGiftNum(it.giftNum)
                    setGiftId(it.getGiftId())
                    setGiftUrl(it.getGiftUrl())
                    setEffect_type(it.getEffect_type())
                    setFile_md5(it.getFile_md5())
                    setFile_url(it.getFile_url())
                    setAccept(it.isAccept)
                    setFromAppface(it.getFromAppface())
                    setToAppface(it.getToAppface())
                })
            }
            //显示大动画
            bigGiftPanel.addGift(
                giftinfo.giftID!!.toInt(),
                giftinfo.giftNum,
                false,
                fDate?.appface,
                userBean.appface,
                giftinfo.file_url,
                giftinfo.file_md5,
                giftinfo.effect_type,
                gList
            )
        }
    }

    /**
     * 添加中奖展示项
     */
    private fun showWinGift(
        type: Int,
        messages: List<RichMessage>,
        appface: String,
        giftId: String,
        uid: String
    ) {
        // An empty giftId falls back to image id 0, and any other value is parsed with toInt. For
        // example, "12" requests the image URL for id 12.
        giftWinManager.addItem(
            GiftWinItem(
                type,
                giftId + "",
                "",
                ServerUrls.getGiftImageUrl(if (TextUtils.isEmpty(giftId)) 0 else giftId.toInt()),
                appface,
                System.currentTimeMillis(),
                uid,
                messages
            )
        )
    }
    /**
     * 自己中奖
     *
     */
    private fun showSelfWin(giftName: String, giftNum: Int, winCoin: Int) {
        bigGiftPanel.showWinTips(giftName, giftNum, winCoin.toLong())
    }

    /**
     * 显示他人中奖消息
     */
    private fun sendWinRichMessage(
        fromId: String,
        fromNickname: String,
        giftNum: Int,
        giftName: String,
        winCoin: Int,
        appface: String,
        giftId: String
    ) {
        // Builds three text segments in order: the sender's nickname, the gift count and name, and
        // the win amount. Each segment has its own colour, and the amount is formatted by
        // ChatUtils.formatWanDecimal. The list goes to the win banner as type 1.
        val messages: MutableList<RichMessage> = ArrayList<RichMessage>()
        var sb: RichMessage? = RichMessage()
        sb?.setType("text")
        sb?.setContent(fromNickname)
        sb?.setColor("#f2ff1f")
        messages.add(sb!!)
        sb = RichMessage()
        sb?.setType("text")
        sb?.setContent(" \u9001\u7684" + giftNum + "\u4e2a\"" + giftName + "\"")
        sb?.setColor("#ffffff")
        messages.add(sb!!)
        sb = RichMessage()
        sb?.setType("text")
        sb?.setContent("\u559c\u4e2d" + ChatUtils.formatWanDecimal(winCoin.toLong()) + "\u91d1\u5e01\uff01")
        sb?.setColor("#19ffc1")
        messages.add(sb!!)
        showWinGift(1, messages, appface, giftId + "", fromId)
    }

    /**
     * Queues the rain on the rain view instead of showing it at once, so several events can wait
     * their turn.
     */
    override fun showRedBag(rain: RedBagRain) {
        rain?.let {
            mRedBagRainView.enqueueRedBag(it)
        }
    }

    /**
     * Binds the given rain to the view; a null rain is ignored.
     */
    override fun openRedBag(rain: RedBagRain?) {
        rain?.let {
            mRedBagRainView.bindRedBag(it)
        }
    }

    /**
     * Clears the rain view and the big-gift panel only. The frame items in giftWidget and the win
     * banner are not touched here; release clears giftWidget.
     */
    override fun reset() {
        mRedBagRainView.clearAndStop()
        bigGiftPanel.clear()
    }

    override fun onEnter() {
    }

    override fun onExit() {

    }
}
