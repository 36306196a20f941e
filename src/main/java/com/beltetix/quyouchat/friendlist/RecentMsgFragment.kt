/*
 * Shows the main recent-message list: contacts that pass the system id filter, the user's family
 * team, and two placeholder rows with fixed ids for the system notice and the family entry. A full
 * rebuild seeds the placeholders, appends visible contacts and drops the family team when the
 * config hides the family entry. Incremental updates only replace matching entries. Every path
 * ends in sortContacts with currentComparator, which the popup switches between priorityComparator
 * and defaultComparator. Unread refreshes also re-sort and ask the server for a flag tied to the
 * first team row, store it in SwitchState and redraw that row.
 */
package com.beltetix.quyouchat.friendlist

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.common.utils.Logger
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.app.BaseRecentContact
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.beltetix.quyouchat.chat.popup.HomeMsgSortPopup
import com.beltetix.quyouchat.chat.popup.SortEventListener
import com.beltetix.quyouchat.msg.viewmodel.AllMsgViewModel
import com.beltetix.quyouchat.util.obtainViewModel
import com.netease.nim.uikit.bean.SystemMessageConfig
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.tendcloud.dot.DotOnclickListener
import app.api.RoomApi
import app.http.core.client.ApiClient
import app.core.CoreServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentMsgFragment : MsgListFragment() {
    /**
     * Placeholder row with the fixed id "10013". setLastMsg always returns false, so incoming
     * messages are never recorded on it.
     */
    class FamilyEntryContact : BaseRecentContact() {

        override fun getContactId(): String = "10013"

        override fun setLastMsg(message: IMMessage) = false
    }

    /**
     * Placeholder row with id "10012", the same id that FamilyMsgFragment's comparator always
     * ranks first.
     */
    class SystemNoticeContact : BaseRecentContact() {
        override fun getContactId(): String = "10012"

        override fun setLastMsg(message: IMMessage) = false
    }

    companion object {
        fun create(): RecentMsgFragment {
            return RecentMsgFragment()
        }
    }

    private val listener: SortEventListener = object : SortEventListener {
        override fun onSortByLevel() {}
        override fun onSortByOnline() {
            currentComparator = priorityComparator
            sortContacts(currentComparator, false)
        }

        override fun onSortByTime() {
            currentComparator = defaultComparator
            sortContacts(currentComparator, false)
        }

    }
    private val familyViewModel by lazy { obtainViewModel(AllMsgViewModel::class.java) }
    private val systemNoticeContact: RecentContact = SystemNoticeContact()
    private val familyEntryContact: RecentContact = FamilyEntryContact()

    /**
     * A team session is shown only if it is the user's family team. With no family, the tid is
     * null and TextUtils.equals returns false. Any other session must pass
     * SystemMessageConfig.isShowId and must not match the string form of the configured gender
     * value.
     */
    fun isContactVisible(recentContact: RecentContact): Boolean {
        if (recentContact.sessionType == SessionTypeEnum.Team) {
            val familyInfo = FriendShipManager.getInstance().family
            return TextUtils.equals(familyInfo?.tid, recentContact.contactId)
        } else {
            return SystemMessageConfig.isShowId(recentContact.contactId) && recentContact.contactId != AppConfig.getInstance().gender.toString()
        }
    }

    override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
        familyViewModel.requestOnlineList(i)
    }

    override fun initData(view: View) {
        super.initData(view)
        (this.view?.findViewById<View>(ViewIds.fragment_msg_search_sort) as LinearLayout)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener {
                getSortPopup().showAtLocation(activity?.window?.decorView, Gravity.CENTER, 0, 0)
            })
        // Each loadState emission calls onUnreadRefresh, so it also triggers another
        // fetchGoldBoxStatus request.
        familyViewModel.loadState.observe(this) {
            onUnreadRefresh()
        }
    }

    private val popup by lazy {
        // context!! requires the fragment to be attached when the popup is first opened.
        HomeMsgSortPopup(context!!, false, listener)
    }

    private fun getSortPopup() = popup

    /**
     * Only the first team row in the adapter is tracked. With no team row, nothing is requested.
     * On success, a data value of 1 sets the SwitchState flag, and the row's index is looked up
     * again at callback time because the list may have been re-sorted since.
     */
    private fun fetchGoldBoxStatus() {
        val team = msgAdapter.data.firstOrNull { it.sessionType == SessionTypeEnum.Team
        } ?: return
        GlobalScope.launch(Dispatchers.IO) {
            ApiClient.getInstance().getHttpClient().executeWithBuvIdTest({ retrofit, it -> retrofit.create(RoomApi::class.java).showSmallVault(it) }, onSuccess =  {
                val swh = it.data == 1
                SwitchState.setFlag(swh)
                val index = msgAdapter.data.indexOf(team)
                msgAdapter.notifyItemChanged(index)
            }, onError = {
                Logger.getInstance().log(it.mes.toString())
            })
        }
    }

    /**
     * Same replace-by-id-and-session-type logic as a rebuild, but there is no empty-state handling
     * here; the list is simply re-sorted.
     */
    override fun onRecentContactsUpdated(recentContacts: List<RecentContact>) {
        for (item in recentContacts) {
            val index = this.contacts.indexOfFirst {
                item.contactId == it.contactId && item.sessionType == it.sessionType
            }
            if (index >= 0) {
                contacts.removeAt(index)
            }
            if (isContactVisible(item)) {
                contacts.add(item)
            }
        }
        sortContacts(currentComparator)
    }

    /**
     * The list is rebuilt from scratch, with the system notice placeholder inserted at index 0.
     */
    override fun onRecentContactsRemoved(totalContact: List<RecentContact>) {
        familyViewModel.clearOnlineStatus()
        contacts.clear()
        val systemContact = contacts.firstOrNull { it.contactId == "10012" }
        if (systemContact == null) {
            contacts.add(0, systemNoticeContact)
        }
        // The family entry placeholder goes in at index 1 only when the config shows the entry and
        // the user has no family yet, so it leads users who have no family to it.
        if (CoreServices.getCoreService().getConfig().isFamilyEntryShown()) {
            if (FriendShipManager.getInstance().family == null) {
                val familyEntryContact = contacts.firstOrNull { it.contactId == "10013" }
                if (familyEntryContact == null) {
                    contacts.add(1, this.familyEntryContact)
                }
            }
        }
        for (item in totalContact) {
            if (isContactVisible(item)) {
                contacts.add(item)
            }
        }
        // isContactVisible admits the family team, so when the config hides the family entry, the
        // team row is removed again here. For example, a family with tid T that appears in
        // totalContact is first added, then dropped.
        if (!CoreServices.getCoreService().getConfig().isFamilyEntryShown()) {
            val family = FriendShipManager.getInstance().family
            if (family != null) {
                val tid = contacts.firstOrNull { it.contactId == family.tid }
                if (tid != null) {
                    contacts.remove(tid)
                }
            }
        }
        // Positions 0 and 1 apply only before this sort; the final place of each placeholder
        // depends on currentComparator.
        sortContacts(currentComparator)
    }

    override fun onUnreadRefresh() {
        sortContacts(currentComparator, false)
        fetchGoldBoxStatus()
    }

}
