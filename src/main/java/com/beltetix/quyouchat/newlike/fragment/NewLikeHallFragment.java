/*
 * Shows a two-column staggered feed of nearby posts under a header view that holds a horizontal
 * strip of users and an empty-state view. A pull-down refresh resets page and the seen-id list,
 * then calls the match/skill endpoint through loadTopNearby. Every outcome of that call ends in
 * getData, either directly or by way of renderTopNearby, so the feed is always requested after it.
 * Load-more skips the header step and calls getData for the next page. renderDynamics drops posts
 * whose id was already added since the last refresh, replaces the feed on page 1, and inserts
 * after the header on later pages.
 */
package com.beltetix.quyouchat.newlike.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.scrollview.SmoothLinearLayoutManager;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.http.NewLikeHallResponse;
import com.beltetix.quyouchat.bean.http.RecommendUserResponse;
import com.beltetix.quyouchat.bean.recyclerview.recommend.RecommendItem;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.ListCache;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.newlike.adapter.NewLikeHallAdapter;
import com.beltetix.quyouchat.newlike.adapter.NewLikeRecommendAdapter;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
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

public class NewLikeHallFragment extends TabPagerFragment implements View.OnClickListener{

    private WeakReference<Activity> activityRef;

    private int page = 1;

    private SimpleSmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView = null;
    private NewLikeHallAdapter adapter = null;
    /**
     * Backing list for the feed. It is passed to NewLikeHallAdapter at construction and changed in
     * place by renderDynamics.
     */
    private List<SweetCircleDynamic> dynamics = new ArrayList<>();
    /**
     * Ids of every post added since the last pull-down refresh. It is cleared in onRefresh and
     * checked in renderDynamics, so a post returned on two pages appears once.
     */
    private List<String> dynamicIds = new ArrayList<>();
    // 上部分有头部
    private RecyclerView topNearbyRecycler;
    private NewLikeRecommendAdapter topNearbyAdapter;
    /**
     * Header child that is shown when page 1 of the feed is empty and hidden when page 1 has
     * posts. Its height is set in initTopNearby.
     */
    private View emptyView;

    /**
     * Set by the refresh and load-more listeners. getData's callbacks read it to pick which
     * indicator to close and whether to roll page back.
     */
    private boolean refreshing;

    public static NewLikeHallFragment newInstance() {
        Bundle bundle = new Bundle();

        NewLikeHallFragment fragment = new NewLikeHallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.getInstance().debug("onLazyCreateView");
        View parentView = inflater.inflate(LayoutRes.fragment_new_like_hall, container, false);
        return parentView;
    }

