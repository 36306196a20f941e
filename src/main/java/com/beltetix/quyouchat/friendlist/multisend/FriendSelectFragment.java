/*
 * Lists the friends returned by the sweet_friend endpoint with paging, optional sorting by active
 * time and an optional multi-select mode for sending one message to many. loadFriends remembers
 * which page each request was for, so a late answer for a page that is no longer current is
 * ignored. In selection mode, row taps toggle uids in selectedMap, which the adapter reads back
 * through its SelectionCallback. The send bar turns that map into a list for
 * ChatHelper.startSendMany. Outside selection mode a tap opens a chat. setSelectionMode and
 * setSortByActive use views and the adapter, so they need onLazyViewCreated to have run.
 */
package com.beltetix.quyouchat.friendlist.multisend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.EventBusFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.EmptyHint;
import com.beltetix.quyouchat.bean.Friends;
import com.beltetix.quyouchat.bean.http.StudyFriendsResponse;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.msg.adapter.FriendListAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 密友列表
 */

public class FriendSelectFragment extends EventBusFragment {

    private RecyclerView recyclerView;
    private View sendLayout;
    private SimpleSmartRefreshLayout refreshLayout;
    private FriendListAdapter adapter;
    private List<Friends> friends;
    private Map<String,Friends> selectedMap;
    private TextView selectedCountText;
    /**
     * The 1-based page now wanted. Refresh and setSortByActive set it to 1, load-more raises it,
     * and a failed request for the current page lowers it again.
     */
    private int page = 1;
    /**
     * Becomes false once a page returns fewer than 50 rows. Load-more then only shows the
     * no-more-data footer.
     */
    private boolean hasMore = true;
    /**
     * When true, every request adds sort=activetime.
     */
    private boolean sortByActive = false;

    /**
     * While true, row taps change the selection instead of opening a chat, and the send bar is
     * visible.
     */
    private boolean selectionMode;
    /**
     * The most uids selectedMap may hold. It is only compared with ==, and the map grows by one at
     * a time.
     */
    private int maxSelect;

    /**
     * On page 1 the old rows are dropped and the content state is restored, so a refresh or a sort
     * change replaces the list. A page shorter than 50 rows ends paging.
     */
    private void appendFriends(List<Friends> newFriends){
        if (page == 1) {
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.showContent();
            friends.clear();
        }
        if (newFriends != null && newFriends.size() > 0) {
            friends.addAll(newFriends);
            adapter.notifyDataSetChanged();
            if (newFriends.size() < 50) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        } else {
            hasMore = false;
        }
    }

