/*
 * Shows the fan entries returned by the fans_list endpoint as a paged list with pull-to-refresh
 * and load-more. The refresh listener resets page to 1 and the load-more listener advances it,
 * then loadFans posts that page. Its callbacks either roll page back, show the empty state, or
 * pass the rows to appendFans. appendFans clears the shared fansList on page 1 and sets hasMore
 * from the page size, which the next load-more reads. initViews must run before setupAdapter,
 * because setupAdapter uses the RecyclerView that initViews finds.
 */
package com.beltetix.quyouchat.friendlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.EventBusFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.EmptyHint;
import com.beltetix.quyouchat.bean.FansFriends;
import com.beltetix.quyouchat.bean.http.FansFriendsResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.msg.adapter.FansListAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FansListFragment extends EventBusFragment {

    private RecyclerView recyclerView;
    private SimpleSmartRefreshLayout refreshLayout;
    private FansListAdapter adapter;
    private List<FansFriends> fansList;
    /**
     * The 1-based page of the latest request. It is raised before a load-more and lowered when
     * that request fails, so a failed page 3 drops back to 2 and the next load-more asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Set by appendFans from the size of the latest page. While false, load-more only shows the
     * no-more-data footer and sends no request.
     */
    private boolean hasMore = true;


    /**
     * Posts the current page number with the auth params. The answer arrives later in one of the
     * two callbacks, and each callback ends the refresh or load animation.
     */
    private void loadFans() {
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("page",page+"");
        String url = ServerUrls.getApiUrl("/live/fans/fans_list");
        SignedApi.post(url, params, new JsonHttpResponseHandler(FansFriendsResponse.class) {
            @Override
            public void onFailure(Throwable failure) {
                // A failed first page leaves nothing to show, so the list is hidden. A failed
                // later page keeps the rows already loaded.
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                // getString needs an attached fragment, so the toast is skipped if the fragment
                // was detached while the request was in flight.
                if (isAdded()) {
                    ChatUtils.showToast(getString(R.string.fail_to_net));
                }
                SmartRefreshHelper.finishLoad(page, refreshLayout);
                // Undoes the increment made in onLoadMore so the same page is asked for next time.
                // Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                SmartRefreshHelper.finishLoad(page, refreshLayout);
                // A null response or a result code other than 1 is handled like a failure: page is
                // rolled back, but no toast is shown.
                if (response == null || response.getResult() != 1) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }
                FansFriendsResponse friendsResponse = (FansFriendsResponse) response;
                if (friendsResponse == null || friendsResponse.getData() == null || friendsResponse.getData().getFans_list() == null || friendsResponse.getData().getFans_list().size() <= 0) {
                    // An empty page 1 shows the empty hint. An empty later page returns without
                    // touching the rows already shown.
                    if (page == 1) {
                        recyclerView.setVisibility(View.GONE);
                        refreshLayout.showEmpty(new EmptyHint("暂时没有粉丝"));
                    }
                    return;
                }
                appendFans(friendsResponse.getData().getFans_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * appendFans changes this list instance in place and then only notifies the adapter, so the
     * field must keep pointing at the list given to the adapter here.
     */
    private void setupAdapter() {
        fansList = new ArrayList<>();
        adapter = new FansListAdapter(fansList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked row back from the adapter by position and opens the profile
                // with its uid, its appface and a fixed source label.
                LinkRouter.openUserInfo(getActivity(),((FansFriends)adapter.getItem(position)).getUid(),((FansFriends)adapter.getItem(position)).getAppface(),"通讯录-粉丝");
            }
        });
    }

    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.simpleSmartRefreshLayout);
        // The RecyclerView comes from the refresh layout, not from the root view.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: a 50-row page left hasMore true, so page goes from 1 to 2 and loads. A
                // 37-row page left it false, so only the footer changes.
                if (hasMore) {
                    page++;
                    loadFans();
                } else {
                    FansListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // hasMore is restored before reloading page 1, so load-more works again after the
                // list had reached its end.
                hasMore = true;
                page = 1;
                loadFans();
            }
        });
    }

    private void appendFans(List<FansFriends> newFriends){
        // Page 1 replaces instead of appending. The content state is restored and the old rows are
        // dropped, so a refresh does not duplicate entries.
        if (page == 1) {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.showContent();
            fansList.clear();
        }
        if (newFriends != null && newFriends.size() > 0) {
            fansList.addAll(newFriends);
            adapter.notifyDataSetChanged();
            // 50 is treated as a full page. Any shorter page is taken as the last one.
            if (newFriends.size() < 50) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        } else {
            hasMore = false;
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same fragment_follow_layout as the other list fragments, which is why initViews
        // can look up simpleSmartRefreshLayout.
        return inflater.inflate(R.layout.fragment_follow_layout, null);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: initViews assigns recyclerView and refreshLayout, and setupAdapter
        // and SmartRefreshHelper.setup then use them.
        initViews(view);
        setupAdapter();
        SmartRefreshHelper.setup(refreshLayout);
    }
}
