/*
 * Runs a live-broadcast room screen built around a three-page vertical pager whose middle page is
 * the player and whose outer pages are cache layouts. Each swipe that settles on an outer page
 * asks the server for the next or previous room, rewrites the shared RoomManager singleton and the
 * NobleHelper source, and restarts Agora playback and the 30-second auto-exit timer; the pager
 * then snaps back to the middle page. Room data first comes from the launch intent in parseIntent;
 * when the screen is reopened from the floating window, existing RoomManager state and buffered
 * messages are reused instead of rejoining. Exit paths stop the player and call exitRoom, and
 * onDestroy cancels the timer, removes the main fragment, reports visit duration and releases the
 * player.
 */
package com.beltetix.quyouchat.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.bean.http.RoomBoxGetResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.beltetix.quyouchat.chatroom.message.ChatRoomHelper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.live.room.RoomMainFragment;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager;
import com.beltetix.quyouchat.room.view.KickedDialog;
import com.beltetix.quyouchat.room.view.LiveEndDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianmaiAction;
import com.beltetix.quyouchat.room.view.main.RoomPlayerCacheLayout;
import com.beltetix.quyouchat.room.view.main.RoomPlayerLayout;
import com.mt.voice.room.widget.RoomVerticalViewPager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics2.DurationTracker;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;

public class QycRoomPlayerActivity extends RoomBaseActivity{
    private LiveEndDialog liveEndDialog;
    private KickedDialog kickedDialog;
    /**
     * Origin tag from the intent's "from" extra; passed once to loadRoomInfo in initRoomView and
     * then cleared.
     */
    private String fromTag;
    /**
     * 1 when the hall master data marks the room as a radio room, which makes getRoomType2 return
     * 2.
     */
    private int fromRadio;
    protected RoomVerticalViewPager viewPager;

    /**
     * True when the intent's fromWindow extra is set; the room is then entered from existing
     * RoomManager state without rejoining, and isPreviewRoom reports it.
     */
    private boolean fromWindow;
    private View speedChatTip;
    /**
     * Source label for visit-duration reports; null or empty falls back to "直播间页", and it is
     * cleared after the first swipe to another room.
     */
    private String sourceFrom;

    /**
     * Fixed three-page adapter over the layouts list; its constructor registers it as both the
     * page-change listener and the adapter of viewPager, so viewPager must already be found.
     */
    private class PagesAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        protected ArrayList<View> pages = new ArrayList<>();

        public PagesAdapter(ArrayList<View> layouts) {
            pages.addAll(layouts);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Snapping back to the middle page without animation after every settled swipe
                // keeps the player page centred, so the next swipe can again go either way; this
                // fires onPageSelected(1), which resets currentPage.
                viewPager.setCurrentItem(1, false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // currentPage is read by the page transformer, which acts only when the page with this
            // index reaches offset 0.
            currentPage = position;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            // A reused view may still sit in a container, and addView throws for a view that
            // already has a parent, so it is detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The page index is stored as the view id because the page transformer reads getId()
            // to tell which page it is moving; this overwrites any id the layout had.
            view.setId(position);
            container.addView(view);
            return view;
        }
    }

    /**
     * Filled in initViews2 in the order cache, player, cache, so index 1 is the RoomPlayerLayout.
     */
    protected ArrayList<View> layouts = new ArrayList<>();

    /**
     * Page index last handled by the page transformer; -1 until the first page settles, which is
     * how the transformer knows to attach the main fragment.
     */
    protected int lastPage = -1;
    protected int currentPage = 1;

    /**
     * Valid only after initViews2 has filled layouts; before that the get throws
     * IndexOutOfBoundsException.
     */
    public RoomPlayerLayout getPlayerLayout() {
        return (RoomPlayerLayout) layouts.get(1);
    }

