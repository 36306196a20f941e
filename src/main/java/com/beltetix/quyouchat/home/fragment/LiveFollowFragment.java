/*
 * Shows the rooms the user follows, followed by recommended rooms, in one two-column grid loaded
 * from the follow rooms endpoint by the refresh listener. showFollowData flattens the response
 * into masterDataList: followed rooms, then one synthetic header item of model type 1 holding both
 * counts, then recommended rooms marked as model type 2. The span lookup, click handler and
 * exposure listener all branch on that model type. Tapping a child view of a row posts a follow
 * request that updates that row in place. The exposure listener is registered in initViews and
 * unregistered in onDestroy.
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
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.FollowResponse;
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
 * 直播间 关注  房间列表
 * <p>
 * 首页
 */

public class LiveFollowFragment extends RefreshOnResumeFragment {
    private WeakReference<Activity> activityRef;

    private SimpleSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView = null;

    /**
     * Shared with the adapter and rebuilt in place by showFollowData.
     */
    private List<HallMasterData> masterDataList = new ArrayList<>();
    private LiveHallAdapter adapter = null;

    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @Override
        public void onVisibleRangeChanged(int firstVisibleItemPos, int endVisibleItemPos) {
            // Uses the same header shift and clamp as the all-rooms list, but only recommended
            // items of model type 2 are reported; followed rooms and the header item are skipped.
            int firstVisiblePosition = firstVisibleItemPos - adapter.getHeaderLayoutCount();
            int endVisiblePosition = endVisibleItemPos - adapter.getHeaderLayoutCount();
            if (firstVisiblePosition < 0) {
                firstVisiblePosition = 0;
            }
            if (endVisiblePosition < 0) {
                endVisiblePosition = 0;
            }
            if (firstVisiblePosition > adapter.getData().size() - 1 || endVisiblePosition > adapter.getData().size() - 1) {
                //可见范围超出当前数据时不上报
                return;
            }

            int pos = firstVisiblePosition;
            while (pos <= endVisiblePosition) {
                HallMasterData data = adapter.getItem(pos);
                if (data != null && data.getModel_type() == 2) {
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
                loadFollowRooms();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityRef.get(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new LiveHallAdapter(masterDataList);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The header item spans both columns of the 2-span grid, and each room takes one
                // column, so rooms sit two per row.
                int sizeType = masterDataList.get(position).getModel_type() == 1 ? 2 : 1;
                return sizeType;
            }
        });
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The header item is not a room and opens nothing.
                if (masterDataList.get(position).getModel_type() != 1) {
                    LinkRouter.enterLiveRoom(new WeakReference<Context>(activityRef.get()), masterDataList.get(position), false, "直播列表页-关注");
                }
            }
        });

        // Any child click the adapter reports is treated as a follow request for that row's room.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                followRoom(masterDataList.get(position), position);
            }
        });

        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(this.exposureListener);
    }

    /**
     * No arguments are needed, because the request does not depend on a tab.
     */
    public static LiveFollowFragment newInstance() {
        Bundle args = new Bundle();
        LiveFollowFragment fragment = new LiveFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the room id as follow_uid; on result 1 it marks the item as followed and redraws only
     * that position, otherwise it shows the server message.
     */
    private void followRoom(HallMasterData hallMasterData, int position) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("follow_uid", "" + hallMasterData.getRoomid());
        String url = ServerUrls.getApiUrl("/live/fans/follow");
        SignedApi.post(url, params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showToastRes(StringResourceIds.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ChatUtils.showToastRes(StringResourceIds.follow_success);
                    hallMasterData.setFollow(1);
                    adapter.notifyItemChanged(position);
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Rebuilds the list in order. For example, 3 followed and 4 recommended rooms give 8 items:
     * the header at index 3 with default size 3 and recommend size 4, and the recommendations at
     * indices 4 to 7, each also carrying default size 3.
     */
    private void showFollowData(FollowResponse.FollowItemData data) {
        masterDataList.clear();
        recyclerView.setVisibility(View.VISIBLE);
        int defaultSize = 0;
        int recomdSize = 0;
        // The header is added even with no followed rooms, so it always sits directly after them.
        HallMasterData headerMaster = new HallMasterData();
        headerMaster.setModel_type(1);
        List<HallMasterData> follows = data.getFollow_rooms();
        if (follows != null && follows.size() > 0) {
            masterDataList.addAll(follows);
            defaultSize = follows.size();
        }
        headerMaster.setDefaultSize(defaultSize);
        masterDataList.add(headerMaster);

        List<HallMasterData> recommends = data.getGuess_rooms();
        if (recommends != null && recommends.size() > 0) {
            for (HallMasterData recommend : recommends) {
                // Marks each recommendation as type 2 so the exposure listener reports it and the
                // span lookup gives it one column.
                recommend.setModel_type(2);
                recommend.setDefaultSize(defaultSize);
                masterDataList.add(recommend);
            }
            recomdSize = recommends.size();
        }
        headerMaster.setRecommendSize(recomdSize);
        // With no rooms of either kind the list holds only the header, so the grid is hidden and
        // the no-more-data state is shown; the adapter is still notified of the rebuilt list.
        if (headerMaster.getDefaultSize() == 0 && headerMaster.getRecommendSize() == 0) {
            refreshLayout.showState(RefreshState.NO_MORE_DATA);
            recyclerView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            refreshLayout.showContent();
        }
    }

    /**
     * Sends only the auth params.
     */
    private void loadFollowRooms() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        String url = ServerUrls.getApiUrl("/live/home/follow_rooms");
        SignedApi.post(url, params, new JsonHttpResponseHandler(FollowResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                // A failure always switches to the error state, even when rooms are already shown.
                ChatUtils.showNetworkUnstableToast();
                refreshLayout.finishRefresh(false);
                refreshLayout.showError();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                FollowResponse followResponse = (FollowResponse) response;
                // Success needs result 1 and non-null data; otherwise the refresh ends
                // unsuccessfully, the server message is shown and the no-more-data state is
                // displayed, while masterDataList is left unchanged.
                if (response.getResult() == 1 && followResponse.getData() != null) {
                    showFollowData(followResponse.getData());
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh(false);
                    ChatUtils.showToast(response.getMsg());
                    refreshLayout.showState(RefreshState.NO_MORE_DATA);
                }
            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.fragment_live_child;
    }

    @Override
    public void initData(View view) {
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(this.exposureListener);
    }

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
            // Unlike the all-rooms list, this scrolls smoothly before refreshing at the top.
            recyclerView.smoothScrollToPosition(0);
            SmartRefreshHelper.refreshAtTop(refreshLayout);
        }
    }

}
