/*
 * Shows recent chat sessions with a search box on top. All sessions sit in one mutable list that
 * the session adapter, the sort methods and the remove methods share. initData wires the views,
 * adapters and click handlers, then observes the activity-scoped HomeMsgViewModel and the search
 * view model, so updates arrive as LiveData callbacks that change the list, re-sort it with the
 * current comparator and notify the adapter. Typing runs a name search over that list, and focus
 * on the search field switches the screen between the session list and the result panel. A long
 * press opens a popup to delete or pin a session; pinning goes through a signed HTTP request whose
 * callback re-sorts on success.
 */
package com.beltetix.quyouchat.friendlist

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.view.BaseFragment
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRecyclerView
import com.beltetix.quyouchat.bean.SearchResult
import com.beltetix.quyouchat.bean.event.ViewPagerScrollEvent
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.common.utils.PrefsStore
import com.beltetix.quyouchat.msg.activity.OfficialAssistantActivity
import com.beltetix.quyouchat.msg.activity.QycOfficialMsgActivity
import com.beltetix.quyouchat.msg.adapter.SearchResultAdapter
import com.beltetix.quyouchat.msg.adapter.homemsg.MsgAdapter
import com.beltetix.quyouchat.msg.callback.RecentContactCallback
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.beltetix.quyouchat.chat.popup.LongClickListener
import com.beltetix.quyouchat.chat.popup.LongClickPopup
import com.beltetix.quyouchat.msg.viewmodel.HomeMsgViewModel
import com.beltetix.quyouchat.msg.viewmodel.MsgViewModelBase
import com.beltetix.quyouchat.msg.viewmodel.SearchViewModel
import com.beltetix.quyouchat.my.view.MediumTextView
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleActivity
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleMsgActivity
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager
import com.beltetix.quyouchat.exposure.VisibleRangeListener
import com.beltetix.quyouchat.util.obtainViewModel
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.tendcloud.dot.DotOnclickListener
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import app.core.CoreServices

abstract class MsgListFragment : BaseFragment(), RecentContactCallback {
    // --- 核心对象 ---
    protected val presenter by lazy { obtainViewModel(SearchViewModel::class.java) }
    /**
     * Scoped to the host activity, so every fragment of the same activity that observes it shares
     * one HomeMsgViewModel and its LiveData.
     */
    private val viewModel by activityViewModels<HomeMsgViewModel>()
    /**
     * Changed only by showSearch (true) and hideSearch (false); other classes can read it but not
     * set it.
     */
    protected var searching = false
        private set
    /**
     * Kept from initData so the long-press popup has a view to anchor on; it stays null until
     * initData has run.
     */
    private var rootView: View? = null
    // 长按菜单，首次长按时创建
    private var popupMenu: LongClickPopup? = null

    /**
     * Registered at the end of initData and unregistered in onDestroy, so the manager only calls
     * it while the fragment exists.
     */
    private val listener: VisibleRangeListener = object : VisibleRangeListener {
        override fun onVisibleRangeChanged(minIndex: Int, maxIndex: Int) {
            // Turns the first visible row into a 1-based position within a page: with a page size
            // of 20, a first visible index of 45 gives 45 % 20 + 1 = 6. maxIndex is not used.
            onPageSelected(minIndex % MsgViewModelBase.pageSize + 1)
        }

        override fun getRecyclerView(): RecyclerView {
            // Looks the list up on every call, so requireView throws if this runs while the
            // fragment has no view.
            return requireView().findViewById<RecyclerView>(R.id.fragment_msg_msg_list)
        }
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_msg_all
    }