    private void detachMainFragment() {
        // The player is reset before the fragment is removed; removal uses commitAllowingStateLoss
        // because this runs from onDestroy, after state may already be saved.
        getPlayerLayout().resetPlayer();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("roomMainFragment");
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    // Leaves the room if the player has not started within 30 seconds
    private CountDownTimer autoExitTimer = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Checked when the 30 seconds run out; a player that started in time leaves the room
            // untouched. applyRoomInfo restarts this timer so each newly loaded room gets its own
            // window.
            if (!getPlayerLayout().started) {
                onExitRequest();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place during the base class's
        // creation work.
        roomType = 1;
        super.onCreate(savedInstanceState);
        autoExitTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsReporter.onPageEnd("live_player");
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsReporter.onPageStart("live_player");
    }

    @Override
    protected void onAgoraParams(String channelName, String token) {
        // Receives the Agora channel name and token; applyRoomInfo calls it to begin playback of a
        // newly loaded room.
        getPlayerLayout().startPlay(channelName, token);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Logger.getInstance().info("RoomPlayerLayout", "onDestroy");
        // The timer is cancelled first so its onFinish cannot call onExitRequest while the
        // activity is being torn down.
        if (autoExitTimer != null) {
            autoExitTimer.cancel();
        }
        detachMainFragment();

        // popSource removes the NobleSource pushed by parseIntent or applyRoomInfo, and its room
        // id labels the duration report; a null or empty sourceFrom is reported as "直播间页".
        DurationTracker.reportDuration("v1-直播间页-访问", NobleHelper.popSource().getSourceId(),
                TextUtils.isEmpty(sourceFrom) ? "直播间页" : sourceFrom);

        getPlayerLayout().release();
        // A floating player still showing is dismissed and the flag cleared, so FloatWindowManager
        // no longer reports floating once this room is gone.
        if (FloatWindowManager.getInstance().isFloating()) {
            FloatWindowManager.dismissFloat();
            FloatWindowManager.getInstance().setFloating(false);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike parseIntent, a missing hall master here is ignored rather than finishing the
        // activity, and fromWindow and RoomManager are left as they are; applyHallMaster then
        // refreshes the room view and reloads room info.
        Bundle bundle = intent.getBundleExtra("hall_master_bundle");
        if (bundle == null) {
            return;
        }
        HallMasterData hallMasterData = (HallMasterData) bundle.getSerializable("hall_master_data");
        if (hallMasterData == null) {
            return;
        }
        fromRadio = hallMasterData.getIsFromRadio();
        fromTag = intent.getStringExtra("from");
        sourceFrom = intent.getStringExtra("sourceFrom");
        applyHallMaster(hallMasterData);
    }

    @Override
    protected void enterRoom(String roomId, String avatar, int men, RoomHonor honor, int mutes, int roomLvl, String rooms, int online) {
        // With fromWindow false the chat room is entered and the room box fetched; otherwise the
        // session is reused: a running box countdown is shown from RoomManager's remaining
        // milliseconds (45000 ms becomes 45 s), and onEnterSuccess is called directly with null
        // data.
        super.enterRoom(roomId, avatar, men, honor, mutes, roomLvl, rooms, online);
        if (!fromWindow) {
            ChatRoomHelper.getInstance().enterRoom();
            loadRoomBox();
        } else {
            if (RoomManager.getInstance().isCountingDown()) {
                roomView.showBoxCountdown((int) (RoomManager.getInstance().getRemainingTime() / 1000), true);
            }
            onEnterSuccess(null);
        }
    }

    public void loadRoomBox() {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.request(ServerUrls.getApiUrl("/live/box/get"), map, new JsonHttpResponseHandler(RoomBoxGetResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                RoomBoxGetResponse response1 = (RoomBoxGetResponse) response;
                // The box countdown is shown only when result is 1, data exists and round is above
                // 0; only onSuccess is overridden here.
                if (response.getResult() == 1 && response1.getData() != null && response1.getData().getRound() > 0) {
                    roomView.showBoxCountdown(response1.getData().getRound(), false);
                }
            }
        });
    }

    @Override
    protected void parseIntent(Intent intent) {
        // A null intent or a missing bundle returns without finishing, but a bundle without hall
        // master data finishes the activity.
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getBundleExtra("hall_master_bundle");
        if (bundle == null) {
            return;
        }
        final HallMasterData hallMaster = (HallMasterData) bundle.getSerializable("hall_master_data");
        if (hallMaster == null) {
            finish();
            return;
        }
        fromRadio = hallMaster.getIsFromRadio();
        fromTag = intent.getStringExtra("from");
        sourceFrom = intent.getStringExtra("sourceFrom");

        // For a window-restored room RoomManager keeps its current values; otherwise the chat room
        // is joined and RoomManager is reset and filled from the hall master.
        fromWindow = intent.getBooleanExtra("fromWindow", false);
        if (!fromWindow) {
            ChatRoomHelper.getInstance().joinRoom(this);
            RoomManager.getInstance().reset();
            RoomManager.getInstance().setRoomNotice(hallMaster.getAppface());
            RoomManager.getInstance().setRoomName(hallMaster.getNickname());
            RoomManager.getInstance().setRoomBackground(hallMaster.getRoombg());
            RoomManager.getInstance().setRoomId(hallMaster.getRoomid() + "");
            RoomManager.getInstance().setRoomCover(hallMaster.getChatRoomid());
            RoomManager.getInstance().setRoomWelcome(hallMaster.getPull_stream());
        }
        // The source is pushed even for window-restored rooms; onDestroy pops it for the duration
        // report, and applyRoomInfo pops it before pushing the next room's source.
        NobleHelper.pushSource(new NobleHelper.NobleSource() {
            @Override
            public String getSourceId() {
                return hallMaster.getRoomid() + "";
            }

            @Override
            public String getSource() {
                return "live";
            }
        });
    }

    @Override
    public boolean isPreviewRoom() {
        Logger.getInstance().info("RoomPlayerLayout", "mFromWindow3:" + fromWindow);
        // A room reopened from the floating window counts as a preview room.
        return fromWindow;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit request as the auto-exit timer.
        onExitRequest();
    }

    @Override
    protected void showRoomError(String error) {
        // Any room error stops playback and leaves the room without showing a dialog.
        getPlayerLayout().stopPlayer();
        exitRoom();
    }

    @Override
    protected void showKickedTips(String tips) {
        // The kicked dialog is built once and reused, so later kicks only replace its tips; back
        // and outside taps cannot dismiss it, and playback stops while it shows.
        if (kickedDialog == null) {
            kickedDialog = new KickedDialog(this);
            kickedDialog.setCancelable(false);
            kickedDialog.setCanceledOnTouchOutside(false);
            kickedDialog.setCallback(this);
        }
        kickedDialog.setTips(tips);
        kickedDialog.show();
        getPlayerLayout().stopPlayer();
    }

    private void showLiveEndDialog() {
        // The live-end dialog is created once, and only when RoomManager has a room id, which must
        // parse as an integer.
        if (liveEndDialog == null && !TextUtils.isEmpty(RoomManager.getInstance().getRoomId())) {
            liveEndDialog = new LiveEndDialog(this, Integer.valueOf(RoomManager.getInstance().getRoomId()),
                    RoomManager.getInstance().getRoomNotice(), RoomManager.getInstance().getRoomName());
            liveEndDialog.setCancelable(false);
            liveEndDialog.setCanceledOnTouchOutside(false);
            liveEndDialog.setCallback(this);
        }
        // Showing is wrapped so any exception is only logged; the player is stopped and the room
        // exited either way.
        try {
            liveEndDialog.show();
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }

        getPlayerLayout().stopPlayer();
        exitRoom();
    }

    @Override
    protected int getRoomType2() {
        // Radio rooms report type 2, which loadAdjacentRoom sends as the type parameter when
        // fetching a neighbouring room.
        return fromRadio == 1 ? 2 : super.getRoomType2();
    }

    /** An audio room shows its radio background behind the room; null falls back to the room's own. */
    public void updateRadioBackground(String url) {
        getPlayerLayout().setRadioBackground(url);
    }

    public void showPlayerBanner(String message) {
        // Calls updateTopBar(false) on the main fragment, the opposite of updateMainTopBar, before
        // showing the banner on the player.
        RoomMainFragment fragment = (RoomMainFragment) getSupportFragmentManager().findFragmentByTag("roomMainFragment");
        if (fragment != null) {
            fragment.updateTopBar(false);
        }
        RoomPlayerLayout playerLayout = getPlayerLayout();
        if (playerLayout != null) {
            playerLayout.showBanner(message);
        }
    }

    private void attachMainFragment() {
        RoomMainFragment fragment = new RoomMainFragment();
        fragment.setLiveInfo(this);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag "roomMainFragment" is what every lookup in this class, including
        // detachMainFragment, uses to find this fragment; it is attached on the first settled
        // page.
        transaction.add(ViewIds.room_main_parent, fragment, "roomMainFragment");
        transaction.commit();
    }

    private void updateMainTopBar() {
        FragmentManager fm = getSupportFragmentManager();
        final RoomMainFragment fragment = (RoomMainFragment) fm.findFragmentByTag("roomMainFragment");
        if (fragment != null) {
            fragment.updateTopBar(true);
        }
    }

    @Override
    protected void updateRoomCount(Integer num) {
        // An online count of 0 stops the player; other counts change nothing here.
        if (num == 0) {
            getPlayerLayout().stopPlayer();
        }
    }

    @Override
    public void onRoomRefresh() {
        // showRoomEnded works on dialogs and the player, so it is posted to the main handler.
        runOnMainHandler(new Runnable() {
            @Override
            public void run() {
                showRoomEnded();
            }
        });
    }

    protected void showRoomEnded() {
        showLiveEndDialog();
    }

    @Override
    public void loadRoomById(String roomId) {
        // The current player is reset before the request so the old stream stops while the new
        // room loads.
        getPlayerLayout().resetPlayer();
        final HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("roomid", roomId);
        SignedApi.request(ServerUrls.getApiUrl("/live/room/user_chatroom_info"), map, new JsonHttpResponseHandler(ChatRoomUserInfoResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                // isEnteringRoom is cleared on both outcomes; handleRoomInfo gets null on failure
                // and the response on success, whatever its result code.
                handleRoomInfo(null);
                isEnteringRoom = false;
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                isEnteringRoom = false;
                // Only result 1 with data switches rooms; other results still reach handleRoomInfo
                // below.
                if (response.getResult() == 1) {
                    ChatRoomUserInfoResponse response1 = (ChatRoomUserInfoResponse) response;
                    if (response1.getData() != null) {
                        ChatRoomUserInfoResponse.ChatRoomUserInfo info = response1.getData();
                        applyRoomInfo(info.getMasterIcon(), info.getMasterName(), info.getRoombg(), info.getRoomid() + "",
                                info.getChatRoomid(), info.getPushStream(), info.getClient_params().getAgora().getChannel_name(), info.getClient_params().getAgora().getToken());
                        RoomView roomView = QycRoomPlayerActivity.this.roomView;
                        if (roomView != null) {
                            roomView.clearPk();
                            roomView.addRoomMessage(
                                    RoomMsgType2.System, "",
                                    getString(StringResourceIds.room_system_title),
                                    getString(StringResourceIds.room_system_msg));
                            roomView.showHonor(RoomManager.getInstance().getRoomNotice(),
                                    RoomManager.getInstance().getRoomName(),
                                    RoomManager.getInstance().getHonor());
                        }
                        loadOnlineList();

                    }
                }
                handleRoomInfo(response);

            }
        });
    }

