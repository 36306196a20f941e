package com.mt.family.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity
import com.beltetix.quyouchat.bean.http.StringListResponse
import com.beltetix.quyouchat.util2.ChatUtils
import com.beltetix.quyouchat.net.api.ServerUrls
import com.beltetix.quyouchat.api.SignedApi
import com.beltetix.quyouchat.media.LinkRouter
import com.beltetix.quyouchat.util.DimenUtils
import com.beltetix.quyouchat.dialog3.TipsDialog
import com.mt.family.R
import com.mt.family.adapter.FamilyApplicationAdapter
import com.mt.family.bean.FamilyApply
import com.mt.family.bean.FamilyApplyHttpResponse
import com.mt.http.net.HttpBaseResponse
import com.mt.http.net.JsonHttpResponseHandler
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tendcloud.dot.DotOnclickListener
import kotlinx.android.synthetic.main.activity_family_application.*

@Route(path = "/activity/family/apply")
class FamilyApplyActivity : BaseActivity() {

    // The adapter starts empty. Rows arrive only through loadApplies; refresh and clear-all
    // replace the list with a new empty one.
    private val adapter by lazy { FamilyApplicationAdapter(arrayListOf()) }

    @Autowired(name = "familyId")
    @JvmField
    var familyId = ""
    // This page number is sent with each request. onRefresh resets it to 1 and onLoadMore raises
    // it before loading, so onSuccess and onFailure read the page that was just requested.
    var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_application)
        initRouter()
        initImmersionBar(family_application_title)
        family_application_back.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            onBackClick(it)
        })
        family_application_clear.setOnClickListener(DotOnclickListener.getDotOnclickListener {
            onClearClick(it)
        })
        family_apply_simplesmart.setOnRefreshListener {
            onRefresh(it)
        }
        family_apply_simplesmart.setOnLoadMoreListener {
            onLoadMore(it)
        }
        family_apply_simplesmart.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener { q, v, position ->
            onItemClick(q, v, position)
        }
        family_apply_simplesmart.recyclerView.adapter = adapter
        family_apply_simplesmart.recyclerView.addItemDecoration(ApplyItemSpacing())
        adapter.setOnItemChildClickListener { q, v, position ->
            onItemChildClick(q, v, position)
        }
        family_apply_simplesmart.autoRefresh()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(view: View) {
        TipsDialog(this,
                "提示",
                "确定清空所有家族申请吗?",
                confirmListener = {
                    doClearAll(it)
                }).show()
    }

    private fun doClearAll(view: View) {
        clearAllApplies()
    }

    private fun onRefresh(it: RefreshLayout) {
        // The old rows are emptied before the request, so a new first page is never added after
        // stale rows.
        page = 1
        adapter.setNewData(arrayListOf())
        loadApplies(familyId)
    }

    private fun onLoadMore(it: RefreshLayout) {
        page++
        loadApplies(familyId)
    }

    private fun onItemClick(q: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The cast holds because only FamilyApply lists are ever added to this adapter.
        val familyApply = q.getItem(position) as FamilyApply
        LinkRouter.openUserInfo(this, familyApply.uid, familyApply.appface, null)
    }

    private fun onItemChildClick(q: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val familyApply = q.getItem(position) as FamilyApply
        // Only the refuse and agree buttons act, and other child clicks are ignored. Refuse sends
        // type -1 and agree sends 1.
        when (v.id) {
            R.id.item_family_application_refuse -> {
                updateApply(-1, familyApply.uid, position)
            }
            R.id.item_family_application_agree -> {
                updateApply(1, familyApply.uid, position)
            }
        }
    }

    // Adds an 8dp inset on the left and right of every row. Top and bottom stay at zero.
    class ApplyItemSpacing : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
        ) {
            outRect.left = DimenUtils.dpToPx(8f)
            outRect.right = DimenUtils.dpToPx(8f)
        }
    }

    private fun loadApplies(groupId: String) {
        val params = ChatUtils.getAuthParams()
        params["gid"] = groupId
        params["page"] = "$page"
        SignedApi.post(
            ServerUrls.getApiUrl("/group/memberApply/getApplyList"),
            params,
            object :
                JsonHttpResponseHandler(FamilyApplyHttpResponse::class.java) {
                // A failed first page gets the extra h0 call. A failed later page is counted back
                // and ends the load-more, so the next load-more asks for it again.
                override fun onFailure(e: Throwable?) {
                    super.onFailure(e)
                    if (page == 1) {
                        family_apply_simplesmart.showError()
                    } else {
                        page--
                        family_apply_simplesmart.finishLoadMore()
                    }
                }

                override fun onSuccess(response: HttpBaseResponse) {
                    super.onSuccess(response)
                    // Any result other than 1 leaves both the list and the refresh layout
                    // untouched.
                    if (response.result == 1) {
                        val applyList = (response as FamilyApplyHttpResponse).data
                        if (applyList != null) {
                            // Time flags are set for the whole response before addData runs.
                            // lastData starts as null for each response, so the first row of every
                            // page always shows its time.
                            var lastData: FamilyApply? = null
                            applyList.forEach {
                                // lastData moves only to rows that show their time. A time is
                                // therefore hidden until two hours have passed since the last
                                // shown time, not since the row just before.
                                if (updateDividers(it, lastData)) {
                                    lastData = it
                                }
                            }
                        }
                        // Rows are added only when the response has items. A null or empty list
                        // takes a separate branch for the first page and for later pages.
                        if (page == 1) {
                            if (applyList == null || applyList.isEmpty()) {
                                family_apply_simplesmart.showEmpty()
                            } else {
                                adapter.addData(applyList)
                                family_apply_simplesmart.showContent()
                            }
                            family_apply_simplesmart.finishRefresh()
                        } else {
                            if (applyList == null || applyList.isEmpty()) {
                                family_apply_simplesmart.finishLoadMoreWithNoMoreData()
                            } else {
                                adapter.addData(applyList)
                                family_apply_simplesmart.finishLoadMore()
                            }
                        }
                    }
                }
            })
    }

    // Returns true when the row shows its time, which makes it the reference for the rows after
    // it. With no reference, the time is always shown.
    private fun updateDividers(familyApply: FamilyApply, lastData: FamilyApply?): Boolean {
        if (lastData == null) {
            adapter.setTimeVisible(familyApply.uid, true)
        } else {
            // Both ctime values are multiplied by 1000L, so the gap is in milliseconds and
            // computed as a Long. Example: a reference at 1000 and a row at 8000 give 7,000,000
            // ms. That is under 7,200,000, so the time is hidden.
            val timeGap = familyApply.ctime * 1000L - lastData.ctime * 1000L
            when {
                // Equal timestamps still show the time and move the reference to this row.
                timeGap == 0L -> {
                    adapter.setTimeVisible(familyApply.uid, true)
                }
                // 2 * 3600 * 1000 is 7,200,000 ms, which is two hours. A negative gap also lands
                // here and hides the time.
                timeGap < 2 * 3600 * 1000 -> {
                    adapter.setTimeVisible(familyApply.uid, false)
                    return false
                }
                else -> {
                    adapter.setTimeVisible(familyApply.uid, true)
                }
            }
        }
        return true
    }

    // position is captured at click time and used to remove the row when the reply arrives.
    private fun updateApply(type: Int, touserId: String, position: Int) {
        val params = ChatUtils.getAuthParams()
        params["type"] = "$type"
        params["touid"] = touserId
        params["gid"] = familyId
        SignedApi.post(
            ServerUrls.getApiUrl("/group/memberApply/updateGroupApply"),
            params,
            object :
                JsonHttpResponseHandler(StringListResponse::class.java) {
                override fun onSuccess(response: HttpBaseResponse) {
                    // Results 1 and -66 both remove the row, and any other result keeps it. The
                    // server message is toasted in every case.
                    if (response.result == 1) {
                        adapter.remove(position)
                    } else if (response.result == -66) {
                        adapter.remove(position)
                    }
                    ChatUtils.showToast(response.msg)
                }
            }
        )
    }

    private fun clearAllApplies() {
        val params = ChatUtils.getAuthParams()
        params["gid"] = familyId
        SignedApi.post(
                ServerUrls.getApiUrl("/group/memberApply/clearAllApply"),
                params,
                object :
                        JsonHttpResponseHandler(StringListResponse::class.java) {
                    override fun onSuccess(response: HttpBaseResponse) {
                        // The list is emptied only on result 1, but the message is toasted
                        // whatever the result.
                        if (response.result == 1) {
                            adapter.setNewData(arrayListOf())
                        }
                        ChatUtils.showToast(response.msg)
                    }
                })
    }
}
