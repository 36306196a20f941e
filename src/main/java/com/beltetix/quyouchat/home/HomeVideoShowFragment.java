/*
 * Shows a paged two-column grid of video-show entries from the /v1-1/match/fast endpoint, with
 * pull-to-refresh and load-more. The refresh and load-more listeners set page and refresh, then
 * getData posts the request. Its handler finishes the refresh layout and rolls page back after a
 * failed load-more. It passes data to showListData, which rebuilds or extends videoList, the list
 * the adapter was built on. Taps open a live room, a routed link or the video-show screen, and a
 * visible-range listener, registered in initViews and unregistered in onDestroy, reports item
 * exposures.
 */
package com.beltetix.quyouchat.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.bean.http.VideoShowListResponse;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.home.fragment.HeaderTabPagerFragment;
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.videoshow.activity.QycVideoShowActivity;
import com.beltetix.quyouchat.videoshow.adapter.VideoShowListAdapter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页视频秀fragment
 */
public class HomeVideoShowFragment extends HeaderTabPagerFragment implements View.OnClickListener {

    private WeakReference<Activity> activityRef;

    private SimpleSmartRefreshLayout refreshLayout;
    /**
     * 1-based page of the latest request: a refresh resets it to 1, and load-more increments it
     * before the request and decrements it again if that request fails.
     */
    private int page = 1;
    private RecyclerView recyclerView = null;
    /**
     * True for pull-to-refresh, false for load-more; it decides which finish call the response
     * handler makes and whether page is rolled back.
     */
    private boolean refresh;
    private VideoShowListAdapter adapter = null;
    /**
     * The adapter is built on this same list, so the list is changed in place and followed by
     * notify calls rather than replaced.
     */
    private List<VideoShowInfo> videoList = new ArrayList<>();

