/*
 * Shows one user's feed posts as a paged list inside a header pager, or an empty message when
 * isFeed is not positive. onLazyViewCreated captures the activity and views. setupContent then
 * either wires the adapter and requests the current page, or fills the empty layout. Each
 * load-more increments pageNo and requests the next page, and requestCircleList rolls pageNo back
 * when a request fails. appendListData merges the results into dataList, and refreshAdapter then
 * notifies the adapter. refreshAsFriend resets to page 1 and rebuilds the content with the friend
 * flag set.
 */
package app.find.recommend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderPagerFragment;
import com.beltetix.quyouchat.bean.http.SweetCircleListResponse;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.util2.image.ImageEngineFactory;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.sweetcircle.adapter.SweetCircleAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util3.ImageClickListener;
import com.beltetix.quyouchat.util3.SweetCircleItem;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SweetCircleFragment extends HeaderPagerFragment implements ImageClickListener {

    private View rootView;

    private RecyclerView circleRecyclerView;

    private SweetCircleAdapter circleAdapter;

    /**
     * Passed to SweetCircleAdapter and changed in place, with each change followed by an adapter
     * notify.
     */
    private List<SweetCircleItem> dataList = new ArrayList<>();

    private SmartRefreshLayout refreshLayout;

    /**
     * Held weakly, so get() may return null once the activity is gone.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The 1-based page sent with each request. It is incremented before a load-more request and
     * decremented again when that request fails.
     */
    private int pageNo = 1;

    private String toUid;
    private int isFriend;
    /**
     * Any value above 0 shows the list; 0 or less shows the empty layout.
     */
    private int isFeed; // 动态
    /**
     * Returns early when the view or toUid is missing. In list mode it hides the empty parent and
     * builds a new adapter over dataList with the friend flag. It also disables pull-to-refresh,
     * so only load-more pages the list, and then requests the current page.
     */
    private void setupContent(View parent) {
        if (parent == null) {
            return;
        }
        if (toUid == null) {
            return;
        }
        if (this.isFeed > 0) {
            ViewGroup emptyParent = parent.findViewById(R.id.activity_userinfo_empty_parent);
            emptyParent.setVisibility(View.GONE);
            circleRecyclerView.setVisibility(View.VISIBLE);

            circleRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            circleRecyclerView.setHasFixedSize(true);
            circleAdapter = new SweetCircleAdapter(activityRef.get(), dataList, this);
            circleAdapter.setDisplayFlags(true, isFriend == 1);
            circleAdapter.setFromUserPage(true);
            circleRecyclerView.setAdapter(circleAdapter);
            circleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Even layout positions get 4 dp on the right and odd ones 4 dp on the left.
                    // Position 0 is offset right, position 1 left.
                    if (parent.getChildLayoutPosition(view) % 2 == 0) {
                        outRect.right = ScreenUtil.dip2px(4);
                        outRect.left = ScreenUtil.dip2px(0);
                    } else {
                        outRect.left = ScreenUtil.dip2px(4);
                        outRect.right = ScreenUtil.dip2px(0);
                    }
                }
            });


            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    // Advances the page before requesting; requestCircleList undoes this if the
                    // request fails.
                    pageNo++;
                    requestCircleList();
                }
            });
            requestCircleList();

        } else {
            circleRecyclerView.setVisibility(View.GONE);
            ViewGroup empty = parent.findViewById(R.id.activity_userinfo_empty_layout);
            TextView emptyTv = parent.findViewById(R.id.activity_userinfo_empty_text);
            ViewGroup forbid = parent.findViewById(R.id.activity_userinfo_forbidden_layout);
            empty.setVisibility(View.VISIBLE);
            forbid.setVisibility(View.GONE);
            // Compares toUid with the signed-in uid as a string, to choose between the message for
            // one's own page and the one for another user's.
            if (toUid.equals("" + AppConfig.getInstance().getUid())) {
                String wyStr = "发布你的第一条动态，让大家快速认识你吧～";
                emptyTv.setText(wyStr);
            } else {
                String heStr = "Ta还没发表动态，快去邀请Ta发布吧～";
                emptyTv.setText(heStr);
            }
        }
    }

    /**
     * currSize is the number of items before appending. With 10 items and a page of 10, currSize
     * is 10, listSize is 10, and notifyItemRangeInserted(10, 10) is called.
     */
    private void appendListData(SweetCircleListResponse.SweetCircleListData data) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            dataList.clear();
        }
        int currSize = dataList.size();
        int listSize = 0;
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            List<SweetCircleDynamic> sweetCircles = data.getList();
            listSize += sweetCircles.size();
            dataList.addAll(sweetCircles);
        }
        // Stops load-more when data is null, islast is 1, or the page is empty. The notify runs in
        // both branches.
        if (data == null || data.getIslast() == 1 || data.getList() == null || data.getList().size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
            refreshAdapter(currSize, listSize);
        } else {
            refreshAdapter(currSize, listSize);
        }
    }

    /**
     * Sends page and tuid with the auth params to /feed/dynamic/fuserlist.
     */
    private void requestCircleList() {
        HashMap<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("page", pageNo + "");
        authParams.put("tuid", toUid);
        String url = ServerUrls.getApiUrl("/feed/dynamic/fuserlist");
        SignedApi.post(url, authParams, new JsonHttpResponseHandler(SweetCircleListResponse.class) {

            @Override
            public void onFailure(Throwable e) {
                // For a load-more page, rolls pageNo back so the next pull retries that page; for
                // example, a failed page 3 leaves pageNo at 2. A failed page 1 only shows a toast.
                if (pageNo > 1) {
                    pageNo--;
                    refreshLayout.finishLoadMore(false);
                }
                ChatUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only load-more pages have an indicator to close, since page 1 is requested
                // directly.
                if (pageNo > 1) {
                    refreshLayout.finishLoadMore();
                }
                if (response.getResult() == 1) {
                    SweetCircleListResponse rd = (SweetCircleListResponse) response;
                    SweetCircleListResponse.SweetCircleListData data = rd.getData();
                    appendListData(data);
                } else {
                    // A result other than 1 also rolls back a load-more page, and nothing is
                    // appended.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Must run after onLazyCreateView has inflated the page layout, because setupContent uses both
     * views found here.
     */
    private void initViews(View contentView) {
        refreshLayout = contentView.findViewById(R.id.smart_refresh_layout);
        circleRecyclerView = contentView.findViewById(R.id.activity_userinfo_sweet_circle_recyclerview);
        setupContent(contentView);
    }

    /**
     * @param isFriend 1:是好友， 0：不是
     */
    public static SweetCircleFragment newInstance(String toUid, int isFriend, int isFeed) {
        Bundle args = new Bundle();
        args.putString("toUid", toUid);
        args.putInt("isFriend", isFriend);
        args.putInt("isFeed", isFeed);
        SweetCircleFragment fragment = new SweetCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page 1 was cleared, so the whole list is redrawn. Later pages notify their items as inserted
     * at currSize.
     */
    private void refreshAdapter(int currSize, int listSize) {
        if (pageNo == 1) {
            circleAdapter.notifyDataSetChanged();
        } else {
            circleAdapter.notifyItemRangeInserted(currSize, listSize);
        }
    }

    @Override
    public View getScrollableView() {
        return refreshLayout;
    }

    @Override
    public void initVariables(Bundle args) {
        super.initVariables(args);
        // toUid defaults to "", so setupContent proceeds and the empty id is sent to the server as
        // tuid.
        toUid = args.getString("toUid", "");
        if (toUid == null) {
            toUid = "";
        }
        isFriend = args.getInt("isFriend", 0);
        isFeed = args.getInt("isFeed", 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK and non-null data carries a comment back. "msg"
        // holds the text and "position" the item index, which defaults to -1 when absent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                String cmtStr = data.getStringExtra("msg");
                int position = data.getIntExtra("position", -1);
                circleAdapter.addCommentLocally(position, cmtStr);
            }
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo_sweet_circle_page, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // Set before initViews, because setupContent builds the layout manager and adapter from
        // this activity.
        activityRef = new WeakReference<>(getActivity());
        rootView = view;
        initViews(view);
    }

    @Override
    public void onImageClick(List<SweetCircleImg> img, int position, boolean isVideo) {
        // A null or empty image list is ignored.
        if (img == null || img.size() == 0) {
            return;
        }
        if (isVideo) {
            // A video plays the first item's url, and DoubleUtils.isFastDoubleClick drops a quick
            // second tap.
            if (!DoubleUtils.isFastDoubleClick()) {
                LinkRouter.openVideoPlay(activityRef.get(), img.get(0).getUrl());
            }
        } else {
            // Each image is wrapped as a LocalMedia with getUrl2 and its size, and the preview
            // then opens at the tapped position.
            List<LocalMedia> imagesList = new ArrayList<>();
            for (SweetCircleImg i : img) {
                LocalMedia media = new LocalMedia();
                media.setPath(i.getUrl2());
                media.setWidth(i.getWidth());
                media.setHeight(i.getHeight());
                imagesList.add(media);
            }
            PictureSelector.create(activityRef.get())
                    .themeStyle(R.style.picture_default_style)
                    .imageEngine(ImageEngineFactory.create())
                    .openExternalPreview(position, imagesList);
        }
    }

    /**
     * Marks the viewer as a friend and rebuilds the content so the adapter picks up the new flag.
     * This also reloads the list from page 1, so the pages already shown are not appended twice.
     */
    public void refreshAsFriend() {
        isFriend = 1;
        pageNo = 1;
        // refreshLayout is null before the view is created; in that case setupContent also returns
        // early, since rootView is null.
        if (refreshLayout != null) {
            // Clears the no-more-data state that an earlier last page set, so load-more works
            // again.
            refreshLayout.resetNoMoreData();
        }
        setupContent(rootView);
    }

}
