/*
 * Shows one user's video posts in a two-column grid that pages with load-more, where some items
 * can be locked. initVariables supplies toUid, then onLazyViewCreated sets activityRef and calls
 * initView, which wires load-more, the grid, the adapter and the empty text before doing the first
 * load. loadVideos posts the page and tuid, and appendVideos merges the result into videos and
 * notifies the adapter. moreFlag and freeCount, taken from the first page, are shared by the lock
 * icon in the adapter, the click handler and openVideoDetail: when moreFlag is 1, positions at or
 * beyond freeCount show a lock and open a dialog instead of the player.
 */
package com.beltetix.quyouchat.my.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderPagerFragment;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.bean.http.UserVideoShowListResponse;
import com.beltetix.quyouchat.my.view.SweetTipsDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.imageloader.ImageLoaderClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoVideoShowFragment extends HeaderPagerFragment {

    private RecyclerView recyclerView;
    private ViewGroup emptyParent;
    private TextView emptyText;
    /**
     * The adapter's backing list; appendVideos changes it in place and sends the adapter change
     * notifications itself.
     */
    private List<VideoShowInfo> videos = new ArrayList<>();

    private WeakReference<Activity> activityRef;

    /**
     * Set by initVariables to a non-null value (empty when absent); it is sent as tuid and
     * compared with the current user's uid to choose the empty-state text.
     */
    private String toUid;

    private UserVShowListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1, is incremented by load-more, and is stepped back when a later page fails or
     * returns a non-1 result.
     */
    private int page = 1;

    // 为1时，超出freeCount的视频被锁定
    private int moreFlag;
    // 未锁定的视频数量
    private int freeCount;

    private void initView(View view) {
        // initVariables replaces a missing value with "", so this early return only skips setup
        // when initVariables has not run; the fields stay null and no load happens.
        if (this.toUid == null) {
            return;
        }

        refreshLayout = view.findViewById(ViewIds.smart_refresh_layout);
        // Pull-to-refresh is disabled; the first page is requested at the end of initView and
        // later pages only through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayoutEvent) {
                page++;
                loadVideos();
            }
        });
        recyclerView = view.findViewById(ViewIds.activity_video_show_recycler_view);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                // Even positions are the left column and odd ones the right, so each side of the
                // middle gap gets 2.5dp, giving 5dp between columns and none at the outer edges.
                if (itemPosition % 2 == 0) {
                    outRect.right = ScreenUtil.dip2px(2.5f);
                    outRect.left = ScreenUtil.dip2px(0f);
                } else {
                    outRect.left = ScreenUtil.dip2px(2.5f);
                    outRect.right = ScreenUtil.dip2px(0f);
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityRef.get(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new UserVShowListAdapter(videos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, with moreFlag 1 and freeCount 3, positions 0–2 open the player and
                // position 3 or above opens a SweetTipsDialog for toUid.
                if (moreFlag == 1 && position >= freeCount) {
                    new SweetTipsDialog(activityRef, toUid, 1, new SweetTipsDialog.OnSendSuccessListener() {
                        @Override
                        public void sendSuccess() {
                            ChatUtils.showToast("恭喜你成为Ta的密友");

                        }
                    }).show();
                } else {
                    openVideoDetail(position);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        emptyParent = view.findViewById(ViewIds.activity_video_show_empty_parent);
        emptyParent.setVisibility(View.GONE);
        emptyText = view.findViewById(ViewIds.activity_video_show_empty_text);
        // The uid is turned into a string so it can be compared with toUid; a match means the
        // viewer is looking at their own videos.
        if (this.toUid.equals("" + AppConfig.getInstance().getUid())) {
            emptyText.setText("你还没有视频，快去发布吧～");
        } else {
            emptyText.setText("Ta还没发表视频，快去邀请Ta发布吧～");
        }
        loadVideos();
    }

    /**
     * When locked, only the first freeCount videos are passed on; the position stays valid because
     * clicks at freeCount or above never reach here when moreFlag is 1.
     */
    private void openVideoDetail(int itemPosition) {
        List<VideoShowInfo> infos = new ArrayList<>();
        if (moreFlag == 1) {
            for (int i = 0; i < videos.size(); i++) {
                if (i < freeCount) {
                    infos.add(videos.get(i));
                }
            }
        } else {
            infos.addAll(videos);
        }
        LinkRouter.openVideoShowTo(activityRef.get(), infos, itemPosition, toUid, moreFlag);
    }

    private void appendVideos(UserVideoShowListResponse.UserVideoShowListData resultData) {
        // A first page replaces the list, so the page-1 branch at the end can rebind everything.
        if (page == 1) {
            videos.clear();
        }
        // Number of items before this append; equals videos.size() when nothing is appended.
        int lastPos = videos.size();
        if (resultData != null && resultData.getList() != null && resultData.getList().size() > 0) {
            lastPos = videos.size();
            videos.addAll(resultData.getList());

            // Lock settings are read only from a non-empty first page; later pages keep the values
            // already stored.
            if (page == 1) {
                moreFlag = resultData.getMore_flg();
                freeCount = resultData.getPnum();

                recyclerView.setVisibility(View.VISIBLE);
                emptyParent.setVisibility(View.GONE);
            }
        } else {
            // An empty or missing list ends load-more; on the first page it also swaps the grid
            // for the empty view.
            refreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                adapter.notifyDataSetChanged();

                recyclerView.setVisibility(View.GONE);
                emptyParent.setVisibility(View.VISIBLE);
            }
        }
        if (page == 1) {
            adapter.notifyDataSetChanged();
        } else {
            // For example, 10 rows held plus 10 received gives notifyItemRangeInserted(10, 10); an
            // empty later page inserts a range of 0.
            adapter.notifyItemRangeInserted(lastPos, videos.size() - lastPos);
        }
    }

    private void loadVideos() {
        HashMap<String, String> data = ChatUtils.getAuthParams();
        data.put("page", "" + page);
        data.put("tuid", toUid);
        SignedApi.post(ServerUrls.getApiUrl("/feed/vshow/getuserlists"), data, new JsonHttpResponseHandler(UserVideoShowListResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // getString needs the fragment to be attached, so the toast is skipped once it is
                // detached.
                if (isAdded()) {
                    ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                }
                // Passing false marks this load-more as failed on the refresh layout.
                refreshLayout.finishLoadMore(false);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                refreshLayout.finishLoadMore();
                // On any result other than 1 the list is kept, the message is shown and the page
                // goes back so the next load-more asks for it again. Null data is ignored.
                if (response.getResult() == 1) {
                    UserVideoShowListResponse r = (UserVideoShowListResponse) response;
                    UserVideoShowListResponse.UserVideoShowListData resultData = r.getData();
                    if (resultData != null) {
                        appendVideos(resultData);
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Gives the header pager the refresh layout as its scroll target; this is null until
        // initView has run past its toUid check.
        return refreshLayout;
    }

    @Override
    public void initVariables(Bundle arguments) {
        super.initVariables(arguments);
        // The arguments Bundle must be non-null here, since getString is called on it directly.
        toUid = arguments.getString("toUid", "");
        if (toUid == null) {
            toUid = "";
        }
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_userinfo_video_show_page, container, false);
    }

    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        // Must come before initView, which uses activityRef for the grid layout manager and the
        // click handlers.
        activityRef = new WeakReference<>(getActivity());
        initView(view);
    }

    /**
     * Non-static so that convert can read moreFlag and freeCount, which are updated when the first
     * page arrives.
     */
    public class UserVShowListAdapter extends BaseQuickAdapter<VideoShowInfo, UserVideoShowHolder> {

        public UserVShowListAdapter(List<VideoShowInfo> data) {
            super(LayoutRes.video_show_user_item_layout, data);
        }

        @Override
        protected void convert(UserVideoShowHolder helper, VideoShowInfo item) {
            if (!TextUtils.isEmpty(item.getCover())) {
                // Covers are loaded with 5dp rounded corners; a missing cover sets the default
                // drawable so a recycled holder does not keep an earlier image.
                new ImageLoaderClient().loadRoundImage(helper.coverImg, item.getCover(), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0f));
            } else {
                helper.coverImg.setImageResource(DrawableResources.default_img_bg);
            }
            helper.introView.setText(item.getIntro());
            // Uses the same moreFlag and freeCount rule as the click handler, so locked items look
            // locked and open the dialog.
            if (moreFlag == 1 && helper.getAdapterPosition() >= freeCount) {
                helper.lockView.setVisibility(View.VISIBLE);
            } else {
                helper.lockView.setVisibility(View.GONE);
            }
            // An is_tj value of 1 shows the tag view; any other value hides it, which also resets
            // recycled holders.
            if (item.getIs_tj() == 1) {
                helper.tagView.setVisibility(View.VISIBLE);
            } else {
                helper.tagView.setVisibility(View.GONE);
            }
        }
    }

    public static class UserVideoShowHolder extends BaseViewHolder {

        private android.widget.ImageView coverImg;
        private TextView introView;
        private View lockView;
        private View tagView;

        UserVideoShowHolder(View itemView) {
            super(itemView);
            coverImg = (ImageView) itemView.findViewById(ViewIds.video_show_item_img);
            introView = itemView.findViewById(ViewIds.video_show_item_intro);
            lockView = itemView.findViewById(ViewIds.video_show_item_lock);
            tagView = itemView.findViewById(ViewIds.video_show_item_tag);
        }
    }
}
