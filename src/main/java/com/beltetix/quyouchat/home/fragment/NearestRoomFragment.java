/*
 * Shows rooms from the "/live/home/nearest" endpoint in a three-column grid that refreshes by
 * pull, first lazy load, interval timer or scroll-to-top. Each of these paths ends in
 * loadNearestRooms through the refresh listener set in initViews. A successful load replaces the
 * contents of roomList in place. That one list is shared by the adapter and the exposure callback,
 * which reports every room scrolled into view. initData must run first, since it creates the views
 * every other method touches, and the callback registered there is unregistered in onDestroy.
 */
package com.beltetix.quyouchat.home.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.FoundResponse;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.live.adapter.HallItemAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.utils.statistics.EventReporter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearestRoomFragment extends RefreshOnResumeFragment {
    /**
     * Held weakly and read only once, as the context for the grid layout manager.
     */
    private WeakReference<Activity> activityRef;
    private SimpleSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * The adapter keeps this same instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private List<HallMasterData> roomList = new ArrayList<>();
    private HallItemAdapter adapter;
    /**
     * The manager passes an inclusive range of adapter positions; for start 0 and end 5, six rooms
     * are reported.
     */
    private final VisibleRangeListener exposureCallback = new VisibleRangeListener() {
        @Override
        public void onVisibleRangeChanged(int start, int end) {
            for (int i = start; i <= end; i++) {
                HallMasterData masterData = roomList.get(i);
                if (masterData != null) {
                    // Appending an empty string turns the room id into the string the reporter
                    // takes.
                    EventReporter.reportLiveListExpose(masterData.getRoomid() + "");
                }
            }
        }

        @Override
        public RecyclerView getRecyclerView() {
            // Tells the manager which list to watch; this is null until initViews has run.
            return recyclerView;
        }
    };


    public static NearestRoomFragment newInstance() {
        Bundle bundle = new Bundle();
        NearestRoomFragment fragment = new NearestRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_live_child;
    }

    @Override
    public void initData(View view) {
        // Stored before initViews, because initViews reads it to build the layout manager.
        activityRef = new WeakReference<>(getActivity());
        initViews(view);

    }


    /**
     * Clearing and refilling keeps the list the adapter holds, and notifyDataSetChanged then
     * redraws the whole grid.
     */
    private void updateRooms(List<HallMasterData> data) {
        roomList.clear();
        roomList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * On failure the old rooms stay, a toast shows, and the layout is put in its error state. On
     * success the rooms are replaced only if result is 1 and new_room has at least one entry.
     * Otherwise the empty state shows with the server message, and the old list stays in memory.
     */
    private void loadNearestRooms() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/home/nearest"), params, new JsonHttpResponseHandler(FoundResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showNetworkUnstableToast();
                refreshLayout.finishRefresh(false);
                refreshLayout.showError();
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                // Called before the result check, so the spinner stops even when the reply holds
                // no rooms.
                refreshLayout.completeRefresh();
                FoundResponse entity = (FoundResponse) httpBaseResponse;
                if (entity.getResult() == 1
                        && entity.getData() != null
                        && entity.getData().getNew_room() != null
                        && entity.getData().getNew_room().size() > 0) {
                    refreshLayout.showContent();
                    updateRooms(entity.getData().getNew_room());
                } else {
                    refreshLayout.showState(RefreshState.EMPTY);
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.simpleSmartRefreshLayout);
        // Every refresh, whatever started it, goes through this listener, so this is the one place
        // that loads data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNearestRooms();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activityRef.get(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HallItemAdapter(roomList);
        recyclerView.setAdapter(adapter);
        // Each cell gets 4dp on each side and 10dp above and below, so neighbours sit 8dp apart
        // across and 20dp apart down.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenUtil.dip2px(4);
                outRect.right = ScreenUtil.dip2px(4);
                outRect.top = ScreenUtil.dip2px(10);
                outRect.bottom = ScreenUtil.dip2px(10);
            }
        });

        // Paired with unregister in onDestroy, so the manager does not keep calling into a
        // destroyed fragment.
        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(exposureCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(exposureCallback);
    }

    @Override
    protected void onLazyLoadData() {
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }

    @Override
    public void refreshDataByInterval() {
        // autoRefresh shows the refresh header and fires the listener above, so the rooms are
        // fetched again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void scrollToTop() {
        // Skipped when the views do not exist yet; otherwise it jumps to the first item and then
        // reloads.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refresh(refreshLayout);
        }
    }
}