    /**
     * The page number and the sort flag are read when the request is built. The callbacks compare
     * that page with the current page when the response arrives.
     */
    private void loadFriends() {
        // Example: onLoadMore sends page 3, then the user refreshes and page becomes 1. When the
        // page 3 answer arrives, requestPage is 3 and page is 1, so the stale answer is ignored.
        final int requestPage = page;
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("page",page+"");
        // Without this parameter the server's default order is used.
        if(sortByActive){
            params.put("sort","activetime");
        }

        String url = ServerUrls.getApiUrl("/v1-1/match/sweet_friend");

        SignedApi.post(url, params, new JsonHttpResponseHandler(StudyFriendsResponse.class) {
            @Override
            public void onFailure(Throwable failure) {
                // Checks the page this request was for, so a failed stale load-more does not hide
                // a list that a newer refresh is filling.
                if (requestPage == 1) {
                    recyclerView.setVisibility(View.GONE);
                }
                refreshLayout.finishRefresh();
                if(isAdded()){
                    ChatUtils.showToast(getString(R.string.fail_to_net));
                }
                // Rolls back only when no newer request has changed page since this one was sent.
                // Page 1 is never lowered.
                if (page == requestPage && page > 1) {
                    page--;
                }
                SmartRefreshHelper.finishLoad(requestPage, refreshLayout);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                SmartRefreshHelper.finishLoad(requestPage, refreshLayout);
                // The indicator was closed above, but rows from a page that is no longer current
                // are dropped so they do not mix into a newer list.
                if (requestPage != page) {
                    return;
                }
                // A rejected answer returns without lowering page, so the next load-more asks for
                // the following page number.
                if (response == null || response.getResult() != 1) {
                    return;
                }
                StudyFriendsResponse friendsResponse = (StudyFriendsResponse) response;
                // An empty answer shows the empty hint only for page 1. For a later page the
                // loaded rows stay as they are.
                if(friendsResponse.getData() == null || friendsResponse.getData().getList() == null ||
                        friendsResponse.getData().getList().size() <= 0){
                    if(page == 1){
                        recyclerView.setVisibility(View.GONE);
                        refreshLayout.showEmpty(new EmptyHint("暂时没有密友"));
                    }
                    return;
                }
                appendFriends(friendsResponse.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * recyclerView must already be set by initViews. The last setAdapter call attaches the adapter
     * built here.
     */
    private void setupAdapter() {
        friends = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter asks these callbacks on demand, so selection state lives only in
        // selectionMode and selectedMap.
        adapter = new FriendListAdapter(friends, getActivity(), new FriendListAdapter.SelectionCallback() {
            @Override
            public boolean isSelectionMode() {
                return selectionMode;
            }

            @Override
            public boolean isSelected(String uid) {
                // selectedMap is null whenever selection mode is off, so nothing is reported as
                // selected then.
                return selectedMap != null && selectedMap.containsKey(uid);
            }

            @Override
            public void onItemClick(Friends info) {
                // Rows without a uid cannot be selected or chatted with, so taps on them are
                // ignored.
                if (TextUtils.isEmpty(info.getUid())) {
                    return;
                }
                if (selectedMap != null && isSelectionMode()) {
                    // Rows with sex 2 are refused in selection mode, and a toast explains this.
                    if (info.getSex() == 2) {
                        ChatUtils.showToast("不支持给女生群发消息");
                        return;
                    }
                    // selectedMap is keyed by uid, so tapping a selected row deselects it and the
                    // same friend can never be added twice.
                    if (selectedMap.containsKey(info.getUid())) {
                        selectedMap.remove(info.getUid());
                    } else if (selectedMap.size() == maxSelect) {
                        ChatUtils.showToast("单次群发人数最多" + maxSelect + "人");
                    } else {
                        selectedMap.put(info.getUid(), info);
                    }
                    // The counter and the check marks are refreshed after every tap, including a
                    // refused one.
                    selectedCountText.setText((String.valueOf("(已选" + selectedMap.size() + "人)")));
                    adapter.notifyDataSetChanged();
                } else {
                    // Outside selection mode, a tap opens a one-to-one chat using the uid and
                    // nickname.
                    ChatHelper.startChatting(getActivity(), info.getUid(), null, info.getNickname(), "密友页");
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initViews(View rootView) {
        sendLayout = rootView.findViewById(R.id.fragment_send_many_layout);
        selectedCountText = rootView.findViewById(R.id.fragment_send_many_num);
        sendLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null map (mode off) or an empty map allows no send, so a toast asks for at
                // least one pick.
                if (selectedMap == null || selectedMap.size() == 0) {
                    ChatUtils.showToast("请至少选择1位密友");
                } else {
                    List<Friends> friendsList = new ArrayList<>();
                    // The list follows HashMap iteration order, not the order the friends were
                    // tapped in.
                    for (String uid : selectedMap.keySet()) {
                        friendsList.add(selectedMap.get(uid));
                    }
                    ChatHelper.startSendMany(getActivity(), friendsList);
                }
            }
        }));
        refreshLayout = rootView.findViewById(R.id.simpleSmartRefreshLayout);
        // The RecyclerView comes from the refresh layout. setupAdapter uses this field.
        recyclerView = refreshLayout.getRecyclerView();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after a 50-row page, page goes from 1 to 2 and loads. After a shorter
                // page, only the no-more-data footer is shown.
                if (hasMore) {
                    page++;
                    loadFriends();
                } else {
                    FriendSelectFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // hasMore is reset so load-more works again after the list had reached its end.
                page = 1;
                hasMore = true;
                loadFriends();
            }
        });
    }

    /**
     * Setting the current value again is a no-op. A real change reloads from page 1, and
     * appendFriends then replaces the rows.
     */
    public void setSortByActive(boolean sortByActive){
        if(this.sortByActive == sortByActive){
            return;
        }
        this.sortByActive = sortByActive;
        // hasMore is not reset here. If the old order had reached its last page, load-more stays
        // off until a pull-to-refresh.
        page = 1;
        loadFriends();
    }

    /**
     * maxCount sets the limit checked on each tap. Entering the mode shows the send bar, and
     * leaving it hides the bar.
     */
    public void setSelectionMode(boolean selectedMode, int maxCount) {
        maxSelect = maxCount;
        selectionMode = selectedMode;
        if (selectedMode) {
            sendLayout.setVisibility(View.VISIBLE);
            // An existing map is kept, so turning the mode on again while it is already on keeps
            // the current picks.
            if (selectedMap == null) {
                selectedMap = new HashMap<>();
            }
        } else {
            sendLayout.setVisibility(View.GONE);
            selectedCountText.setText("(已选0人)");
            // Leaving the mode discards every pick, and the counter text is reset to match.
            selectedMap = null;
        }
        // Redraws the rows so check marks appear or disappear.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the shared fragment_follow_layout, which must contain the send bar and counter ids
        // that initViews looks up.
        return inflater.inflate(R.layout.fragment_follow_layout, null);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // initViews stores the views that setupAdapter, SmartRefreshHelper.setup and the public
        // setters later use.
        initViews(view);
        setupAdapter();
        SmartRefreshHelper.setup(refreshLayout);
    }
}
