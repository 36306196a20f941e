/*
 * Shows one tab of live rooms in a two-column grid, loaded by posting the tab name to the live
 * list endpoint from the refresh listener. initData reads the tab argument before building the
 * views, so the tab is known before any request, and lazy loading and interval refresh both ask
 * the refresh layout to refresh. The adapter and the network callbacks share masterDataList, which
 * is replaced in place. While the list is shown, visible rooms are reported as exposures through a
 * listener that is registered in initViews and unregistered in onDestroy.
 */
package com.beltetix.quyouchat.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.HallResponse;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.live.adapter.LiveHallAdapter;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 直播间 列表(显示所有)
 * <p>
 * 首页
 */

public class LiveChildFragment extends RefreshOnResumeFragment {
    private WeakReference<Activity> activityRef;

    private SimpleSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView = null;
    /**
     * The adapter is built on this exact list, so it is cleared and refilled rather than
     * reassigned.
     */
    private List<HallMasterData> masterDataList = new ArrayList<>();
    private LiveHallAdapter adapter = null;

    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @Override
        public void onVisibleRangeChanged(int firstVisibleItemPos, int endVisibleItemPos) {
            // Adapter positions include header views, so they are shifted to data indices and
            // clamped at 0; with one header, positions 0 to 4 become 0 to 3.
            int firstVisiblePosition = firstVisibleItemPos - adapter.getHeaderLayoutCount();
            int endVisiblePosition = endVisibleItemPos - adapter.getHeaderLayoutCount();
            if (firstVisiblePosition < 0) {
                firstVisiblePosition = 0;
            }
            if (endVisiblePosition < 0) {
                endVisiblePosition = 0;
            }
            // Nothing is reported if either end passes the last data index, for example range 0 to
            // 3 with 3 items; an empty list makes the limit -1, so it always returns.
            if (firstVisiblePosition > adapter.getData().size() - 1 || endVisiblePosition > adapter.getData().size() - 1) {
                //可见范围超出当前数据时不上报
                return;
            }

            int pos = firstVisiblePosition;
            // Every item in the inclusive range is reported by room id each time the listener
            // fires, including rooms that were already on screen.
            while (pos <= endVisiblePosition) {
                HallMasterData data = adapter.getItem(pos);
                if (data != null) {
                    PageEvents.reportLiveListExpose(data.getRoomid() + "");
                }
                pos++;
            }
        }

        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    };

    private void initViews(View view) {
        activityRef = new WeakReference<>(this.getActivity());

        refreshLayout = view.findViewById(ViewIds.simpleSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadLiveList();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityRef.get(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new LiveHallAdapter(masterDataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of model type 1 do not open a room; any other type enters the room with
                // this page's source label.
                if (masterDataList.get(position).getModel_type() != 1) {
                    LinkRouter.enterLiveRoom(new WeakReference<Context>(activityRef.get()), masterDataList.get(position), false, "直播列表页-child");
                }
            }
        });
        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(this.exposureListener);
    }

    /**
     * Stores the tab name under the "tab" key that initData reads back.
     */
    public static LiveChildFragment newInstance(String tab) {
        Bundle args = new Bundle();
        args.putString("tab", tab);
        LiveChildFragment fragment = new LiveChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.fragment_live_child;
    }

    @Override
    public void initData(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string; with no arguments at all, tabName stays null.
            this.tabName = bundle.getString("tab", "");
        }
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(this.exposureListener);
    }

    private String tabName;

    @Override
    protected void onLazyLoadData() {
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }

    @Override
    public void refreshDataByInterval() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Jumps without animation, then asks the helper to refresh at the top.
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refreshAtTop(refreshLayout);
        }
    }

    /**
     * 加载直播房间
     */
    private void loadLiveList() {
        // The auth params plus the tab name form the request for this tab's rooms.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tab", tabName);
        String url = ServerUrls.getApiUrl("/live/home/livelist");
        SignedApi.post(url, params, new JsonHttpResponseHandler(HallResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showNetworkUnstableToast();
                // On failure the old rooms stay on screen; the error state replaces them only when
                // nothing is loaded, and the refresh ends as unsuccessful.
                if (masterDataList == null || masterDataList.size() <= 0) {
                    refreshLayout.showError();
                }
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Every response finishes the refresh with no more data, since this fragment never
                // loads further pages.
                refreshLayout.finishRefreshWithNoMoreData();
                HallResponse hallResponse = (HallResponse) response;
                // Only result 1 with a non-empty list replaces the contents and returns early;
                // result 1 with a null or empty list, or any other result, falls through.
                if (response.getResult() == 1) {
                    if (hallResponse.getData() != null) {
                        if (hallResponse.getData().getList() != null && hallResponse.getData().getList().size() > 0) {
                            List<HallMasterData> list = hallResponse.getData().getList();
                            refreshLayout.showContent();
                            masterDataList.clear();
                            masterDataList.addAll(list);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // In the fall-through case the list is emptied and the no-more-data state is
                // shown, so stale rooms do not remain.
                refreshLayout.showState(RefreshState.NO_MORE_DATA);
                masterDataList.clear();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
