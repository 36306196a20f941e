/*
 * Shows the entries returned by the follow_list endpoint as a paged list that supports
 * pull-to-refresh and load-more. Pulling down sets page to 1 and loading more raises it;
 * loadFollows then posts that page. Its callbacks either undo the page change, show the empty
 * hint, or pass the rows to appendFollows. appendFollows fills the shared followList and records
 * in hasMore whether another page may exist. Views are wired in initViews before setupAdapter
 * creates the adapter, and tapping a row opens that user's profile.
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
import com.beltetix.quyouchat.bean.FollowFriends;
import com.beltetix.quyouchat.bean.http.FollowFriendsResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.msg.adapter.FollowedListAdapter;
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

/**
 * 关注的人
 **/
public class FollowListFragment extends EventBusFragment {

    private RecyclerView recyclerView;
    private SimpleSmartRefreshLayout refreshLayout;
    private FollowedListAdapter adapter;
    private List<FollowFriends> followList;
    /**
     * The 1-based page last requested. It only moves up in onLoadMore and is stepped back when
     * that request fails or is rejected, so it keeps naming the last page actually loaded.
     */
    private int page = 1;
    /**
     * False once a page came back with fewer than 50 rows. Load-more then stops requesting until
     * the next refresh sets it true again.
     */
    private boolean hasMore = true;

    /**
     * Sends the page number together with the auth params. Both callbacks first close the pull or
     * load indicator through finishRefresh or SmartRefreshHelper.finishLoad.
     */
    private void loadFollows() {
        String url = ServerUrls.getApiUrl("/live/fans/follow_list");
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("page", page+"");
        SignedApi.post(url, params, new JsonHttpResponseHandler(FollowFriendsResponse.class) {
            @Override
            public void onFailure(Throwable failure) {
                // Only a failed first load empties the screen. A failure on a later page keeps the
                // rows already listed.
                if (page == 1) {
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                // The fragment may have been detached before the network call ended, and getString
                // would then fail, so the toast needs isAdded.
                if (isAdded()) {
                    ChatUtils.showToast(getString(R.string.fail_to_net));
                }
                SmartRefreshHelper.finishLoad(page, refreshLayout);
                // Example: onLoadMore moved page from 2 to 3 and the request failed, so page goes
                // back to 2 and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                SmartRefreshHelper.finishLoad(page, refreshLayout);
                // A null response or any result code but 1 is rejected. The page increment is
                // undone, and no toast is shown.
                if (response == null || response.getResult() != 1) {
                    if (page > 1) {
                        page--;
                    }
                    return;
                }

                // The response handler was built with FollowFriendsResponse.class, so a successful
                // response has this type.
                FollowFriendsResponse friendsResponse = (FollowFriendsResponse) response;

                if(friendsResponse.getData() == null ||
                        friendsResponse.getData().getFollow_list() == null ||
                        friendsResponse.getData().getFollow_list().size() <= 0){
                    // The empty hint appears only when the very first page is empty. An empty
                    // later page changes nothing on screen.
                    if(page == 1){
                        recyclerView.setVisibility(View.GONE);
                        refreshLayout.showEmpty(new EmptyHint("暂时没有关注的人"));
                    }
                    return;
                }

                appendFollows(friendsResponse.getData().getFollow_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * followList is the list instance appendFollows fills and clears in place. The adapter is
     * created over it, so notifyDataSetChanged reflects those changes.
     */
    private void setupAdapter() {
        followList = new ArrayList<>();
        adapter = new FollowedListAdapter(followList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up again by position, and its uid and appface go to the
                // profile screen with a fixed source label.
                LinkRouter.openUserInfo(getActivity(),((FollowFriends)adapter.getItem(position)).getUid(),((FollowFriends)adapter.getItem(position)).getAppface(),"通讯录-关注");
            }
        });
    }

    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.simpleSmartRefreshLayout);
        // The RecyclerView belongs to the refresh layout. setupAdapter needs this field, so
        // initViews has to be called first.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a 50-row page, page goes from 1 to 2 and another request starts.
                // After a 12-row page, only the no-more-data footer is shown.
                if (hasMore) {
                    page++;
                    loadFollows();
                } else {
                    FollowListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset both fields before loading, so load-more is allowed again even after the
                // list had run out.
                page = 1;
                hasMore = true;
                loadFollows();
            }
        });
    }

    private void appendFollows(List<FollowFriends> newFriends){
        // On the first page the old rows are cleared and the content state is shown again, so a
        // refresh replaces the list instead of appending to it.
        if (page == 1) {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.showContent();
            followList.clear();
        }
        if (newFriends != null && newFriends.size() > 0) {
            followList.addAll(newFriends);
            adapter.notifyDataSetChanged();
            // A page of exactly 50 rows leaves hasMore true. Anything shorter marks the end.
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
        // Inflated from fragment_follow_layout, the layout the other list fragments also use, so
        // the same refresh layout id is found in initViews.
        return inflater.inflate(R.layout.fragment_follow_layout, null);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // initViews must come first because setupAdapter and SmartRefreshHelper.setup use the
        // views it stores.
        initViews(view);
        setupAdapter();
        SmartRefreshHelper.setup(refreshLayout);
    }
}
