/*
 * Shows a paged feed of posts from followed users; once that feed reports its last page, load-more
 * keeps filling the same list from a recommendation feed. A pull-to-refresh resets both page
 * counters, empties the list and reloads the first follow page. Load-more chooses the follow or
 * recommend endpoint by isLastPage. Each response appends to the list the adapter shares, then
 * ends the refresh or load-more animation. Image and video taps arrive through onImageClick, and
 * comment results through onActivityResult.
 */
package com.beltetix.quyouchat.home2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.NewLikeHallResponse;
import com.beltetix.quyouchat.bean.http.SweetCircleListResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCircleAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowDynamicFragment extends TabPagerFragment implements ImageClickListener {
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so each change here must be followed by a notify call for
     * the view to match.
     */
    private List<SweetCircleItem> items;
    private SweetCircleAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set from islast in each successful follow response, where 1 means true. refresh does not
     * clear it; the next follow response does.
     */
    private boolean isLastPage = false;

    /**
     * 正对关注
     */
    private int followPage = 1;

    /**
     * 针对推荐
     */
    private int recommendPage = 1;

    /**
     * True while the pending follow request was started by a refresh.
     */
    private boolean refreshing = false;

    public static FollowDynamicFragment newInstance() {
        return new FollowDynamicFragment();
    }

    /**
     * Handles request 101 only when it returns RESULT_OK with data. The comment text in "msg" is
     * added locally to the item at "position", which is -1 when that extra is missing. Before the
     * view exists the adapter is null and the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 101:
                    String msg = data.getStringExtra("msg");
                    int position = data.getIntExtra("position", -1);
                    if (adapter != null) {
                        adapter.addCommentLocally(position, msg);
                    }
                    break;
            }
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_follow_dynamic, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle bundle) {
        refreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        recyclerView = view.findViewById(ViewIds.live_follow_recyclerview);
        items = new ArrayList<>();
        adapter = new SweetCircleAdapter(getActivity(), items, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Example: follow pages 1 and 2 load and page 2 reports islast 1, so the next
                // load-more requests recommendation page 1.
                if (isLastPage) {
                    loadRecommendPage();
                } else {
                    loadFollowPage();
                }
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
        // Runs the first load through onRefresh, so the initial fill takes the same path as a
        // pull-to-refresh.
        refreshLayout.autoRefresh();
    }

    private void refresh() {
        followPage = 1;
        recommendPage = 1;
        // Marks the follow request about to start as refresh-driven, so its callback ends the
        // refresh animation instead of load-more.
        refreshing = true;
        // Cleared before the request is sent, so the list stays empty while the first page loads.
        items.clear();
        adapter.notifyDataSetChanged();
        loadFollowPage();
    }

    private void loadFollowPage() {
        HashMap params = ChatUtils.getAuthParams();
        // followPage holds the page to request next, not the last page received; it is sent as a
        // string.
        params.put("page", "" + followPage);
        SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/myFollow"), params, new JsonHttpResponseHandler(SweetCircleListResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ChatUtils.showToast("网络不稳定");
                // A refresh ends with G; a load-more ends with B.
                if (refreshing) {
                    refreshing = false;
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    SweetCircleListResponse listResponse = (SweetCircleListResponse) response;
                    if (listResponse.getData() != null) {
                        SweetCircleListResponse.SweetCircleListData data = listResponse.getData();
                        isLastPage = data.getIslast() == 1;
                        if (data.getList() == null || data.getList().size() == 0) {
                            // The placeholder goes in only for an empty first page. An empty later
                            // page adds nothing, and followPage still advances below, so the next
                            // load-more asks for the page after it.
                            if (followPage == 1) {
                                //没有我的关注，加入一个占位item
                                items.add(0, new SweetCircleItem());
                                adapter.notifyDataSetChanged();
                                // An empty follow feed falls through to recommendations. That
                                // callback ends with finishLoadMore, while the code below ends the
                                // refresh animation.
                                loadRecommendPage();
                            }
                        } else {
                            items.addAll(data.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
                // Runs for every success callback, including result != 1 and null data. The
                // refresh flag tells whether this request came from a refresh.
                if (refreshing) {
                    refreshing = false;
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Advances only when the server accepted the request. Neither a rejection nor
                // onFailure advances, so a retry asks for the same page.
                if (response.getResult() == 1) {
                    followPage += 1;
                }
            }
        });
    }

    /**
     * Requests recommendPage from the recommendation endpoint and appends the returned posts after
     * everything already in the list. Its callbacks always end with finishLoadMore; a refresh
     * reaches this method only through an empty first follow page.
     */
    private void loadRecommendPage() {
        HashMap params = ChatUtils.getAuthParams();
        params.put("page", "" + recommendPage);
        SignedApi.post(ServerUrls.getApiUrl("/feed/dynamic/recommendDy"), params, new JsonHttpResponseHandler(NewLikeHallResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ChatUtils.showToast("网络不稳定");
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    NewLikeHallResponse listResponse = (NewLikeHallResponse) response;
                    if (listResponse.getData() != null) {
                        List<SweetCircleDynamic> data = listResponse.getData();
                        items.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
                refreshLayout.finishLoadMore();
                // Advances on every success callback, including a result other than 1, but not on
                // onFailure, which leaves the same page for the next attempt.
                recommendPage += 1;
            }
        });
    }

    /**
     * Ignores a null or empty list. For a video it plays the first entry's URL and drops rapid
     * repeat taps. For images it copies each entry into a LocalMedia and opens an external preview
     * at curPosition.
     */
    @Override
    public void onImageClick(List<SweetCircleImg> picList, int curPosition, boolean isVideo) {
        if (picList == null || picList.size() == 0) {
            return;
        } else if (isVideo) {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            LinkRouter.openVideoPlay(getContext(), picList.get(0).getUrl());
        } else {
            List<LocalMedia> medias = new ArrayList<>();
            for (SweetCircleImg item : picList) {
                LocalMedia localMedia = new LocalMedia();
                // The preview loads each image from getUrl2, using the width and height carried by
                // that item.
                localMedia.setPath(item.getUrl2());
                localMedia.setWidth(item.getWidth());
                localMedia.setHeight(item.getHeight());
                medias.add(localMedia);
            }
            PictureSelector.create(getActivity())
                    .themeStyle(StyleRes.picture_default_style)
                    .imageEngine(ImageEngineFactory.getEngine())
                    .openExternalPreview(curPosition, medias);
        }
    }
}
