/*
 * Shows a bottom gift dialog headed by a user card for one voice-room member, built on GiftDialog
 * with an extra inflated header view. Assigning uid starts a background request for that member's
 * card data; on success bindData fills the nickname, avatar, noble medal, honors, family block and
 * follow button. bindData then calls show(), which also reports a gift-click page event. From the
 * card, the "more" button opens a role-dependent action menu whose choices are routed to
 * control.listener dialogs or the report screen.
 */
package com.mt.voice.room.gift

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.CoreServices
import app.imageloader.ImageLoaderClient
import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import app.api.RoomApi
import app.http.core.client.ApiClient
import com.cts.ihttp.bean.live.voiceroom.GiftCardInfoBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.noble.NobleHelper
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.dialog3.ViewDialog
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.ViewUtils
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.PageEvents
import com.mt.voice.room.contract.Control
import com.tendcloud.dot.DotOnclickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Header card plus gift list for a single room member; the card stays empty until uid is set.
 */
class SingleGiftVoiceDialog(
    context: Context,
    val control: Control,
    onGiftItemClickListener: OnGiftItemClickListener
) : GiftDialog(context, onGiftItemClickListener) {

    /**
     * Setting uid, even to the same value, launches a new card request, so assign it once per user
     * you want to show.
     */
    var uid: String = ""
        set(value) {
            field = value
            loadUserInfo()
        }

    /**
     * Click-position keys for BottomListDialog entries; showUserMenu's when block matches on them,
     * so they must stay distinct from each other.
     */
    val cancel_admin_id = 100001
    val set_admin_id = 1000002
    val kick_id = 1000003
    val report_id = 1000004
    /**
     * Starts empty and is filled by bindData from the server user info. The @ button and the kick
     * prompt read it, so before a successful load they get an empty name.
     */
    var nickname = ""

    /**
     * Width -1 is MATCH_PARENT; the 263dp height is the tallest layout and is replaced in bindData
     * once it knows whether the family and honor rows appear.
     */
    private val rootView = layoutInflater.inflate(LayoutIds.dialog_voice_single_gift_ext, null).apply {
        layoutParams = FrameLayout.LayoutParams(-1, DimenUtils.dpToPx(263f))
    }

    private val nicknameView: TextView = rootView.findViewById(ViewIds.voice_single_gift_nickname)
    private val appfaceView: ImageView = rootView.findViewById(ViewIds.voice_single_gift_appface)
    private val ageView: TextView = rootView.findViewById(ViewIds.voice_single_gift_age)
    private val honorViewLayout: View = rootView.findViewById(ViewIds.voice_single_gift_honor_layout)
    private val honorView: LinearLayout = rootView.findViewById(ViewIds.voice_single_gift_honor)
    private val familyTypeView: ImageView = rootView.findViewById(ViewIds.voice_single_gift_family_type)
    private val moreView: TextView = rootView.findViewById(ViewIds.voice_single_gift_more)
    private val bgView: ImageView = rootView.findViewById(ViewIds.voice_single_gift_bg)
    private val infoView: View = rootView.findViewById(ViewIds.voice_single_gift_info)
    private val atView: View = rootView.findViewById(ViewIds.voice_single_gift_at)
    private val chatView: View = rootView.findViewById(ViewIds.voice_single_gift_chat)
    private val nobleMedalView: View = rootView.findViewById(ViewIds.voice_single_gift_noble_medal)

    private val attentionView: View = rootView.findViewById(ViewIds.voice_single_gift_attention)
    private val attentionImageView: ImageView = rootView.findViewById(ViewIds.voice_single_gift_attention_icon)
    private val attentionTextView: TextView = rootView.findViewById(ViewIds.voice_single_gift_attention_text)

    private val familyLayout: View = rootView.findViewById(ViewIds.voice_single_gift_family_layout)
    private val familyAppface: ImageView = rootView.findViewById(ViewIds.voice_single_gift_family_appface)
    private val familyNickName: TextView = rootView.findViewById(ViewIds.voice_single_gift_family_nickname)
    private val familyViewNum: TextView = rootView.findViewById(ViewIds.voice_single_gift_family_view_num)
    private val familyPrestige: TextView = rootView.findViewById(ViewIds.voice_single_gift_family_prestige)

    init {
        // Hands the nickname to the host listener (for example, to mention the user), then closes
        // this dialog.
        atView.setOnClickListener {
            onGiftItemClickListener.onGiftItemClick(nickname)
            dismiss()
        }
        infoView.setOnClickListener {
            LinkRouter.openUserInfo(context, uid, null, null)
        }
        chatView.setOnClickListener {
            ChatHelper.startChattingSimple(context, uid, null)
        }

        // Attaches the header card into the GiftDialog container; the listeners above are set
        // first so the card is clickable as soon as it is added.
        addExtraView(rootView)
    }

    /**
     * Builds params from the shared ApiClient map plus room id and target uid, then runs the
     * request on Dispatchers.IO. A missing room id is sent as "". Any error only shows a toast,
     * and the dialog is not shown.
     */
    private fun loadUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            val params = ApiClient.getInstance().params.apply {
                put("roomid", VoiceRoomManager.getManager().roomId ?: "")
                put("tuid", uid)
            }
            executeWithBuvIdTest(params, request = { client, map ->
                client.create(RoomApi::class.java).getGiftCardInfo("/group/talkroommanage/getRoomUserInfo", map)
            }, onSuccess = {
                it.data?.let { data -> bindData(data) }
            }, onError = { error ->
                ChatUtils.showToast("用户数据异常")
            })
        }
    }

    /**
     * Fills the header from the card bean and, when user info is present, shows the dialog. Steps
     * run in order: honor row visibility, family block and card height, then user fields, menu,
     * follow state.
     */
    private fun bindData(bean: GiftCardInfoBean) {
        val tUserinfo = bean.tuserinfo
        val tHonorList = tUserinfo?.honor_icon
        val tGroupInfo = bean.t_groupinfo
        // The honor row shows when the user has honor icons or belongs to a group whose type is
        // non-null and not 0. A null type counts as showable here because null != 0.
        val isShowHonor = !tHonorList.isNullOrEmpty() || (tGroupInfo != null && tGroupInfo.type != 0)
        if (!isShowHonor) {
            ViewUtils.setGone(honorViewLayout)
        } else {
            ViewUtils.setVisible(honorViewLayout)
        }
        if (CoreServices.getCoreService().getUserService().isFamilyEnabled() && tGroupInfo != null) {
            rootView.layoutParams = (rootView.layoutParams as FrameLayout.LayoutParams).apply {
                // Height is 263dp with the family block, or 16dp less without honors. With honors
                // the card is 263dp; without them it is 247dp.
                height = DimenUtils.dpToPx(263f) - if (isShowHonor) 0 else DimenUtils.dpToPx(16f)
            }
            ViewUtils.setVisible(familyLayout)
            familyLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                CoreServices.getCoreService().getFamilyService().kickMember(bean.t_groupinfo?.gid ?: "")
            })
            val type = tGroupInfo.type
            // Type 9 gets a wider 48.5dp badge; every other type, including null, uses 40dp. The
            // height is 16dp either way.
            if (type != null && type == 9) {
                familyTypeView.layoutParams = familyTypeView.layoutParams.apply {
                    width = DimenUtils.dpToPx(48.5f)
                    height = DimenUtils.dpToPx(16f)
                }
            } else {
                familyTypeView.layoutParams = familyTypeView.layoutParams.apply {
                    width = DimenUtils.dpToPx(40f)
                    height = DimenUtils.dpToPx(16f)
                }
            }
            familyTypeView.setImageResource(
                CoreServices.getCoreService().getFamilyService().getMemberRole(type ?: 0)
            )
            GlideImageLoader.loadImageWithoutPlaceholder(familyAppface, tGroupInfo.appface)
            familyNickName.text = tGroupInfo.name
            familyViewNum.text = "${tGroupInfo.num}人"
            familyPrestige.text = "威望总排行：${tGroupInfo.total_rank}"
        } else {
            rootView.layoutParams = (rootView.layoutParams as FrameLayout.LayoutParams).apply {
                // Without family info or with the family feature off, the card shrinks to 181dp,
                // or 165dp when the honor row is hidden.
                height = DimenUtils.dpToPx(181f) - if (isShowHonor) 0 else DimenUtils.dpToPx(16f)
            }
            ViewUtils.setGone(familyLayout)
        }

        // Everything below needs user info; if tuserinfo is null the dialog is never shown.
        tUserinfo?.apply {
            this@SingleGiftVoiceDialog.nickname = this.nickname ?: ""
            nicknameView.text = this@SingleGiftVoiceDialog.nickname
            appfaceView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                LinkRouter.openUserInfo(context, this@SingleGiftVoiceDialog.uid, null, null)
            })
            GlideImageLoader.loadImageWithoutPlaceholder(appfaceView, appface)
            nobleMedalView.setBackgroundResource(NobleHelper.getNobleMedalIcon(nobility_level))
            ChatUtils.setSexBadge(ageView, sex, age)
            if (tHonorList.isNullOrEmpty()) {
                ViewUtils.setGone(honorView)
            } else {
                // Clears icons from any earlier bind so repeated loads for a new uid do not stack
                // honors.
                honorView.removeAllViews()
                ViewUtils.setVisible(honorView)
                for (honor in tHonorList) {
                    val iv = ImageView(context)
                    val params = LinearLayout.LayoutParams(
                        DimenUtils.dpToPx(honor.width.toFloat()) / 2,
                        DimenUtils.dpToPx(18f)
                    )
                    params.gravity = Gravity.CENTER_VERTICAL
                    params.marginStart = DimenUtils.dpToPx(4f)
                    iv.layoutParams = params
                    ImageLoaderClient().loadUrl(iv, ServerUrls.getHonorImageUrl("user", honor.hid, 0))
                    honorView.addView(iv)
                }
            }
            // Level 0 uses the plain card background; any other level asks NobleHelper for that
            // level's small card image.
            if (nobility_level == 0) {
                bgView.setImageResource(DrawableIds.icon_voice_family_single_bg)
            } else {
                bgView.setImageResource(NobleHelper.getNobleCardIconSmall(nobility_level))
            }
            moreView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                showUserMenu(t = this)
                dismiss()
            })

            if (bean.is_follow) {
                attentionImageView.setImageResource(DrawableIds.icon_gift_dialog_attentioned)
                attentionTextView.text = "已关注"
            } else {
                attentionImageView.setImageResource(DrawableIds.icon_gift_dialog_attention)
                attentionTextView.text = "关注"
            }
            // The click reads bean.is_follow when the request is built to choose unfollow or
            // follow. Only onSuccess flips the flag and the icon and text, so a failed call leaves
            // both unchanged.
            attentionView.setOnClickListener(DotOnclickListener.getDotOnclickListener { v ->
                GlobalScope.launch(Dispatchers.IO) {
                    val params = ApiClient.getInstance().params.apply {
                        put("follow_uid", this@SingleGiftVoiceDialog.uid)
                    }
                    executeWithBuvIdTest(params, request = { client, map ->
                        if (bean.is_follow) client.create(RoomApi::class.java).cancelFollow(map)
                        else client.create(RoomApi::class.java).followFans(map)
                    }, onSuccess = {
                        if (bean.is_follow) {
                            ChatUtils.showToast("取消关注成功")
                            bean.is_follow = false
                            attentionImageView.setImageResource(DrawableIds.icon_gift_dialog_attention)
                            attentionTextView.text = "关注"
                        } else {
                            ChatUtils.showToast("关注成功")
                            bean.is_follow = true
                            attentionImageView.setImageResource(DrawableIds.icon_gift_dialog_attentioned)
                            attentionTextView.text = "已关注"
                        }
                    }, onError = { error ->

                    })
                }

            })

            // Show only after the data is bound, so the user never sees an empty card.
            show()
        }
    }

    /**
     * Builds the menu by role. Only the host gets the admin toggle, whose label depends on
     * VoiceRoomManager.isOnMicStatus(t.sid). The host, or an admin when that status is false, gets
     * kick. Everyone gets report.
     */
    private fun showUserMenu(t: RoomUserBean) {
        val list = ArrayList<BottomListBean>()
        if (VoiceRoomManager.getManager().isCurrentUserHost()) {
            //房主
            if (VoiceRoomManager.isOnMicStatus(t.sid)) {
                list.add(BottomListBean("取消房间管理员", clickPosition = cancel_admin_id))
            } else {
                list.add(BottomListBean("设置房间管理员", clickPosition = set_admin_id))
            }
        }
        if (VoiceRoomManager.getManager().isCurrentUserHost() ||
            (VoiceRoomManager.getManager().isAdmin && VoiceRoomManager.isOnMicStatus(t.sid).not())) {
            //房主,管理员
            list.add(BottomListBean("踢出房间", clickPosition = kick_id))
        }
        list.add(BottomListBean("举报", clickPosition = report_id))
        // The callback receives the clickPosition of the tapped entry, which is matched against
        // the ids above. Each action goes through a confirm dialog first, except report.
        BottomListDialog(context, list) { position ->
            when (position) {
                cancel_admin_id -> {
                    TipsDialog(context, tips = "确定取消房管身份吗?", anyText = "取消", confirmText = "确定", confirmListener = {
                        control.listener?.dialogs?.setManager(false, t.uid)
                    }).show()
                }
                set_admin_id -> {
                    ViewDialog(context, "确定将Ta任命为房管吗？", ViewDialog.createView(context, "房管权利", "1.禁麦\t\t2.下麦\n3.禁言\t\t4.踢人\n"),
                        confirmListener = {
                            control.listener?.dialogs?.setManager(true, t.uid)
                        }).show()
                }
                kick_id -> {
                    // Uses the nickname stored by bindData rather than t.nickname.
                    TipsDialog(context, tips = "确定将${nickname}踢出房间吗?", anyText = "取消", confirmText = "确定", confirmListener = {
                        control.listener?.dialogs?.kickUser(t.uid)
                    }).show()
                }
                report_id -> {
                    QycReportActivity.startForGroupMember(context, VoiceRoomManager.getManager().roomId, t.uid, "talkroommember")
                }
            }
        }.show()
    }

    override fun createTipsLayoutParams(): ConstraintLayout.LayoutParams {
        // Positions a 120x46dp tip at the parent's right edge, above the gift container. The -35dp
        // bottom margin pulls it down so it overlaps that container's top by 35dp.
        return ConstraintLayout.LayoutParams(DimenUtils.dpToPx(120f), DimenUtils.dpToPx(46f)).apply {
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToTop = ViewIds.dialog_gift_container_ext
            marginEnd = DimenUtils.dpToPx(8f)
            bottomMargin = -DimenUtils.dpToPx(35f)
        }
    }

    /**
     * Turns off the base dialog's tips for this dialog.
     */
    override fun isTipsEnabled(): Boolean {
        return false
    }

    override fun show() {
        super.show()
        // Reported after super.show(), on every show, with the uid current at that moment.
        PageEvents.reportGiftClick("语音厅", uid)
    }

    /**
     * Adds the nickname callback used by the @ button on top of the base gift callbacks.
     */
    interface OnGiftItemClickListener : GiftClickListener {
        fun onGiftItemClick(nickname: String)
    }
}
