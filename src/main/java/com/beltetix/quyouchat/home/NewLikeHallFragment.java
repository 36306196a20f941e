/*
 * Feed tab showing recommended dynamics in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. The refresh and load-more listeners set page and isRefreshing and then call
 * getData. getData posts the page number, and on success passes the items to showData, which drops
 * ids already shown and updates the adapter. On failure or a non-success result, a load-more rolls
 * page back so the same page is asked for again. A visibility listener registered in initView and
 * removed in onDestroy reports each visible item as exposed.
 */
package com.beltetix.quyouchat.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.bean.http.NewLikeHallResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.ListCache;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.home.fragment.HeaderTabPagerFragment;
import com.beltetix.quyouchat.newlike.adapter.NewLikeHallAdapter;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewLikeHallFragment extends HeaderTabPagerFragment implements View.OnClickListener {

    /**
     * Page number sent to the server; it starts at 1, is reset to 1 on refresh and grows by one on
     * each load-more.
     */
    private int page = 1;
    /**
     * Tells the response handlers whether to finish a refresh or a load-more, and whether page
     * must be rolled back on failure.
     */
    private boolean isRefreshing;
    private WeakReference<Activity> activityRef;
    private TextView tipsView;

    private SimpleSmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView = null;

    private NewLikeHallAdapter adapter = null;

    private List<SweetCircleDynamic> dataList = new ArrayList<>();

    /**
     * Dynamic ids already shown since the last refresh, used to filter duplicates that arrive on
     * later pages; onRefresh clears it.
     */
    private List<String> dynamicIds = new ArrayList<>();

    public static NewLikeHallFragment newInstance() {
        Bundle args = new Bundle();
        NewLikeHallFragment fragment = new NewLikeHallFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View getScrollableView() {
        return refreshLayout;
    }

    @Override
    protected View onLazyCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_new_like_hall, container, false);
    }

    @Override
    protected void onLazyViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activityRef = new WeakReference<Activity>(getActivity());
        initView(view);
        // initView has to run first, so the listeners and adapter exist before the refresh is
        // triggered.
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPageEnd call in onPause under the same page name, so each visible
        // period is timed.
        AnalyticsReporter.onPageStart("community_recommend");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsReporter.onPageEnd("community_recommend");
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refresh(refreshLayout);
        }
    }

    private void showData(List<SweetCircleDynamic> list) {
        // For the first page the old list is emptied and the adapter told at once, so stale items
        // never mix with the new ones.
        if (page == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        int oldSize = dataList.size();
        if (list != null && list.size() > 0) {
            List<SweetCircleDynamic> filterList = new ArrayList<>();
            for (SweetCircleDynamic dynamic : list) {
                // Keeps only items whose id has not been seen since the last refresh and records
                // each new id. If page 2 returns 10 items and 3 were on page 1, filterList holds
                // 7.
                if (!dynamicIds.contains(dynamic.getDynamic_id())) {
                    filterList.add(dynamic);
                    dynamicIds.add(dynamic.getDynamic_id());
                }
            }
            if (filterList.size() > 0) {
                // New items arrived, so any earlier no-more-data state is cleared and load-more
                // works again.
                refreshLayout.resetNoMoreData();
            }
            if (page == 1) {
                if (filterList.size() > 0) {
                    // The tip shows the raw count the server returned, not the filtered count, and
                    // the unfiltered list is what gets cached.
                    showTips(true, list.size());
                    ListCache.putCachedList("home_hall_recommend_dynamic_data", list);
                    dataList.addAll(filterList);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (filterList.size() > 0) {
                    dataList.addAll(filterList);
                    // Only the appended range is announced. With 20 items already shown and 7 new
                    // ones, positions 20 to 26 are inserted.
                    adapter.notifyItemRangeInserted(oldSize, filterList.size());
                    adapter.notifyItemRangeChanged(oldSize, filterList.size());
                }
            }
        } else {
            // An empty or null list ends paging, and the footer shows that there is no more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
            adapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        tipsView = view.findViewById(ViewIds.new_like_hall_top_tips);
        refreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout e) {
                // A refresh starts from page 1 and forgets the seen ids, so items seen before can
                // show again.
                page = 1;
                isRefreshing = true;
                dynamicIds.clear();
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; the failure paths in getData lower it again.
                page++;
                isRefreshing = false;
                getData();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, items don't animate when the staggered grid rearranges its
        // columns.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                int[] positions = new int[2];
                layoutManager.findFirstVisibleItemPositions(positions);
                // When scrolling stops near the top, with position 1 first in either column, the
                // span assignments are rebuilt so items are placed in their columns again. The
                // array holds two entries because the grid has two spans.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (positions[0] == 1 || positions[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)
                        view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // The outer edge of each column gets 5 dp and the inner edge 2.5 dp, so the gap
                // between the columns (2.5 + 2.5) equals the 5 dp outer margins.
                if (spanIndex % 2 == 0) {
                    outRect.left = ScreenUtil.dip2px(5);
                    outRect.right = ScreenUtil.dip2px(2.5f);
                } else {
                    outRect.left = ScreenUtil.dip2px(2.5f);
                    outRect.right = ScreenUtil.dip2px(5);
                }
                outRect.top = ScreenUtil.dip2px(5);
            }
        });
        adapter = new NewLikeHallAdapter(dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SweetCircleDynamic sc = dataList.get(position);
                // The view type picks the action. Type 2 opens a user room from the uri url. Type
                // 3 opens a one-item video show list built from the dynamic. Types 1 and 4 follow
                // the uri type and url. Any other type opens the dynamic's list page.
                if (adapter.getItemViewType(position) == 2) {
                    LinkRouter.openUserRoom(new WeakReference<Context>(activityRef.get()), sc.getUri_url(), "2", "动态页");
                } else if (adapter.getItemViewType(position) == 3) {
                    VideoShowInfo info = new VideoShowInfo();
                    info.setUid(sc.getUid());
                    info.setAppface(sc.getAppface());
                    info.setAppface_webp(sc.getAppface());
                    info.setScreenshot(sc.getScreenshot());
                    info.setNickname(sc.getNickname());
                    info.setIntro(sc.getIntro());
                    info.setSkills(sc.getSkills());
                    info.setVerfy_video(sc.getVerfy_video());
                    List<VideoShowInfo> infoList = new ArrayList<>();
                    infoList.add(info);
                    // The list holds a single entry, so index 0 starts playback at that item.
                    LinkRouter.openVideoShowList(activityRef.get(), infoList, 0);
                } else if (adapter.getItemViewType(position) == 1
                        || adapter.getItemViewType(position) == 4) {
                    LinkRouter.handleLink(new WeakReference<Context>(activityRef.get()), sc.getUri_type(), sc.getUri_url());
                } else {
                    Intent intent = new Intent(activityRef.get(), QycSweetCircleListActivity.class);
                    intent.putExtra("dynamic_id", sc.getDynamic_id());
                    intent.putExtra("nickname", sc.getUname());
                    intent.putExtra("touid", sc.getUid());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Registration is paired with the unregister call in onDestroy.
        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(exposureListener);
    }

    /**
     * Built when the fragment is created; it reads adapter and recyclerView only when a callback
     * fires, so those fields must be set by then.
     */
    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @Override
        public void onVisibleRangeChanged(int startIndex, int endIndex) {
            // Adapter positions include header rows, so the header count is subtracted and
            // negatives clamped to 0. With one header and visible range 0 to 4, items 0 to 3 are
            // reported.
            int start = startIndex - adapter.getHeaderLayoutCount();
            if (start < 0) {
                start = 0;
            }
            int end = endIndex - adapter.getHeaderLayoutCount();
            if (end < 0) {
                end = 0;
            }
            // If either end falls outside the data, for example when a footer is visible, nothing
            // in that range is reported.
            if (start < adapter.getData().size() && end < adapter.getData().size()) {
                for (int i = start; i <= end; i++) {
                    SweetCircleDynamic dynamic = adapter.getItem(i);
                    if (dynamic != null) {
                        PageEvents.reportDiscoverDynamicUserExpose(dynamic.getUid() + "", dynamic.getDynamic_id());
                    }
                }
            }
        }

        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    };

    private void showTips(boolean isVisible, int count) {
        if (isVisible) {
            tipsView.setVisibility(View.VISIBLE);
            String msg = "为你推荐" + count + "条新动态";
            tipsView.setText(String.valueOf(msg));
            // The tip grows horizontally from 0 to full width while fading from 0.6 to full
            // opacity over 150 ms.
            PropertyValuesHolder holder1 =
                    PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f);
            PropertyValuesHolder holder2 =
                    PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f);
            PropertyValuesHolder holder3 =
                    PropertyValuesHolder.ofFloat("alpha",   0.6f, 1.0f);
            ObjectAnimator translationAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(tipsView, holder1, holder3).setDuration(150);
            translationAnimator.setInterpolator(new LinearInterpolator());
            translationAnimator.start();
            // After 2 seconds the method calls itself with false, which hides the tip again.
            tipsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTips(false, 0);
                }
            }, 2000);
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(exposureListener);
    }

    private void getData() {
        HashMap params = ChatUtils.getAuthParams();
        // Auth parameters plus the current page as a string; the response is parsed as
        // NewLikeHallResponse.
        params.put("page", page+"");
        String url = ServerUrls.getApiUrl("/feed/dynamic/recommend");
        SignedApi.post(url, params, new JsonHttpResponseHandler(NewLikeHallResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToastRes(StringResourceIds.fail_to_net);
                // showError() runs first, then the refresh or load-more finish is called with false,
                // depending on isRefreshing.
                refreshLayout.showError();
                if (isRefreshing) {
                    refreshLayout.finishRefresh(false);
                } else {
                    // Rolls back the increment made in onLoadMore, so the next load-more asks for
                    // the same page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse httpResponse) {
                // The refresh or load-more indicator is finished before the result code is
                // checked, so it stops even when the server reports an error.
                if (isRefreshing) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (httpResponse.getResult() == 1) {
                    NewLikeHallResponse response = (NewLikeHallResponse) httpResponse;
                    // A null or empty list shows the empty state; showData is only reached with at
                    // least one item.
                    if (response.getData() == null || response.getData().size() == 0) {
                        refreshLayout.showEmpty();
                    } else {
                        refreshLayout.showContent();
                        showData(response.getData());
                    }
                } else {
                    if (!isRefreshing) {
                        // A failed load-more rolls page back, as in onFailure; a refresh stays on
                        // page 1.
                        page--;
                    }
                    ChatUtils.showToast(httpResponse.getMsg());
                }
            }
        });
    }
}
