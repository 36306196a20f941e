/*
 * Bottom-sheet dialog that fetches the current voice room's seat-application queue, shows it as a
 * list, and offers a button to apply for a seat or withdraw. Construction sets up the list,
 * spacing and empty view, then calls loadApplyList. Its success path feeds updateApplyList, which
 * sets the button from my_status and refreshes the rows, title count and empty state through
 * updateEmptyState. The apply request and the position-less cancel request both re-run
 * loadApplyList on success, so the button and queue are redrawn from the server response. Every
 * request is launched on the main dispatcher, so the callbacks touch views directly.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.http.core.client.ApiClient
import app.api.RoomApi
import app.http.core.params.RequestParams
import app.imageloader.ImageLoaderClient
import app.voice.live.R
import app.voice.room.VoiceRoomManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.cts.ihttp.bean.live.voiceroom.SeatApplyListBean
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.base.ui.view.smartrefresh.EmptyLayoutConfig
import com.beltetix.quyouchat.base.ui.view.smartrefresh.EmptyLayoutView
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.analytics2.VoiceRoomTracker
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.tendcloud.dot.DotOnclickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * When hideApplyButton is true, updateApplyList hides the apply/cancel button on every load.
 */
class VoiceRoomApplyListDialog(context: Context, private val hideApplyButton: Boolean = false) : BaseDialog(
    context, R.style.DialogStyleBottomTranslucent
) {

    /**
     * Supplies the empty-state icon and message to the EmptyLayoutView wired in init.
     */
    private val emptyViewConfig = EmptyViewConfig()
    /**
     * The adapter is built on this empty list, and later rows arrive through setNewData rather
     * than by reassigning this field.
     */
    private var applyUsers: List<RoomUserBean> = ArrayList()
    /**
     * Nullable only because it is assigned in init, and every use goes through a safe call.
     */
    private var applyListAdapter: ApplyListAdapter? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return R.style.AnimBottom
    }

    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_dialog_voice_room_apply_list
    }

    /**
     * Property initializers above run first, so applyUsers and emptyViewConfig exist when the
     * adapter and empty view are wired. The load starts last, so its callbacks find the adapter
     * already attached.
     */
    init {
        findViewById<AppRecyclerView>(R.id.dialog_voice_room_apply_list).setLayoutManager(LinearLayoutManager(context))
        applyListAdapter = ApplyListAdapter(applyUsers)
        findViewById<AppRecyclerView>(R.id.dialog_voice_room_apply_list).setAdapter(applyListAdapter)
        // Tapping a row opens that user's profile, built from the row's uid and avatar. The cast
        // matches the adapter's RoomUserBean item type.
        applyListAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RoomUserBean
            LinkRouter.openUserInfo(context, bean.uid, bean.appface, "")
        }
        findViewById<AppRecyclerView>(R.id.dialog_voice_room_apply_list).addItemDecoration(SpacingItemDecoration())
        findViewById<EmptyLayoutView>(R.id.dialog_voice_room_apply_list_empty).setEmptyConfig(emptyViewConfig)
        loadApplyList()
    }

    /**
     * Requests the invite list for the current room, sending an empty string when roomId is null
     * rather than omitting the key. Success passes the response's data, which may be null, to
     * updateApplyList, and failure only toasts the server message.
     */
    private fun loadApplyList() {
        GlobalScope.launch(Dispatchers.Main) {
            val params = ApiClient.getInstance().newParams()
            params.put("roomid", VoiceRoomManager.instance.roomId ?: "")
            executeWithBuvIdTest(
                params as RequestParams,
                { retrofit, map ->
                    retrofit.create(RoomApi::class.java).getSeatApplyList("/group/talkroom/getInviteList", map)
                },
                { updateApplyList(it.data) },
                { error -> ChatUtils.showToast(error.mes) }
            )
        }
    }

    /**
     * A my_status of 1 gives the outlined cancel style wired to cancelUpMic. Any other value,
     * including a null bean, gives the filled apply style wired to inviteToUpMic. Each load
     * replaces the click listener, so only the latest state's action fires, and both actions pass
     * through Throttle.isThrottled to drop rapid repeat taps.
     */
    private fun updateApplyList(bean: SeatApplyListBean?) {
        if (hideApplyButton) {
            findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).visibility = View.GONE
        } else {
            findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).visibility = View.VISIBLE
            if (bean?.my_status == 1) {
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).setBackgroundResource(R.drawable.shape_rect_corners_50_storke_1_main)
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).text = "取消申请"
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                    if (!Throttle.isThrottled()) {
                        cancelUpMic(AppConfig.getInstance().gender.toString())
                    }
                })
            } else {
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).setBackgroundResource(R.drawable.shape_rect_corners_50_main)
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).text = "申请上麦"
                findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                    if (!Throttle.isThrottled()) {
                        inviteToUpMic()
                    }
                })
            }
        }
        // size stays 0 for a null bean, a null list or an empty list. In those cases setNewData is
        // skipped, so the adapter keeps its earlier rows, but updateEmptyState(0) hides the list
        // and shows the empty view. A list of 3 users sets size to 3 and shows the list.
        var size = 0
        bean?.list?.let {
            if (!it.isEmpty()) {
                size = it.size
                applyListAdapter?.setNewData(it)
            }
        }
        updateEmptyState(size)
    }

    /**
     * Reports the seat tap to the tracker before sending the request. Success reloads the list so
     * the button can switch to the cancel state. On the error path, code 200 toasts and closes the
     * dialog instead of reloading.
     */
    private fun inviteToUpMic() {
        VoiceRoomTracker.reportVoiceSeatChat(
            AppConfig.getInstance().gender.toString(),
            VoiceRoomManager.instance.roomId
        )
        GlobalScope.launch(Dispatchers.Main) {
            val params = ApiClient.getInstance().newParams()
            params.put("roomid", VoiceRoomManager.instance.roomId ?: "")
            params.put("tuid", AppConfig.getInstance().gender.toString())
            executeWithBuvIdTest(
                params as RequestParams,
                { retrofit, map ->
                    retrofit.create(RoomApi::class.java).postMisc10("/group/talkroom/inviteToUpMic", map)
                },
                { loadApplyList() },
                { error ->
                    // code 200 on the error path means the request was sent and awaits approval
                    if (error.code == 200) {
                        ChatUtils.showToast("申请已发送，等待管理员同意")
                        dismiss()
                    } else {
                        ChatUtils.showToast(error.mes)
                    }
                }
            )
        }
    }

    /**
     * position selects the outcome: 0 or more removes that row locally through removeItem. The
     * default -1, the only form called here, toasts and reloads the whole list. A null tuid is
     * sent as an empty string.
     */
    private fun cancelUpMic(tuid: String?, position: Int = -1) {
        GlobalScope.launch(Dispatchers.Main) {
            val params = ApiClient.getInstance().newParams()
            params.put("roomid", VoiceRoomManager.instance.roomId ?: "")
            params.put("tuid", tuid ?: "")
            executeWithBuvIdTest(
                params as RequestParams,
                { retrofit, map ->
                    retrofit.create(RoomApi::class.java).postMisc8("/group/talkroom/cancelUpMic", map)
                },
                {
                    if (position >= 0) {
                        removeItem(position)
                    } else {
                        ChatUtils.showToast("已取消申请上麦")
                        loadApplyList()
                    }
                },
                { error -> ChatUtils.showToast(error.mes) }
            )
        }
    }

    /**
     * Keeps the list, the empty view and the title count consistent with each other. A size of 0
     * shows only the empty view, and any positive size shows only the list.
     */
    private fun updateEmptyState(size: Int) {
        if (size > 0) {
            findViewById<AppRecyclerView>(R.id.dialog_voice_room_apply_list).visibility = View.VISIBLE
            findViewById<EmptyLayoutView>(R.id.dialog_voice_room_apply_list_empty).visibility = View.GONE
        } else {
            findViewById<AppRecyclerView>(R.id.dialog_voice_room_apply_list).visibility = View.GONE
            findViewById<EmptyLayoutView>(R.id.dialog_voice_room_apply_list_empty).visibility = View.VISIBLE
        }
        // With two entries the title reads "等待队列(2人)".
        findViewById<MediumTextView>(R.id.dialog_voice_room_apply_list_title).text = "等待队列(${size}人)"
    }

    /**
     * Removes the row, then recounts from the adapter's remaining data. With 3 rows the title
     * drops to 2, and removing the last row switches to the empty view. Any exception thrown by
     * the removal is swallowed.
     */
    private fun removeItem(position: Int) {
        if (position >= 0) {
            try {
                applyListAdapter?.remove(position)
                updateEmptyState(applyListAdapter?.data?.size ?: 0)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Provides the icon and message shown when the queue count is 0.
     */
    class EmptyViewConfig : EmptyLayoutConfig {
        override fun getEmptyIcon(): Int {
            return R.drawable.live_icon_empty
        }

        override fun getEmptyMessage(): String? {
            return "暂时无人申请上麦～"
        }
    }

    /**
     * Adds 16dp above every row, including the first, so the list also begins 16dp below its top
     * edge.
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = DimenUtils.dpToPx(16f)
        }
    }

    /**
     * Binds each RoomUserBean to the live_voice_room_apply_item layout.
     */
    inner class ApplyListAdapter(model: List<RoomUserBean>) :
        BaseQuickAdapter<RoomUserBean, BaseViewHolder>(R.layout.live_voice_room_apply_item, model) {

        /**
         * In this adapter library, setGone with true makes a view visible. The role tag is hidden
         * for sid 0, or for null through the ?: 0 default, and shown with a label for 1 and for
         * 10.
         */
        override fun convert(helper: BaseViewHolder, item: RoomUserBean) {
            ImageLoaderClient().loadUrlWithOptions(
                helper.getView(R.id.item_voice_noble_appface),
                item.appface
            )
            helper.setText(R.id.item_voice_noble_nickname, item.nickname)
            when (item.sid ?: 0) {
                0 -> {
                    helper.setGone(R.id.item_voice_noble_tag, false)
                }

                1 -> {
                    helper.setGone(R.id.item_voice_noble_tag, true)
                    helper.setText(R.id.item_voice_noble_tag, "房管")
                }

                10 -> {
                    helper.setGone(R.id.item_voice_noble_tag, true)
                    helper.setText(R.id.item_voice_noble_tag, "房主")
                }
            }
            // Age and level badges are made visible before ChatUtils fills them from sex, age,
            // wealth level and charm level.
            helper.setGone(R.id.item_voice_noble_age, true)
            helper.setGone(R.id.item_voice_noble_level, true)
            ChatUtils.setSexBadge(helper.getView(R.id.item_voice_noble_age), item.sex, item.age)
            ChatUtils.setLevelBadgeBySex(helper.getView(R.id.item_voice_noble_level), item.sex, item.wealth_level, item.charm_level)
            // Nobility level 0 hides the medal, and any other level shows the icon NobleHelper
            // returns for it.
            if (item.nobility_level == 0) {
                helper.setGone(R.id.item_voice_noble_noble, false)
            } else {
                helper.setGone(R.id.item_voice_noble_noble, true)
                helper.setImageResource(
                    R.id.item_voice_noble_noble,
                    NobleHelper.getNobleMedalFamilyIcon(item.nobility_level)
                )
            }
        }
    }
}
