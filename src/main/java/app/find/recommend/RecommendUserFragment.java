/*
 * Shows a pull-to-refresh, paged list of recommended users for one scene id, fetched from the
 * server through loadUsers and merged into the adapter by bindUsers. Scene 100 sends the device's
 * coordinates with each request. Without location permission it first shows an empty view that
 * asks for the permission, and loading starts only once a location result arrives. A visible-range
 * listener reports user exposures and picks a random visible row for the adapter's banner. Tapping
 * a voice area plays that user's intro, and the countdown is written into the row.
 */
package app.find.recommend;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.SmartRefreshHelper;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.listener.EmptyViewClickListener;
import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPagerHelper;
import com.beltetix.quyouchat.bean.http.RecommendUserResponse;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.dialog.MainDialogHelper;
import com.beltetix.quyouchat.exposure.RecyclerViewEffectiveManager;
import com.beltetix.quyouchat.exposure.VisibleRangeListener;
import com.beltetix.quyouchat.find.adapter.FindFriendsAdapter;
import com.beltetix.quyouchat.home.fragment.TabPagerFragment;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.voice.player.PlaybackHelper;
import com.beltetix.quyouchat.voice.player.SessionManager;
import com.beltetix.quyouchat.recommendfate.RecommendFateDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.media.LocationHelper;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;
import com.netease.nim.uikit.support.permission.PermissionDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RecommendUserFragment extends TabPagerFragment implements HeaderViewPagerHelper.HeaderScrollListener {

    private SimpleSmartRefreshLayout refreshLayout;

    private int sceneType;
    private double latitude;
    private double longitude;

    private int page = 1;
    private RecyclerView recyclerView = null;
    private List<RecommendUser> users = new ArrayList<>();
    private FindFriendsAdapter adapter = null;
    private int playingPosition = -1;


    private LocationHelper locationHelper;
    private WeakReference<Activity> activityRef;

    /**
     * Stores the scene id under "sid" so initVariables can read it back after the fragment is
     * created or recreated.
     */
    public static RecommendUserFragment newInstance(int type) {
        Bundle arguments = new Bundle();
        RecommendUserFragment instance = new RecommendUserFragment();
        arguments.putInt("sid", type);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void initVariables(Bundle arguments) {
        super.initVariables(arguments);
        this.sceneType = arguments.getInt("sid");
    }

    @Override
    protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.refresh_page_layout, container, false);
    }

    /**
     * The activity is held weakly so the adapter and click handlers never keep it alive past its
     * lifetime.
     */
    @Override
    protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
        activityRef = new WeakReference<Activity>(getActivity());
        initViews(view);
        // Only scene 100 needs location. When permission is missing, pull-to-refresh is turned off
        // and the empty view becomes the prompt, so no request goes out without coordinates.
        if(AndPermissionCheck.lacksPermissions(getContext(), AndPermissionCheck.permissionsLocation)
        && sceneType == 100) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEmptyClickListener(new EmptyViewClickListener(v -> {
                requestLocationPermission(v);
            }));
        } else {
            // With permission present, scene 100 starts locating, and the refresh below runs at
            // once. That first request may still carry latitude and longitude of 0.0 until the
            // location callback triggers a second refresh.
            if(sceneType == 100) {
                getLocationHelper().setCallbackAndLocate(locationCallback);
            }
            SmartRefreshHelper.autoRefresh(refreshLayout);
        }
    }

    @Override
    public View getScrollableView() {
        return refreshLayout;
    }

    private void initViews(View view) {
        refreshLayout = (SimpleSmartRefreshLayout)view.findViewById(ViewIds.simpleSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                PageEvents.reportDiscoverVisit();
                // A refresh always restarts at page 1, and bindUsers then replaces the data
                // instead of appending.
                page = 1;
                loadUsers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the load fails, the response handler
                // steps it back so the next load-more asks for the same page again.
                page ++;
                loadUsers();
            }
        });
        recyclerView = refreshLayout.getRecyclerView();
        View emptyLayout = refreshLayout.findViewById(ViewIds.emptylayout);
        // Moves the empty view to 50dp below the top and centres it horizontally.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) emptyLayout.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(50);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        emptyLayout.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
        recyclerView.setHasFixedSize(true);
        adapter = new FindFriendsAdapter(users, this.sceneType == 100);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only view type 0 rows open a profile. For scene 0 the extra "4" is passed to
                    // the user page; other scenes pass null.
                    if(adapter.getItemViewType(position) == 0) {
                        RecommendUser recommendUser = users.get(position);
                        LinkRouter.openUserInfoPage(activityRef.get(), "" + recommendUser.getUid(), recommendUser.getAppface_webp(), sceneType == 0? "4":null, null);
                    }
                }
            });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == ViewIds.find_recommend_user_voice_layout) {
                    RecommendUser user = users.get(position);
                    final TextView timeView = view.findViewById(ViewIds.find_recommend_user_voice_time);
                    PageEvents.reportDiscoverVoiceListen("" + user.getUid());
                    // Users without a voice intro are ignored. The listen event above is still
                    // reported for them.
                    if(user.getVoiceintro() != null) {
                        SessionManager.getInstance().play(user.getVoiceintro().getUrl(), user.getVoiceintro().getDuration(), new SessionManager.PlayCallback() {
                            @Override
                            public void onTick(long l) {
                                // The remaining time is the duration minus the tick value l. For
                                // example, a duration of 30 and a tick of 12 shows 18.
                                Logger.getInstance().log("onTick:" + l + ",name:" + user.getNickname() + ",format:" + TimeUtil.formatTime(user.getVoiceintro().getDuration() - l));
                                String tag = (String) timeView.getTag();
                                // Row views are recycled, so the text is updated only while the
                                // view's tag is still the URL that the session manager reports as
                                // playing.
                                if(tag != null && SessionManager.getInstance().isPlaying(tag)) {
                                    timeView.setText(TimeUtil.formatTime(user.getVoiceintro().getDuration() - l));
                                }
                            }

                            @Override
                            public void onPrepare() {
                                PlaybackHelper.bind(this);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                        // Remembered so onResume can redraw this row after onPause has stopped
                        // playback.
                        playingPosition = position;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 16dp top gap. All rows get a 20dp left inset.
                if(parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = DensityUtil.dp2px(16);
                }
                outRect.left = DensityUtil.dp2px(20);
            }
        });

        // Registered here and unregistered in onDestroy, so the listener is not left with the
        // manager after the fragment goes away.
        RecyclerViewEffectiveManager.Companion.getLazyInstance().register(exposureListener);
    }

    private final VisibleRangeListener exposureListener = new VisibleRangeListener() {
        @NotNull
        @Override
        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        @Override
        public void onVisibleRangeChanged(int firstVisible, int lastVisible) {
            // When the age setting is 1 and the invite flag is set, the dialog opens once the 11th
            // row (index 10) comes into view. The flag is then cleared so the dialog is not shown
            // again.
            if(AppConfig.getInstance().getAge() == 1) {
                MainDialogHelper.Companion companion = MainDialogHelper.Companion;
                if(companion.getInstance().getInviteDialogShown() && lastVisible >= 10) {
                    RecommendFateDialog inviteDialog = new RecommendFateDialog(getContext());
                    inviteDialog.show();
                    companion.getInstance().setInviteDialogShown(false);
                }
            }
            // Converts adapter positions to data indexes by subtracting the header count, clamping
            // at 0. With one header, visible positions 0..4 become indexes 0..3.
            firstVisible = firstVisible - adapter.getHeaderLayoutCount() < 0 ? 0 : firstVisible - adapter.getHeaderLayoutCount();
            lastVisible = lastVisible - adapter.getHeaderLayoutCount() < 0 ? 0 : lastVisible - adapter.getHeaderLayoutCount();

            // The range is used only when both ends fall inside the loaded data. A range that
            // reaches past the last item is skipped entirely.
            if(firstVisible < adapter.getData().size() && lastVisible < adapter.getData().size()) {
                List<Integer> visibleList = new ArrayList<>();
                for(int i = firstVisible;i <= lastVisible; i ++) {
                    RecommendUser user = (RecommendUser) adapter.getItem(i);
                    if(user.getLikeflag() == 0) {
                        visibleList.add(i);
                    }
                    if(user != null) {
                        PageEvents.reportDiscoverUserExpose(user.getUid() + "");
                    }
                }
                // Picks one of the visible not-yet-liked users at random as the banner row. For
                // candidates [2, 5, 7], nextInt(3) returning 1 selects index 5.
                if(visibleList.size() != 0) {
                    Integer randomPosition = visibleList.get(new Random().nextInt(visibleList.size()));
                    adapter.setBannerIndex(randomPosition);
                }
            }
        }
    };

    /**
     * 请求定位授权
     */
    private void requestLocationPermission(View v) {
        // If permission is refused, a zero location is uploaded and the settings dialog is shown.
        // If it is granted, locating starts, and the callback then enables and triggers the
        // refresh.
        AndPermissionCheck andPermissionCheck = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onFailed(int requestCode, List<String> strings) {
                getLocationHelper().uploadLocation(0.0, 0.0);
                PermissionDialog.Companion.showLocationDialog(getContext());
            }

            @Override
            public void onSucceed(int requestCode, List<String> strings) {
                getLocationHelper().setCallbackAndLocate(locationCallback);
            }
        });
        andPermissionCheck.checkPermission(getContext(), 200, AndPermissionCheck.permissionsLocation);
    }

    /**
     * Created lazily. The location callback resets the field to null after each result, so the
     * next call builds a new helper.
     */
    private LocationHelper getLocationHelper() {
        if(locationHelper == null) {
            locationHelper = new LocationHelper();
        }
        return locationHelper;
    }
    /**
     * Stores the coordinates read by loadUsers and re-enables the pull-to-refresh that was
     * disabled while permission was missing. It then starts a refresh, which requests page 1 with
     * these coordinates.
     */
    private final LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
        @Override
        public void onLocationResult(double latitude, double longitude) {
            RecommendUserFragment.this.latitude = latitude;
            RecommendUserFragment.this.longitude = longitude;
            RecommendUserFragment.this.refreshLayout.setEnableRefresh(true);
            SmartRefreshHelper.autoRefresh(refreshLayout);
            locationHelper = null;
        }
    };

    private void loadUsers() {
        // The auth parameters are extended with the scene id and page. Latitude and longitude are
        // added only for scene 100.
        HashMap<String, String> param = ChatUtils.getAuthParams();
        param.put("sid", "" + this.sceneType);
        param.put("page", "" + page);
        if(this.sceneType == 100) {
            param.put("lat", "" + latitude);
            param.put("lng", "" + longitude);
        }
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/match/skill"),
                param, new JsonHttpResponseHandler(RecommendUserResponse.class){

                    @Override
                    public void onFailure(Throwable error) {
                        ChatUtils.showToastRes(StringResourceIds.fail_to_net);
                        // A failed first page shows the error view only when nothing is listed
                        // yet, so existing rows stay visible after a failed refresh.
                        if(page == 1) {
                            if(users == null || users.size() <= 0) {
                                refreshLayout.showError();
                            }
                            refreshLayout.finishRefreshWithResult(false);
                        } else {
                            page--;
                            refreshLayout.finishLoadMoreWithResult(false);
                        }
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // The refresh or load-more indicator is closed before the body is checked,
                        // so it stops even when the server reports a failure.
                        if(page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        RecommendUserResponse data = (RecommendUserResponse)response;
                        if(response.getResult() == 1 && data.getData() != null) {
                            bindUsers(data.getData().getList());
                        } else {
                            // A rejected or empty-body response rolls back the page advance, the
                            // same way onFailure does. Page 1 is never decremented.
                            if(page > 1) {
                                page--;
                            }
                            if(users == null || users.size() <= 0) {
                                refreshLayout.showEmpty();
                            }
                            ChatUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    private void bindUsers(List<RecommendUser> list) {
        if(list == null) {
            list = new ArrayList<>();
        }
        // An empty page marks the list as having no more data, which stops further load-more. A
        // non-empty page clears that mark, so loading can resume after a refresh.
        if(list.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
        // Page 1 replaces the list and switches between the empty view and the content. Later
        // pages only append, so an empty later page leaves the current rows as they are.
        if(page == 1) {
            adapter.replaceData(list);
            if(list.size() == 0) {
                refreshLayout.showEmpty();
            } else {
                refreshLayout.showContent();
            }
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RecyclerViewEffectiveManager.Companion.getLazyInstance().unregister(exposureListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the fragment leaves the foreground. The session manager is not told
        // to resume later.
        SessionManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the row that was playing, so its time text reflects the stopped state, then
        // clears the position so the redraw happens only once.
        if(adapter != null && playingPosition >= 0) {
            adapter.notifyItemChanged(playingPosition);
            playingPosition = -1;
        }
    }

    @Override
    public void scrollToTop() {
        // Does nothing before the views exist. Otherwise it jumps to the first row and triggers a
        // refresh from the top.
        if(recyclerView != null) {
            recyclerView.scrollToPosition(0);
            SmartRefreshHelper.autoRefreshFromTop(refreshLayout);
        }
    }
}