    private void showListData(VideoShowListResponse.VideoShowListData listData) {

        // Page 1 clears the list even when the response is empty, so an empty first page shows the
        // empty state with no stale items.
        if (page == 1) {
            videoList.clear();
        }
        if (listData != null && listData.getList() != null && listData.getList().size() > 0) {
            refreshLayout.resetNoMoreData();
            if (page == 1) {
                // Only the first page is cached, and only when it is non-empty.
                cacheVideoList("home_video_show_data", listData.getList());
            }
            videoList.addAll(listData.getList());
            if (page == 1) {
                refreshLayout.showContent();
                adapter.notifyDataSetChanged();
            } else {
                // The appended range starts at the old size: with 20 items and a page of 10,
                // videoList reaches 30 and the call is notifyItemRangeInserted(20, 10).
                adapter.notifyItemRangeInserted(videoList.size() - listData.getList().size(), listData.getList().size());
            }
        } else {
            // An empty or missing list means there are no more pages; page is not rolled back
            // here.
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                refreshLayout.showEmpty();
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void initViews(View rootView) {

        refreshLayout = rootView.findViewById(ViewIds.smart_refresh_layout);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout event) {
                // Refresh restarts at page 1, and showListData then clears the list before filling
                // it.
                page = 1;
                refresh = true;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout event) {
                // Incremented before the request; getData's handlers undo this when the load
                // fails.
                page = page+1;
                refresh = false;
                getData();
            }
        });

        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Parity matches the column because each item takes one cell of the two-column
                // grid: even positions are in the left column and get a 2.5dp right gap, odd ones
                // a 2.5dp left gap, giving 5dp between the columns.
                if (position % 2 == 0) {
                    //第一个
                    outRect.right = ScreenUtil.dip2px(2.5f);
                    outRect.left = ScreenUtil.dip2px(0f);
                } else {
                    outRect.left = ScreenUtil.dip2px(2.5f);
                    outRect.right = ScreenUtil.dip2px(0f);
                }

            }
        });

        // Uses activityRef, so onLazyViewCreated must set it before calling initViews.
        GridLayoutManager layoutManager = new GridLayoutManager(activityRef.get(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new VideoShowListAdapter(videoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoShowInfo videoShowInfo = videoList.get(position);
                // A non-empty type marks a non-video entry: "live" opens the user's room from
                // uri_url, and any other type goes through LinkRouter.handleLink; only typeless
                // entries open the video-show screen.
                if (!TextUtils.isEmpty(videoShowInfo.getType())) {
                    if (videoShowInfo.getType().equals("live")) {
                        LinkRouter.openUserRoom(new WeakReference<>(activityRef.get()), videoShowInfo.getUri_url() + "", "2", "发现页视频");
                    } else {
                        LinkRouter.handleLink(new WeakReference<Context>(activityRef.get()), videoShowInfo.getUri_type(), videoShowInfo.getUri_url());
                    }

                } else {
                    openVideoShowActivity(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(exposureListener);


    }

    /**
     * Passes only the typeless entries to the video-show screen, so the tapped position must be
     * remapped. The copy is walked backwards so removals don't shift indexes still to visit, and
     * each removal before the tap moves it down one. For [video, live, video, ad] and a tap at 2,
     * index 3 is removed with no shift and index 1 moves dstPost from 2 to 1, leaving [video,
     * video] at position 1. The filtered list is stored as JSON in preferences under
     * home_video_show_data_refresh; only the position travels in the intent.
     */
    private void openVideoShowActivity(int position) {
        Intent intent = new Intent(activityRef.get(), QycVideoShowActivity.class);
        List<VideoShowInfo> videoInfoList = new ArrayList<>();
        videoInfoList.addAll(videoList);
        int dstPost = position;
        for (int i = videoInfoList.size()-1; i >= 0; i--) {
            if (!TextUtils.isEmpty(videoInfoList.get(i).getType())) {
                videoInfoList.remove(i);
                if (i < dstPost) {
                    dstPost--;
                }
            }
        }
        intent.putExtra("userDataPosition", dstPost);
        Gson gson = new Gson();
        String json = gson.toJson(videoInfoList);
        AppConfig.getInstance().getPrefs().putString("home_video_show_data_refresh", json);
        startActivity(intent);
    }

    public static HomeVideoShowFragment newInstance() {
        Bundle args = new Bundle();
        HomeVideoShowFragment fragment = new HomeVideoShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getData() {


        HashMap<String, String> map = ChatUtils.getAuthParams();
        // The page number is sent as a string parameter alongside the auth params.
        map.put("page", page+"");

        String url = ServerUrls.getApiUrl("/v1-1/match/fast");

        SignedApi.request(url, map, new JsonHttpResponseHandler(VideoShowListResponse.class) {

            @Override
            public void onFailure(Throwable throwable) {
                // Any transport failure shows the error state; a failed load-more also steps page
                // back, so the next load-more asks for the same page again.
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                refreshLayout.showError();
                if (refresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    page = page - 1;
                    refreshLayout.finishLoadMore(false);
                }

            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {

                // The refresh layout is finished first, whatever the result code.
                if (refresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (httpBaseResponse.getResult() == 1) {
                    VideoShowListResponse response = (VideoShowListResponse) httpBaseResponse;
                    // A null data body leaves the list and page as they are.
                    if (response.getData() != null) {
                        showListData(response.getData());
                    }
                } else {
                    // A rejected load-more rolls page back as a failure does; a rejected refresh
                    // keeps page 1.
                    if (!refresh) {
                        page = page - 1;
                    }
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }
            }
        });

    }
    /**
     * Null or empty lists are skipped, so an existing cache is not overwritten with nothing.
     */
    public void cacheVideoList(String key,  List<VideoShowInfo> userInitConfigInfo) {
        if (userInitConfigInfo != null && userInitConfigInfo.size() > 0) {
            Gson gson = new Gson();
            String json = gson.toJson(userInitConfigInfo);
            AppConfig.getInstance().getPrefs().putString(key, json);
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the refresh layout rather than the RecyclerView inside it.
        return refreshLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.home_top_search) {
            //搜索用户
            Intent intent = new Intent(activityRef.get(), QycSearchUserActivity.class);
            activityRef.get().startActivity(intent);
        } else if (id == ViewIds.home_top_rank) {
            //跳转到排行榜页面
            LinkRouter.openH5Page(activityRef.get(), "", AppConfig.getInstance().getBirthday(), false, true);
        }
    }


    /**
     * Converts adapter positions to data indexes by subtracting header views and clamping at 0,
     * e.g. one header and a range of 0..4 gives 0..3. If either end falls outside the data, the
     * whole range is dropped rather than trimmed; otherwise the uid and dynamic id of each
     * non-null item are reported.
     */
    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @Override
        public void onVisibleRangeChanged(int startPosition, int endPosition) {
            int startPos = startPosition;
            startPos = startPos - adapter.getHeaderLayoutCount();
            if (startPos < 0) {
                startPos = 0;
            }
            int endPos = endPosition;
            endPos = endPos - adapter.getHeaderLayoutCount();
            if (endPos < 0) {
                endPos = 0;
            }
            if ((startPos) >= adapter.getData().size()) {
                return;
            }
            if ((endPos) >= adapter.getData().size()) {
                return;
            }
            for (int i = startPos; i <= endPos; i++) {
                VideoShowInfo bean = adapter.getItem(i);
                if (bean == null) {
                    continue;
                }
                PageEvents.reportDiscoverVideoUserExpose(bean.getUid() + "", bean.getDynamic_id());
            }
        }

        @NotNull
        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(exposureListener);
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_video_show,
                container, false);
        return view;
    }

    @Override
    protected void onLazyViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        // activityRef is set first because initViews uses it for the layout manager, and the
        // refresh helper runs after initViews has attached the refresh and load-more listeners.
        activityRef = new WeakReference<>(getActivity());
        initViews(rootView);
        SmartRefreshHelper.refreshOnCreate(refreshLayout);
    }

    @Override
    public void scrollToTop() {
        // recyclerView is null until the lazy view is created, so this does nothing before then.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refreshOnScrollTop(refreshLayout);
        }
    }
}