    /**
     * 【核心1】初始化列表、adapter及搜索框绑定
     */
    override fun initData(view: View) {
        rootView = view

        // 会话列表配置
        requireView().findViewById<RecyclerView>(R.id.fragment_msg_msg_list)
            .setLayoutManager(LinearLayoutManager(context))
        // The session list gets msgAdapter, which was built on the same contacts list that
        // sortContacts and removeContact change in place.
        requireView().findViewById<RecyclerView>(R.id.fragment_msg_msg_list).setAdapter(msgAdapter)

        // 搜索结果列表配置
        requireView().findViewById<AppRecyclerView>(R.id.fragment_msg_close_search_result_list)
            .setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<AppRecyclerView>(R.id.fragment_msg_close_search_result_list)
            .setAdapter(searchAdapter)

        // The listener objects are fields built once, so these calls only attach them.
        searchAdapter.setOnItemClickListener(searchItemClickListener)
        msgAdapter.setOnItemLongClickListener(itemLongClickListener)
        msgAdapter.setOnItemClickListener(itemClickListener)

        // 搜索框逻辑
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et)
            .setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }
        // Each text change, including the setText("") done by the clear and cancel buttons,
        // toggles the clear icon and then runs a search.
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val flag = TextUtils.isEmpty(s.toString())
                    if (flag) {
                        requireView().findViewById<ImageView>(R.id.fragment_msg_search_clear)
                            .setVisibility(View.GONE)
                    } else {
                        requireView().findViewById<ImageView>(R.id.fragment_msg_search_clear)
                            .setVisibility(View.VISIBLE)
                    }
                    // An empty string is passed on as well, so clearing the field also starts a
                    // search.
                    search(s.toString())
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et)
            .setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(v, actionId, event) }
        requireView().findViewById<ImageView>(R.id.fragment_msg_search_clear)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
                this.onSearchClearClicked(v)
            })
        requireView().findViewById<MediumTextView>(R.id.fragment_msg_search_cancel)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
                this.onSearchCancelClicked(v)
            })
        requireView().findViewById<LinearLayout>(R.id.fragment_msg_close_search_result_layout)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener { v: View ->
                this.onSearchResultLayoutClicked(v)
            })

        // LiveData监听
        presenter.searchResults.observe(this) { searchResults -> this.onRecentListLoaded(searchResults) }
        // Observed with the fragment as owner; these callbacks are the only shown way that outside
        // changes reach the contacts list.
        viewModel.contactsLiveData.observe(this) { contacts -> this.onContactsAdded(contacts) }
        viewModel.refreshedContactsLiveData.observe(this) { contacts ->
            this.onContactsRefreshed(
                contacts
            )
        }
        viewModel.teamRefreshLiveData.observe(this) { unreadCount -> this.onUnreadCountChanged(unreadCount) }
        viewModel.deletedContactLiveData.observe(this) { contact ->
            this.onContactRemoved(
                contact
            )
        }
        viewModel.messageLiveData.observe(this) { message ->
            this.onMessageUpdated(
                message
            )
        }
        viewModel.friendStatusLiveData.observe(this) { currentTab ->
            this.onTotalUnreadChanged(
                currentTab
            )
        }

        // 列表可见范围监听
        RecyclerViewEffectiveManager.lazyInstance.register(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        RecyclerViewEffectiveManager.lazyInstance.unregister(listener)
    }

    // ==================== 公共方法 ====================
    /**
     * 【核心2】执行搜索
     */
    fun search(s: String) {
        // The keyword goes to the adapter before the search starts. Results come back later
        // through presenter.searchResults into onRecentListLoaded, and the search runs over the
        // current contacts list.
        searchAdapter.updateKeyword(s)
        presenter.searchByName(s, contacts)
    }

    /**
     * 【核心3】隐藏搜索框
     */
    fun hideSearch() {
        // Posts true from showSearch and false here, so ViewPagerScrollEvent subscribers can
        // follow whether search mode is open.
        EventBus.getDefault().post(ViewPagerScrollEvent(false))
        searching = false

        requireView().findViewById<RecyclerView>(R.id.fragment_msg_msg_list).setVisibility(View.VISIBLE)
        requireView().findViewById<LinearLayout>(R.id.fragment_msg_close_search_result_layout)
            .setVisibility(View.GONE)
        requireView().findViewById<LinearLayout>(R.id.fragment_msg_search_sort).setVisibility(View.VISIBLE)
        requireView().findViewById<MediumTextView>(R.id.fragment_msg_search_cancel)
            .setVisibility(View.GONE)

        searchAdapter.updateKeyword("")
        // Clearing the rows here means the next showSearch starts with an empty result list.
        searchAdapter.setNewData(ArrayList<SearchResult>())
    }

    /**
     * 【核心4】显示搜索空
     */
    fun showEmptySearch() {
        // Only the visibility changes here; the adapter keeps its previous rows behind the empty
        // layout.
        requireView().findViewById<AppRecyclerView>(R.id.fragment_msg_close_search_result_list)
            .setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.fragment_msg_close_search_empty_layout)
            .setVisibility(View.VISIBLE)
    }

    /**
     * 【核心5】排序列表
     */
    open fun sortContacts(comparator: Comparator<RecentContact>) {
        // Subclasses can override this overload; it always asks the two-argument version to
        // notify.
        sortContacts(comparator, true)
    }

    /**
     * 排序列表并刷新adapter，notify为true时同时通知排序完成
     */
    fun sortContacts(comparator: Comparator<RecentContact>, notify: Boolean) {
        // Sorts in place. Because msgAdapter holds this same list, notifyDataSetChanged is enough
        // to redraw it in the new order.
        Collections.sort(contacts, comparator)
        msgAdapter.notifyDataSetChanged()
        if (notify) {
            SortNotifier.instance.onSorted()
        }
    }

    /**
     * 【核心6】隐藏搜索空
     */
    fun hideEmptySearch() {
        requireView().findViewById<AppRecyclerView>(R.id.fragment_msg_close_search_result_list)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<RelativeLayout>(R.id.fragment_msg_close_search_empty_layout)
            .setVisibility(View.GONE)
    }

    /**
     * 【核心7】移除会话，传null时清空全部
     */
    open fun removeContact(contact: RecentContact?) {
        // Matches on contact id and session type together, so a P2P and a Team session with the
        // same id stay apart. Only the first match is removed.
        if (contact != null) {
            val it: MutableIterator<RecentContact> = contacts.iterator()
            while (it.hasNext()) {
                val c: RecentContact = it.next()
                if (TextUtils.equals(c.getContactId(), contact.getContactId()) &&
                    c.getSessionType() == contact.getSessionType()
                ) {
                    // The list is changed directly, not through the iterator, so the loop has to
                    // stop right after; the iterator must not be advanced again.
                    contacts.remove(c)
                    break
                }
            }
        } else {
            contacts.clear()
        }
        // Runs in both branches, so clearing the whole list also redraws the adapter and fires the
        // sort notifier.
        sortContacts(currentComparator)
    }

    /**
     * 【核心8】显示搜索框
     */
    fun showSearch() {
        EventBus.getDefault().post(ViewPagerScrollEvent(true))
        searching = true

        requireView().findViewById<LinearLayout>(R.id.fragment_msg_close_search_result_layout)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<LinearLayout>(R.id.fragment_msg_search_sort)
            .setVisibility(View.GONE)
        requireView().findViewById<MediumTextView>(R.id.fragment_msg_search_cancel)
            .setVisibility(View.VISIBLE)
        requireView().findViewById<RecyclerView>(R.id.fragment_msg_msg_list).setVisibility(View.GONE)
    }

    /**
     * 【核心9】更新消息状态
     */
    open fun updateMessageStatus(imMessage: IMMessage): Int {
        // getItemIndex matches this uuid against each contact's recent message id, not against the
        // contact id.
        val uuid: String = imMessage.getUuid()
        val index = getItemIndex(uuid)
        // -1 means no contact carries this message, and the status is then left alone. The list is
        // still re-sorted below.
        if (index >= 0 && index < contacts.size) {
            contacts.get(index).setMsgStatus(imMessage.getStatus())
        }
        sortContacts(currentComparator)
        // The index is the row's position from before the re-sort, so afterwards it may point at a
        // different row.
        return index
    }

    /**
     * 【核心10】子类必须重写：标识是否有搜索功能
     */
    abstract fun isSearchEnabled(): Boolean

    /**
     * 【核心11】子类可选重写：未读消息刷新回调（默认空）
     */
    open fun onUnreadRefresh() {}

    /**
     * Receives the 1-based in-page position from the visible range listener; the default does
     * nothing.
     */
    open fun onPageSelected(position: Int) {}

    // ==================== 排序与数据 ====================
    // 默认比较器
    protected val defaultComparator: Comparator<RecentContact> = object : Comparator<RecentContact> {
        override fun compare(o1: RecentContact, o2: RecentContact): Int {
            return compareRecents(o1, o2)
        }
    }
    // 排序相关
    protected var currentComparator: Comparator<RecentContact> = defaultComparator

    // 优先级比较器（额外考虑在线状态）
    protected val priorityComparator: Comparator<RecentContact> = object : Comparator<RecentContact> {
        override fun compare(o1: RecentContact, o2: RecentContact): Int {
            return comparePriority(o1, o2)
        }
    }

    // 会话数据源
    protected val contacts: MutableList<RecentContact> = ArrayList()

    /**
     * Must stay below contacts so the adapter receives the list that already exists.
     * isSearchEnabled() is read once, while the fragment is being constructed.
     */
    protected val msgAdapter: MsgAdapter = MsgAdapter(contacts, isSearchEnabled())

    protected val searchAdapter: SearchResultAdapter = SearchResultAdapter(ArrayList())

    /**
     * Each wrapper forwards to a private handler with the adapter, the clicked view and the
     * position.
     */
    private val searchItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        onSearchItemClicked(adapter, view, position)
    }

    private val itemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
        onContactItemLongClicked(adapter, view, position)
    }

    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        onContactItemClicked(adapter, view, position)
    }


    /**
     * 【私有】获取消息在列表中的索引
     */
    private fun getItemIndex(uuid: String): Int {
        // For an empty list the range 0..-1 has no elements, so -1 is returned.
        for (i in 0..contacts.size - 1) {
            if (TextUtils.equals(contacts.get(i).getRecentMessageId(), uuid)) {
                return i
            }
        }
        return -1
    }

    /**
     * 【私有】搜索框焦点监听
     */
    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        // Focus drives search mode. Gaining focus opens the result panel, and losing it, for
        // example through clearFocus in onSearchCancelClicked, brings the session list back.
        if (hasFocus) {
            showSearch()
        } else {
            hideSearch()
        }
    }

    /**
     * 【私有】搜索框回车监听，始终消费事件
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            TextUtils.isEmpty(view.getText().toString())
        }
        // Returns true for every action id, so every editor action is consumed here.
        return true
    }

    /**
     * 【私有】搜索框清空点击
     */
    private fun onSearchClearClicked(v: View) {
        // setText("") fires the TextWatcher, which hides the clear icon and searches with an empty
        // string.
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et).setText("")
    }

    /**
     * 【私有】搜索取消点击
     */
    private fun onSearchCancelClicked(v: View) {
        requireView().findViewById<LinearLayout>(R.id.fragment_msg_close_search_result_layout)
            .setVisibility(View.GONE)
        // The text is cleared first, and clearFocus then calls hideSearch through the focus
        // listener.
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et).setText("")
        requireView().findViewById<EditText>(R.id.fragment_msg_search_et).clearFocus()

        // The cancel button only serves as the view handed to toggleKeyboard when the keyboard is
        // hidden.
        ChatUtils.toggleKeyboard(false, context, requireView().findViewById<View>(R.id.fragment_msg_search_cancel))
    }

    /**
     * 【私有】搜索结果区域点击
     */
    private fun onSearchResultLayoutClicked(v: View) {
        // A tap on the result panel only hides the keyboard; search mode stays open.
        ChatUtils.toggleKeyboard(false, context, requireView().findViewById<View>(R.id.fragment_msg_search_cancel))
    }

    /**
     * 【私有】列表项点击
     */
    private fun onContactItemClicked(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // Reads from contacts by position, which works because msgAdapter shows this same list in
        // the same order.
        val contact: RecentContact = contacts.get(i)
        when (contact.getSessionType()) {
            SessionTypeEnum.P2P -> {
                val id: String = contact.getContactId()
                // Fixed contact ids open dedicated screens instead of a normal chat. The when
                // tests branches in order, so the first matching id wins.
                when (id) {
                    "10013" -> {
                        CoreServices.coreService.getFamilyService().openFamilyPage()
                        FamilyEvents.reportMessageFamilyClick(AppConfig.getInstance().getGender().toString())
                        FamilyEvents.reportFamilyPlazaEnter("" + AppConfig.getInstance().getGender(), "消息页")
                    }

                    "10005" -> {
                        startActivity(Intent(context, OfficialAssistantActivity::class.java))
                        // The unread count for that id is cleared right after its screen is
                        // started.
                        NIMClient.getService<MsgService?>(MsgService::class.java)
                            .clearUnreadCount("10005", SessionTypeEnum.P2P)
                    }

                    // This branch compares against a value only known at runtime. If it equals one
                    // of the literal ids above, the earlier branch handles it.
                    SystemMessageConfig.getSystemMessageUid() -> {
                        startActivity(Intent(context, QycOfficialMsgActivity::class.java))
                        NIMClient.getService<MsgService?>(MsgService::class.java).clearUnreadCount(
                            SystemMessageConfig.getSystemMessageUid(),
                            SessionTypeEnum.P2P
                        )
                    }

                    "10012" -> {
                        // The stored preference under sweet_circle_point_appface is reset to an
                        // empty string before the screen opens.
                        PrefsStore.getInstance(context, "file_settings").putString("sweet_circle_point_appface", "")
                        startActivity(Intent(context, QycSweetCircleActivity::class.java))
                    }

                    "10011" -> startActivity(Intent(context, QycSweetCircleMsgActivity::class.java))
                    else -> {
                        var title: String? = ""
                        try {
                            // If getFromNick throws, the exception is logged and the chat still
                            // opens with an empty title.
                            title = contact.getFromNick()
                        } catch (e: Exception) {
                            Logger.getInstance().logException(e)
                        }
                        ChatHelper.startChatting(context, id, null, title, "消息列表页")
                        NIMClient.getService<MsgService?>(MsgService::class.java)
                            .clearUnreadCount(id, SessionTypeEnum.P2P)
                    }
                }
            }

            // Team sessions clear their unread count and then call the family service's sendApply
            // with the team id from TeamHelper and the raw contact id. No chat screen is started
            // in this branch.
            SessionTypeEnum.Team -> {
                NIMClient.getService<MsgService?>(MsgService::class.java)
                    .clearUnreadCount(contact.getContactId(), SessionTypeEnum.Team)
                CoreServices.coreService.getFamilyService()
                    .sendApply(TeamHelper.getTeamId(contact.getContactId()), contact.getContactId())
                FamilyEvents.reportFamilyChatEnter(
                    "" + AppConfig.getInstance().getGender(),
                    "消息页", TeamHelper.getTeamId(contact.getContactId())
                )
            }

            else -> {}
        }
        // Redraws the clicked row after its unread count may have been cleared. It runs for every
        // session type, including the empty else branch.
        msgAdapter.notifyItemChanged(i)
    }

    /**
     * 【私有】列表项长按
     */
    private fun onContactItemLongClicked(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int): Boolean {
        // The cast holds because msgAdapter holds RecentContact items. Returning true marks the
        // long press as handled.
        val item = baseQuickAdapter.getItem(i) as RecentContact
        showLongClickMenu(item)
        return true
    }

    /**
     * 【私有】搜索结果项点击
     */
    private fun onSearchItemClicked(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        // Search rows are SearchResult items, not sessions, so the chat is opened by the result's
        // uid.
        val item = baseQuickAdapter.getItem(i) as SearchResult

        var title: String? = ""
        try {
            title = item.nickname
        } catch (e: Exception) {
            Logger.getInstance().logException(e)
            title = ""
        }
        ChatHelper.startChatting(context, item.uid, null, title, "消息列表页")
        // The chat is started before the unread count is cleared, just as for a normal P2P session
        // row.
        NIMClient.getService<MsgService?>(MsgService::class.java).clearUnreadCount(item.uid, SessionTypeEnum.P2P)
    }

    /**
     * The first rule that separates the two contacts decides: contact id "10012", then "10013",
     * then family team sessions, then pinned, then online, then the newer time. Example: two
     * unpinned, non-family, online contacts with times 500 and 300 give timeDiff = 200 > 0, so -1,
     * and the newer one comes first.
     */
    private fun comparePriority(o1: RecentContact, o2: RecentContact): Int {
        if (o1.getContactId() == "10012") return -1
        if (o2.getContactId() == "10012") return 1

        if (o1.getContactId() == "10013") return -1
        if (o2.getContactId() == "10013") return 1

        // Family counts only for Team sessions that FriendShipManager reports as family sessions.
        val o1Family = o1.getSessionType() == SessionTypeEnum.Team &&
            FriendShipManager.instance.isFamilySession(o1.getContactId())
        val o2Family = o2.getSessionType() == SessionTypeEnum.Team &&
            FriendShipManager.instance.isFamilySession(o2.getContactId())
        if (o1Family != o2Family) return if (o1Family) -1 else 1

        val o1Pinned = FriendShipManager.instance.isPinned(o1.getContactId())
        val o2Pinned = FriendShipManager.instance.isPinned(o2.getContactId())
        if (o1Pinned != o2Pinned) return if (o1Pinned) -1 else 1

        val o1Online = FriendShipManager.instance.isOnline(o1.getContactId())
        val o2Online = FriendShipManager.instance.isOnline(o2.getContactId())
        // When both are online, or both offline, time decides. The online state only decides when
        // exactly one side is online.
        if (o1Online && o2Online) {
            val timeDiff = o1.getTime() - o2.getTime()
            // The Long difference is cut down to -1, 0 or 1 instead of being turned into an Int,
            // so large time gaps cannot wrap around.
            return if (timeDiff == 0L) 0 else ((if (timeDiff > 0) -1 else 1))
        } else if (o1Online) return -1
        else if (o2Online) return 1
        val timeDiff = o1.getTime() - o2.getTime()
        return if (timeDiff == 0L) 0 else ((if (timeDiff > 0) -1 else 1))
    }

    /**
     * Same order as comparePriority, without the online step.
     */
    private fun compareRecents(o1: RecentContact, o2: RecentContact): Int {
        if (o1.getContactId() == "10012") return -1
        if (o2.getContactId() == "10012") return 1

        if (o1.getContactId() == "10013") return -1
        if (o2.getContactId() == "10013") return 1

        val o1Family = o1.getSessionType() == SessionTypeEnum.Team &&
            FriendShipManager.instance.isFamilySession(o1.getContactId())
        val o2Family = o2.getSessionType() == SessionTypeEnum.Team &&
            FriendShipManager.instance.isFamilySession(o2.getContactId())
        if (o1Family != o2Family) return if (o1Family) -1 else 1

        val o1Pinned = FriendShipManager.instance.isPinned(o1.getContactId())
        val o2Pinned = FriendShipManager.instance.isPinned(o2.getContactId())
        if (o1Pinned != o2Pinned) return if (o1Pinned) -1 else 1

        val timeDiff = o1.getTime() - o2.getTime()
        return if (timeDiff == 0L) 0 else ((if (timeDiff > 0) -1 else 1))
    }

    /**
     * 【私有】请求置顶/取消置顶会话
     * @param tuid 对方UID
     * @param isUp 是否置顶：true=置顶（type=1），false=取消（type=0）
     */
    private fun requestFriendFlag(tuid: String, isUp: Boolean) {
        // 1. 拼接请求参数
        val params: MutableMap<String?, String?> = ChatUtils.getAuthParams()
        // The request sends the auth params from ChatUtils plus the target uid and type "1" to pin
        // or "0" to unpin.
        params.put("tuid", tuid)
        params.put("type", if (isUp) "1" else "0")

        // 2. 发起POST请求
        val apiUrl: String = ServerUrls.getApiUrl("/social/friend/up")
        // The reply goes to FriendUpCallback, which keeps the requested direction and uid so it
        // can update the local pin state.
        SignedApi.post(
            apiUrl,
            params,
            FriendUpCallback(isUp, tuid, this, HttpBaseResponse::class.java)
        )
    }

    /**
     * 【私有】置顶/取消置顶请求回调，成功后更新置顶状态并重新排序
     */
    private class FriendUpCallback : JsonHttpResponseHandler {
        private val isUp: Boolean
        private val uid: String
        /**
         * Holds the fragment directly, so it can re-sort the list and read string resources when
         * the reply arrives.
         */
        private val that: MsgListFragment

        constructor(isUp: Boolean, uid: String, that: MsgListFragment, clazz: Class<HttpBaseResponse>) : super(
            clazz
        ) {
            this.isUp = isUp
            this.uid = uid
            this.that = that
        }

        public override fun onSuccess(bean: HttpBaseResponse) {
            // Only result == 1 changes local pin state. Any other result is dropped without a
            // message.
            if (bean.result == 1) {
                if (isUp) {
                    FriendShipManager.instance.addPinnedUid(uid)
                } else {
                    FriendShipManager.instance.unpinUid(uid)
                }
                // Re-sorts with whichever comparator is current, so the row moves to its new place
                // right away.
                that.sortContacts(that.currentComparator)
            }
        }

        public override fun onFailure(t: Throwable) {
            // Network failures only show a toast, and the local pin state stays as it was.
            ChatUtils.showToast(that.getString(R.string.fail_to_net))
        }
    }

    /**
     * 【核心12】显示长按菜单（子类可重写）
     */
    open fun showLongClickMenu(contact: RecentContact) {
        // These three contact ids never get a long-press menu.
        if (contact.getContactId() == "123460" || contact.getContactId() == "10012" ||
            contact.getContactId() == "10013"
        ) {
            return
        }

        // The popup is built on the first long press and reused after that; context!! throws if
        // the fragment is not attached.
        if (popupMenu == null) {
            popupMenu = LongClickPopup(context!!)
        }
        // The popup is told the current pin state, so its pin item matches the contact.
        popupMenu?.setTopState(FriendShipManager.instance.isPinned(contact.getContactId()))
        // A new listener bound to this contact replaces the previous one on every long press.
        popupMenu?.listener = LongClickMenuListener(contact, this)
        popupMenu?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private class LongClickMenuListener(
        private val contact: RecentContact,
        private val that: MsgListFragment
    ) : LongClickListener {
        public override fun onDelete() {
            // The system message session only loses its recent contact entry. Deleting the history
            // and dismissing the popup happen only in the other branch.
            if (SystemMessageConfig.getSystemMessageUid() == contact.getContactId()) {
                NIMClient.getService<MsgService?>(MsgService::class.java)
                    .deleteRecentContact2(contact.getContactId(), SessionTypeEnum.P2P)
            } else {
                ChatHelper.deleteRecentSessionWithHistory(contact)
                that.popupMenu?.dismiss()
            }
        }

        /**
         * Sends the opposite of the current pin state, so the same menu item both pins and unpins.
         */
        public override fun onUp() {
            that.requestFriendFlag(
                contact.getContactId(),
                !FriendShipManager.instance.isPinned(contact.getContactId())
            )
        }
    }

    // ==================== LiveData回调 ====================
    /**
     * 【回调】会话刷新，交给接口方法处理
     */
    private fun onContactsRefreshed(contacts: List<RecentContact>) {
        // Hands the refreshed list to onRecentContactsUpdated from RecentContactCallback.
        onRecentContactsUpdated(contacts)
    }

    /**
     * 【回调】单会话移除，传null时清空
     */
    private fun onContactRemoved(contact: RecentContact?) {
        // A null contact clears the whole list through removeContact.
        removeContact(contact)
    }

    /**
     * 【回调】搜索结果为空、有结果时的处理
     */
    private fun onRecentListLoaded(searchResults: List<SearchResult>) {
        // An empty result shows the empty layout and leaves the adapter as it was. A non-empty
        // result shows the list again before its rows are replaced.
        if (searchResults.isEmpty()) {
            showEmptySearch()
        } else {
            hideEmptySearch()
            searchAdapter.setNewData(searchResults)
        }
    }

    /**
     * 【回调】会话列表变更，交给接口方法处理
     */
    private fun onContactsAdded(results: List<RecentContact>) {
        onRecentContactsRemoved(results)
    }

    /**
     * 【回调】消息状态更新
     */
    private fun onMessageUpdated(msg: IMMessage?) {
        updateMessageStatus(msg!!)
    }

    /**
     * 【回调】触发未读刷新
     */
    private fun onTotalUnreadChanged(count: Int?) {
        // The delivered value is not used; friendStatusLiveData and teamRefreshLiveData both end
        // in onUnreadRefresh.
        onUnreadRefresh()
    }

    /**
     * 【回调】未读数变化
     */
    private fun onUnreadCountChanged(count: Int?) {
        onUnreadRefresh()
    }
}
