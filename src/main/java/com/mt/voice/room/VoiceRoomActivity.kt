/*
 * Hosts a voice room screen and picks one of three entry paths: opening the create page,
 * rebuilding a room after returning from the floating window, or entering a room by id. Three
 * activity-scoped ViewModels do the requests, and their LiveData results are observed here and
 * pushed into the shared Control from VoiceRoomManager, which reaches the room panels.
 * bindRoomInfo turns an enter-room result into stored room state, an RTC join or channel switch,
 * and panel refreshes. Two gift dialogs, one for a single tapped user and one for a seat
 * selection, send gifts through the room ViewModel. Room state lives in VoiceRoomManager and is
 * cleared on destroy unless the floating window is still showing.
 */
package com.mt.voice.room

import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.cts.ihttp.bean.live.voiceroom.EnterRoomBean
import com.cts.ihttp.bean.live.voiceroom.SeatInfo
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.sdk.core.viewbinding.BaseViewBindingActivity
import com.mt.voice.room.contract.Control
import com.mt.voice.room.contract.RoomCreateContract
import com.mt.voice.room.createpage.VoiceRoomCreateView
import com.mt.voice.room.effect.RoomEffectController
import com.mt.voice.room.frame.RoomPagerPresenter
import com.mt.voice.room.gift.GiftClickListener
import com.mt.voice.room.gift.SingleGiftVoiceDialog
import com.mt.voice.room.gift.VoiceMultiGiftDialog
import app.binding.VoiceRoomBinding
import app.chatroom.ChatRoomHelperManager
import app.core.CoreServices
import app.rtc.RtcManager
import app.voice.room.FloatViewManager
import app.voice.room.VoiceRoomManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/voice/activity/room")
class VoiceRoomActivity : BaseViewBindingActivity<VoiceRoomBinding>(), RoomCreateContract {

    /**
     * Each ViewModel is created lazily on first use and scoped to this activity through
     * ViewModelProvider, so it outlives configuration changes.
     */
    private val roomViewModel: VoiceRoomViewModel by lazy {
        ViewModelProvider(this)[VoiceRoomViewModel::class.java]
    }
    private val roomInfoViewModel: VoiceRoomManageViewModel by lazy {
        ViewModelProvider(this)[VoiceRoomManageViewModel::class.java]
    }
    private val micViewModel: VoiceRoomSeatViewModel by lazy {
        ViewModelProvider(this)[VoiceRoomSeatViewModel::class.java]
    }

    /**
     * Assigned in initView from VoiceRoomManager; the room panels are reached through it, and
     * because it is lateinit any use before initView throws.
     */
    private lateinit var control: Control

    private var chatPresenter: VoiceRoomCreateView? = null
    private var micPanel: RoomEffectController? = null
    private var framePanel: RoomPagerPresenter? = null

    /**
     * Callbacks for the single-user gift dialog. A gift goes to the uid that onUserTap last stored
     * in giftDialog, and the final false fills the slot where the seat panel passes
     * isAllVoiceSelected().
     */
    private val giftListener = object : SingleGiftVoiceDialog.OnGiftItemClickListener {
        override fun onGiftItemClick(nickname: String) {
            control.seatControl?.showMessage(nickname)
        }

        override fun sendAVChatVideo() {
            ChatUtils.showToast("无法使用视频券")
        }

        override fun sendGift(giftId: String?, num: Int, type: Int, name: String?, suipao: Int) {
            roomViewModel.sendGift(giftDialog.uid, giftId ?: "", num, suipao, false)
        }

        override fun userProps(id: String?, name: String?) {
            roomViewModel.useBagCard(id ?: "", name ?: "")
        }
    }

    /**
     * Built on first access with control, so it must not be touched before initView has assigned
     * control.
     */
    private val giftDialog: SingleGiftVoiceDialog by lazy {
        SingleGiftVoiceDialog(this, control, giftListener)
    }

