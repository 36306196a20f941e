package com.mt.voice.room.main.content.top

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cts.ihttp.bean.live.voiceroom.FamilyTagBean
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean
import com.beltetix.quyouchat.base.ui.view.bubbleview.BubbleTextView
import com.beltetix.quyouchat.base.ui.view.scrollview.SmoothLinearLayoutManager
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.module.user.UserHelper
import com.beltetix.quyouchat.room.view.marquee.MarqueeTextView
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.Throttle
import com.beltetix.quyouchat.util.setGone
import com.beltetix.quyouchat.util.setVisible
import com.beltetix.quyouchat.util2.GlideImageLoader
import com.mt.voice.room.VoiceRoomRankActivity
import com.mt.voice.room.contract.Control
import com.mt.voice.room.ContextRoomController
import com.mt.voice.room.main.content.RoomCallback
import com.mt.voice.room.widget.NoticePopup
import com.mt.voice.room.widget.VoiceRoomCloseDialog
import com.mt.voice.room.widget.VoiceRoomInfoDialog
import com.mt.voice.room.widget.VoiceRoomNobleDialog
import com.mt.voice.room.widget.VoiceRoomSeatManageDialog
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.tendcloud.dot.DotOnclickListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

import app.ui.ids.DrawableIds
import app.ui.ids.LayoutIds
import app.ui.ids.ViewIds
import app.voice.room.VoiceRoomManager
import app.theme.drawable.GradientDrawableFactory

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Header panel of the voice room: binds the title, cover, notice, charm, family tags, audience
 * strip and seat buttons found under rootView, and receives room events through the RoomCallback
 * overrides below, which may arrive before or after onExit has wired the list adapter.
 */
