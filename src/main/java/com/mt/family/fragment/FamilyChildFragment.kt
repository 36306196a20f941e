/*
 * Shows a paged, pull-to-refresh list of families and handles the join action on each row. The
 * type field picks the list kind: 100, 101 and 102 send "hot", "week" and "total", and any other
 * value sends no kind. initData wires the views, adapter, click handlers and refresh listeners,
 * then loads page 1. getData posts the page request, and its handler either replaces the list
 * (page 1) or appends to it, stepping mCurrentPage back when a later page fails. A tap on the
 * action button branches on join_status: 0 starts an eligibility check whose results return
 * through FamilyDetailViewModel LiveData, 1 sends an apply through the family service, and
 * anything else shows a toast.
 */
package com.mt.family.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreServices
import app.ids.LayoutRes
import app.ids.ViewIds
import family.viewmodel.FamilyDetailViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.tools.DoubleUtils
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPagerHelper
import com.beltetix.quyouchat.bean.Family
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.util.obtainViewModel
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.analytics2.FamilyEvents
import com.beltetix.quyouchat.dialog3.EditDialog
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.mt.family.adapter.FamilyAdapter
import com.mt.family.bean.FamilyListResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler

@Route(path = "/fragment/family/child")
class FamilyChildFragment : RefreshOnResumeFragment(), HeaderViewPagerHelper.HeaderScrollListener {

    @JvmField
    @Autowired(name = "type")
    var type: Int = 0

    /**
     * Page of the most recent request, starting at 1; refresh resets it and load-more moves it
     * forward before fetching.
     */
    var mCurrentPage: Int = 1
    lateinit var simpleSmartRefreshLayout: SimpleSmartRefreshLayout
    lateinit var appRecyclerView: RecyclerView
    lateinit var mAdapter: FamilyAdapter
    val mApplyViewModel by lazy { obtainViewModel(FamilyDetailViewModel::class.java) }
    /**
     * These three fields let the one-time LiveData observers know which row the latest check was
     * for.
     */
    private var mApplyObserversAdded = false
    private var mApplyFamily: Family? = null
    private var mApplyPosition: Int = 0

    override fun getFragmentLayoutId(): Int {
        return LayoutRes.fragment_space_child_layout
    }

    override fun getScrollableView(): View {
        return simpleSmartRefreshLayout
    }