    /**
     * Callbacks for the multi-seat gift panel. A send needs a selection: a null or blank uid
     * string shows a toast and sends nothing.
     */
    private val giftPanelListener = object : GiftClickListener {
        override fun sendAVChatVideo() {
            ChatUtils.showToast("无法使用视频券")
        }

        override fun sendGift(giftId: String?, num: Int, type: Int, name: String?, suipao: Int) {
            val selection = giftPanel.buildSelectedUidString()
            if (selection.isNullOrBlank()) {
                ChatUtils.showToast("请选择送礼用户")
                return
            } else {
                roomViewModel.sendGift(selection, giftId ?: "", num, suipao, giftPanel.isAllVoiceSelected())
            }
        }

        override fun userProps(id: String?, name: String?) {
            roomViewModel.useBagCard(id ?: "", name ?: "")
        }
    }

    /**
     * A tuid for which AppConfig.isGenderString returns true opens that user's profile. Any other
     * tuid is only stored as the target of the single-user gift dialog, without showing the
     * dialog.
     */
    override fun onUserTap(tuid: String) {
        if (AppConfig.getInstance().isGenderString(tuid)) {
            LinkRouter.openUserInfo(this, tuid, "", "")
        } else {
            giftDialog.uid = tuid
        }
    }

    private val giftPanel: VoiceMultiGiftDialog by lazy {
        VoiceMultiGiftDialog(this, giftPanelListener)
    }

    /** Gift panel: refresh what the room shows (online list). */
    override fun onRefresh() {
        roomViewModel.getOnlineList()
    }

    /** Gift panel: not enough balance, open the pay dialog. */
    override fun onRecharge() {
        LinkRouter.openPayDialog("")
    }

    override fun showMessage(message: String) {
        ChatUtils.showToast(message)
    }

    override fun submitRoomInfo(name: String?, cover: String?) {
        roomViewModel.updateRoomTag(name, cover)
    }

    override fun inflateViewBinding(): VoiceRoomBinding {
        return VoiceRoomBinding.inflate(layoutInflater)
    }

    /**
     * The contract reads the three ViewModels through these getters, so panels share the instances
     * this activity observes.
     */
    override val sender: VoiceRoomViewModel get() = roomViewModel

    override val navigator: VoiceRoomSeatViewModel get() = micViewModel

    override val dialogs: VoiceRoomManageViewModel get() = roomInfoViewModel

    /**
     * Resets the panels, with popSource inside resetPanels running before this room's source is
     * pushed, then passes the new mode to the room ViewModel.
     */
    override fun onModeChanged(isAudio: Boolean) {
        resetPanels()
        NobleHelper.pushSource(RoomSource(VoiceRoomManager.manager.roomInfo?.roomid))
        roomViewModel.updateMicStatus(isAudio)
    }

    override fun afterInit() {
        // Intent extras choose the path: extra_vr_is_start opens the create page with the given
        // cover and title, extra_vr_is_float rebuilds a room kept behind the floating window, and
        // anything else enters the room named by extra_roomid.
        if (intent.getBooleanExtra("extra_vr_is_start", false)) {
            val coverUrl = intent.getStringExtra("extra_vr_cover_url")
            val name = intent.getStringExtra("extra_vr_title")
            // Room type defaults to 1 when the extra is absent.
            VoiceRoomManager.manager.roomType = intent.getIntExtra("extra_vr_type", 1)
            chatPresenter?.show(coverUrl, name)
        } else if (intent.getBooleanExtra("extra_vr_is_float", false)) {
            // Coming back from the floating window: rebuild the room UI from the cached room state
            GlobalScope.launch(Dispatchers.Main) {
                // Waits 200 ms before touching the panels, and the isDestroyed check stops the
                // rebuild if the activity closed during the wait.
                delay(200)
                if (isDestroyed) return@launch
                control.roomHeader?.loadBackground(VoiceRoomManager.manager.roomInfo?.room_bg)
                // Seats come from the manager's cached list, not from a fresh response. That cache
                // survives because onDestroy keeps room state while the floating window shows.
                control.liveSeats?.refreshSeats(VoiceRoomManager.manager.seats)
                control.frame?.setForbiddenHand(VoiceRoomManager.manager.isCurrentUserOnSeat())
                control.roomPanel?.setMicEnabled(VoiceRoomManager.manager.isOnMic())
                val info = VoiceRoomManager.manager.roomInfo
                NobleHelper.pushSource(FloatRoomSource(info?.roomid))
                control.roomPanel?.showNotice(
                    info?.cover,
                    info?.name,
                    info?.roomid,
                    info?.is_follow ?: false,
                    info?.room_score
                )
                // Mirrors bindRoomInfo, but the host check reads the manager instead of
                // bean.is_host, and no RTC join or listener registration happens here.
                if (VoiceRoomManager.manager.isCurrentUserHost()) {
                    micViewModel.updateMicStatus(true)
                }
                if (VoiceRoomManager.manager.isPrivateRoom()) {
                    roomViewModel.getFamilyInfo()
                }
                roomViewModel.getOnlineList()
                roomViewModel.getBannerData()
                roomViewModel.loadRedBagRain()
            }
        } else {
            // The id is stored in the manager before enterRoom, which takes no id argument.
            VoiceRoomManager.manager.roomId = intent.getStringExtra("extra_roomid")
            roomViewModel.enterRoom()
        }
    }

