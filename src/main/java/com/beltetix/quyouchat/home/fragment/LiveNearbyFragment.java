/*
 * Shows a two-column grid of nearby live rooms followed by a recommended section, inside a
 * pull-to-refresh layout. The refresh listener calls loadNearby, which posts to the nearby
 * endpoint and on success hands the data to bindNearbyData. That method rebuilds nearbyList, the
 * list the LiveHallAdapter was built over: the nearby rooms, then one full-width model type 1
 * marker, then the guessed rooms as model type 2. Row taps open a room, child taps send a follow
 * request through followUser, and a listener registered with RecyclerViewEffectiveManager reports
 * exposures of visible rooms until onDestroy unregisters it.
 */
package com.beltetix.quyouchat.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.base.ui.view.RefreshOnResumeFragment;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.state.RefreshState;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.hall.NearbyResponse;
import com.beltetix.quyouchat.live.adapter.LiveHallAdapter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.hall.grid.EvenOddSpacingDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveNearbyFragment extends RefreshOnResumeFragment {

    /**
     * Held weakly. The grid layout manager and room navigation read it at the time they run.
     */
    private WeakReference<Activity> activityRef;

    private RecyclerView recyclerView = null;
    private SimpleSmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter. bindNearbyData replaces its contents, and the span lookup and
     * click listeners index it directly by position.
     */
    private List<HallMasterData> nearbyList = new ArrayList<>();
    private LiveHallAdapter adapter = null;


    
    @Override
    public int getFragmentLayoutId() {
        return LayoutRes.fragment_live_child;
    }

    @Override
    public void initData(View view) {
        initViews(view);
    }

    private void initViews(View view) {
        activityRef = new WeakReference<>(getActivity());
        refreshLayout = view.findViewById(ViewIds.simpleSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNearby();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        // Two columns: ordinary rooms take one span each and the marker takes both.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activityRef.get(),2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LiveHallAdapter(nearbyList,true);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The model type 1 item built in bindNearbyData spans both columns. position indexes
                // nearbyList directly because no header is added.
                return nearbyList.get(position).getModel_type() == 1?2:1;
            }
        });
        recyclerView.addItemDecoration(new EvenOddSpacingDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // The marker row is not a room, so taps on it are ignored.
                if(nearbyList.get(position).getModel_type() != 1){
                    LinkRouter.enterLiveRoom(new WeakReference<Context>(activityRef.get()),nearbyList.get(position),false,"直播列表页-附近");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Every child click is treated as a follow request for that row's item.
                followUser(nearbyList.get(position),position);
            }
        });
        // Registered once the views exist; onDestroy removes it.
        RecyclerViewEffectiveManager.getLazyInstance().register(listener);
    }

    public static LiveNearbyFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveNearbyFragment fragment = new LiveNearbyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollToTop(){
        if(recyclerView != null){
            recyclerView.smoothScrollToPosition(0);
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
     * Posts a follow with the room's roomid as follow_uid. On result 1 it marks the item followed
     * and rebinds only the row at the position captured at tap time. Any other result shows the
     * server's message, and a network failure shows the generic failure toast.
     */
    private void followUser(final HallMasterData roombean,final int position){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("follow_uid",""+roombean.getRoomid());

        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {

            @Override
            public void onFailure(Throwable exp) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse hbr) {
                if (hbr.getResult() == 1) {
                    ChatUtils.showToast(getString(StringResourceIds.follow_success));
                    roombean.setFollow(1);
                    adapter.notifyItemChanged(position);
                }else{
                    ChatUtils.showToast(hbr.getMsg());
                }
            }
        });
    }

    /**
     * Rebuilds nearbyList in three parts: nearby rooms as returned, one model type 1 marker
     * carrying the section sizes, then guessed rooms retyped to 2. With 3 nearby and 4 guessed
     * rooms the list has 8 items and the marker sits at index 3. In the two-column grid, room 2
     * sits alone on its row because the two-span marker cannot fit beside it.
     */
    private void bindNearbyData(NearbyResponse.FollowItemData data) {
        nearbyList.clear();
        HallMasterData moreData = new HallMasterData();
        moreData.setModel_type(1);
        
        // Stays 0 when nearby_rooms is null or empty; the marker then becomes the first item.
        int nearbyCount = 0;
        if (data.getNearby_rooms() != null && data.getNearby_rooms().size() > 0) {
            for (HallMasterData nearbyData : data.getNearby_rooms()) {
                nearbyList.add(nearbyData);
            }
            nearbyCount = data.getNearby_rooms().size();
        }
        
        // The marker records how many nearby rooms come before it, and each guessed room is given
        // the same count.
        moreData.setDefaultSize(nearbyCount);
        nearbyList.add(moreData);
        
        if (data.getGuess_rooms() != null && data.getGuess_rooms().size() > 0) {
            for(HallMasterData follow : data.getGuess_rooms()){
                // Guessed rooms are forced to type 2 whatever the server sent. That keeps them
                // clickable and counted by the exposure listener.
                follow.setModel_type(2);
                follow.setDefaultSize(nearbyCount);
                nearbyList.add(follow);
            }
            moreData.setRecommendSize(data.getGuess_rooms().size());
        }else{
            moreData.setRecommendSize(0);
        }
        
        // The empty state shows only when both sections are empty.
        if(moreData.getDefaultSize() == 0 && moreData.getRecommendSize() == 0){
            refreshLayout.showState(RefreshState.EMPTY);
        }else{
            adapter.notifyDataSetChanged();
            refreshLayout.showContent();
        }
    }

    /**
     * Fetches nearby and guessed rooms with the auth parameters. Every outcome ends the refresh.
     * Data on success is bound. A null data body or a result other than 1 shows the server message
     * and the empty state. A network failure shows the error state.
     */
    private void loadNearby() {
        HashMap<String, String> params = ChatUtils.getAuthParams();

        SignedApi.post(ServerUrls.getApiUrl("/live/home/nearby"), params, new JsonHttpResponseHandler(NearbyResponse.class) {

            @Override
            public void onFailure(Throwable exp) {
                ChatUtils.showNetworkUnstableToast();
                refreshLayout.finishRefresh(false);
                refreshLayout.showError();
            }

            @Override
            public void onSuccess(HttpBaseResponse hbr) {
                NearbyResponse nearbyResponse = (NearbyResponse) hbr;
                if (hbr.getResult() == 1) {
                    if(nearbyResponse.getData() != null){
                        bindNearbyData(nearbyResponse.getData());
                        // Called after binding, so the refresh stops with the new list already in
                        // place.
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishRefresh(false);
                        ChatUtils.showToast(hbr.getMsg());
                        refreshLayout.showState(RefreshState.EMPTY);
                    }
                }else {
                    refreshLayout.finishRefresh(false);
                    ChatUtils.showToast(hbr.getMsg());
                    refreshLayout.showState(RefreshState.EMPTY);
                }
            }
        });
    }
    /**
     * Turns a visible adapter range into exposure reports. Both ends are shifted by the header
     * count and clamped at 0 so they index the data list, and nothing is reported unless both ends
     * fall inside it. With no header and 3 nearby rooms, the range 2 to 5 covers a nearby room,
     * the marker and two guessed rooms. The marker is never reported.
     */
    private final VisibleRangeListener listener = new VisibleRangeListener() {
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
            if(first < adapter.getData().size() && last < adapter.getData().size()){
                while (first <= last) {
                    HallMasterData hallMasterData = adapter.getItem(first);
                    // Only type 0 and type 2 items are reported; the type 1 marker and any other
                    // type are skipped.
                    if(hallMasterData != null && (hallMasterData.getModel_type() == 0 || hallMasterData.getModel_type() == 2)){
                        PageEvents.reportLiveListExpose(""+hallMasterData.getRoomid());
                    }
                    first++;
                }
            }
        }

        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }


    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the manager stops calling into this
        // fragment.
        RecyclerViewEffectiveManager.getLazyInstance().unregister(listener);
    }
}
