/*
 * Shows a paged list of posts for one topic, fetched from one of two endpoints chosen by isHot,
 * with pull-to-refresh and load-more. The two listeners set page and call loadData. Its response
 * goes through appendData into dynamicList, the same list the adapter renders, and refreshItems
 * then notifies the adapter. page is shared by all of these steps: it decides whether a response
 * replaces or extends the list and which finish call the refresh layout gets. Image taps open a
 * video player or an external picture preview, and onCommentResult adds a new comment to one row
 * in place.
 */
package com.beltetix.quyouchat.topic.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.bean.http.topic.TopicDynamicListResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.home.fragment.HeaderTabPagerFragment;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCircleAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.beltetix.quyouchat.util3.SweetCircleItem;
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

public class TopicDynamicFragment extends HeaderTabPagerFragment implements ImageClickListener {

    /**
     * Set in onLazyViewCreated before initViews, which needs it for the layout manager and the
     * adapter. Each image click reads it again.
     */
    private WeakReference<Activity> activityRef;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SweetCircleAdapter adapter;
    /**
     * Page number starting at 1. onLoadMore increments it before the request, and refresh resets
     * it to 1.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter and the item decoration, so it is changed in place and
     * never replaced.
     */
    private List<SweetCircleItem> dynamicList = new ArrayList<>();
    private String topicId;
    private boolean isHot;

    /**
     * Page 1 rebinds everything. Later pages notify an insert starting just after oldSize.
     */
    private void refreshItems(int oldSize, int addCount) {
        if (page == 1) {
            adapter.notifyDataSetChanged();
        } else {
            // The caller passes the index of the last old item, not the old count, so adding one
            // gives the first new position. With 20 old items it gets 19 and inserts addCount rows
            // starting at 20.
            adapter.notifyItemRangeInserted(oldSize + 1, addCount);
        }
    }

    private void appendData(List<SweetCircleDynamic> dynamics) {
        if (page == 1) {
            dynamicList.clear();
        }

        // Read after any page-1 clear. An empty list gives -1, which refreshItems turns into
        // insert position 0.
        int lastVisibleItem = dynamicList.size() - 1;
        int addCount = 0;
        if (dynamics != null && dynamics.size() > 0) {
            addCount += dynamics.size();
            dynamicList.addAll(dynamics);
        }

        // A null or empty page calls finishLoadMoreWithNoMoreData(). The notify below still runs, so a page-1 clear is still
        // displayed.
        if (dynamics == null || dynamics.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshItems(lastVisibleItem, addCount);
    }

    /**
     * Sends the current page and topicId to the endpoint chosen by isHot. The callbacks read page
     * when the response arrives, not as it was when the request was sent.
     */
    private void loadData() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("page", page + "");
        params.put("topic_id", topicId);
        SignedApi.post(ServerUrls.getApiUrl(isHot ? "/feed/topic/getHot" : "/feed/topic/getNew"), params, new JsonHttpResponseHandler(TopicDynamicListResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                // Page 1 requests come from the refresh listener and finish with finishRefresh(); later pages
                // come from load-more and finish with finishLoadMore(). Success does the same.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    // Undoes the increment made by onLoadMore so the next load-more asks for the
                    // same page again.
                    page--;
                }
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // A result other than 1 still ends the refresh or load-more above, but leaves the
                // list and page unchanged and shows the server's message.
                if (response.getResult() == 1) {
                    TopicDynamicListResponse dynamicResponse = (TopicDynamicListResponse) response;
                    appendData(dynamicResponse.getData());
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Reads the post id, the new comment id and the row position from the result intent. The row
     * is updated only when the position lies inside dynamicList and the row's id is a suffix of
     * the returned id. A missing position reads as -1 and is ignored.
     */
    public void onCommentResult(Intent intent) {
        String dynamicId = intent.getStringExtra("dynamic_id");
        String commentId = intent.getStringExtra("msg");
        int position = intent.getIntExtra("position", -1);
        if (dynamicId != null && position >= 0 && position < dynamicList.size() &&
                dynamicId.endsWith(((SweetCircleDynamic) dynamicList.get(position)).getDynamic_id())) {
            adapter.addCommentLocally(position, commentId);
        }
    }

    private void initViews(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at the last index of dynamicList gets an 80dp bottom offset; every
                // other row gets 0.
                int pos = parent.getChildLayoutPosition(view);
                if (pos == dynamicList.size() - 1) {
                    outRect.bottom = ScreenUtil.dip2px(80f);
                } else {
                    outRect.bottom = 0;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        recyclerView.setHasFixedSize(true);

        adapter = new SweetCircleAdapter(activityRef.get(), dynamicList, this, true);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts from page 1, which makes appendData clear the list and the
                // callbacks call finishRefresh.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                loadData();
            }
        });
    }

    /**
     * The flag is stored under "isHall", the same key initVariables reads, so the two must change
     * together. initVariables uses true when the key is absent.
     */
    public static TopicDynamicFragment newInstance(String tag, boolean isHot) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", tag);
        bundle.putBoolean("isHall", isHot);
        TopicDynamicFragment fragment = new TopicDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return refreshLayout;
    }

    @Override
    public void initVariables(Bundle bundle) {
        super.initVariables(bundle);
        topicId = bundle.getString("topic_id", "");
        isHot = bundle.getBoolean("isHall", true);

        if (topicId == null) {
            topicId = "";
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_page, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // Must run before initViews, which builds the layout manager and the adapter from this
        // activity.
        activityRef = new WeakReference<>(getActivity());

        initViews(view);
        SmartRefreshHelper.autoRefresh(refreshLayout);
    }

    @Override
    public void onImageClick(List<SweetCircleImg> images, int position, boolean isVideo) {
        // A null or empty image list has nothing to open.
        if (images == null || images.size() == 0) {
            return;
        }
        // For a video only the first entry's url is played, and a quick repeat tap is dropped by
        // DoubleUtils.isFastDoubleClick.
        if (isVideo) {// 视频点击
            if (!DoubleUtils.isFastDoubleClick()) {
                LinkRouter.openVideoPlay(activityRef.get(), images.get(0).getUrl());
            }
        } else {
            // Each image becomes a LocalMedia with its getUrl2 address and its size. position
            // selects the image the preview opens on.
            List<LocalMedia> medias = new ArrayList<>();
            for (SweetCircleImg img : images) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img.getUrl2());
                localMedia.setWidth(img.getWidth());
                localMedia.setHeight(img.getHeight());
                medias.add(localMedia);
            }

            PictureSelector.create(activityRef.get())
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(ImageEngineFactory.getImageEngine())
                    .openExternalPreview(position, medias);
        }
    }
}