    @Override
    protected void onLazyViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.getInstance().debug("onLazyViewCreated");
        activityRef = new WeakReference<>(getActivity());
        initViews(view);
        // Auto-refresh starts only after initViews has built the adapter and attached the header.
        SmartRefreshHelper.autoRefresh(refreshLayout);

    }


    private void initTopNearby(){
        View parentView = LayoutInflater.from(activityRef.get()).inflate(LayoutRes.new_like_top_nearby_list, null);
        emptyView = parentView.findViewById(ViewIds.new_like_top_nearby_empty_layout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        // The empty view is sized to screen height minus 140dp. At 3x density on a 1920px screen
        // that is 1920 - 420 = 1500px.
        layoutParams.height = (int) (ScreenMetrics.screenHeight - ScreenUtil.dip2px(140));

        topNearbyRecycler = parentView.findViewById(ViewIds.new_like_top_nearby_list);
        // In the horizontal strip only the first card gets a 2dp left margin. Every card gets a
        // 1.5dp right margin, so neighbouring cards sit 1.5dp apart.
        topNearbyRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.left = ScreenUtil.dip2px(2);
                }else{
                    outRect.left = 0;
                }

                outRect.right = ScreenUtil.dip2px(1.5f);

            }
        });

        topNearbyRecycler.setFocusableInTouchMode(false);

        SmoothLinearLayoutManager layoutManager = new SmoothLinearLayoutManager(activityRef.get());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topNearbyRecycler.setLayoutManager(layoutManager);
        topNearbyRecycler.setHasFixedSize(true);
        topNearbyAdapter = new NewLikeRecommendAdapter(parentView.getContext(), 2);
        topNearbyRecycler.setAdapter(topNearbyAdapter);

        // Needs adapter, so initViews must call this only after creating NewLikeHallAdapter. From
        // here on getHeaderLayoutCount counts this header, and feed rows are shifted by it.
        adapter.addHeaderView(parentView);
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
                // Clearing the seen ids lets page 1 show posts that were already listed before the
                // refresh.
                dynamicIds.clear();
                // A refresh goes through the header request first; getData for the feed is reached
                // from its callbacks.
                loadTopNearby();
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

        // The RecyclerView is taken from SimpleSmartRefreshLayout rather than looked up in the
        // inflated layout.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap strategy 0 is StaggeredGridLayoutManager's GAP_HANDLING_NONE, so columns are not
        // rebalanced automatically while scrolling.
        layoutManager.setGapStrategy(0);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] firstVisibleItems = new int[2];
                layoutManager.findFirstVisibleItemPositions(firstVisibleItems);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Position 0 is the header and gets no side or top offsets.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                } else {

                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    // An even span index is the left column, with 5dp outside and 2.5dp inside; an
                    // odd index is the right column, with the reverse. Both outer edges and the
                    // middle gap therefore come to 5dp, and every post gets a 5dp top gap.
                    if (layoutParams.getSpanIndex() % 2 == 0) {
                        outRect.left = ScreenUtil.dip2px(5);
                        outRect.right = ScreenUtil.dip2px(2.5f);
                    } else {
                        outRect.left = ScreenUtil.dip2px(2.5f);
                        outRect.right = ScreenUtil.dip2px(5);
                    }

                    outRect.top = ScreenUtil.dip2px(5);
                }

            }
        });

        adapter = new NewLikeHallAdapter(dynamics);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts feed rows only, while getItemViewType takes an adapter position
                // that includes headers, hence the added header count. With one header, feed row 0
                // is adapter position 1.
                SweetCircleDynamic sweetCircleDynamic = dynamics.get(position);
                if (adapter.getItemViewType(position + adapter.getHeaderLayoutCount()) == 2) {
                    LinkRouter.openUserRoom(new WeakReference<Context>(activityRef.get()), sweetCircleDynamic.getUri_url(), "8", "直播列表页-附近");
                } else if (adapter.getItemViewType(position + adapter.getHeaderLayoutCount()) == 3) {
                    // Builds a one-item list from the post's user fields and opens it at index 0.
                    // appface fills both the plain and webp face fields.
                    RecommendItem recommendItem = new RecommendItem();
                    recommendItem.setUid(Integer.valueOf(sweetCircleDynamic.getUid()));
                    recommendItem.setAppface(sweetCircleDynamic.getAppface());
                    recommendItem.setAppface_webp(sweetCircleDynamic.getAppface());
                    recommendItem.setScreenshot(sweetCircleDynamic.getScreenshot());
                    recommendItem.setNickname(sweetCircleDynamic.getNickname());
                    recommendItem.setOnline(sweetCircleDynamic.getOnline());
                    recommendItem.setIntro(sweetCircleDynamic.getIntro());
                    recommendItem.setSkills(sweetCircleDynamic.getSkills());
                    recommendItem.setFast_chat_video(sweetCircleDynamic.getFast_chat_video());
                    recommendItem.setFast_chat_voice(sweetCircleDynamic.getFast_chat_voice());
                    recommendItem.setVerfy_video(sweetCircleDynamic.getVerfy_video());
                    recommendItem.setIsFollow(sweetCircleDynamic.getIsFollow());
                    List<RecommendItem> recommendItems = new ArrayList<>();
                    recommendItems.add(recommendItem);
                    LinkRouter.openVideoShowList(activityRef.get(), recommendItems, 0);
                } else if (adapter.getItemViewType(position + adapter.getHeaderLayoutCount()) == 1) {
                        LinkRouter.handleLink(new WeakReference<Context>(activityRef.get()), sweetCircleDynamic.getUri_type(), sweetCircleDynamic.getUri_url());
                }else {
                    // Any other view type opens the post list screen, passing the post id, author
                    // name and author uid as extras.
                    Intent intent = new Intent(activityRef.get(), QycSweetCircleListActivity.class);
                    intent.putExtra("dynamic_id", sweetCircleDynamic.getDynamic_id());
                    intent.putExtra("nickname", sweetCircleDynamic.getUname());
                    intent.putExtra("touid", sweetCircleDynamic.getUid());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        initTopNearby();
    }

    private void loadTopNearby() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("sid", "100");
        // Sends the same auth parameters as the feed plus sid 100 and page, which is 1 here
        // because only onRefresh calls this method.
        map.put("page", "" + page);

        String urlString = ServerUrls.getApiUrl("/v1-1/match/skill");
        SignedApi.request(urlString, map, new JsonHttpResponseHandler(
                RecommendUserResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A failed header request still reaches getData through renderTopNearby, so the
                // feed loads regardless.
                renderTopNearby(null);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RecommendUserResponse recommendUserResponse = (RecommendUserResponse) response;
                    if (recommendUserResponse.getData() != null) {
                        // 有数据时不渲染顶部列表
                        getData();
                        return;
                    }
                }
                // A non-1 result or missing data passes null to renderTopNearby, which hides the
                // strip and then requests the feed.
                renderTopNearby(null);
            }
        });
    }

    private void renderTopNearby(List<RecommendItem> recommendItems) {
        // null is treated as an empty list, which hides the strip.
        if (recommendItems == null) {
            recommendItems = new ArrayList<>();
        }

        if (recommendItems.size() > 0) {
            topNearbyRecycler.setVisibility(View.VISIBLE);
        } else {
            topNearbyRecycler.setVisibility(View.GONE);
        }

        // The list is cached before the extra entry is appended, so the cache holds only the users
        // received.
        ListCache.putCachedList("home_hall_nearby_top_data", recommendItems);
        // With 8 or more users, an extra item with uid -1 is appended for the adapter, so 8 users
        // become 9 entries.
        if (recommendItems.size() >= 8) {
            RecommendItem more = new RecommendItem();
            more.setUid(-1);
            recommendItems.add(more);
        }


        topNearbyAdapter.setItems(recommendItems);
        topNearbyAdapter.notifyDataSetChanged();
        // The feed request follows every header render.
        getData();
    }

    private void getData() {

        HashMap<String, String> map = ChatUtils.getAuthParams();
        // Unlike the header request, the feed sends no sid, only the auth parameters and page.
        map.put("page", "" + page);

        String urlString = ServerUrls.getApiUrl("/feed/dynamic/nearby");
        SignedApi.request(urlString, map, new JsonHttpResponseHandler(
                NewLikeHallResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // getString needs an attached fragment, so the toast is skipped if the fragment
                // was detached while the request ran.
                if(isAdded()){
                    ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                }

                if (refreshing) {
                    refreshLayout.finishRefresh(false);
                }else{
                    // Rolls back onLoadMore's increment, so the next load-more asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (refreshing) {
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }

                if (response.getResult() == 1) {
                    NewLikeHallResponse newLikeHallResponse = (NewLikeHallResponse) response;
                    if (newLikeHallResponse.getData() != null) {
                        renderDynamics(newLikeHallResponse.getData());
                    }
                } else {
                    // A non-1 result on load-more also rolls page back, while a refresh keeps page
                    // at 1.
                    if (!refreshing) {
                        page--;
                    }
                    ChatUtils.showToast(response.getMsg());
                }

            }
        });
    }


    private void renderDynamics(List<SweetCircleDynamic> dynamicItems) {
        // On page 1 the old feed is cleared and the adapter told at once, before the new posts are
        // filtered.
        if (page == 1) {
            dynamics.clear();
            adapter.notifyDataSetChanged();
        }
        // start is the feed size before this page is added. Offset by the header count, it becomes
        // the first inserted adapter position.
        int start = dynamics.size();
        if (dynamicItems != null && dynamicItems.size() > 0) {
            List<SweetCircleDynamic> realDynamics = new ArrayList<>();
            for (SweetCircleDynamic sweetCircleDynamic : dynamicItems) {
                // A post whose id was already added since the last refresh is dropped, even when
                // it arrives on a new page or twice in one response.
                if(!dynamicIds.contains(sweetCircleDynamic.getDynamic_id())){
                    realDynamics.add(sweetCircleDynamic);
                    dynamicIds.add(sweetCircleDynamic.getDynamic_id());
                }
            }

            // The no-more-data state is cleared only when at least one post survives the filter; a
            // page made wholly of repeats leaves it unchanged.
            if(realDynamics.size() > 0){
                refreshLayout.resetNoMoreData();
            }

            if (page == 1) {
                // A non-empty page 1 hides the empty-state view even if every post in it was
                // filtered out.
                emptyView.setVisibility(View.GONE);
                if(realDynamics.size() > 0){
                    dynamics.addAll(realDynamics);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if(realDynamics.size() > 0){
                    dynamics.addAll(realDynamics);
                    // For example, with one header, 20 rows and 7 new ones, positions 21 to 27 are notified.
                    adapter.notifyItemRangeInserted(start + adapter.getHeaderLayoutCount(), realDynamics.size());
                    // After the insert, the same range is also reported as changed.
                    adapter.notifyItemRangeChanged(start + adapter.getHeaderLayoutCount(), realDynamics.size());
                }
            }
        } else {
            // An empty page 1 shows the empty-state view, while an empty later page leaves it as
            // it is. In both cases load-more is closed as having no more data.
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }

            refreshLayout.finishLoadMoreWithNoMoreData();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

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
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            // Jumps the list to the first row before handing the refresh layout to
            // SmartRefreshHelper.
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refreshToTop(refreshLayout);
        }
    }
}
