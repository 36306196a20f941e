/*
 * Shows recommended live rooms in a six-span grid, with an optional image banner as the adapter
 * header. A pull refresh empties masterList, the list the adapter was built over, then fires
 * loadBanner and loadLiveList independently. The list call appends the returned rooms or shows the
 * empty state. The banner call builds or rebinds the single bannerView and adds it as a header.
 * The exposure listener reports visible rooms and tells ExposureGate whether the list is at its
 * top; the banner's page listener reads that before reporting banner exposures.
 */
package com.beltetix.quyouchat.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.beltetix.quyouchat.bean.BannerHttpResponse;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.HallResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.live.adapter.LiveHallAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics2.BannerEvents;
import com.beltetix.quyouchat.analytics2.ExposureGate;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.s.banner.BannerImageAdapter;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.hall.grid.GridSpacingDecoration;
import app.hall.grid.HallSpanSizeLookup;
import app.hall.grid.HallTypeMarkerKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveRecommendFragment extends RefreshOnResumeFragment {
    /**
     * Weak handle on the host activity, read when the grid is built and when a room is opened.
     */
    private WeakReference<Activity> activityRef;

    private RecyclerView recyclerView = null;

    //直播列表相关变量start
    private List<HallMasterData> masterList = new ArrayList<>();
    private SimpleSmartRefreshLayout refreshLayout;
    private LiveHallAdapter adapter = null;
    //直播列表相关变量end
    
    //banner相关
    private Banner bannerView;
    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.fragment_live_child;
    }

    @Override
    public void initData(View view) {
        initViews(view);
    }

    /**
     * Posts to the live list endpoint. A non-empty list is marked and appended. An empty or
     * missing list, or any result other than 1, clears masterList and shows the empty state. The
     * refresh is finished on every path.
     */
    private void loadLiveList(){
        HashMap<String, String> params = ChatUtils.getAuthParams();

        SignedApi.post(ServerUrls.getApiUrl("/live/home/livelist"), params, new JsonHttpResponseHandler(HallResponse.class) {

            @Override
            public void onFailure(Throwable exp) {
                ChatUtils.showNetworkUnstableToast();
                // On a failed load, whatever list is already showing is kept. After a pull refresh
                // masterList has just been cleared, so a failure there always shows the error
                // view.
                if(masterList == null || masterList.size() <= 0){
                    refreshLayout.showError();
                }

                refreshLayout.finishRefresh(false);
            }

            @Override
            public void onSuccess(HttpBaseResponse hbr) {
                refreshLayout.finishRefresh();
                if (hbr.getResult() == 1) {
                    HallResponse hallResponse = (HallResponse)hbr;
                    if(hallResponse.getData() != null && hallResponse.getData().getList() != null && hallResponse.getData().getList().size() > 0) {
                        List<HallMasterData> list = hallResponse.getData().getList();
                        refreshLayout.showContent();
                        // Runs markSpecialModelTypes on the new items before addData, so they
                        // already carry their final types when first bound.
                        HallTypeMarkerKt.markSpecialModelTypes(list);
                        // Appends rather than replaces. A refresh through the listener has already
                        // emptied masterList, so it starts from an empty list.
                        adapter.addData(list);
                    }else{
                        refreshLayout.showState(RefreshState.EMPTY);
                        masterList.clear();
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    refreshLayout.showState(RefreshState.EMPTY);
                    masterList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews(View view) {
        activityRef = new WeakReference<>(getActivity());
        refreshLayout = view.findViewById(ViewIds.simpleSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 全量刷新：直接清除 masterList 和 adapter
                masterList.clear();
                // The adapter was built over masterList, so this redraw removes the old rooms
                // before either request returns.
                adapter.notifyDataSetChanged();
                // The banner and list requests run independently and neither waits for the other.
                loadBanner();
                loadLiveList();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        // Six spans per row; HallSpanSizeLookup decides how many spans each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activityRef.get(), 6);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveHallAdapter(masterList);
        adapter.setSpanSizeLookup(new HallSpanSizeLookup(adapter));
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                try {
                    if(masterList.get(position).getModel_type() != 1){
                        // The first ten positions go through enterLiveRoomChecked with the extra
                        // "5" argument, and later ones use enterLiveRoom. Both calls pass false
                        // and this page's source label.
                        if(position < 10) {
                            LinkRouter.enterLiveRoomChecked(new WeakReference<Context>(activityRef.get()), masterList.get(position), false, "5", "直播列表页-推荐");
                        }else{
                            LinkRouter.enterLiveRoom(new WeakReference<Context>(activityRef.get()), masterList.get(position), false, "直播列表页-推荐");
                        }
                    }

                } catch (Exception e) {
                    // Any exception from the lookup or the routing is logged and the tap is
                    // dropped.
                    Logger.getInstance().logException(e);
                }
            }
        });
        // Registered when the views are built and removed in onDestroy.
        RecyclerViewEffectiveManager.getLazyInstance().register(exposureListener);
    }

    public static LiveRecommendFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveRecommendFragment fragment = new LiveRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollToTop(){
        if(recyclerView != null){
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.refreshAfterScrollTop(refreshLayout);
        }
    }

    @Override
    public void refreshDataByInterval() {
        refreshLayout.autoRefresh();
    }



    @Override
    protected void onLazyLoadData() {
        SmartRefreshHelper.startRefresh(refreshLayout);
    }

    /**
     * Posts to the banner endpoint and acts only on result 1 with a non-empty live banner list.
     * Any other result leaves the current banner as it is.
     */
    private void loadBanner(){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/live/home/banner"), params, new JsonHttpResponseHandler(BannerHttpResponse.class) {

            @Override
            public void onSuccess(HttpBaseResponse hbr) {
                if (hbr.getResult() == 1) {
                    BannerHttpResponse bannerHttpResponse = (BannerHttpResponse)hbr;
                    if(bannerHttpResponse.getData() != null && bannerHttpResponse.getData().getLive() != null && bannerHttpResponse.getData().getLive().size() > 0) {
                        // Every successful load rebinds the same bannerView instance; it is added
                        // as a header only while it is not already in this adapter's header.
                        View banner = createBanner(bannerHttpResponse.getData().getLive());
                        if (adapter.getHeaderLayout() == null || banner.getParent() != adapter.getHeaderLayout()) {
                            adapter.addHeaderView(banner);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the banner on the first call and reuses it afterwards. In both cases a new
     * BannerImageAdapter is set over banners and an exposure for the first image is reported.
     * Callers must pass a non-empty list, because banners.get(0) is read unconditionally.
     */
    private View createBanner(List<com.beltetix.quyouchat.bean.Banner> banners) {
        if(bannerView == null){
            // Width is the screen width less 10dp, and height keeps the 1095:300 shape. For a
            // width of 1065 px, 300 / (1095 / 1065) is about 291.8, which truncates to 291 px.
            int width = ScreenUtil.screenWidth - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
            double widthD = (double)width;
            float heightF = 300.0F / (float) (1095.0 / widthD);//比例为1095:300
            bannerView = new Banner(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) heightF);
            lp.gravity = Gravity.CENTER;
            bannerView.setLayoutParams(lp);
            bannerView.setIndicator(new CircleIndicator(getContext()));
            // Registered once, together with the view; later rebinds keep this listener.
            bannerView.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ExposureGate gate = ExposureGate.INSTANCE;
                    // A page change counts as a banner exposure only while the gate is enabled and
                    // the room list is at its top, as set by exposureListener.
                    if (gate.isEnabled() && gate.isListAtTop()) {
                        BannerAdapter adapter = bannerView.getAdapter();
                        if (adapter != null) {
                            // Looks up the shown page's banner through the current adapter, so
                            // after a rebind it reports the new data.
                            BannerEvents.reportBannerClick("直播页banner曝光",((com.beltetix.quyouchat.bean.Banner)adapter.getData(position)).getImgUrl());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(banners,"直播页banner点击");
            bannerView.setAdapter(bannerImageAdapter);
            // Autoplay begins at build time; onResume and onPause restart and stop it later.
            bannerView.start();

            // Reported on every build or rebind without checking the gate, unlike the page
            // listener's reports.
            BannerEvents.reportBannerClick("直播页banner曝光",banners.get(0).getImgUrl());
        }else{
            // A rebind replaces only the adapter. Size, indicator and listener stay from the first
            // build, and start is not called again here.
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(banners,"直播页banner点击");
            bannerView.setAdapter(bannerImageAdapter);
            BannerEvents.reportBannerClick("直播页banner曝光",banners.get(0).getImgUrl());
        }

        return bannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(bannerView != null){
            bannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(bannerView != null){
            bannerView.stop();
        }
    }

    /**
     * Same range-to-list translation as the nearby page, plus the at-top flag used by the banner
     * gate.
     */
    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        @Override
        public void onVisibleRangeChanged(int first, int last) {
            first -= adapter.getHeaderLayoutCount();
            if(first < 0){
                first = 0;
            }
            last -= adapter.getHeaderLayoutCount();
            if(last < 0){
                last = 0;
            }

            // True when the first visible data position, after removing the header and clamping,
            // is 0. With one banner header, adapter positions 0 and 1 both give 0, so the list
            // still counts as at top once only the banner has scrolled out of view.
            boolean flag = first == 0;
            ExposureGate.INSTANCE.setListAtTop(flag);
            // Reports are skipped entirely unless both ends land inside the data list.
            if(first < adapter.getData().size() && last < adapter.getData().size()){
                while (first <= last) {
                    HallMasterData hallMasterData = adapter.getItem(first);
                    if(hallMasterData != null && (hallMasterData.getModel_type() == 0 || hallMasterData.getModel_type() == 2)){
                        PageEvents.reportLiveListExpose(""+hallMasterData.getRoomid());
                    }
                    first++;
                }
            }


        }


    };

    /**
     * Removes the listener registered in initViews, so the manager stops calling into this
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.getLazyInstance().unregister(exposureListener);
    }
}
