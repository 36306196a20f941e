/*
 * Runs the first page of the home screen: two title tabs each show one child fragment, kept in the
 * child fragment manager and hidden rather than removed, so each list keeps its state when the
 * user switches. Once the lazy view exists, initData wires the tabs and the header button, then
 * starts the shared view model. The view model's contact observation is switched on there and off
 * again in onDestroy, so the two calls must stay paired. The settings menu acts on the recent
 * contacts that NIM returns, either clearing their unread counts or deleting the sessions.
 */
package com.beltetix.quyouchat.app

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.chat.popup.HomeMsgSettingPopup
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.dialog2.ClearChatDialog
import com.beltetix.quyouchat.friendlist.FamilyMsgFragment
import com.beltetix.quyouchat.friendlist.RecentMsgFragment
import com.beltetix.quyouchat.home.fragment.TabPagerFragment
import com.beltetix.quyouchat.msg.viewmodel.HomeMsgViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * Home tab "news": the conversation list (all chats) and the close-friends list, switched by the
 * two titles on top. Both lists share the activity's HomeMsgViewModel, which this fragment starts:
 * it observes NIM's recent contacts while shown and loads the relations (pinned, close friends,
 * family) and then the contacts. The "more" button of the header opens the message settings menu.
 */
class HomeMsgFragment : TabPagerFragment() {

    /**
     * Scoped to the activity, so the same instance outlives this fragment and is what the two
     * child lists read.
     */
    private val viewModel by activityViewModels<HomeMsgViewModel>()

    /**
     * Built once per fragment; the order must match the titles list in initData, because select
     * uses one index for both.
     */
    private val pages: List<Fragment> by lazy { listOf<Fragment>(RecentMsgFragment.create(), FamilyMsgFragment()) }

    override fun onLazyCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home_msg, container, false)
    }

    override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
        initData(view)
    }

    private fun initData(view: View) {
        val titles = listOf(
            view.findViewById<TextView>(R.id.fragment_home_msg_tab_all),
            view.findViewById<TextView>(R.id.fragment_home_msg_tab_close)
        )
        // Each title captures its own index, so tapping the second title calls select(1, titles).
        titles.forEachIndexed { index, title -> title.setOnClickListener { select(index, titles) } }
        // Shows the first list before any tap, and adds it to the container on this first call.
        select(0, titles)
        view.findViewById<View>(R.id.home_msg_top_more).setOnClickListener { showSettingPopup(it) }

        // Observation is started before the request, so contacts that change while the relations
        // load are not missed.
        viewModel.observeRecentContacts(true)
        viewModel.requestMyMatchFriends()
    }

    private fun select(index: Int, titles: List<TextView>) {
        // Exactly one title is marked selected, and it drives the tab's selected look.
        titles.forEachIndexed { i, title -> title.isSelected = i == index }
        val tx = childFragmentManager.beginTransaction()
        // A page is added the first time it is chosen and only shown after that; other pages that
        // are already added are hidden. For example, the first select(1) adds the family page and
        // hides the recent page.
        pages.forEachIndexed { i, page ->
            if (i == index) {
                if (page.isAdded) tx.show(page) else tx.add(R.id.fragment_home_msg_container, page)
            } else if (page.isAdded) {
                tx.hide(page)
            }
        }
        // Does not throw if the state is already saved; in that case the switch may be lost on
        // restore.
        tx.commitAllowingStateLoss()
    }

    /** The header menu: all read, clear (unread marks or the whole list), notification settings. */
    private fun showSettingPopup(anchor: View) {
        // lateinit lets the two click listeners dismiss the popup they are passed to; they only
        // run on a click, after popup has been assigned.
        lateinit var popup: HomeMsgSettingPopup
        popup = HomeMsgSettingPopup(anchor.context, View.OnClickListener {
            popup.dismiss()
            clearUnread()
        }, View.OnClickListener {
            popup.dismiss()
            val dialog = ClearChatDialog(anchor.context)
            dialog.setOptionListener(View.OnClickListener { v ->
                dialog.dismiss()
                // Only the dialog's clear-unread button clears unread counts; any other option
                // deletes the whole list.
                if (v.id == ViewIds.dialog_clear_unread_btn) clearUnread() else clearList()
            })
            dialog.show()
        })
        popup.showAtLocation(anchor, Gravity.TOP, 0, 0)
    }

    private fun clearUnread() {
        val service = NIMClient.getService(MsgService::class.java)
        // A synchronous query; a null result clears nothing. Each contact is cleared by its id and
        // session type.
        service.queryRecentContactsBlock()?.forEach { service.clearUnreadCount(it.contactId, it.sessionType) }
    }

    private fun clearList() {
        NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()?.forEach { ChatHelper.deleteRecentSession(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the observeRecentContacts(true) call made in initData.
        viewModel.observeRecentContacts(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeMsgFragment {
            return HomeMsgFragment()
        }
    }
}
