/*
 * Shows a paged, vertical list of recommended users from the match/skill endpoint inside a
 * pull-to-refresh layout, with sid fixed at 100. A pull-down refresh sets page to 1 and load-more
 * increments it. Both set the refreshing flag and call getData, whose callback closes the matching
 * indicator and hands the returned list to renderData. renderData replaces the rows on page 1,
 * appends them on later pages, and marks load-more as finished when a page comes back empty. A
 * failed load-more steps page back, so the same page is asked for again.
 */
package com.beltetix.quyouchat.newlike.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.http.RecommendUserResponse;
import com.beltetix.quyouchat.bean.recyclerview.ListTypeFactory;
import com.beltetix.quyouchat.bean.recyclerview.RecyclerViewMainAdapter;
import com.beltetix.quyouchat.bean.recyclerview.Visitable;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.voice.player.SessionManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewLikeFixedNearFragment extends TabPagerFragment{

    private WeakReference<Activity> activityRef;

    /**
     * One-based page number sent with each request. onRefresh resets it to 1, onLoadMore
     * increments it before requesting, and a failed load-more decrements it again.
     */
    private int page = 1;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView = null;
    private RecyclerViewMainAdapter adapter = null;
    private List<Visitable> items = new ArrayList<>();
    /**
     * True when the request in flight came from pull-down. The callbacks use it to pick
     * finishRefresh or finishLoadMore and to decide whether page must be rolled back. Each
     * listener sets it just before calling getData, so it reflects the latest trigger.
     */
    private boolean refreshing;

    public static NewLikeFixedNearFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        NewLikeFixedNearFragment fragment = new NewLikeFixedNearFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(LayoutRes.fragment_new_like_near, container, false);
        return parentView;
    }

    @Override
    protected void onLazyViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activityRef = new WeakReference<>(getActivity());
        if(getArguments() != null) {
            getArguments().getInt("type");
        }
        initViews(view);
    }

    /**
     * 初始化View
     */
    private void initViews(View view) {
        refreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                refreshing = true;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                refreshing = false;
                getData();
            }
        });

        recyclerView = view.findViewById(ViewIds.new_like_recommend_recycler_view);
        // Only the row at layout position 1 gets a 5dp top gap; every other row, position 0
        // included, gets none.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                int pos = parent.getChildLayoutPosition(view);

                if (pos == 1) {
                    outRect.top = ScreenUtil.dip2px(5);
                } else {
                    outRect.top = ScreenUtil.dip2px(0);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        recyclerView.setHasFixedSize(true);
        ListTypeFactory typeFactory = new ListTypeFactory() {
        };
        adapter = new RecyclerViewMainAdapter(typeFactory, items);
        recyclerView.setAdapter(adapter);
        // Runs last in setup, after both listeners and the adapter are in place.
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }


    private void getData() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        // The sid parameter is the constant 100 here. Page is sent as its decimal string, so page
        // 3 becomes "3".
        map.put("sid", "100");
        map.put("page", "" + page);

        String urlString = ServerUrls.getApiUrl("/v1-1/match/skill");
        SignedApi.request(urlString, map, new JsonHttpResponseHandler(
                RecommendUserResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));

                if (refreshing) {
                    refreshLayout.finishRefresh(false);
                }else{
                    // Undoes the increment made in onLoadMore: after page 3 fails, page is 2 again
                    // and the next load-more retries page 3. A failed refresh keeps page at 1.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // The indicator is closed before the result code is checked, so it stops even when
                // the server reports an error.
                if (refreshing) {
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }

                // Only result 1 is rendered; any other result shows the server message and leaves
                // items unchanged.
                if (response.getResult() == 1) {
                    RecommendUserResponse recommendUserResponse = (RecommendUserResponse) response;
                    if (recommendUserResponse.getData() != null) {
                        renderData(recommendUserResponse.getData());
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * 渲染数据
     */
    private void renderData(RecommendUserResponse.RecommendUserData recommendUserData) {
        // Page 1 means a refresh, so earlier rows are dropped before the new ones are added.
        if (page == 1) {
            items.clear();
        }

        if (recommendUserData != null && recommendUserData.getList() != null && recommendUserData.getList().size() > 0) {
            refreshLayout.resetNoMoreData();
            items.addAll(recommendUserData.getList());

            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Notifies only the appended block. With 20 rows shown and 10 new ones, items
                // grows to 30 and positions 20 to 29 are reported as inserted.
                adapter.notifyItemRangeInserted(items.size() - recommendUserData.getList().size(), recommendUserData.getList().size());
            }
        } else {
            // An empty or missing list stops further load-more. The full notify is needed because
            // page 1 may have just cleared items.
            refreshLayout.finishLoadMoreWithNoMoreData();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Each time the fragment stops, the SessionManager singleton is told to stop.
        SessionManager.getInstance().stop();
    }

    @Override
    public void scrollToTop() {
        // recyclerView is null until the lazy view has been created, so this does nothing before
        // then.
        if (recyclerView != null) {
            SmartRefreshHelper.refreshToTop(refreshLayout);
        }
    }
}
