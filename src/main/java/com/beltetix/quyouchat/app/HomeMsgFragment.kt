package com.beltetix.quyouchat.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.beltetix.quyouchat.R
import com.beltetix.quyouchat.friendlist.FamilyMsgFragment
import com.beltetix.quyouchat.friendlist.RecentMsgFragment
import com.beltetix.quyouchat.home.fragment.TabPagerFragment
import com.beltetix.quyouchat.msg.viewmodel.HomeMsgViewModel

/**
 * Home tab "news": the conversation list (all chats) and the close-friends list, switched by the
 * two titles on top. Both lists share the activity's HomeMsgViewModel, which this fragment starts:
 * it observes NIM's recent contacts while shown and loads the relations (pinned, close friends,
 * family) and then the contacts.
 */
class HomeMsgFragment : TabPagerFragment() {

    private val viewModel by activityViewModels<HomeMsgViewModel>()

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
        titles.forEachIndexed { index, title -> title.setOnClickListener { select(index, titles) } }
        select(0, titles)

        viewModel.observeRecentContacts(true)
        viewModel.requestMyMatchFriends()
    }

    private fun select(index: Int, titles: List<TextView>) {
        titles.forEachIndexed { i, title -> title.isSelected = i == index }
        val tx = childFragmentManager.beginTransaction()
        pages.forEachIndexed { i, page ->
            if (i == index) {
                if (page.isAdded) tx.show(page) else tx.add(R.id.fragment_home_msg_container, page)
            } else if (page.isAdded) {
                tx.hide(page)
            }
        }
        tx.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.observeRecentContacts(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeMsgFragment {
            return HomeMsgFragment()
        }
    }
}
