/*
 * Shows a bottom dialog with a voice room's cover, name, follower and family counts, ID, notice
 * and a horizontal list of managers. It also shows a button to apply to the room's family and a
 * button to collect the room. The constructor hides the button row and sets up the manager list.
 * Each show() then fetches the room info on an IO coroutine, and the success callback passes the
 * data to bindRoomInfo. bindRoomInfo sets notJoined before calling updateCollectState, which reads
 * it to style the collect button. Collect clicks go to control's listener sender; they are not
 * handled here.
 */
package com.mt.voice.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.CoreServices
import app.live.voice.AnimationIds
import app.ui.ids.ColorIds
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import app.api.RoomApi
import app.http.core.client.ApiClient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cts.ihttp.bean.live.voiceroom.RoomInfoBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.dialog3.BaseDialog
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.voice.room.contract.Control
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.tendcloud.dot.DotOnclickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Retrofit

class VoiceRoomInfoDialog(context: Context, val control: Control) : BaseDialog(context) {
    /**
     * True when the room info is null or is_join_group is not 1. It stays false until bindRoomInfo
     * runs, so an earlier updateCollectState call uses the joined styling.
     */
    private var notJoined = false

    init {
        findViewById<ImageView>(ViewIds.close_btn).setOnClickListener { dismiss() }
        // The button row stays hidden until updateCollectState decides, and it stays hidden if the
        // room is locked.
        findViewById<LinearLayout>(ViewIds.dialog_voice_room_info_btn_layout).visibility =
            View.GONE

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<AppRecyclerView>(ViewIds.dialog_voice_room_info_manager_list).apply {
            this.layoutManager = layoutManager
            addItemDecoration(ItemSpaceDecoration())
        }
    }

