/*
 * Shows one family's home page: the header, level progress, ranks, announcement, member grid,
 * voice room entry and role-dependent bottom buttons. onCreate wires click handlers and subscribes
 * to FamilyDetailViewModel's LiveData, and onResume asks the view model to load the family for
 * familyId each time the page comes to the foreground. Each observer updates its own views; the
 * detail and talk-room observers also store tid and roomId, which onClick later passes to chat,
 * edit and voice-room calls. Most clicks go through a single onClick that compares the view
 * against ids. A family disband or exit event arriving through EventBus closes the page.
 */
package com.mt.family.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.gyf.immersionbar.ImmersionBar
import com.beltetix.quyouchat.ActivityStack
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListBean
import com.beltetix.quyouchat.base.ui.view.dialog.BottomListDialog
import com.beltetix.quyouchat.base.ui.view.loadview.LiveAnimView
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.FamilyUser
import com.beltetix.quyouchat.bean.event.FamilyDisbandOrExitSuccessEvent
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.analytics2.VoiceRoomTracker
import com.beltetix.quyouchat.my.activity.QycReportActivity
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.room.view.marquee.MarqueeTextView
import com.beltetix.quyouchat.dialog3.EditDialog
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.mt.family.adapter.FamilyMemberAdapter
import com.tendcloud.dot.DotOnclickListener
import app.core.CoreServices
import app.module.family.R
import family.viewmodel.FamilyDetailViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Other screens open this page by this path and pass the family id as the "familyId" extra, which
 * the injector above copies into familyId.
 */