    /**
     * Registers every LiveData observer first, then calls onExit on the create and effect
     * presenters.
     */
    override fun initData() {
        observeViewModels()
        chatPresenter?.onExit()
        micPanel?.onExit()
    }

    /**
     * Each of the four panels must be non-null and implement RoomLifecycle, since the casts throw
     * otherwise.
     */
    fun resetPanels() {
        NobleHelper.popSource()
        control.liveSeats?.refreshAllSeats()
        (control.roomPanel as RoomLifecycle).reset()
        (control.seatControl as RoomLifecycle).reset()
        (control.chatPanel as RoomLifecycle).reset()
        (control.giftPanel as RoomLifecycle).reset()
    }

    override fun initView() {
        // Keeps the screen on while the room is open, and lets ImmersionBar draw the status bar
        // over the placeholder view with light icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this).apply {
            statusBarView(mViewBinding.placeholder)
            statusBarDarkFont(false)
            init()
        }
        // control must exist before the three presenters, which each receive it and are entered at
        // once.
        control = VoiceRoomManager.manager.getOrCreateControl(this,this)
        chatPresenter = VoiceRoomCreateView(
            mViewBinding.root,
            control
        ).apply {
            onEnter()
        }
        micPanel = RoomEffectController(
            mViewBinding.root,
            control
        ).apply {
            onEnter()
        }
        framePanel = RoomPagerPresenter(
            mViewBinding.root,
            control
        ).apply {
            onEnter()
        }
    }

    /**
     * Copies the seat map's values into a list, then hands it to the multi-seat gift panel and
     * shows it. With no seats the panel opens with an empty list.
     */
    override fun showSeatPicker() {
        val seats = ArrayList<SeatInfo>().apply {
            control.liveSeats?.getSeatList()?.values?.forEach { add(it) }
        }
        giftPanel.setSeats(seats)
        giftPanel.show()
    }

    /**
     * Uses the same copy as showSeatPicker, but only refreshes the panel's selection without
     * showing it.
     */
    override fun refreshSeatSelection() {
        val seats = ArrayList<SeatInfo>().apply {
            control.liveSeats?.getSeatList()?.values?.forEach { add(it) }
        }
        giftPanel.refreshSelection(seats)
    }

    private fun observeViewModels() {
        // Room ViewModel errors get a dialog, while seat and manage errors below only get a toast.
        roomViewModel.errorMsg.observe(this) {
            TipsDialog(
                this,
                tips = it.msg,
                confirmText = "知道了",
            ).show()
        }
        micViewModel.errorMsg.observe(this) { ChatUtils.showToast(it.msg) }
        roomInfoViewModel.errorMsg.observe(this) { ChatUtils.showToast(it.msg) }

        // For a created room: hide the create page, store the new id, then enter with true.
        roomViewModel.startRoomResult.observe(this) {
            chatPresenter?.hide()
            VoiceRoomManager.manager.roomId = it?.roomid
            roomViewModel.enterRoom(true)
        }
        roomViewModel.closeRoomError.observe(this) { ChatUtils.showToast(it.msg) }
        // A first entry passes register=true to bindRoomInfo, so RTC is initialised and joined.
        roomViewModel.enterRoomResult.observe(this) {
            bindRoomInfo(it, true)
            roomViewModel.loadRedBagRain()
        }
        // For a room switch: store the new id, release chat helpers and reset panels before
        // binding. It passes register=false, so RtcManager switches channel instead of
        // initialising and joining.
        roomViewModel.enterRoomSnapshot.observe(this) {
            VoiceRoomManager.manager.roomId = it.roominfo?.roomid
            ChatRoomHelperManager.instance.releaseHelpers()
            resetPanels()
            bindRoomInfo(it, false)
            roomViewModel.loadRedBagRain()
        }
        // The dialog cannot be cancelled, and its confirm closes the activity.
        roomViewModel.roomError.observe(this) {
            TipsDialog(
                this, tips = it.msg, anyText = null, cancelable = false, confirmText = "知道了",
                confirmListener = { _ ->
                    finish()
                }
            ).show()
        }

        roomViewModel.roomOnlineResult.observe(this) {
            control.roomPanel?.updateSeats(it.tops, it.online)
        }
        roomViewModel.objectResult.observe(this) {
            ChatUtils.showToast("保存成功")
            chatPresenter?.hide()
        }
        // The same boolean sets both the panel's loading state and the cached is_follow flag.
        roomViewModel.toggleState.observe(this) {
            control.roomPanel?.setLoading(it)
            VoiceRoomManager.manager.roomInfo?.is_follow = it
        }
        roomViewModel.familyTags.observe(this) {
            control.roomPanel?.showFamilyTags(it)
        }
        roomViewModel.giftCardInfo.observe(this) {
        }
        // Only dialogs currently showing are updated: gift position by id and count (a missing
        // count becomes 0), then gold from _mycoin and silver from _mygold as Long.
        roomViewModel.giftSendLiveData.observe(this) { data ->
            data.id?.let { id ->
                val giftId = id.toInt()
                if (giftDialog.isShowing) {
                    giftDialog.setGiftPosition(giftId, data._num?.toInt() ?: 0)
                }
                if (giftPanel.isShowing) {
                    giftPanel.setGiftPosition(giftId, data._num?.toInt() ?: 0)
                }
            }
            data._mycoin?.let { coin ->
                if (giftDialog.isShowing) giftDialog.gold = coin.toLong()
                if (giftPanel.isShowing) giftPanel.gold = coin.toLong()
            }
            data._mygold?.let { silver ->
                if (giftDialog.isShowing) giftDialog.silver = silver.toLong()
                if (giftPanel.isShowing) giftPanel.silver = silver.toLong()
            }
        }
        roomViewModel.giftBeanResult.observe(this) {
            // Code -5 opens the pay dialog; any other code shows its message as a toast.
            if (it.code == -5) {
                LinkRouter.openPayDialog("")
            } else {
                ChatUtils.showToast(it.msg)
            }
        }
        roomViewModel.activityList.observe(this) {
            // Banners are passed on only for a non-empty list; null or empty results call nothing.
            if (!it.isNullOrEmpty())
                control.roomContent?.showBanners(it)
        }
        roomViewModel.redBagRainResult.observe(this) {
            control.giftPanel?.openRedBag(it)
        }
        roomViewModel.giftSendResult.observe(this) {
            if (it != null) {
                if (giftDialog.isShowing) giftDialog.setGiftPosition(it.id, it._num)
                if (giftPanel.isShowing) giftPanel.setGiftPosition(it.id, it._num)
            }
        }
        roomInfoViewModel.appointedUserId.observe(this) { }
        roomInfoViewModel.removedUserId.observe(this) { }
        micViewModel.seatApplyList.observe(this) {
            // The count shown is the size of the seat apply list, and a null list passes null.
            control.roomPanel?.setOnlineCount(it.list?.size)
        }
        micViewModel.inviteList.observe(this) {}
        micViewModel.toastMessage.observe(this) { ChatUtils.showToast(it) }
    }

    /**
     * register=true initialises RtcManager with the response's app id and joins the channel; false
     * only switches channel. For example, entering from enterRoomResult joins, and a later
     * snapshot for another room switches.
     */
    private fun bindRoomInfo(bean: EnterRoomBean, register: Boolean) {
        bean.roominfo.also { info ->
            if (info?.status == 0) {
                VoiceRoomManager.showRoomEndedDialog(info?.is_follow?:false)
                return
            }
            // Info, type and sid are stored before the manager's checks below are called.
            VoiceRoomManager.manager.roomInfo = info
            VoiceRoomManager.manager.roomType = info?.type
            VoiceRoomManager.manager.status = bean.sid
            ChatRoomHelperManager.instance.enterRoom(control)
            val agora = info?.client_params?.agora
            if (register) {
                RtcManager.getInstance().init(agora?.appid)
                RtcManager.getInstance().joinChannel(agora?.channel_name, agora?.token)
            } else {
                RtcManager.getInstance().switchChannel(agora?.channel_name, agora?.token)
            }
            // Registered here and unregistered in onDestroy.
            control.registerListener(true)
            control.roomHeader?.loadBackground(info?.room_bg)
            control.liveSeats?.refreshSeats(info?.broadcast_users)
            control.frame?.setForbiddenHand(VoiceRoomManager.manager.isCurrentUserOnSeat())
            control.roomPanel?.setMicEnabled(VoiceRoomManager.manager.isOnMic())
            val roomId = VoiceRoomManager.manager.roomInfo?.roomid
            NobleHelper.pushSource(RoomSource(roomId))
            control.roomPanel?.showNotice(
                info?.cover,
                info?.name,
                info?.roomid,
                info?.is_follow ?: false,
                info?.room_score
            )
            // An is_host of 1 turns the mic status on through the seat ViewModel.
            if (bean.is_host == 1) {
                micViewModel.updateMicStatus(true)
            }
            if (VoiceRoomManager.manager.isPrivateRoom()) {
                roomViewModel.getFamilyInfo()
            }
            roomViewModel.getOnlineList()
            roomViewModel.getBannerData()
            // The response's broadcast messages and user-enter data are passed to the control
            // after the panels are bound.
            control.handleApiMsgs(info?.broad_msg)
            control.onInRoomMessage(bean.user_enter_data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chatPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Leaves the room through the core service only when an id is stored. finish runs either
        // way, and super is not called.
        if (!VoiceRoomManager.manager.roomId.isNullOrBlank()) {
            CoreServices.coreService.getRoomService().exitRoom()
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the presenters and pops the noble source. Room state is cleared only when no
        // floating window is showing, so the float path of afterInit can rebuild from it.
        chatPresenter?.dismiss()
        micPanel?.clearEffects()
        framePanel?.refreshMainLayout()
        NobleHelper.popSource()
        if (!FloatViewManager.instance.isShowing) {
            VoiceRoomManager.manager.clearRoom()
        }
        // Pairs with registerListener(true) in bindRoomInfo.
        control.registerListener(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val roomId = it.getStringExtra("extra_roomid")
            // A null or empty id shows a dialog whose confirm closes the activity.
            if (TextUtils.isEmpty(roomId)) {
                TipsDialog(
                    this,
                    tips = "当前房间不存在",
                    confirmText = "知道了",
                    confirmListener = {
                        finish()
                    },
                ).show()
            } else if (VoiceRoomManager.manager.roomInfo == null || roomId != VoiceRoomManager.manager.roomId) {
                // Reaches here only when no room is cached or the id differs, so a repeated intent
                // for the current room does nothing. An open single-user gift dialog is dismissed
                // before the load.
                if (giftDialog.isShowing)
                    giftDialog.dismiss()
                // The !! holds because isEmpty returned false, so roomId is non-null.
                roomViewModel.loadRoomInfo(roomId!!)
                roomViewModel.loadRedBagRain()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The chat panel is started on resume and stopped in onStop.
        control.chatPanel?.onStart()
    }

    override fun onStop() {
        super.onStop()
        control.chatPanel?.onStop()
    }

}