    /**
     * Gives the first item 20dp on the left and every item 20dp on the right. With three items the
     * row reads 20 | A | 20 | B | 20 | C | 20, so the gaps and both edges are equal.
     */
    private class ItemSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildLayoutPosition(view)
            if (position == 0) {
                outRect.left = ScreenUtil.dip2px(20f)
            } else {
                outRect.left = 0
            }
            outRect.right = ScreenUtil.dip2px(20f)
        }
    }

    private fun loadRoomInfo() {
        // The request runs in GlobalScope, so dismissing the dialog does not cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            /**
             * 获取直播间信息
             */
            ApiClient.getInstance().getRedBagParams().apply {
                // A null roomId is sent as an empty string; the parameter is not left out.
                put("roomid", VoiceRoomManager.instance.roomId ?: "")
                // The first lambda builds the call from the Retrofit instance and the parameter
                // map. The second binds the returned data. The third shows the error message as a
                // toast.
                executeWithBuvIdTest({ retrofit: Retrofit, reqs: Map<String, String> ->
                    retrofit.create(RoomApi::class.java)
                        .getRoomInfo("/group/talkroom/getRoomInfo", reqs)
                }, { result ->
                    bindRoomInfo(result.data)
                }, { error ->
                    ChatUtils.showToast(error.mes)
                })
            }
        }
    }

    private fun bindRoomInfo(bean: RoomInfoBean?) {
        GlideImageLoader.loadRoundedImage(
            findViewById(ViewIds.dialog_voice_room_info_cover),
            bean?.cover,
            DimenUtils.dpToPx(8f)
        )
        findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_name).text =
            bean?.name
        // Only type 0 rooms add the family member count. Other types, and a null bean, show the
        // follower count alone.
        if (bean?.type == 0) {
            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_content).text =
                "收藏：" + bean?.follow_num + "人   家族成员：" + bean?.group_member_num + "人"
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_content).text =
                "收藏：" + bean?.follow_num + "人"
        }
        findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_id).text =
            "ID：" + bean?.roomid
        // A null or empty notice falls back to the placeholder text.
        findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_notice).text =
            if (bean?.notice.isNullOrEmpty()) "暂无公告" else bean?.notice
        // A new adapter is made on each bind. A null manager_list gives an empty list.
        val managerListAdapter = ManagerListAdapter(bean?.manager_list ?: ArrayList())
        findViewById<AppRecyclerView>(ViewIds.dialog_voice_room_info_manager_list).adapter =
            managerListAdapter
        // Tapping a manager opens that user's profile with their uid and avatar.
        managerListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RoomUserBean
            LinkRouter.openUserInfo(context, item.uid, item.appface, "")
        }
        // For example, is_join_group 1 gives false, while 0 or a null bean gives true.
        notJoined = when {
            bean == null -> true
            bean.is_join_group == 1 -> false
            else -> true
        }
        // The apply button appears only when the user has not joined and the user service's
        // canJoinRoom() allows joining; otherwise it is hidden.
        if (!notJoined || !CoreServices.getCoreService().getUserService().canJoinRoom()) {
            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_apply).visibility =
                View.GONE
        } else {
            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_apply).visibility =
                View.VISIBLE
            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_apply).setOnClickListener(
                DotOnclickListener.getDotOnclickListener {
                    // Opens the family invite for the room's gid. In the callback, -99 relabels
                    // the button as applied and 1 hides it; any other value leaves the button
                    // unchanged.
                    CoreServices.getCoreService().familyService().openInvite(
                        context,
                        bean?.gid!!
                    ) { type: Int? ->
                        if (type == -99) {
                            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_apply).text =
                                "已申请"
                        } else if (type == 1) {
                            findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_apply).setGone()
                        }
                    }
                })
        }
        // Comparing with true makes a null bean or a null is_follow count as not followed.
        updateCollectState(bean?.is_follow == true)
    }

    override fun getAnimationStyle() = AnimationIds.AnimBottom

    override fun getLayoutRes() = LayoutIds.live_dialog_voice_room_info

    /**
     * When the room is locked, the whole button row is hidden. Otherwise a followed room gets a
     * grey button that sends updateRoomState(false). An unfollowed room gets a button that sends
     * updateRoomState(true), styled light purple with purple text when notJoined, or as a gradient
     * with white text when joined. Each branch sets its own click listener, so the button carries
     * only the action that matches the current state.
     */
    fun updateCollectState(isFollow: Boolean) {
        if (!VoiceRoomManager.instance.isLocked()) {
            findViewById<LinearLayout>(ViewIds.dialog_voice_room_info_btn_layout).visibility =
                View.VISIBLE

            if (isFollow) {

                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).text =
                    "已收藏"
                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setBackgroundResource(
                    DrawableIds.shape_rect_corners_50_d8d8d8
                )
                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setTextColor(
                    context.getResources().getColor(ColorIds.white)
                )
                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setOnClickListener(
                    DotOnclickListener.getDotOnclickListener {
                        control.listener?.sender?.updateRoomState(
                            false
                        )
                    })
            } else {
                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).text =
                    "收藏房间"
                if (notJoined) {
                    findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setBackgroundResource(
                        DrawableIds.shape_rect_corners_50_f6f1ff
                    )
                    findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setTextColor(
                        Color.parseColor("#8d7fdb")
                    )
                } else {
                    findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setBackgroundResource(
                        DrawableIds.shape_rect_corners_50_e078ff_5a57f7
                    )
                    findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setTextColor(
                        context.getResources().getColor(ColorIds.white)
                    )
                }
                findViewById<MediumTextView>(ViewIds.dialog_voice_room_info_collect).setOnClickListener(
                    DotOnclickListener.getDotOnclickListener { control.listener?.sender?.updateRoomState(true) })
            }
        } else {
            findViewById<LinearLayout>(ViewIds.dialog_voice_room_info_btn_layout).visibility =
                View.GONE
        }
    }

    /**
     * Every show refetches the info, so reopening the same dialog refreshes it. Views already
     * exist from init, so binding can happen as soon as the result arrives.
     */
    override fun show() {
        super.show()
        loadRoomInfo()
    }

    /**
     * Bottom gravity, full width and wrapped height, together with AnimBottom, make this a sheet
     * that rises from the bottom edge.
     */
    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    inner class ManagerListAdapter(model: List<RoomUserBean>) :
        BaseQuickAdapter<RoomUserBean, BaseViewHolder>(
            LayoutIds.live_voice_room_manage_item,
            model
        ) {
        override fun convert(helper: BaseViewHolder, model: RoomUserBean) {
            // The room owner, checked by sid, gets the "房主" tag and its own background. Every
            // other listed user gets the "房管" tag.
            if (VoiceRoomManager.isRoomOwner(model.sid)) {
                helper.getView<TextView>(ViewIds.manager_item_tag).text = "房主"
                helper.getView<TextView>(ViewIds.manager_item_tag)
                    .setBackgroundResource(DrawableIds.shape_rect_corners_50_b35ffd)
            } else {
                helper.getView<TextView>(ViewIds.manager_item_tag).text = "房管"
                helper.getView<TextView>(ViewIds.manager_item_tag)
                    .setBackgroundResource(DrawableIds.shape_rect_corners_50_main)
            }
            helper.getView<TextView>(ViewIds.manager_item_nickname).text = model.nickname
            GlideImageLoader.loadCircleImage(
                helper.getView<ImageView>(ViewIds.manager_item_appface),
                model.appface
            )
        }
    }
}
