/*
 * A bottom-sheet dialog for a voice room's seats, with two tabs that share one RecyclerView and
 * one empty view. The manager tab lists the users who are on a seat, with actions to ban or unban
 * their mic, remove them from the seat, or open their card. The apply tab lists pending seat
 * requests, with actions to accept or ignore them. The host also gets a toggle between automatic
 * and manual approval. `init` wires the listeners and starts the fetches for the current role,
 * then picks a tab. Each request runs in `GlobalScope` on `Dispatchers.IO`, and its result comes
 * back through the `executeWithBuvIdTest` callbacks, which change the adapters and the `autoPass`
 * state.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.voice.room.StyleIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import app.rtc.RtcManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cts.ihttp.bean.live.voiceroom.MicUserBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.base.ui.view.smartrefresh.EmptyConfig
import com.beltetix.quyouchat.base.ui.view.smartrefresh.EmptyLayoutView
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.voice.room.contract.Control
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 麦位 管理 弹窗(上麦管理)
 */
class VoiceRoomSeatManageDialog(context: Context, private val managerFirst: Boolean, val control: Control) : BaseDialog(context, StyleIds.DialogStyleBottomTranslucent) {

    /**
     * True means requests are approved automatically. It maps to server state 0 in both directions
     * (`getSeatTypeStatus` reads it, the toggle sends it). It starts as false, so the label reads
     * manual approval until the fetched state arrives.
     */
    private var autoPass:Boolean = false

    /**
     * Only one empty view exists, so `switchTab` binds whichever of these two configs matches the
     * tab being shown.
     */
    private val managerEmptyConfig = ManagerEmptyConfig()
    private val applyEmptyConfig = ApplyEmptyConfig()

    /**
     * Both adapters start empty and are filled later by `setNewData` in `getSeatList` and
     * `getApplyList`. They are first touched when the click listeners below are attached.
     */
    private val managerAdapter by lazy { SeatManagerAdapter(arrayListOf()) }
    private val applyAdapter by lazy {SeatApplyAdapter(arrayListOf())}