    /**
     * Switches to another room: the old room is exited before the chat room is rejoined and
     * RoomManager reset, so no state from the previous room carries over. The previous NobleSource
     * is popped and the new one pushed, keeping one source per room for onDestroy to pop. The
     * Agora channel name and token are stored in RoomManager's category and label fields, then
     * passed to onAgoraParams to start playback.
     */
    private void applyRoomInfo(final String icon, final String name, final String background, final String roomId, String cover, String welcome, String agoraId, String token) {
        exitRoom();
        ChatRoomHelper.getInstance().joinRoom(this);
        RoomManager.getInstance().reset();
        NobleHelper.popSource();
        RoomManager.getInstance().setRoomCategory(agoraId);
        RoomManager.getInstance().setRoomLabel(token);
        RoomManager.getInstance().setRoomNotice(icon);
        RoomManager.getInstance().setRoomName(name);
        RoomManager.getInstance().setRoomBackground(background);
        RoomManager.getInstance().setRoomId(roomId);
        RoomManager.getInstance().setRoomCover(cover);
        RoomManager.getInstance().setRoomWelcome(welcome);
        NobleHelper.pushSource(new NobleHelper.NobleSource() {
            @Override
            public String getSourceId() {
                return roomId;
            }

            @Override
            public String getSource() {
                return "live";
            }
        });
        onAgoraParams(agoraId, token);
        // Cancelling before start restarts the full 30-second window for the new room.
        autoExitTimer.cancel();
        autoExitTimer.start();
    }

