/*
 * Shows recommended voice rooms in a two-column grid with pull-to-refresh and no load-more. The
 * sid argument picks the feed: 0 requests "hot", 1 requests "follow", and any other value requests
 * nothing. getData runs on the first lazy load and on every refresh, then fills the shared adapter
 * or switches the layout to its empty or error state. Tapping a room joins it through the voice
 * room service and reports the entry.
 */
package com.beltetix.quyouchat.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cts.ihttp.bean.family.VoiceRoomRecommend
import com.beltetix.quyouchat.LayoutRes
import com.beltetix.quyouchat.ViewIds
import com.beltetix.quyouchat.analytics2.VoiceRoomTracker
import com.beltetix.quyouchat.net.request.executeWithBuvIdTest
import com.beltetix.quyouchat.app2.AppConfig
import com.beltetix.quyouchat.base.ui.view.BaseFragment
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout
import com.beltetix.quyouchat.live.adapter.VoiceChildAdapter
import com.beltetix.quyouchat.util.DimenUtils
import app.api.RoomApi
import app.core.CoreServices
import app.http.core.client.ApiClient
import app.http.core.params.RedBagParamsMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoiceChildFragment : BaseFragment() {
    private lateinit var simpleSmartRefreshLayout: SimpleSmartRefreshLayout
    /**
     * Read from arguments in initData. Bundle.getInt gives 0 when the key is missing, and sid
     * stays null when there are no arguments.
     */
    private var sid: Int? = null
    private val adapter = VoiceChildAdapter(ArrayList())

    /**
     * In a two-column grid, even adapter positions form the left column. Position 0 gets 16dp left
     * and 6dp right; position 1 gets 6dp left and 16dp right. Every item gets 14dp below.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = DimenUtils.dpToPx(14f)
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = DimenUtils.dpToPx(16f)
                outRect.right = DimenUtils.dpToPx(6f)
            } else {
                outRect.left = DimenUtils.dpToPx(6f)
                outRect.right = DimenUtils.dpToPx(16f)
            }
        }
    }

    private fun getData() {
        // An unmapped or null sid returns before any request is made.
        val type = when (sid) {
            0 -> "hot"
            1 -> "follow"
            else -> {
                return
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            val request = ApiClient.getInstance().createParams().apply {
                addParam("type", type)
            }
            // The three lambdas are the request builder, the success handler and the error
            // handler.
            executeWithBuvIdTest(request, { client, params ->
                client.create(RoomApi::class.java)
                    .getRecommendList(params)
            }, {
                val data = it.data
                // A null or empty list shows the empty state and leaves the adapter's old data in
                // place.
                if (data == null || data.isEmpty()) {
                    simpleSmartRefreshLayout.showEmpty()
                } else {
                    simpleSmartRefreshLayout.showContent()
                    adapter.setNewData(data)
                }
                // The refresh is finished in both the success and error paths so the spinner
                // stops.
                simpleSmartRefreshLayout.finishRefresh()
            }, { error ->
                simpleSmartRefreshLayout.showError()
                simpleSmartRefreshLayout.finishRefresh()
            })
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a VoiceRoomRecommend; any other type throws
        // ClassCastException.
        val recommend = adapter.getItem(position) as VoiceRoomRecommend
        // A null roomid is passed as an empty string rather than skipping the join.
        CoreServices.getCoreService().getVoiceRoomService().joinRoom(recommend.roomid ?: "")
        VoiceRoomTracker.reportEnterVoiceRoom(
            AppConfig.getInstance().gender.toString(),
            "直播页",
            recommend.roomid
        )
    }

    override fun getFragmentLayoutId(): Int {
        return LayoutRes.fragment_voice_child_home_layout
    }

    override fun initData(view: View) {
        sid = arguments?.getInt("sid")
        this.simpleSmartRefreshLayout = view.findViewById(ViewIds.fragment_voice_child_home_recyclerview)
        val manager = GridLayoutManager(context, 2)
        simpleSmartRefreshLayout.recyclerView.layoutManager = manager
        // Pull-to-refresh reruns the same request with the same sid.
        simpleSmartRefreshLayout.setOnRefreshListener { getData() }
        simpleSmartRefreshLayout.setEnableLoadMore(false)
        simpleSmartRefreshLayout.recyclerView.addItemDecoration(ItemSpacingDecoration())
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onItemClick(baseQuickAdapter, view, position)
        }
        simpleSmartRefreshLayout.recyclerView.adapter = adapter
    }

    /**
     * The first fetch waits until the lazy-load hook, not initData.
     */
    override fun onLazyLoadData() {
        super.onLazyLoadData()
        getData()
    }

    companion object Factory {
        /**
         * Stores sid in the arguments bundle so that initData can read it back under the "sid"
         * key.
         */
        fun create(sid: Int): VoiceChildFragment {
            val roomHomeFragment = VoiceChildFragment()
            val bundle = Bundle()
            bundle.putInt("sid", sid)
            roomHomeFragment.arguments = bundle
            return roomHomeFragment
        }
    }
}