    override fun initData(view: View) {
        simpleSmartRefreshLayout = view.findViewById(ViewIds.fragment_space_child_smart)
        appRecyclerView = simpleSmartRefreshLayout.getRecyclerView()
        initRouter()
        appRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets a 14dp left inset and no other offset.
                outRect.left = DimenUtils.dpToPx(14f)
            }
        })
        // The adapter receives type once, here, so it keeps the value type holds at this point.
        mAdapter = FamilyAdapter(mutableListOf(), type)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var family = adapter.getItem(position) as Family
            CoreServices.getCoreService().getFamilyService().kickMember(family.gid!!)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(DoubleUtils.isFastDoubleClick()){
                return@setOnItemChildClickListener
            }
            var family = adapter.getItem(position) as Family
            when (view.id) {
                ViewIds.item_family_action -> {
                    when (family.join_status) {
                        // Status 0 means the user has not applied. Eligibility is checked first,
                        // and the result arrives through the LiveData observed below. These
                        // observers are added once and act on the most recently tapped
                        // `family` and `position`.
                        0 -> {
                            mApplyFamily = family
                            mApplyPosition = position
                            // Calling observe on every tap would stack duplicate observers, and
                            // each result would then open several dialogs or send several applies.
                            if (!mApplyObserversAdded) {
                                mApplyObserversAdded = true
                                // Each emitted gid opens a reason dialog; the entered text is
                                // submitted with that gid, and an apply event is reported with the
                                // user's gender as a string.
                                mApplyViewModel.applyGid.observe(this) { gid ->
                                    EditDialog(context!!,
                                        "申请加入",
                                        "请输入你的申请理由",
                                        onEditText = {
                                            mApplyViewModel.applyToGroup(it, gid)
                                            FamilyEvents.reportFamilyApply(""+AppConfig.getInstance().getGender(),"家族广场页",gid)
                                        }).show()
                                }
                                // The message explains why the user may not apply and is shown in
                                // a tips dialog.
                                mApplyViewModel.applyMessage.observe(this) { message ->
                                    TipsDialog(context!!, "不满足申请条件", message).show()
                                }

                                // The emitted value is ignored. Status 2 routes the row's next tap
                                // to the "already applied" toast, and only the stored row is
                                // redrawn.
                                mApplyViewModel.applyErrorMsg.observe(this) {
                                    mApplyFamily?.join_status = 2
                                    mAdapter.notifyItemChanged(mApplyPosition)
                                }

                                // A null value does nothing. A non-null value marks the row as
                                // status 1 and sends the apply with the cached gid and tid, the
                                // same as a direct tap on a status-1 row.
                                mApplyViewModel.familyCache.observe(this) {
                                    it?.let {
                                        mApplyFamily?.join_status = 1
                                        mAdapter.notifyItemChanged(mApplyPosition)
                                        CoreServices.getCoreService().getFamilyService()
                                            .sendApply(it.gid, it.tid)
                                        FamilyEvents.reportFamilyChatEnter(""+AppConfig.getInstance().getGender(),"家族广场页",it.gid)
                                    }
                                }
                            }

                            // The observers are already registered by this point, so the result of
                            // this check reaches them; the !! throws if the family has no gid.
                            mApplyViewModel.checkApply(family.gid!!)
                        }
                        // For status 1, no check is made; the apply goes straight out and a
                        // chat-enter event is reported.
                        1 -> {
                            CoreServices.getCoreService().getFamilyService()
                                .sendApply(family.gid, family.tid)
                            FamilyEvents.reportFamilyChatEnter(
                                "${AppConfig.getInstance().gender}",
                                "家族广场页",
                                family.gid
                            )
                        }
                        else -> {
                            // Covers every status other than 0 and 1, including the 2 that
                            // applyErrorMsg sets.
                            ChatUtils.showToast("已经申请过了")
                        }
                    }
                }
            }
        }

        appRecyclerView.adapter = mAdapter
        appRecyclerView.layoutManager = LinearLayoutManager(context)

        simpleSmartRefreshLayout.setEnableRefresh(true)

        // A pull restarts from page 1, so the response replaces the list instead of appending to
        // it.
        simpleSmartRefreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            getData()
        }

        simpleSmartRefreshLayout.setOnLoadMoreListener {
            // The page moves forward before the request; if the request fails, getData's handler
            // moves it back.
            mCurrentPage++
            getData()
        }
        getData()
    }

    override fun refreshDataByInterval() {
        // The periodic refresh runs through the layout's own refresh rather than calling getData
        // directly.
        simpleSmartRefreshLayout.autoRefresh()
    }

    private fun getData() {
        val params: MutableMap<String, String> = ChatUtils.getAuthParams()
        // Example: with type 101 on the third load, the request carries type=week and page=3.
        when (type) {
            100 -> {
                params["type"] = "hot"
            }
            101 -> {
                params["type"] = "week"
            }
            102 -> {
                params["type"] = "total"
            }
        }
        params["page"] = "$mCurrentPage"
        SignedApi.post(ServerUrls.getApiUrl("/group/group/getGroupList"),
            params, object : JsonHttpResponseHandler(FamilyListResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // Only result 1 counts as success. On page 1, no data shows the empty state;
                    // on later pages, no data means the end of the list.
                    if (response.result == 1) {
                        val data = (response as FamilyListResponse).data
                        if (mCurrentPage == 1) {
                            if (data == null || data.isEmpty()) {
                                simpleSmartRefreshLayout.showEmpty()
                            } else {
                                mAdapter.setNewData(data)
                            }
                            simpleSmartRefreshLayout.finishRefresh()
                        } else {
                            if (data == null || data.isEmpty()) {
                                simpleSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mAdapter.addData(data)
                                simpleSmartRefreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        // After a failed later page, the page steps back, so the next load-more
                        // asks for the same page again. For example, a failed page 3 resets to 2,
                        // and the next load-more requests 3.
                        if (mCurrentPage == 1) {
                            simpleSmartRefreshLayout.finishRefresh()
                            simpleSmartRefreshLayout.showError()
                        } else {
                            mCurrentPage--
                            simpleSmartRefreshLayout.finishLoadMore()
                        }
                    }
                }

                // Network failures get the same handling as a non-success result.
                override fun onFailure(error: Throwable?) {
                    if (mCurrentPage == 1) {
                        simpleSmartRefreshLayout.finishRefresh()
                        simpleSmartRefreshLayout.showError()
                    } else {
                        mCurrentPage--
                        simpleSmartRefreshLayout.finishLoadMore()
                    }
                }
            })
    }
}
