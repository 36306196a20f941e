/*
 * Shows a message list limited to contacts that FriendShipManager reports as family sessions,
 * built on the contacts list and sort helpers that MsgListFragment provides. Incremental updates
 * replace entries matched by contact id and session type, while removals rebuild the whole list;
 * both then go through updateEmptyState, which switches between the empty layout, the list and the
 * search results and re-sorts. The sort popup stores the chosen comparator in currentComparator,
 * so later re-sorts reuse it. Each loadState emission from the view model, and each unread
 * refresh, re-sorts with that comparator.
 */
package com.beltetix.quyouchat.friendlist

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.friendship.FriendShipManager
import com.beltetix.quyouchat.chat.popup.HomeMsgSortPopup
import com.beltetix.quyouchat.chat.popup.SortEventListener
import com.beltetix.quyouchat.msg.viewmodel.CloseMsgViewModel
import com.beltetix.quyouchat.util.obtainViewModel
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.tendcloud.dot.DotOnclickListener

class FamilyMsgFragment : MsgListFragment() {

    companion object {
        fun create(): FamilyMsgFragment {
            return FamilyMsgFragment()
        }
    }

    private val teamViewModel by lazy { obtainViewModel(CloseMsgViewModel::class.java) }
    // Contact "10012" first, then pinned contacts, then higher level, then the most recent.
    private val comparator =
        Comparator<RecentContact> { o1: RecentContact, o2: RecentContact ->
            if (o1.contactId == "10012") {
                return@Comparator -1
            } else if (o2.contactId == "10012") {
                return@Comparator 1
            }
            val pined1: Boolean = FriendShipManager.getInstance().isPinned(o1.contactId)
            val pined2: Boolean = FriendShipManager.getInstance().isPinned(o2.contactId)
            return@Comparator if (pined1 == pined2) {
                // The level difference decides the order. For example, levels 3 and 1 give a gap
                // of 2, which returns -1, so o1 sorts first.
                val gap =
                    FriendShipManager.getInstance().getLevel(o1.contactId) - FriendShipManager.getInstance()
                        .getLevel(o2.contactId)
                if (gap != 0) {
                    if (gap > 0) -1 else 1
                } else {
                    when {
                        o1.time - o2.time == 0L -> {
                            0
                        }
                        // A positive time difference means o1 is newer, so it returns -1 and newer
                        // contacts come first.
                        o1.time - o2.time > 0 -> {
                            -1
                        }
                        else -> {
                            1
                        }
                    }
                }
            } else {
                // Here exactly one contact is pinned. If o1 is not the pinned one, 1 moves the
                // pinned o2 ahead of it.
                if (!pined1) 1 else -1
            }
        }
    /**
     * Each choice is stored in currentComparator before sorting, so later calls to onUnreadRefresh
     * and updateEmptyState keep the user's order.
     */
    private val listener = object : SortEventListener {
        override fun onSortByLevel() {
            currentComparator = comparator
            sortContacts(currentComparator)
        }

        override fun onSortByOnline() {
            currentComparator = priorityComparator
            sortContacts(currentComparator)
        }

        override fun onSortByTime() {
            currentComparator = defaultComparator
            sortContacts(currentComparator)
        }

    }

    override fun initData(view: View) {
        super.initData(view)
        (this.view?.findViewById<View>(ViewIds.fragment_msg_search_sort) as LinearLayout)
            .setOnClickListener(DotOnclickListener.getDotOnclickListener {
                // The popup is created lazily on the first tap, so the fragment must be attached
                // by then.
                getSortPopup().showAtLocation(activity?.window?.decorView, Gravity.CENTER, 0, 0)
            })
        // The fragment is the lifecycle owner, so emissions arrive only while it is active. Each
        // one re-sorts through onUnreadRefresh.
        teamViewModel.loadState.observe(this) {
            onUnreadRefresh()
        }
    }

    override fun onPageSelected(i: Int) {
        super.onPageSelected(i)
        teamViewModel.requestCloseLevelList(i)
    }

    /**
     * Removing the old entry before the visibility check means a contact that is no longer a
     * family session disappears. A contact that still qualifies is appended and then placed by the
     * sort in updateEmptyState. If an id repeats in the batch, the later item replaces the earlier
     * one.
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
        updateEmptyState()
    }

    /**
     * Unlike an update, this discards the current list and rebuilds it only from the family
     * sessions in totalContact.
     */
    override fun onRecentContactsRemoved(totalContact: List<RecentContact>) {
        teamViewModel.clearOnlineStatus()
        contacts.clear()
        for (item in totalContact) {
            if (isContactVisible(item)) {
                contacts.add(item)
            }
        }
        updateEmptyState()
    }

    override fun onUnreadRefresh() {
        sortContacts(currentComparator, false)
    }

    override fun isSearchEnabled(): Boolean {
        return true
    }

    private val popup by lazy {
        HomeMsgSortPopup(context!!, true, listener)
    }

    private fun getSortPopup(): HomeMsgSortPopup {
        return popup
    }

    /**
     * Outside search, the list is re-sorted only when it is not empty. During search, both the
     * empty layout and the list are hidden in favour of the search result layout.
     */
    private fun updateEmptyState() {
        if (!searching) {
            if (contacts.size == 0) {
                view?.findViewById<LinearLayout>(ViewIds.fragment_msg_close_empty_layout)?.visibility =
                    View.VISIBLE
                view?.findViewById<RecyclerView>(ViewIds.fragment_msg_msg_list)?.visibility =
                    View.GONE
            } else {
                view?.findViewById<LinearLayout>(ViewIds.fragment_msg_close_empty_layout)?.visibility =
                    View.GONE
                view?.findViewById<RecyclerView>(ViewIds.fragment_msg_msg_list)?.visibility =
                    View.VISIBLE
                sortContacts(currentComparator)
            }
        } else {
            view?.findViewById<LinearLayout>(ViewIds.fragment_msg_close_empty_layout)?.visibility =
                View.GONE
            view?.findViewById<RecyclerView>(ViewIds.fragment_msg_msg_list)?.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(ViewIds.fragment_msg_close_search_result_layout)?.visibility =
                View.VISIBLE
            sortContacts(currentComparator)
        }
    }

    /**
     * Re-checking the empty state after the base removal shows the empty layout once the last
     * contact is gone.
     */
    override fun removeContact(contact: RecentContact?) {
        super.removeContact(contact)
        updateEmptyState()
    }

    fun isContactVisible(recentContact: RecentContact): Boolean {
        return FriendShipManager.getInstance().isFamilySession(recentContact.contactId)
    }
}