class ContentTopView(rootView: View, control: Control) :
    ContextRoomController(rootView, control),
    RoomCallback {

    /**
     * Registers this panel as control.roomPanel as soon as it is constructed, so callers holding
     * Control can reach it before onEnter runs.
     */
    init {
        control.roomPanel = this
    }

    private var appIcon: ImageView? = null
    private var titleText: MarqueeTextView? = null
    private var collectNumText: TextView? = null
    private var collectButton: View? = null


    private var noticeView: View? = null
    private var familyBanner: Banner<FamilyTagBean, FamilyTagBannerAdapter>? = null
    private var charmLayout: View? = null
    private var charmNumText: TextView? = null
    private var exitButton: View? = null

    private var userRecyclerView: AppRecyclerView? = null
    private var userAdapter: ContentTopUserAdapter? = null
    /**
     * Orders the snapshot built in refreshUserList; any exception it throws while sorting is
     * logged there instead of propagating.
     */
    private val userComparator = RoomUserComparator()
    /**
     * Room total used by updateSelfRow to size the placeholder row; updateSeats overwrites it with
     * the reported total, addUser adds one per call, and removeUser leaves it unchanged.
     */
    private var onlineCount = 0

    private var nobleButton: View? = null
    private var peopleSizeText: TextView? = null


    private var seatApplyText: TextView? = null
    private var seatManageIcon: ImageView? = null

    /**
     * Posts and cancels hideNoticeTask; the no-argument constructor binds to the looper of the
     * thread that builds this panel.
     */
    private val handler = Handler()

    /**
     * 用户信息
     */
    private val userMap = ConcurrentHashMap<String, RoomUserBean>()

    /**
     * Only resolves views; a missing id leaves its field null, and every later use goes through a
     * safe call, so that feature silently does nothing.
     */
    override fun onEnter() {
        appIcon = rootView.findViewById(ViewIds.voice_room_appface)
        titleText = rootView.findViewById(ViewIds.voice_room_title)
        collectNumText = rootView.findViewById(ViewIds.voice_room_collect_num)
        collectButton = rootView.findViewById(ViewIds.voice_room_collect_btn)

        noticeView = rootView.findViewById(ViewIds.voice_room_notice)
        val noticeBubble: BubbleTextView? = rootView.findViewById(ViewIds.voice_room_notice_bubble)


        charmLayout = rootView.findViewById(ViewIds.voice_room_charm_layout)
        charmNumText = rootView.findViewById(ViewIds.voice_room_charm_num)
        familyBanner = rootView.findViewById(ViewIds.voice_room_family_up_marquee_view)

        exitButton = rootView.findViewById(ViewIds.voice_room_exit_btn)
        userRecyclerView = rootView.findViewById(ViewIds.voice_room_user_layout)

        seatManageIcon = rootView.findViewById(ViewIds.voice_room_seat_manage)
        seatApplyText = rootView.findViewById(ViewIds.voice_room_seat_apply)

        nobleButton = rootView.findViewById(ViewIds.voice_room_noble_btn)
        peopleSizeText = rootView.findViewById(ViewIds.voice_room_people_size)
    }


    /**
     * Attaches every click listener and creates the list adapter, so anything pushed by addUser,
     * removeUser or updateSeats before this runs stays in userMap but is not shown until the next
     * refresh.
     */
    override fun onExit() {
        appIcon?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showRoomInfoDialog()
        })
        collectButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener { view ->
            onSeatManageClick(view)
        })
        noticeView?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showNoticeEditor()
        })
        nobleButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showSeatDialogEnabled()
        })
        peopleSizeText?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showSeatDialogDisabled()
        })

        charmLayout?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            openRankPage()
        })
        exitButton?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showCloseDialog()
        })

        //用户列表RecyclerView 初始化 和 点击监听
        var layoutManager: SmoothLinearLayoutManager = SmoothLinearLayoutManager(context)
        // The audience strip scrolls sideways rather than down.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        userRecyclerView?.layoutManager = layoutManager

        userAdapter = ContentTopUserAdapter(context)
        userRecyclerView?.adapter = userAdapter

        // Item clicks are filtered in onUserItemClick before anything reaches control.listener.
        userAdapter?.setOnItemClickListener { adapter, view, position ->
            onUserItemClick(adapter, view, position)
        }
        seatApplyText?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showSeatSettingOff()
        })
        seatManageIcon?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            showSeatSettingOn()
        })
    }


    /**
     * A click is dropped while Throttle.isThrottled() returns true; the cast requires the hosting
     * context to be a FragmentActivity, otherwise it throws ClassCastException.
     */
    private fun showCloseDialog() {
        if (Throttle.isThrottled()) {
            return
        }
        val dialog = VoiceRoomCloseDialog(context, control)
        dialog.show(
            (context as FragmentActivity).supportFragmentManager,
            "VoiceRoomCloseDialog2"
        )
    }

    private fun openRankPage() {
        if (Throttle.isThrottled()) {
            return
        }
        context.startActivity(Intent(context, VoiceRoomRankActivity::class.java))
    }

    /**
     * Ignores the placeholder row (uid "-10001"), entries with a null or empty uid, and entries
     * whose mystery is 1; only the rest are forwarded as a user click.
     */
    private fun onUserItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (Throttle.isThrottled()) {
            return
        }
        val roomUserBean = adapter.getItem(position) as RoomUserBean
        val uid = roomUserBean.uid
        if (uid.isNullOrEmpty() || uid == "-10001" || roomUserBean.mystery == 1) {
            return
        }
        control.listener?.onUserClick(roomUserBean.uid ?: "")
    }

    /**
     * 麦位控制
     */
    private fun showSeatSettingOn() {
        if (Throttle.isThrottled()) {
            return
        }
        // The same dialog as showSeatSettingOff, built with true instead of false as its second
        // argument; seatManageIcon opens this one and seatApplyText opens the false one.
        val dialog = VoiceRoomSeatManageDialog(context, true, control)
        dialog.show()
    }

    /**
     * 麦位控制
     */
    private fun showSeatSettingOff() {
        if (Throttle.isThrottled()) {
            return
        }
        val dialog = VoiceRoomSeatManageDialog(context, false, control)
        dialog.show()
    }

    private fun showSeatDialogEnabled() {
        if (Throttle.isThrottled()) {
            return
        }
        // Opened from nobleButton with true; peopleSizeText opens the same dialog with false.
        val dialog = VoiceRoomNobleDialog(context, control, true)
        dialog.show()
    }

    private fun showSeatDialogDisabled() {
        if (Throttle.isThrottled()) {
            return
        }
        val dialog = VoiceRoomNobleDialog(context, control, false)
        dialog.show()
    }


    /**
     * Each accepted call adds one to onlineCount even when the uid is already present, in which
     * case the map entry is simply replaced; the placeholder row is then rebuilt before the list
     * refreshes.
     */
    override fun addUser(user: RoomUserBean?) {
        if (user == null || user.uid.isNullOrEmpty()) {
            return
        }
        onlineCount++
        userMap[user.uid!!] = user
        updateSelfRow()
        refreshUserList()
    }

    /**
     * An unknown uid is inserted as given; for a known uid only score and score_format are copied
     * onto the stored bean, keeping its other fields, and onlineCount is not reduced.
     */
    override fun removeUser(user: RoomUserBean?) {
        if (user == null || user.uid.isNullOrEmpty()) {
            return
        }
        val oldValue = userMap[user.uid]
        if (oldValue == null) {
            userMap[user.uid!!] = user
        } else {
            oldValue.score = user.score
            oldValue.score_format = user.score_format
            userMap[user.uid!!] = oldValue
        }
        updateSelfRow()
        refreshUserList()
    }

    /**
     * Created on first use and reused afterwards, so setLoading can push collect state into the
     * same instance while it is showing.
     */
    private var infoDialog: VoiceRoomInfoDialog? = null
    private fun showRoomInfoDialog() {
        if (infoDialog == null) {
            infoDialog = VoiceRoomInfoDialog(context, control)
        }
        infoDialog?.show()
    }


    /**
     * Bound to collectButton in onExit; clicks on a hidden button or during throttling are
     * ignored, otherwise updateRoomState(true) goes to the sender.
     */
    private fun onSeatManageClick(view: View) {
        if (view.visibility != View.VISIBLE || Throttle.isThrottled()) {
            return
        }
        control.listener?.sender?.updateRoomState(true)
    }

    /**
     * Prefills the popup with the current notice or an empty string; the edited text comes back as
     * the third argument of loadRoomData with the first two left null.
     */
    private fun showNoticeEditor() {
        val currentNotice = VoiceRoomManager.instance.roomInfo?.notice ?: ""
        NoticePopup(
            context,
            currentNotice,
            VoiceRoomManager.instance.isOnMic()
        ) { s: String ->
            //这里更新公告
            control.listener?.sender?.loadRoomData(null, null, s)
        }.showAtAnchor(noticeView)
    }


    /**
     * Cancels a pending hideNoticeTask; the same removal also happens in setLoading(true), reset
     * and showNotice.
     */
    fun cancelNoticeTask() {
        handler.removeCallbacks(hideNoticeTask)
    }

    /**
     * Scheduled by showNotice 30000 ms after an unlocked room is shown, and asks the listener to
     * refresh.
     */
    private val hideNoticeTask = Runnable {
        control.listener?.onRefresh()
    }

    /**
     * The old placeholder is removed first so it is not counted as a user: onlineCount 8 with 5
     * real entries adds a placeholder whose score is 3 and sort is -100; onlineCount 5 with 5
     * entries, or onlineCount 1, adds none.
     */
    private fun updateSelfRow() {
        //如果在线人数大于列表中的人数，添加一个占位项显示剩余人数
        userMap.remove("-10001")
        var count = userMap.size
        if (onlineCount > count && onlineCount > 1) {
            val selfRow = RoomUserBean()
            selfRow.uid = "-10001"
            selfRow.score = (onlineCount - count).toLong()
            selfRow.sort = -100
            userMap["-10001"] = selfRow
        }
    }


    /**
     * Sorts a copy of the map values, so concurrent map writes cannot disturb the sort; if sorting
     * throws, the snapshot is still handed to the adapter after logging.
     */
    private fun refreshUserList() {
        val snapshot: List<RoomUserBean> = CopyOnWriteArrayList<RoomUserBean>(userMap.values)
        try {
            Collections.sort(snapshot, userComparator)
        } catch (exception: Exception) {
            Logger.getInstance().logException(exception)
        }
        userAdapter?.setNewData(snapshot)
    }


    /**
     * Only hides the seat-apply label; user data and counts are left as they are.
     */
    override fun clearRoom() {
        if (seatApplyText?.isVisible == true) {
            seatApplyText?.isVisible = false
        }
    }

    /**
     * Replaces the whole map and count: with total 20 and 10 rows the strip shows those 10 plus a
     * placeholder scored 10; a row with a null uid is stored under an empty-string key, so several
     * such rows keep only the last.
     */
    override fun updateSeats(rows: List<RoomUserBean>?, total: Int) {
        onlineCount = total
        userMap.clear()
        if (!rows.isNullOrEmpty()) {
            rows.forEach { user ->
                userMap[user.uid ?: ""] = user
            }
        }
        // Shows the raw total passed in, not the number of list entries.
        peopleSizeText?.text = total.toString()
        updateSelfRow()
        refreshUserList()
    }

    /**
     * Only the visibility of seatManageIcon changes; its listener stays attached.
     */
    override fun setMicEnabled(enabled: Boolean) {
        if (enabled) {
            seatManageIcon?.setVisible()
        } else {
            seatManageIcon?.setGone()
        }
    }

    /**
     * A non-null, non-zero count shows the label, e.g. 3 gives "3人申请上麦"; null or 0 hides it.
     */
    override fun setOnlineCount(count: Int?) {
        if (count != null && count != 0) {
            seatApplyText?.text = "${count ?: 0}人申请上麦"
            seatApplyText?.isVisible = true
        } else {
            seatApplyText?.isVisible = false
        }
    }

    /**
     * Loading hides collectButton, cancels the pending refresh and clears chat messages through
     * control.chatPanel; finishing shows the button again, and either state is passed to the info
     * dialog only while it is showing.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            collectButton?.isVisible = false
            handler.removeCallbacks(hideNoticeTask)
            control.chatPanel?.clearChatMessages()
        } else {
            collectButton?.isVisible = true
        }

        if (infoDialog?.isShowing == true) {
            infoDialog?.updateCollectState(loading)
        }
    }

    /**
     * Restores the header to its placeholder look and empties the list; onlineCount keeps its
     * value until the next updateSeats.
     */
    override fun reset() {
        handler.removeCallbacks(hideNoticeTask)
        appIcon?.setImageResource(DrawableIds.default_circle_bg)
        titleText?.setContent("加载中")
        charmNumText?.text = "0"
        collectButton?.isVisible = true
        familyBanner?.isVisible = false
        userMap.clear()
        userAdapter?.setNewData(null)
    }

    override fun setRoomName(roomName: String) {
        titleText?.setContent(roomName)
    }

    /**
     * Loads the given cover into appIcon as a circle image.
     */
    override fun showToast(cover: String) {
        GlideImageLoader.loadCircleImage(appIcon, cover)
    }

    /**
     * Fills the header from room data: roomNumber 123 shows "ID：123", and a null charm shows "0".
     */
    override fun showNotice(
        posterUrl: String?,
        title: String?,
        roomNumber: String?,
        isLockChanged: Boolean,
        charm: Long?
    ) {
        if (posterUrl != null) {
            GlideImageLoader.loadCircleImage(appIcon, posterUrl)
        }
        titleText?.setContent(title)
        collectNumText?.text = "ID：$roomNumber"
        charmNumText?.text = (charm ?: 0L).toString()
        // A locked room hides collectButton and schedules nothing; otherwise any earlier
        // hideNoticeTask is replaced, so only one is pending.
        if (isLockChanged || VoiceRoomManager.instance.isLocked()) {
            collectButton?.isVisible = false
        } else {
            collectButton?.isVisible = true
            handler.removeCallbacks(hideNoticeTask)
            handler.postDelayed(hideNoticeTask, 30000)
        }
        //公告弹窗 每日只显示一次
        val roomInfo = VoiceRoomManager.instance.roomInfo
        // The key combines the user's gender and the room id, so the popup appears at most once
        // per day for each room; a missing stored value defaults to 0L, which TimeUtil.isToday
        // treats as not today, so the first visit shows it.
        if (!TextUtils.isEmpty(roomInfo?.notice)) {
            val key =
                "vr_notice_auto_show${UserHelper.getInstance().getUserGender()}${VoiceRoomManager.instance.roomId}"
            if (!TimeUtil.isToday(
                    PrefsStore.getInstance(
                        context,
                        "file_settings"
                    ).getParam(key, 0L) as Long
                )
            ) {
                //每日只显示一次
                NoticePopup(
                    context,
                    VoiceRoomManager.instance.roomInfo?.notice ?: "",
                    VoiceRoomManager.instance.isOnMic()
                ).showAtAnchor(noticeView)
                // The current time is stored only after the popup is shown, marking today as done
                // for this key.
                PrefsStore.getInstance(context, "file_settings")
                    .putParam(key, TimeUtil.currentTimeMillis())
            }
        }
    }

    override fun setSeatCount(seatCount: Int) {
    }

    /**
     * Writes the id into charmNumText, the same view showNotice fills with charm; null shows "0".
     */
    override fun setRoomId(id: Long?) {
        charmNumText?.text = (id ?: 0L).toString()
    }


    /**
     * An empty or null list hides the banner; otherwise a new adapter is set on each call, and
     * control.activity must be non-null or the `!!` throws.
     */
    override fun showFamilyTags(list: List<FamilyTagBean>?) {
        if (list.isNullOrEmpty()) {
            familyBanner?.isVisible = false
        } else {
            familyBanner?.isVisible = true
            familyBanner?.addBannerLifecycleObserver(control.activity)
                ?.setAdapter(
                    FamilyTagBannerAdapter(
                        control.activity!!,
                        list
                    )
                )
        }
    }

    /**
     * Adapts family tags for the Banner; context is the activity passed from showFamilyTags and is
     * used only for link routing on click.
     */
    class FamilyTagBannerAdapter(private var context: Context, list: List<FamilyTagBean>?) :
        BannerAdapter<FamilyTagBean, FamilyTagBannerAdapter.FamilyTagViewHolder>(list) {

        /**
         * Inflates with attachToRoot false because the banner attaches the item itself.
         */
        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): FamilyTagViewHolder {
            return FamilyTagViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    LayoutIds.live_voice_room_content_top_family_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindView(
            holder: FamilyTagViewHolder?,
            data: FamilyTagBean?,
            position: Int,
            size: Int
        ) {
            // Each click is throttled and routes the tag's url_type and url_value through
            // LinkRouter, holding the context only through a WeakReference.
            holder?.itemLayout?.setOnClickListener(DotOnclickListener.getDotOnclickListener {
                if (!Throttle.isThrottled()) LinkRouter.handleLink(
                    WeakReference(context),
                    data?.url_type,
                    data?.url_value
                )
            })

            GlideImageLoader.loadImageWithoutPlaceholder(
                holder?.iconView,
                data?.icon
            )
            holder?.titleView?.text = data?.title

            // Colours come from back_color: null or empty gives the default string for both ends,
            // ["#FF0000"] gives that start with the default end, and two or more entries use the
            // first two; any parse failure in Color.parseColor leaves the background unchanged.
            try {
                var startColor = "#64000000"
                val endColor: String
                if (data?.back_color != null) {
                    if (!data.back_color.isEmpty()) {
                        startColor = data.back_color.get(0)
                    }
                    if (data.back_color.size >= 2) {
                        endColor = data.back_color.get(1)
                    } else {
                        endColor = "#64000000"
                    }
                } else {
                    endColor = startColor
                }
                val drawable = GradientDrawableFactory.instance.buildGradient(
                    intArrayOf(
                        Color.parseColor(startColor),
                        Color.parseColor(endColor)
                    ),
                    50f,
                    DimenUtils.dpToPx(2f)
                )
                holder?.itemLayout?.background = drawable
            } catch (exception: Exception) {

            }
        }


        /**
         * The fields are non-null, so the item layout must contain all three ids, or construction
         * throws.
         */
        class FamilyTagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemLayout: View = view.findViewById(ViewIds.item_layout)
            val iconView: ImageView = view.findViewById(ViewIds.item_icon)
            val titleView: TextView = view.findViewById(ViewIds.item_title)

        }

    }


}