@Route(path = "/activity/family/home")
class FamilyHomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy, so the activity-scoped view model is created on first access, which is the first
     * observer registered in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[FamilyDetailViewModel::class.java] }

    /**
     * Empty until the route supplies it; every load, apply, chat, edit and report call passes it
     * unchanged, so an empty id is sent as is.
     */
    @JvmField
    @Autowired(name = "familyId")
    var familyId: String = ""

    /**
     * Starts empty; the members observer replaces its whole data set.
     */
    private val memberAdapter by lazy { FamilyMemberAdapter(ArrayList()) }

    /**
     * Filled from familyDetail; stays empty until the first detail arrives, so chat or edit clicks
     * before that pass an empty tid.
     */
    var tid = ""

    /**
     * Filled from talkRoomInfo, with a null roomid stored as empty; used by the running voice room
     * click.
     */
    var roomId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_home)
        // Runs before any listener or observer is wired; familyId is first read in onResume and in
        // click handlers, both after onCreate.
        initRouter()

        findViewById<ImageView>(R.id.family_home_back)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener {
                finish()
            })
        // All these views share onClick, which finds the action by comparing the clicked view with
        // findViewById results.
        findViewById<TextView>(R.id.family_home_content_week_rank)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_content_week_tips)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_content_total_rank)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_content_total_tips)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<LinearLayout>(R.id.family_home_chat_tourist)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<MediumTextView>(R.id.family_home_apply)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_more)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_edit)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<MediumTextView>(R.id.family_home_chat_invite)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<MediumTextView>(R.id.family_home_chat_self)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<TextView>(R.id.family_home_content_family_arrow_text)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<ImageView>(R.id.family_home_content_family_arrow)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<ConstraintLayout>(R.id.family_home_voice_running_layout)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        findViewById<ConstraintLayout>(R.id.family_home_voice_create_layout)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener(this))
        // Members are laid out five per row.
        findViewById<AppRecyclerView>(R.id.family_home_content_family_members).layoutManager =
            GridLayoutManager(this, 5)
        // The cast assumes the adapter only holds FamilyUser items, which holds while it is fed
        // only by the members observer.
        memberAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FamilyUser
            LinkRouter.openUserInfo(
                this,
                item.uid,
                item.appface,
                null
            )
        }
        findViewById<AppRecyclerView>(R.id.family_home_content_family_members).adapter =
            memberAdapter

        findViewById<TextView>(R.id.family_home_content_level_tips).text =
            Html.fromHtml("<u>查看等级详情>></u>")
        findViewById<TextView>(R.id.family_home_content_level_tips).setOnClickListener(
            DotOnclickListener.getDotOnclickListener {
                LinkRouter.openWebPage(
                    ActivityStack.getCurrentActivity(),
                    "家族等级及威望值说明",
                    "http://news.example/?p=8521"
                )
            }
        )

        // Pads the title bar for the status bar and uses dark status bar icons over the light
        // header.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(findViewById<ConstraintLayout>(R.id.family_home_title))
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        // A value of 1 hides the tourist chat entry; any other value shows it.
        viewModel.visitorEnterState.observe(this) {
            if (it == 1) {
                updateTouristLayout(1)
            } else {
                updateTouristLayout(0)
            }
        }

        // Values other than 0, 1 and 2 change nothing. Each helper only sets the views it names
        // and none resets the others, so the visible buttons are the sum of every status applied
        // so far.
        viewModel.joinStatus.observe(this) {
            when (it) {
                0 -> showBottom()
                1 -> showManagerButtons()
                2 -> showApplied()
            }
        }

        // When voice rooms are off in settings, the section keeps its layout default. 0 shows the
        // create entry, 1 shows the running room, and 2 hides the whole section.
        viewModel.talkRoomStatus.observe(this) {
            if (!CoreServices.coreService.settingService().isVoiceRoomEnabled()) {
                return@observe
            }
            when (it) {
                0 -> {
                    findViewById<LinearLayout>(R.id.family_home_voice_layout).setVisible()
                    findViewById<ConstraintLayout>(R.id.family_home_voice_running_layout).setGone()
                    findViewById<ConstraintLayout>(R.id.family_home_voice_create_layout).setVisible()
                }
                1 -> {
                    findViewById<LinearLayout>(R.id.family_home_voice_layout).setVisible()
                    findViewById<ConstraintLayout>(R.id.family_home_voice_running_layout).setVisible()
                    findViewById<ConstraintLayout>(R.id.family_home_voice_create_layout).setGone()
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.family_home_voice_layout).setGone()
                }
            }
        }

        // Stores roomId for the running-room click and shows the audience, e.g. view_num 12 gives
        // "12" followed by the label suffix.
        viewModel.talkRoomInfo.observe(this) { info ->
            roomId = info.roomid ?: ""
            GlideImageLoader.loadImageWithoutPlaceholder(
                findViewById(R.id.family_home_voice_appface),
                info.cover
            )
            findViewById<MediumTextView>(R.id.family_home_voice_name).text = info.name
            findViewById<LiveAnimView>(R.id.family_home_voice_animation).startAnimation()
            findViewById<TextView>(R.id.family_home_voice_num).text =
                info.view_num.toString() + "人正在嗨聊"
        }

        // Fills the header and level area. tid is stored first, so later chat and edit clicks
        // carry it.
        viewModel.familyDetail.observe(this) { info ->
            tid = info.tid
            GlideImageLoader.loadImageWithoutPlaceholder(
                findViewById(R.id.family_home_appface),
                info.appface
            )
            findViewById<MediumTextView>(R.id.family_home_nickname).text = info.name
            // Long names are shown in a scrolling marquee as wide as the plain label
            if (info.name.length > 8) {
                findViewById<MediumTextView>(R.id.family_home_nickname).post {
                    val params =
                        findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).layoutParams
                    params.width = findViewById<MediumTextView>(R.id.family_home_nickname).width
                    findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).layoutParams =
                        params
                    findViewById<MediumTextView>(R.id.family_home_nickname).setGone()
                    findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).setVisible()
                    findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).setContent(
                        info.name
                    )
                    findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).start()
                }
            } else {
                findViewById<MarqueeTextView>(R.id.family_home_nickname_marquee).setGone()
                findViewById<MediumTextView>(R.id.family_home_nickname).setVisible()
            }

            GlideImageLoader.loadImageWithoutPlaceholder(
                findViewById(R.id.family_home_designation),
                info.level_img
            )
            findViewById<MediumTextView>(R.id.family_home_prestige).text =
                "威望值: " + info.prestige
            findViewById<TextView>(R.id.family_home_id).text = "ID:" + info.gid
            findViewById<TextView>(R.id.family_home_content_level).text =
                "Lv." + info.level
            // A null or blank notice shows a placeholder text instead.
            if (info.notice.isNullOrBlank()) {
                findViewById<ExpandableTextView>(R.id.family_home_content_announcement).setContent(
                    "暂无公告"
                )
            } else {
                findViewById<ExpandableTextView>(R.id.family_home_content_announcement).setContent(
                    info.notice.toString()
                )
            }
            // The server's "-1" rank means not ranked and is shown as a placeholder label; any
            // other rank string is shown verbatim.
            findViewById<TextView>(R.id.family_home_content_week_rank).text =
                if (info.week_rank == "-1") "未上榜" else info.week_rank
            findViewById<TextView>(R.id.family_home_content_total_rank).text =
                if (info.total_rank == "-1") "未上榜" else info.total_rank
            findViewById<TextView>(R.id.family_home_content_next_level).text =
                "Lv." + info.target_level
            findViewById<TextView>(R.id.family_home_content_tips).text =
                "还差" + info.differ_prestige + "威望值"
            findViewById<TextView>(R.id.family_home_content_family_num).text =
                "(" + info.num + "人)"

            // max is set before progress so the new prestige is not clamped by an older, smaller
            // max. For example, target 500 with prestige 320 fills the bar about 64%.
            findViewById<ProgressBar>(R.id.family_home_content_progress).max =
                info.target_prestige.toInt()
            findViewById<ProgressBar>(R.id.family_home_content_progress).progress =
                info.prestige.toInt()
        }

        // Replaces the grid contents with the latest member list.
        viewModel.members.observe(this) {
            memberAdapter.setNewData(it)
        }

        // Shows the view model's apply result message in a tips dialog.
        viewModel.applyMessage.observe(this) {
            TipsDialog(this, "提示", it).show()
        }

        // A null value is ignored; otherwise it opens the family chat with the gid and tid carried
        // by the value itself, not familyId and tid, and reports the entry.
        viewModel.familyCache.observe(this) {
            if (it != null) {
                CoreServices.coreService.familyService().openFamilyChat(it.gid, it.tid)
                FamilyEvents.reportFamilyChatEnter(
                    AppConfig.getInstance().gender.toString() + "",
                    "家族主页",
                    it.gid
                )
            }
        }

        // The error content is ignored; any value switches the bottom bar to the applied state.
        viewModel.applyErrorMsg.observe(this) {
            showApplied()
        }

        // The emitted value only triggers the reason dialog. On confirm, the application is sent
        // and reported for familyId, not for the emitted value.
        viewModel.applyGid.observe(this) {
            EditDialog(this, "申请加入", "请输入你的申请理由") { reason ->
                viewModel.applyToGroup(reason, familyId)
                FamilyEvents.reportFamilyApply(AppConfig.getInstance().gender.toString(), "家族主页", familyId)
            }.show()
        }

        // Cannot be dismissed by back or outside touch; confirming closes the page, so a family
        // load error always ends here.
        viewModel.familyErrorMsg.observe(this) {
            TipsDialog(
                this,
                "温馨提示",
                it,
                null,
                confirmListener = {
                    finish()
                },
                cancelable = false
            ).show()
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisbandFamilySuccess(event: FamilyDisbandOrExitSuccessEvent) {
        finish()
    }

    /**
     * Reloads on every return to the foreground, so changes made on the edit, member or chat
     * screens show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadGroupDetail(familyId)
    }

    /**
     * Clicks on views not listed here fall through and do nothing. The two rank areas each pair a
     * number view with its tips view.
     */
    override fun onClick(v: View) {
        if (v == findViewById<TextView>(R.id.family_home_content_week_rank) || v == findViewById<TextView>(
                R.id.family_home_content_week_tips
            )
        ) {
            LinkRouter.openH5Page(this, "", ServerUrls.getApiUrl("/rank/groupWeekRank"), false, true)
        } else if (v == findViewById<TextView>(R.id.family_home_content_total_rank) || v == findViewById<TextView>(
                R.id.family_home_content_total_tips
            )
        ) {
            LinkRouter.openH5Page(
                this,
                "",
                ServerUrls.getApiUrl("/rank/groupTotalRank"),
                false,
                true
            )
        } else if (v == findViewById<LinearLayout>(R.id.family_home_chat_tourist)) {
            // Visitor entry into the chat; tid is empty if the detail has not loaded yet.
            CoreServices.coreService.familyService().openFamilyChat(familyId, tid)
            FamilyEvents.reportFamilyChatEnter(
                AppConfig.getInstance().gender.toString() + "",
                "家族主页",
                familyId
            )
        } else if (v == findViewById<MediumTextView>(R.id.family_home_apply)) {
            // Only starts the check; the outcome comes back through the view model's LiveData
            // observed in onCreate, such as the reason dialog or a message.
            viewModel.checkApply(familyId)
        } else if (v == findViewById<TextView>(R.id.family_home_more)) {
            // The menu has one entry, so index 0 is the report action and other indexes are
            // ignored.
            val list = ArrayList<BottomListBean>()
            list.add(
                BottomListBean("举报")
            )
            BottomListDialog(this, list) {
                when (it) {
                    0 -> {
                        QycReportActivity.startForGroup(this, familyId, null, "group")
                    }
                }
            }.show()
        } else if (v == findViewById<TextView>(R.id.family_home_edit)) {
            CoreServices.coreService.familyService().openFamilyEdit(familyId, tid)
        } else if (v == findViewById<MediumTextView>(R.id.family_home_chat_invite)) {
            CoreServices.coreService.familyService().openFamilyInvite()
        } else if (v == findViewById<MediumTextView>(R.id.family_home_chat_self)) {
            CoreServices.coreService.familyService().openFamilyChat(familyId, tid)
            FamilyEvents.reportFamilyChatEnter(
                AppConfig.getInstance().gender.toString() + "",
                "家族主页",
                familyId
            )
        } else if (v == findViewById<ImageView>(R.id.family_home_content_family_arrow) || v == findViewById<TextView>(
                R.id.family_home_content_family_arrow_text
            )
        ) {
            // Passes 0 and the view model's familyType, as read at click time, to the member list
            // screen.
            CoreServices.coreService.familyService().openFamilyMembers(familyId, 0, viewModel.familyType)
        } else if (v == findViewById<ConstraintLayout>(R.id.family_home_voice_running_layout)) {
            // Uses roomId from the last talkRoomInfo value; it is empty if no room info has
            // arrived.
            CoreServices.coreService.voiceRoomService().enterRoom(roomId)
            VoiceRoomTracker.reportEnterVoiceRoom(
                AppConfig.getInstance().gender.toString() + "",
                "家族主页",
                roomId
            )
        } else if (v == findViewById<ConstraintLayout>(R.id.family_home_voice_create_layout)) {
            CoreServices.coreService.voiceRoomService().createRoom(true, "家族主页")
        }
    }

    /**
     * Keeps the apply button visible with the applied label; its click still runs checkApply.
     */
    private fun showApplied() {
        findViewById<LinearLayout>(R.id.family_home_bottom).setVisible()
        findViewById<MediumTextView>(R.id.family_home_apply).text = "已申请"
    }

    /**
     * Manager layout: shows edit, invite and own chat, and hides the more menu and the apply
     * button. It does not show or hide the bottom bar itself.
     */
    private fun showManagerButtons() {
        findViewById<TextView>(R.id.family_home_edit).setVisible()
        findViewById<TextView>(R.id.family_home_more).setGone()
        findViewById<MediumTextView>(R.id.family_home_apply).setGone()
        findViewById<MediumTextView>(R.id.family_home_chat_invite).setVisible()
        findViewById<MediumTextView>(R.id.family_home_chat_self).setVisible()
    }

    /**
     * Only reveals the bottom bar; the apply button shows with whatever visibility and label it
     * already has.
     */
    private fun showBottom() {
        findViewById<LinearLayout>(R.id.family_home_bottom).setVisible()
    }

    /**
     * 0 shows the tourist chat entry and any other state hides it; the visitorEnterState observer
     * maps its values to these two states.
     */
    private fun updateTouristLayout(state: Int) {
        if (state == 0) {
            findViewById<LinearLayout>(R.id.family_home_chat_tourist).setVisible()
        } else {
            findViewById<LinearLayout>(R.id.family_home_chat_tourist).setGone()
        }
    }

    /**
     * onDisbandFamilySuccess only receives events while this activity is registered with EventBus,
     * and returning true opts it in.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