    init {
        findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setOnClickListener{ switchTab(true)}
        findViewById<TextView>(ViewIds.dialog_seat_manage_apply).setOnClickListener{ switchTab(false)}
        // The toggle flips `autoPass` and relabels the view before the server replies, and
        // `updateSeatTypeStatus` puts it back if the call fails. Example: with `autoPass` false, a
        // tap makes it true, sends state 0 and shows "自动通过".
        findViewById<LinearLayout>(ViewIds.dialog_seat_manage_apply_type_layout).setOnClickListener{
            this.autoPass = !this.autoPass
            updateSeatTypeStatus(if (this.autoPass) 0 else 1)
            updateApplyTypeView(VoiceRoomManager.manager.isCurrentUserHost(), this.autoPass)
        }
        // This single list serves both tabs. Only its decoration and layout manager are set here,
        // because `switchTab` decides which adapter it shows.
        findViewById<AppRecyclerView>(ViewIds.dialog_seat_manage_recyclerview).apply {
            addItemDecoration(SpacingItemDecoration())
            layoutManager = LinearLayoutManager(context)
        }
        // The row item is read by the clicked position at the moment of the tap. That same
        // position is later handed to the network callbacks to update or remove the row.
        managerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MicUserBean
            when(view.id){
                ViewIds.item_voice_seat_manager_mute -> {
                    // Any `ban_mic` other than 1, including 0 or null, counts as unbanned, so the
                    // tap bans. A value of 1 makes the tap unban.
                    if (item.ban_mic != (1)){
                        banMic(true, item, position)
                    }else{
                        banMic(false, item, position)
                    }
                }
                ViewIds.item_voice_seat_manager_bao -> {
                    // Removing a user is confirmed first. The request is sent by seat number
                    // (`setter`) rather than by user id.
                    TipsDialog(context, "提示", "确定将该用户下麦吗？", confirmListener = {
                        removeSeat(item.setter!!, position)
                    }).show()
                }
                ViewIds.item_voice_seat_manager_appface -> {
                    // If `control.listener` is null, the tap does nothing.
                    control.listener?.showUserCard(item.uid!!)
                }
            }
        }
        applyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RoomUserBean
            when(view.id){
               // Accept and ignore both send the request's uid, plus the row position so the row
               // can be removed once the call succeeds.
               ViewIds.item_voice_seat_apply_agree -> {
                   acceptUpMic(item.uid, position)
               }
               ViewIds.item_voice_seat_apply_ignore -> {
                   cancelUpMic(item.uid, position)
               }
                ViewIds.item_voice_seat_apply_appface -> {
                    control.listener?.showUserCard(item.uid!!)
                }
            }
        }

        // Only the host sees the approval-type row, and only the host fetches its current server
        // state.
        if (VoiceRoomManager.manager.isCurrentUserHost()){
            findViewById<LinearLayout>(ViewIds.dialog_seat_manage_apply_type_layout).setVisible()
            getSeatTypeStatus()
        }else{
            findViewById<LinearLayout>(ViewIds.dialog_seat_manage_apply_type_layout).setGone()
        }

        // The manager tab is shown and its list fetched only while the current user is on a seat.
        // Otherwise the seat list is never requested and the manager adapter stays empty.
        if (VoiceRoomManager.manager.isOnMic()){
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setVisible()
            getSeatList()
        }else{
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setGone()
        }

        // This runs before any fetch has returned, so `updateEmptyState` first sees zero items and
        // shows the empty view. Each fetch callback calls `updateEmptyState` again once its data
        // has arrived.
        switchTab(managerFirst)
        updateApplyTypeView(VoiceRoomManager.manager.isCurrentUserHost(), autoPass)
        // The request list is fetched for every role, whichever tab is opened first.
        getApplyList()
    }

    /**
     * The check reads whichever adapter is currently attached, so it always reflects the visible
     * tab. With no adapter attached, the else branch shows the list.
     */
    private fun updateEmptyState(){
        val recyclerview = findViewById<AppRecyclerView>(ViewIds.dialog_seat_manage_recyclerview)
        if (recyclerview.adapter != null && recyclerview.adapter!!.itemCount == 0){
            recyclerview.setGone()
            findViewById<EmptyLayoutView>(ViewIds.dialog_seat_manage_empty).setVisible()
        }else {
            recyclerview.setVisible()
            findViewById<EmptyLayoutView>(ViewIds.dialog_seat_manage_empty).setGone()
        }
    }

    /**
     * A negative position (for example -1) returns at once and changes nothing.
     */
    private fun removeApplyItem(position: Int){
        if (position < 0){
            return
        }
        try {
            // Rows are removed from the apply adapter, whichever tab is shown. The
            // apply tab label is then recounted from that adapter, so three rows become "上麦申请(2)".
            val adapter = applyAdapter
            if (adapter is BaseQuickAdapter<*, *>){
                adapter.remove(position)
                findViewById<TextView>(ViewIds.dialog_seat_manage_apply).text = "上麦申请(${adapter.itemCount})"
                updateEmptyState()
            }
        }catch (e:Exception){}

    }

    // 管理tab 抱下麦
    private fun removeSeat(setter: Int,position: Int){
        // On success, the row at the position captured at tap time is removed from the manager
        // adapter. The tab label and empty state are not recomputed here.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
                addParam("seat", "$setter")
            }
            executeWithBuvIdTest(parms, { service, params ->
                service.create(RoomApi::class.java).postMisc2("/group/talkroom/removeSeat", params)
            }, onSuccess = {
                ChatUtils.showToast("抱下麦成功")
                managerAdapter.remove(position)
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })
        }
    }

    // 申请tab 上麦类型
    private fun updateApplyTypeView(ishost: Boolean, autoPass: Boolean){

        // Non-hosts always get the layout hidden, whatever `autoPass` is. Hosts see a label that
        // follows `autoPass`.
        if (ishost){
            findViewById<LinearLayout>(ViewIds.dialog_seat_manage_apply_type_layout).setVisible()
            if (autoPass){
                findViewById<TextView>(ViewIds.dialog_seat_manage_apply_type).text = "自动通过"
            }else{
                findViewById<TextView>(ViewIds.dialog_seat_manage_apply_type).text = "人工通过"
            }
        }else{
            findViewById<LinearLayout>(ViewIds.dialog_seat_manage_apply_type_layout).setGone()
        }

    }

    /**
     * The chosen tab gets bold pink text and the rounded background. The other tab gets
     * translucent white text, and `setBackgroundResource(0)` clears its background. The adapter
     * and empty config are swapped before `updateEmptyState`, because that method reads the
     * adapter attached at call time.
     */
    private fun switchTab(toManager: Boolean) {
        if (toManager) {
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setTextColor(Color.parseColor("#fc5c9c"))
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setBackgroundResource(DrawableIds.shape_rect_corners_50_33main)
            findViewById<AppRecyclerView>(ViewIds.dialog_seat_manage_recyclerview).adapter = managerAdapter
            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).setTextColor(Color.parseColor("#BFFFFFFF"))
            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).setBackgroundResource(0)
            // 设置空view
            findViewById<EmptyLayoutView>(ViewIds.dialog_seat_manage_empty).bind(managerEmptyConfig)
        } else {
            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).setTextColor(Color.parseColor("#fc5c9c"))
            findViewById<TextView>(ViewIds.dialog_seat_manage_apply).setBackgroundResource(DrawableIds.shape_rect_corners_50_33main)
            findViewById<AppRecyclerView>(ViewIds.dialog_seat_manage_recyclerview).adapter = applyAdapter
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setTextColor(Color.parseColor("#BFFFFFFF"))
            findViewById<TextView>(ViewIds.dialog_seat_manage_manager).setBackgroundResource(0)
            // 设置空view
            findViewById<EmptyLayoutView>(ViewIds.dialog_seat_manage_empty).bind(applyEmptyConfig)
        }
        updateEmptyState()
    }

    /**
     * State 1 means manual approval and 0 means automatic. On error, `autoPass` is rebuilt from
     * the status that was sent. Example: a failed request for 0 gives `0 != 0`, which is false, so
     * the label returns to "人工通过".
     */
    private fun updateSeatTypeStatus(status: Int){
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
                addParam("permission", "maiwei_apply")
                // 1 人工通过  0 自动通过
                addParam("state", "${status}")
            }
            executeWithBuvIdTest(parms, {service, params ->
                service.create(RoomApi::class.java).setTalkroomPermission(params)
            }, onSuccess = {
                if (status == 0){
                    ChatUtils.showToast("上麦申请已变更为自动通过")
                }else if(status == 1){
                    ChatUtils.showToast("上麦申请已变更为人工通过")
                }
            }, onError = { error ->
                autoPass = status != 0
                updateApplyTypeView(VoiceRoomManager.manager.isCurrentUserHost(), autoPass)
                ChatUtils.showToast(error.mes)
            })
        }
    }

    // 申请tab 同意上麦
    private fun acceptUpMic(targetuid: String?, position: Int){
        // A null uid is sent as an empty string. On success, the row is removed and the apply tab
        // count drops by one.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
                addParam("tuid", targetuid ?: "")
            }
            executeWithBuvIdTest(parms, {service,params ->
                service.create(RoomApi::class.java).postMisc4("/group/talkroom/acceptUpMic", params)
            }, onSuccess = {
                removeApplyItem(position)
                ChatUtils.showToast("操作成功")
            }, onError = { error ->
                if (error.code == -1){removeApplyItem(position)}
                ChatUtils.showToast(error.mes)
            })
        }
    }

    // 申请tab 拒绝上麦
    private fun cancelUpMic(targetuid: String?, position: Int){
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
                addParam("tuid", targetuid ?: "")
            }
            executeWithBuvIdTest(parms, { service, params ->
                service.create(RoomApi::class.java).postMisc8("/group/talkroom/cancelUpMic", params)
            }, onSuccess = {
                if (position >= 0){
                    removeApplyItem(position)
                    ChatUtils.showToast("操作成功")
                }
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })
        }
    }

    // 管理tab 禁麦/解禁
    private fun banMic(mute: Boolean,item:MicUserBean, position: Int){
        // `status` is 1 to ban and 0 to unban, and the seat comes from the row's `setter`.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
                addParam("status", "${if (mute) 1 else 0}")
                addParam("seat", "${item.setter}")
            }
            // After a successful ban, local audio on this device is switched to the opposite of
            // mute only when the row is the operator's own seat; another user's client mutes
            // itself on the room's ban message. The row's ban_mic is then set in place, so the
            // next tap on that row toggles back.
            executeWithBuvIdTest(parms, { service, params ->
                service.create(RoomApi::class.java).postMisc6("/group/talkroom/banMic", params)
            }, onSuccess = {
                if (AppConfig.getInstance().isGenderString(item.uid)) RtcManager.getInstance().enableLocalAudio(!mute)
                if (mute){
                    ChatUtils.showToast("禁麦成功")
                    item.ban_mic = 1
                }else{
                    ChatUtils.showToast("解禁成功")
                    item.ban_mic = 0
                }
                managerAdapter.notifyItemChanged(position)
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })
        }
    }

    // 获取管理tab list
    private fun getSeatList(){
        // If the response has no data, the previous list is kept, but the empty state is still
        // recomputed against the attached adapter.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
            }
            executeWithBuvIdTest(parms, { service, params ->
                service.create(RoomApi::class.java).getMicUsers(params)
            }, onSuccess = {
                it.data?.let {
                    managerAdapter.setNewData(it)
                }
                updateEmptyState()
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })
        }
    }
    // 获取申请上麦 list
    private fun getApplyList(){
        // The request count in the tab label comes from the fetched list's size, so five requests
        // read "上麦申请(5)". A null data or list leaves both the label and the adapter unchanged.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
            }
            executeWithBuvIdTest(parms, { service,params ->
                service.create(RoomApi::class.java).getSeatApplyList("/group/talkroom/getInviteList", params)
            }, onSuccess = {
                it.data?.let { item ->
                    item.list?.let {
                        findViewById<TextView>(ViewIds.dialog_seat_manage_apply).text = "上麦申请(${it.size})"
                        applyAdapter.setNewData(it) }
                }
                updateEmptyState()
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })
        }
    }
    // 获取申请上麦 type
    private fun getSeatTypeStatus(){
        // `maiwei_apply` equal to 0 sets `autoPass` to true. Any other value, null included,
        // selects manual approval. On error, the label keeps its earlier state.
        GlobalScope.launch(Dispatchers.IO) {
            val parms = ApiClient.getInstance().newParams().apply {
                addParam("roomid", VoiceRoomManager.manager.roomId ?: "")
            }
            executeWithBuvIdTest(parms, { service, params ->
                service.create(RoomApi::class.java).getTalkroomPermission(params)
            }, onSuccess = {
                it.data?.let { data ->
                    autoPass = data.maiwei_apply == 0
                    updateApplyTypeView(VoiceRoomManager.manager.isCurrentUserHost(), autoPass)
                }
            }, onError = { error ->
                ChatUtils.showToast(error.mes)
            })

        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutRes(): Int = LayoutIds.dialog_voice_room_seat_manager

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The height is fixed at 412dp, converted to pixels, while the width fills the screen.
     */
    override fun getDialogHeight(): Int = DimenUtils.dpToPx(412f)

    override fun getAnimationStyle(): Int = StyleIds.AnimBottom

    /**
     * The empty configs differ only in their text. Both use the same icon.
     */
    class ApplyEmptyConfig : EmptyConfig {
        override fun emptyIcon(): Int = DrawableIds.live_icon_empty

        override fun emptyText(): String = "暂时无人申请上麦～"
    }

    class ManagerEmptyConfig : EmptyConfig {
        override fun emptyIcon(): Int = DrawableIds.live_icon_empty

        override fun emptyText(): String = "暂时无人在麦位上～"
    }


    class SpacingItemDecoration :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Each row, the last one included, gets a 20dp gap below it. No other side of the row
            // is offset.
            outRect.bottom = DimenUtils.dpToPx(20f)

        }
    }

}
