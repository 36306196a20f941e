/*
 * Shows a topic's videos in a two-column grid with pull-to-refresh and load-more. The two
 * listeners set page and isRefresh and call getData. Its response goes through appendData into
 * videoList, the list the adapter renders, and isRefresh decides which finish call ends the
 * request. Tapping a row with a non-empty type opens a user space or a link. A row without a type
 * opens a preview that openPreview builds from the rows without a type only.
 */
package com.beltetix.quyouchat.topic.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.bean.http.VideoShowListResponse;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.home.fragment.HeaderTabPagerFragment;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.videoshow.adapter.VideoShowListAdapter;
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

public class TopicVideoFragment extends HeaderTabPagerFragment {

    /**
     * Set in onLazyViewCreated before initViews, which uses it for the grid layout manager. Item
     * clicks read it later.
     */
    private WeakReference<Activity> activityRef;
    private String topicId;

    private SimpleSmartRefreshLayout refreshLayout;
    private int page = 1;
    /**
     * Set only by the two listeners. The callbacks read it when the response arrives to choose
     * finishRefresh or finishLoadMore and to decide whether a failed request rolls page back.
     */
    private boolean isRefresh;
    private RecyclerView recyclerView = null;
    private VideoShowListAdapter adapter = null;

    /**
     * Shared with the adapter, so it is changed in place with clear and addAll and never replaced.
     */
    private List<VideoShowInfo> videoList = new ArrayList<>();

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                page = 1;
                isRefresh = true;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                isRefresh = false;
                getData();
            }
        });

        // The RecyclerView is taken from the refresh layout, not looked up in the inflated view.
        recyclerView = refreshLayout.getRecyclerView();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                // Even positions fall in the left column and get 2.5dp on their right. Odd
                // positions get 2.5dp on their left. The two columns end up 5dp apart, with no
                // offset on the outer edges.
                if (pos % 2 == 0) {
                    outRect.right = ScreenUtil.dip2px(2.5f);
                    outRect.left = ScreenUtil.dip2px(0f);
                } else {
                    outRect.left = ScreenUtil.dip2px(2.5f);
                    outRect.right = ScreenUtil.dip2px(0f);
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(activityRef.get(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        adapter = new VideoShowListAdapter(videoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose type is exactly "live" opens the user space for its uri_url. Any
                // other non-empty type goes through handleLink with uri_type and uri_url. A null
                // or empty type opens the preview.
                VideoShowInfo info = videoList.get(position);
                if (!TextUtils.isEmpty(info.getType())) {
                    if (info.getType().equals("live")) {
                        LinkRouter.openUserSpace(new WeakReference<Context>(activityRef.get()), "" + info.getUri_url(), "话题页");
                    } else {
                        LinkRouter.handleLink(new WeakReference<Context>(activityRef.get()), info.getUri_type(), info.getUri_url());
                    }
                } else {
                    openPreview(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies videoList, removes every entry with a non-empty type, and lowers position by one for
     * each removed entry before it, so it still points at the tapped video. Example: for [A, X, B]
     * with X typed and B tapped at 2, X at index 1 is removed, position becomes 1, and the preview
     * opens on B in [A, B]. Walking backwards keeps the indices still to be checked valid while
     * entries are removed.
     */
    private void openPreview(int position) {
        List<VideoShowInfo> videoShowInfoList = new ArrayList<>();
        videoShowInfoList.addAll(videoList);
        for (int index = videoShowInfoList.size() - 1; index >= 0; index--) {
            if (!TextUtils.isEmpty(videoShowInfoList.get(index).getType())) {
                videoShowInfoList.remove(index);
                if (index < position) {
                    position--;
                }
            }
        }
        LinkRouter.openVideoShowTopic(activityRef.get(), videoShowInfoList, position, true, topicId);
    }

    public static TopicVideoFragment newInstance(String topicId) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        TopicVideoFragment fragment = new TopicVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On failure, showError() is called, then finishRefresh(false) or finishLoadMore(false) depending on isRefresh.
     */
    private void getData() {
        // Sends page and topicId; refresh and load-more both use this one endpoint.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("page", "" + page);
        params.put("topic_id", topicId);
        SignedApi.post(ServerUrls.getApiUrl("/feed/topic/getVshow"), params, new JsonHttpResponseHandler(VideoShowListResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
                refreshLayout.showError();
                if (isRefresh)
                    refreshLayout.finishRefresh(false);
                else {
                    // Undoes the increment from onLoadMore so a retry asks for the same page.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (isRefresh)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
                if (response.getResult() == 1) {
                    VideoShowListResponse videoShowListResponse = (VideoShowListResponse) response;
                    appendData(videoShowListResponse.getData());
                } else {
                    ChatUtils.showToast(response.getMsg());
                    // After a load-more, a result other than 1 also rolls page back; on a refresh
                    // page stays 1.
                    if (!isRefresh)
                        page--;
                }

            }
        });
    }

    /**
     * Page 1 clears first. A non-empty page calls resetNoMoreData() and appends. An empty or null page calls
     * finishLoadMoreWithNoMoreData(), and on page 1 still notifies so the cleared list is shown.
     */
    private void appendData(VideoShowListResponse.VideoShowListData data) {
        if (page == 1) {
            videoList.clear();
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // Clears any no-more-data state set by an earlier empty page, so load-more works
            // again.
            refreshLayout.resetNoMoreData();
            videoList.addAll(data.getList());
            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Start index of the new rows: with 20 old rows and 10 new, videoList holds 30 and
                // the insert starts at 20.
                int start = videoList.size() - data.getList().size();
                adapter.notifyItemRangeInserted(start, data.getList().size());
            }
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getScrollableView() {
        return refreshLayout;
    }

    @Override
    public void initVariables(Bundle bundle) {
        super.initVariables(bundle);
        // Defaults to "" when the argument is missing; newInstance stores it under the same key.
        topicId = bundle.getString("topic_id", ""); // 话题ID
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_show, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(getActivity());
        initViews(view);
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }
}
