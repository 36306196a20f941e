/*
 * Shows a list of users; tapping one sends that user an invite-to-group request and opens a chat
 * with them. The view is a refresh layout wrapping a recycler view, both built in code. After
 * creation, the fragment observes the view model's user list. It then either calls queryChatList
 * once or pages through loadSweetFriends starting at page 1. The page counter is shared: the
 * load-more listener increments it, and the observer reads it to decide how to finish loading and
 * whether to replace or append adapter data.
 */
package com.mt.family.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.base.ui.view.EventBusFragment
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.bean.BaseUserInfo
import com.beltetix.quyouchat.bean.http.StringResponse
import com.beltetix.quyouchat.chat.span.ChatHelper
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.util.obtainViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.mt.family.adapter.FamilyInviteAdapter
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import family.viewmodel.FamilyInviteViewModel

@Route(path = "/fragment/family/invite")
class FamilyInviteFragment : EventBusFragment() {

    /**
     * Filled from the routing argument "type"; the default 0 selects the single-list mode.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    /**
     * In type 0 mode this stays 0, so every emission takes the load-more finishing branch and
     * replaces the adapter.
     */
    var page: Int = 0

    lateinit var simpleSmartRefreshLayout: SimpleSmartRefreshLayout
    lateinit var appRecyclerView: RecyclerView

    val inviteViewModel by lazy {
        obtainViewModel(FamilyInviteViewModel::class.java)
    }

    /**
     * The recycler view comes from the refresh layout and must be assigned here, before
     * onLazyViewCreated uses it.
     */
    override fun onLazyCreateView(inflater: LayoutInflater, containter: ViewGroup?, savedInstanceState: Bundle?): View {
        simpleSmartRefreshLayout = SimpleSmartRefreshLayout(context)
        appRecyclerView = simpleSmartRefreshLayout.recyclerView
        simpleSmartRefreshLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        return simpleSmartRefreshLayout
    }

    override fun onLazyViewCreated(view: View, savedInstanceState: Bundle?) {
        initRouter()
        appRecyclerView.layoutManager = LinearLayoutManager(context)

        inviteViewModel.chatUserList.observe(this, Observer {
            // Page 1 is the first load. On a later page, an empty result ends paging: for example,
            // page 3 returning nothing calls finishLoadMoreWithNoMoreData, and addData then
            // appends nothing.
            if (page == 1) {
                simpleSmartRefreshLayout.finishRefresh()
            } else {
                if (it.isEmpty()) {
                    simpleSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    simpleSmartRefreshLayout.finishLoadMore()
                }
            }
            // Later pages are appended; otherwise the emission becomes the adapter's whole content.
            val currentAdapter = appRecyclerView.adapter as? FamilyInviteAdapter
            if (page > 1 && currentAdapter != null) {
                currentAdapter.addData(it)
                return@Observer
            }
            appRecyclerView.adapter = FamilyInviteAdapter(it).apply {
                setOnItemClickListener { adapter, _, position ->
                    if (!DoubleUtils.isFastDoubleClick()) {
                        // Throws if the item's uid is null.
                        val userInfo = adapter.getItem(position) as BaseUserInfo
                        // The invite is posted and the chat opened right away, without waiting for
                        // the server's reply.
                        shareFamilyToUser(userInfo.uid!!)
                        ChatHelper.startChattingSimple(context, userInfo.uid, null)
                    }
                }
            }
        })
        // Type 0 shows a single list; other types load page by page.
        if (type == 0) {
            simpleSmartRefreshLayout.setEnableRefresh(false)
            simpleSmartRefreshLayout.setEnableLoadMore(false)
            inviteViewModel.queryChatList()
        } else {
            simpleSmartRefreshLayout.setEnableRefresh(false)
            simpleSmartRefreshLayout.setEnableLoadMore(true)
            // The page is incremented before the request, so when results arrive the observer sees
            // page 2 or higher and appends them.
            simpleSmartRefreshLayout.setOnLoadMoreListener { ++page; inviteViewModel.loadSweetFriends(page) }
            // Set before the first request so its emission takes the refresh branch and builds a
            // new adapter.
            page = 1
            inviteViewModel.loadSweetFriends(page)
        }
    }

    private fun shareFamilyToUser(uid: String) {
        val params = ChatUtils.getAuthParams()
        // The auth parameters are extended with the target user.
        params["touid"] = uid
        SignedApi.post(ServerUrls.getApiUrl("/group/memberApply/inviteToGroup"), params, object : JsonHttpResponseHandler(StringResponse::class.java) {
            // On failure a generic network toast is shown; on success the server's message is
            // shown as given.
            override fun onFailure(throwable: Throwable?) {
                ChatUtils.showNetworkUnstableToast()
            }

            override fun onSuccess(response: HttpBaseResponse) {
                ChatUtils.showToast(response.msg)
            }
        })
    }
}