    @Override
    protected void loadRoomInfo(String from) {
        // The online list is requested before the base class loads room info.
        loadOnlineList();
        super.loadRoomInfo(from);
    }

    @Override
    public void showTip(String tip) {
        super.showTip(tip);
        // Tips are also forwarded to the player layout; onConfirmExit passes null.
        if (getPlayerLayout() != null) {
            getPlayerLayout().showTip(tip);
        }
    }

    @Override
    public void hideMessages() {
        // Only when RoomManager holds no floating window is the floating flag set and the room
        // left.
        if (RoomManager.getInstance().getFloatingWindow() == null) {
            FloatWindowManager.getInstance().setFloating(true);
            leaveRoom();
        }
    }

    @Override
    public boolean isLiving() {
        RoomPlayerLayout layout = getPlayerLayout();
        if (layout != null) {
            // Reports the player's isLinking state; false when no player layout exists.
            return layout.isLinking();
        } else {
            return false;
        }
    }

    @Override
    protected void loadRoomData() {
        // While linked, leaving needs confirmation; otherwise playback stops, the room is exited
        // and the activity finishes at once.
        if (isLiving()) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setMessage("你正在连麦中，确定退出吗？");
            commonDialog.setPositiveButton("确定", view -> onConfirmExit(commonDialog, view));
            commonDialog.setNegativeButton("取消", view -> commonDialog.dismiss());
            commonDialog.show();
        } else {
            getPlayerLayout().stopPlayer();
            exitRoom();
            finish();
        }
    }

    @Override
    protected void onJoinLiveToken(String token) {
        // An empty token aborts with a toast and starts nothing.
        if (TextUtils.isEmpty(token)) {
            ChatUtils.showToast("获取连麦信息失败:" + token);
            return;
        }
        // The accept dialog is shown, then the player starts the link with the token and the room
        // view is told the link was accepted.
        new LianMaiApplyDialog(this, LianmaiAction.Accept).show();
        if (getPlayerLayout() != null) {
            getPlayerLayout().startLianmai(token);
        }
        RoomView roomView = this.roomView;
        if (roomView != null) {
            roomView.onLianmaiAccept();
        }
    }

    private void onConfirmExit(CommonDialog d, View v) {
        d.dismiss();
        RoomView roomView = this.roomView;
        if (roomView != null) {
            // The link is ended for the current room before the tip is cleared with null and the
            // room is left.
            roomView.exitLianmai(RoomManager.getInstance().getRoomId());
        }
        showTip(null);
        getPlayerLayout().stopPlayer();
        exitRoom();
        finish();
    }

    @Override
    protected void initViews2() {
        viewPager = findViewById(ViewIds.room_player_view_pager);
        // A limit of 2 keeps all three pages instantiated whichever one is showing.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int key = ((ViewGroup) page).getId();
                // Once a swipe settles on a new page: first show attaches the main fragment, side pages load a neighbouring room
                if (key == currentPage && position == 0) {
                    boolean direction;
                    // Acts once per page change: lastPage is updated at the end, so repeated
                    // transform calls at offset 0 on the same page do nothing.
                    if (currentPage != lastPage) {

                        // lastPage is -1 only before the first settle, which attaches the main
                        // fragment without loading a room.
                        if (lastPage < 0 || lastPage >= layouts.size()) {
                            attachMainFragment();
                        } else {
                            // Landing on an outer page loads a neighbour and calls
                            // setForbiddenHand(true); the snap back to page 1 then calls
                            // setForbiddenHand(false).
                            if (currentPage != 1) {
                                viewPager.setForbiddenHand(true);
                                // Going from 1 to 2 gives 2 - 1 == 1, so direction is true and the
                                // next room is fetched; going from 1 to 0 gives -1, so direction
                                // is false and the previous room is fetched.
                                direction = currentPage - lastPage == 1 || lastPage == 2 && currentPage == 0;
                                loadAdjacentRoom(direction);
                            } else {
                                viewPager.setForbiddenHand(false);
                            }
                        }
                        lastPage = currentPage;
                    }
                }
            }
        });


        // Order matters: cache layout, player and second cache layout land at indices 0, 1 and 2,
        // which getPlayerLayout and the page transformer rely on.
        RoomPlayerCacheLayout shortVideos = new RoomPlayerCacheLayout(this);
        layouts.add(shortVideos);
        RoomPlayerLayout liveRoom = new RoomPlayerLayout(this);
        layouts.add(liveRoom);
        RoomPlayerCacheLayout video = new RoomPlayerCacheLayout(this);
        layouts.add(video);
        // The adapter hooks itself to the pager in its constructor, so the instance need not be
        // kept.
        new PagesAdapter(layouts);
        viewPager.setCurrentItem(1, false);

        speedChatTip = findViewById(ViewIds.new_speed_chat_view_guide);
        speedChatTip.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedChatTip.setVisibility(View.GONE);
            }
        }));
        // The speed chat guide appears on the first visit only: the preference defaults to true
        // and is written false the first time it is shown.
        if ((Boolean) AppConfig.getInstance().getPrefs().get("live_chat_tips", true)) {
            speedChatTip.setVisibility(View.VISIBLE);
            AppConfig.getInstance().getPrefs().put("live_chat_tips", false);
        } else {
            speedChatTip.setVisibility(View.GONE);
        }
        // Timing starts here and is reported in onDestroy or, for each swiped room, in
        // loadAdjacentRoom.
        DurationTracker.startTiming("v1-直播间页-访问");
    }

    /**
     * Refreshes the room view for a hall master, such as one delivered through onNewIntent, and
     * reloads room info with no origin tag.
     */
    public void applyHallMaster(HallMasterData model) {
        RoomView roomView = this.roomView;
        if (roomView != null) {
            roomView.clearPk();
            roomView.addRoomMessage(
                    RoomMsgType2.System, "",
                    getString(StringResourceIds.room_system_title),
                    getString(StringResourceIds.room_system_msg));
            roomView.showHonor(model.getAppface(),
                    model.getNickname(), model.getHonor());
        }
        loadRoomInfo(null);
    }

    private void loadAdjacentRoom(final boolean direction) {
        // The visit to the room being left is reported under the current sourceFrom, which is then
        // cleared so later rooms use the "直播间页" fallback; timing restarts for the new room.
        DurationTracker.reportDuration("v1-直播间页-访问", RoomManager.getInstance().getRoomId(),
                TextUtils.isEmpty(sourceFrom) ? "直播间页" : sourceFrom);
        sourceFrom = null;
        DurationTracker.startTiming("v1-直播间页-访问");
        getPlayerLayout().resetPlayer();
        updateMainTopBar();
        RoomView roomView = this.roomView;
        if (roomView != null) {
            roomView.clearPk();
            this.roomView.addRoomMessage(
                    RoomMsgType2.System, "",
                    getString(StringResourceIds.room_system_title),
                    getString(StringResourceIds.room_system_msg));
        }
        // direction true requests the next room and false the previous one, both relative to the
        // current room id and the room type.
        final String url = direction ? ServerUrls.getApiUrl("/live/room/get_next_chatroom_info")
                : ServerUrls.getApiUrl("/live/room/get_last_chatroom_info");
        final HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("roomid", RoomManager.getInstance().getRoomId());
        map.put("type", getRoomType2() + "");
        SignedApi.request(url, map, new JsonHttpResponseHandler(ChatRoomUserInfoResponse.class) {

            @Override
            public void onFailure(Throwable error) {
                handleRoomInfo(null);
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // On success the new room is applied and the room view reset and refilled;
                // handleRoomInfo gets the response whatever its result, and null on network
                // failure together with a toast.
                if (response.getResult() == 1) {
                    ChatRoomUserInfoResponse response1 = (ChatRoomUserInfoResponse) response;
                    if (response1.getData() != null) {
                        ChatRoomUserInfoResponse.ChatRoomUserInfo info = response1.getData();
                        applyRoomInfo(info.getMasterIcon(), info.getMasterName(), info.getRoombg(), info.getRoomid() + "",
                                info.getChatRoomid(), info.getPushStream(), info.getClient_params().getAgora().getChannel_name(), info.getClient_params().getAgora().getToken());
                        QycRoomPlayerActivity.this.roomView.resetRoom();
                        loadOnlineList();
                        QycRoomPlayerActivity.this.roomView.showHonor(RoomManager.getInstance().getRoomNotice(),
                                RoomManager.getInstance().getRoomName(),
                                info.getRoom_honor());
                        loadLiveEvent();
                        loadRedBagRain();
                    }
                }
                handleRoomInfo(response);
            }
        });
    }

    @Override
    public void onEnterNotice(final String name, final String msg) {
        Logger.getInstance().debug("onReceiveMasterInCome");
        // The master's entrance message is posted to the main handler so the room view is updated
        // there.
        runOnMainHandler(new Runnable() {
            @Override
            public void run() {
                roomView.addRoomMessage(RoomMsgType2.Master, name,
                        getString(StringResourceIds.room_system_title), msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_room_player_layout_new;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onEnterSuccess(EnterChatRoomResultData data) {
        super.onEnterSuccess(data);
        // A window-restored room skipped the chat room enter in enterRoom, so it is marked logged
        // in here and the messages RoomManager buffered meanwhile are replayed, then cleared so
        // they are not shown twice.
        if (fromWindow) {
            isChatRoomLoggedIn = true;
            ChatRoomHelper.getInstance().onMessages(RoomManager.getInstance().getMessages());
            RoomManager.getInstance().clearMessages();
        }
    }

    @Override
    protected void initRoomView() {
        roomView.showHonor(RoomManager.getInstance().getRoomNotice(),
                RoomManager.getInstance().getRoomName(),
                RoomManager.getInstance().getHonor());
        // fromTag is used for the first room info load only and cleared afterwards, so later loads
        // do not repeat the origin.
        loadRoomInfo(fromTag);
        fromTag = null;
    }
}
