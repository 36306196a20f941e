/*
 * Runs the anchor's pre-live screen. The anchor picks video or audio mode, a cover, a title, a
 * background, beauty effects and a share channel, then starts a broadcast that this same activity
 * hosts. onCreate takes the media type from prefs and calls switchLiveType, whose refreshCover
 * asks the server for that mode's cover and any block message. The start button leads through
 * requestStartLive to startLive, which keeps the returned anchor data and push parameters and adds
 * a RoomMainFragment; when the room view arrives, onJoinRoomSuccess hands the data to
 * startLiveWithShare, which either starts at once through beginStartLive or parks it in
 * waitingAnchorLive until onResume or onShareFailed. The StartLiveFragment made in parseIntent and
 * added in initViews2 owns the stream, RoomManager holds the shared room state, and every exit
 * passes through leaveLive, which chooses between the end screen and a plain finish.
 */
package com.beltetix.quyouchat.room.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.beauty.view.BeautyPopupWindow;
import com.beltetix.quyouchat.beauty.view.StickerPopupWindow;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;
import com.beltetix.quyouchat.beauty2.StickerSelectListener;
import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.bean.http.AnchorLiveResponse;
import com.beltetix.quyouchat.bean.http.LiveStatusResponse;
import com.beltetix.quyouchat.chatroom.message.ChatRoomHelper;
import com.beltetix.quyouchat.common.utils.NetStateUtil;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.live.activity.QycReplaceLiveCoverActivity;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.beltetix.quyouchat.live.view.BulletinPopupWindow;
import com.beltetix.quyouchat.live.view.RoomDecorationPopup;
import com.beltetix.quyouchat.live.view.RoomMenuListener;
import com.beltetix.quyouchat.live.view.StartLiveTipsDialog;
import com.beltetix.quyouchat.live.room.RoomMainFragment;
import com.beltetix.quyouchat.live.room.StartLiveFragment;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.room.state.LiveConfig;
import com.beltetix.quyouchat.room.state.MediaType;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.room.view.ChatBgSelectDialog;
import com.beltetix.quyouchat.room.view.StopLiveDialog;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the sticker and beauty listeners itself, so the popups it creates report back here
 * and each choice is written into the stream config of startLiveFragment.
 */
public class QycRoomStartLiveActivity extends RoomBaseActivity implements View.OnClickListener, StickerSelectListener, BeautySelectListener{
    private View tooLiveVideo;
    private View back_btn;
    private View decorationBtn,randomImg;
    private TextView live_video_tab,live_audio_tab;
    private EditText audioTitle;
    private View startLiveBtn;
    private View replaceCoverBtn;
    private ImageView roomCoverImg;
    private View stickerImg;
    private RoomDecorationPopup decorationPW;
    private BeautyPopupWindow beautyPW;
    private StickerPopupWindow stickerPW;
    protected RoomMainFragment roomMainFragment;
    private View room_main;
    private ChatBgSelectDialog chatBgSelectDialog;
    private StopLiveDialog stopLiveDialog;
    /**
     * Anchor data from a successful start request; onJoinRoomSuccess hands it on and then clears
     * it, so a later join does not start the live a second time.
     */
    private AnchorLiveResponse.AnchorLive anchor_live;
    /**
     * Anchor data held while the share screen is open; onResume or onShareFailed starts the live
     * with it when isShare is set, then clears both.
     */
    private AnchorLiveResponse.AnchorLive waitingAnchorLive;
    /**
     * Push parameters of the last successful start; the network listener uses them to publish
     * again after the anchor accepts mobile data, instead of sending a new start request.
     */
    private ClientParams.AgoraParams agoraParams;
    /**
     * Guards addRoomMainFragment so a repeated start response does not add a second room fragment.
     */
    private boolean isRoomMainFragment=false;
    private StartLiveFragment startLiveFragment;
    /**
     * Cover URL per mode, filled from the before-live status or from the cover picker; the picker
     * is given the value of the current mode.
     */
    private String videoBgUrl, audioBgUrl;
    /**
     * -1 means the mode's status has not been fetched yet; refreshCover asks the server only in
     * that state, and a refused status sets 0 so the request is not repeated.
     */
    private int videoBgState = -1, audioBgState = -1;
    /**
     * Non-empty when the server refused a mode's status; canStartLive then shows it and blocks the
     * start, the cover change and the background change for that mode.
     */
    private String videoBlockMsg, audioBlockMsg;
    private RelativeLayout tolive_info_layout;
    private View shareLayout;
    private ImageView pyqShareBtn,wechatShareBtn,qqShareBtn,qzoneShareBtn;
    /**
     * Countdown image shown for the first seconds after the live begins.
     */
    private ImageView countdown_time;
    /**
     * Timer and task are created per countdown and nulled by stopCountdown, so a second stop finds
     * nothing to cancel.
     */
    private Timer stattLiveTipsTimer;
    private TimerTask stattLiveTipsTimerTask;
    /**
     * Tick counter raised on the timer thread and delivered as the message code to the handler; it
     * goes back to 0 when the countdown ends.
     */
    private int time=0;
    private CommonDialog exitDialog;
    /**
     * Set only in beginStartLive; until then leaveLive just finishes, and the decoration menu is
     * refreshed with this flag.
     */
    private boolean isLiveStartSuccess;


    /**
     * Answers a guest's link-mic request by posting to the agree or deny endpoint with the guest's
     * uid as tuid. On result 1 the stream profile becomes 2 whichever answer was sent; any other
     * result shows the server message, and a network failure shows the generic error toast.
     */
    @Override
    protected void onConnectMicReply(boolean agree, String targetUid) {
        String url = ServerUrls.getApiUrl(agree ? "/live/linkmic/agree" : "/live/linkmic/deny");
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", targetUid);
        SignedApi.post(url, params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    if (startLiveFragment != null)
                        startLiveFragment.setVideoProfile(2);
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * The share flow reports failure: the parked anchor data still starts the live, as onResume
     * would, and both flags are cleared so the start runs only once.
     */
    @Override
    protected void onShareFailed() {
        if (waitingAnchorLive!=null&&isShare){
            beginStartLive(waitingAnchorLive);
            isShare=false;
            waitingAnchorLive=null;
        }
    }

    @Override
    protected void showKickedTips(String tip) {
        ChatUtils.showToast(tip);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_room_start_live_layout;
    }

    /**
     * Loading room data is answered by opening the same exit confirmation that back press shows.
     */
    @Override
    protected void loadRoomData() {
        showExitConfirm();
    }

    /**
     * Puts the StartLiveFragment into room_main; this relies on parseIntent having already created
     * startLiveFragment.
     */
    @Override
    protected void initViews2() {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.add(ViewIds.room_main, startLiveFragment);
        tr.commit();
    }

    /**
     * After the base class enters the room, the chat room is entered too, through the
     * ChatRoomHelper that onCreate joined with this activity.
     */
    @Override
    protected void enterRoom(String roomId, String roomName, int roomType, RoomHonor gift, int hot, int createUid, String downLineText, int isRefreshRoomInfo) {
        super.enterRoom(roomId, roomName, roomType, gift, hot, createUid, downLineText, isRefreshRoomInfo);
        ChatRoomHelper.getInstance().enterRoom();
    }

    @Override
    public void onRoomViewCreated(RoomView view) {
        super.onRoomViewCreated(view);
        // The room view of a successful start is the join: the live begins and its chat room is entered.
        onJoinRoomSuccess();
    }

    /**
     * Hands a stream id and push URL to the fragment to begin publishing; the network listener
     * calls it with the channel name and token when the anchor agrees to stream on mobile data.
     */
    @Override
    protected void onAgoraParams(String streamID, String pushUrl) {
        //开始推流
        if (startLiveFragment!=null)
            startLiveFragment.startPublish(streamID, pushUrl);
    }

    @Override
    public void onBroadcast(String type, String content) {

    }

    @Override
    protected void showRoomError(String msg) {
        ChatUtils.showToast(msg);
    }

    /**
     * Runs once the live room is up. The setup panel is hidden, the stored start response goes to
     * startLiveWithShare, and then setup-only state is dropped: with the block messages cleared
     * canStartLive passes from now on, and with the background dialog dropped the next tap builds
     * a fresh one.
     */
    @Override
    protected void onJoinRoomSuccess() {
        // The progress dialog opened by startLive stays up until this point.
        dismissProgressDialog();
        hideView(tolive_info_layout);
        AnchorLiveResponse.AnchorLive anchorLive = anchor_live;
        if (anchorLive != null) {
            startLiveWithShare(anchorLive);
        }
        anchor_live = null;
        videoBlockMsg = null;
        audioBlockMsg = null;
        videoBgUrl = null;
        audioBgUrl = null;
        chatBgSelectDialog = null;
    }

    /**
     * A guest joined the mic: the fragment streams with the given parameters and the profile moves
     * to 1; onLinkMicStop stops the relay and sets it back to 0.
     */
    @Override
    protected void onLinkMicStart(String uid, String streamName, String pushUrl, String token, int width, int height) {
        startLiveFragment.startStreamingWith(uid, streamName, pushUrl, token, width, height);
        startLiveFragment.setVideoProfile(1);
    }

    @Override
    protected void onLinkMicStop() {
        if (startLiveFragment != null) {
            startLiveFragment.stopRelay();
            startLiveFragment.setVideoProfile(0);
        }
    }

    @Override
    protected void onLinkMicCountChanged(Integer count) {
        if (count.intValue() != 0) {
            count.intValue();
        }
    }

    /**
     * The room was closed from outside. With a message, a non-cancelable dialog shows it and its
     * button leaves at once; with no message the activity leaves directly. In both cases
     * prepareStream runs right away, not after the tap.
     */
    @Override
    protected void onRoomExit(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (stopLiveDialog == null) {
                stopLiveDialog = new StopLiveDialog(this);
                stopLiveDialog.setCancelable(false);
                stopLiveDialog.setCanceledOnTouchOutside(false);
            }
            // The listener is set again on each call, so the reused dialog shows the latest
            // message.
            stopLiveDialog.setTip(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopLiveDialog.dismiss();
                    leaveLive(true);
                }
            });
            if (!stopLiveDialog.isShowing()) {
                stopLiveDialog.show();
            }
        } else {
            leaveLive(true);
        }
        startLiveFragment.prepareStream();
    }

    /**
     * Chooses how to leave. Before beginStartLive ran, the activity just finishes. After it, a
     * normal exit (stopNow false) with a network type other than -1 opens the end screen, which
     * finishes this activity itself, and leaves the room; a forced exit, or no network, leaves the
     * room and finishes with no end screen. Example: confirming the exit dialog on Wi-Fi after the
     * live began reaches openLiveEnd, while onRoomExit passes true and skips it.
     */
    private void leaveLive(boolean stopNow) {
        if (isLiveStartSuccess) {
            if (!stopNow && NetworkUtil2.getNetworkType(this) != -1) {
                openLiveEnd();
                exitRoom();
            } else {
                exitRoom();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onStreamError(String msg) {
        // The stream is reset before the error is shown.
        startLiveFragment.prepareStream();
        showStreamError(msg);
    }


    /**
     * Back does not finish directly; it goes through the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public boolean isMicMuted() {
        // Reports unmuted when the fragment does not exist yet.
        if (startLiveFragment == null) {
            return false;
        }
        return startLiveFragment.isMuted();
    }

    @Override
    public boolean isLiving() {
        return false;
    }

    /**
     * Flips the fragment's mute state: a muted mic is unmuted and the reverse.
     */
    @Override
    public void closeRoom() {
        startLiveFragment.setMuted(!isMicMuted());
    }

    /**
     * One handler for the buttons bound in initViews; it branches on the view id.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // Tapping the empty info area only hides the keyboard of the title field.
        if (resId==ViewIds.tolive_info_layout){
            ChatUtils.toggleKeyboard(false,this,audioTitle);
        }else if (v.getId() == ViewIds.tolive_btn) {//开启直播
            // A second tap in quick succession is dropped so two start requests are not sent.
            if (DoubleUtils.isFastDoubleClick())
                return;
            // The anchor is asked only on mobile data, with the network up but not on Wi-Fi; on
            // Wi-Fi or with no network the request goes straight on.
            if (NetworkUtil.isNetAvailable(QycRoomStartLiveActivity.this) && !NetworkUtil.isWifi(QycRoomStartLiveActivity.this)) {
                // LiveConfig.mobileDataAllowed is a static flag; once it is confirmed here or in
                // the network listener, later starts only show a toast.
                if (!LiveConfig.mobileDataAllowed) {
                    showConfirmDialog(false, "您目前处于非WIFI环境，是否继续？", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveConfig.mobileDataAllowed = true;
                            requestStartLive();
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveLive(false);
                        }
                    });
                    // Returning here makes the start wait for the dialog: confirm starts, cancel
                    // leaves through leaveLive(false).
                    return;
                } else {
                    ChatUtils.showToast("正在使用手机流量直播");
                }
            }
            requestStartLive();
        } else if (v.getId() == ViewIds.tolive_camera) {
            // The camera button, like switchCamera, calls the fragment's stopPublish.
            startLiveFragment.stopPublish();
        } else if (v.getId() == ViewIds.tolive_replace_cover) {//封面
            // A block message for the current mode stops the cover picker and shows the
            // customer-service dialog instead.
            if (!canStartLive()) {
                return;
            }
            Intent i = new Intent(this, QycReplaceLiveCoverActivity.class);
            if (RoomManager.getInstance().isVideoMode()) {
                i.putExtra("live_cover_url", videoBgUrl);
                i.putExtra("live_cover_state", videoBgState);
            } else {
                i.putExtra("live_cover_url", audioBgUrl);
                i.putExtra("live_cover_state", audioBgState);
            }
            // The result comes back in onActivityResult under the same request code 10055.
            startActivityForResult(i, 10055);
        } else if (v.getId() == ViewIds.tolive_back) {//关闭
            // The close button finishes without the confirmation that back press shows.
            finish();
        } else if (v.getId() == ViewIds.tolive_share_pyq) {//朋友圈
            // Each share icon toggles its channel through selectShareType; the numbers 0 to 3
            // follow the order of these branches.
            selectShareType(0);
        } else if (v.getId() == ViewIds.tolive_share_wechat) {//微信
            selectShareType(1);
        } else if (v.getId() == ViewIds.tolive_share_qq) {//qq
            selectShareType(2);
        } else if (v.getId() == ViewIds.tolive_share_qzone) {//qq空间
            selectShareType(3);
        } else if (v.getId() == ViewIds.tolive_beauty_btn) {//美化
            // The decoration menu is anchored to the info layout and opens at the bottom of the
            // screen.
            showDecorationWindow(findViewById(ViewIds.tolive_info_layout));
        } else if (v.getId() == ViewIds.tolive_audio_bg) {//语音背景
            if (!canStartLive()) {
                return;
            }
            // The dialog is built once and reused until onJoinRoomSuccess drops it. A selection
            // stores bgId for setLiveBackground and previews the image in the fragment.
            if (chatBgSelectDialog == null) {
                chatBgSelectDialog = new ChatBgSelectDialog(this);
                chatBgSelectDialog.setSelectListener(new ChatBgSelectDialog.BgSelectListener() {
                    @Override
                    public void onBgSelected(int bgId, String bgUrl) {
                        QycRoomStartLiveActivity.this.bgId = bgId;
                        if (startLiveFragment != null) {
                            startLiveFragment.loadBackground(bgUrl);
                        }
                    }
                });
            }
            chatBgSelectDialog.show();
        }
    }

    /**
     * Background id sent by setLiveBackground on an audio start; it stays 0 unless the anchor
     * picked one.
     */
    private int bgId;

    /**
     * Prepares the setup screen. roomType is set before super.onCreate, so it already holds 2
     * while the base class creates. RoomManager is reset so values left from an earlier room are
     * gone before the media type is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        roomType = 2;

        super.onCreate(savedInstanceState);

        ChatRoomHelper.getInstance().joinRoom(this);
        RoomManager.getInstance().reset();
        RoomManager.getInstance().setRoomId("" + AppConfig.getInstance().getGender());
        // live_type is written by startLive on success: 0 selects video and any other value
        // selects audio.
        if ((int) AppConfig.getInstance().getPrefs().get("live_type", 0) == 0) {
            RoomManager.getInstance().setMediaType(MediaType.video);
        } else {
            RoomManager.getInstance().setMediaType(MediaType.audio);
        }

        // Views must be bound before the share selection and switchLiveType below, which use them.
        initViews();

        NetStateUtil.register(getApplicationContext(), netStateListener);

        // The stored channel is preselected. startLiveWithShare stores the chosen channel, or 0
        // when none was chosen, so a start without sharing preselects channel 0 next time; since
        // shareType starts at -1, a stored 0 to 3 highlights that icon.
        selectShareType((int) AppConfig.getInstance().getPrefs().get("room_share_last_click", 0));
        // The tips dialog appears on the first two visits: counts 0 and 1 show it, and from 2 on
        // it is skipped.
        int tipsCount = (int) AppConfig.getInstance().getPrefs().get("start_live_tips_counts", 0);
        if (tipsCount < 2) {
            new StartLiveTipsDialog(this).show();
            AppConfig.getInstance().getPrefs().put("start_live_tips_counts", tipsCount + 1);
        }

        // Runs last so the tabs, buttons and cover match the stored mode, and it sends the first
        // status request.
        switchLiveType(RoomManager.getInstance().isVideoMode());
    }

    // 0朋友圈  1微信  2qq  3qq空间，-1为未选择
    private int shareType = -1;

    /**
     * Keeps at most one channel highlighted. Tapping the selected channel turns its icon back to
     * normal and sets -1; any other value resets all four icons and highlights the new one.
     * Example: with 1 selected, 1 again gives -1, while 2 highlights qqShareBtn and stores 2. A
     * value outside 0 to 3 resets every icon but is still stored.
     */
    private void selectShareType(int type) {
        if (shareType == type) {
            if (type == 0) {
                pyqShareBtn.setImageResource(DrawableResources.room_pyq_normal);
            } else if (type == 1) {
                wechatShareBtn.setImageResource(DrawableResources.room_wechat_normal);
            } else if (type == 2) {
                qqShareBtn.setImageResource(DrawableResources.room_qq_normal);
            } else if (type == 3) {
                qzoneShareBtn.setImageResource(DrawableResources.room_qzone_normal);
            }
            shareType = -1;
        } else {
            pyqShareBtn.setImageResource(DrawableResources.room_pyq_normal);
            wechatShareBtn.setImageResource(DrawableResources.room_wechat_normal);
            qqShareBtn.setImageResource(DrawableResources.room_qq_normal);
            qzoneShareBtn.setImageResource(DrawableResources.room_qzone_normal);
            if (type == 0) {
                pyqShareBtn.setImageResource(DrawableResources.room_pyq_click);
            } else if (type == 1) {
                wechatShareBtn.setImageResource(DrawableResources.room_wechat_click);
            } else if (type == 2) {
                qqShareBtn.setImageResource(DrawableResources.room_qq_click);
            } else if (type == 3) {
                qzoneShareBtn.setImageResource(DrawableResources.room_qzone_click);
            }
            shareType = type;
        }
    }

    /**
     * Takes the picker's result for the mode that is current now; an empty path leaves the cover
     * as it was, and a missing state extra becomes 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10055 && resultCode == RESULT_OK) {
            String coverPath = data.getStringExtra("live_cover_path");
            if (!TextUtils.isEmpty(coverPath)) {
                if (RoomManager.getInstance().isVideoMode()) {
                    videoBgUrl = coverPath;
                    videoBgState = data.getIntExtra("live_cover_state", 0);
                } else {
                    audioBgUrl = coverPath;
                    audioBgState = data.getIntExtra("live_cover_state", 0);
                }
                GlideImageLoader.loadImageWithoutPlaceholder(roomCoverImg, coverPath);
            }
        }
    }

    /**
     * Teardown runs in order: the countdown stops and the network listener is removed first, with
     * a failing unregister ignored; after super.onDestroy, RoomManager is cleared, the fragment's
     * relay and stream are stopped, and its onDestroy is called directly.
     */
    @Override
    protected void onDestroy() {
        // With the handler null, a timer tick that is already running finds nothing to post to.
        if (countdownHandler != null)
            countdownHandler = null;
        stopCountdown();
        try {
            NetStateUtil.unregister(getApplicationContext());
        } catch (Exception e) {
        }
        super.onDestroy();
        //清理房间数据
        RoomManager.getInstance().reset();
        startLiveFragment.stopRelay();
        startLiveFragment.prepareStream();
        startLiveFragment.onDestroy();
    }

    @Override
    public void confirmExit() {
        // The anchor confirms first; a live that began ends on the end screen (leaveLive).
        showExitConfirm();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A return from the share screen arrives here; if a start is parked, the live begins now. The
     * fragment's onResume is forwarded after that.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (waitingAnchorLive != null && isShare) {
            beginStartLive(waitingAnchorLive);
            isShare=false;
            waitingAnchorLive = null;
        }

        startLiveFragment.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        startLiveFragment.onStop();
    }

    /**
     * Binds and wires the setup views; onCreate calls it before anything reads them.
     */
    private void initViews() {
        room_main = findViewById(ViewIds.room_main);
        ViewGroup.LayoutParams lp = room_main.getLayoutParams();
        // The preview takes the screen width plus 40dp as its height and a 400 to 695 width to
        // height. Example: on a 1080-pixel-wide screen where 40dp is 120 pixels, the height is
        // 1200 and the width is 1200 * 400 / 695 = 690 after integer division.
        lp.height = (int) (ScreenMetrics.screenWidth + ScreenUtil.dip2px(40.0F));
        lp.width = lp.height * 400 / 695;

        countdown_time = findViewById(ViewIds.room_start_live_time);
        tolive_info_layout = findViewById(ViewIds.tolive_info_layout);
        live_video_tab = findViewById(ViewIds.tolive_video);
        live_audio_tab = findViewById(ViewIds.tolive_audio);
        tooLiveVideo = findViewById(ViewIds.tolive_layout);
        // The mode tabs go through switchLiveType, which also fetches the cover when that mode has
        // not been loaded yet.
        live_video_tab.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            switchLiveType(true);
        }));
        live_audio_tab.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            switchLiveType(false);
        }));
        back_btn = findViewById(ViewIds.tolive_back);
        decorationBtn = findViewById(ViewIds.tolive_camera);
        randomImg = findViewById(ViewIds.tolive_beauty_btn);
        stickerImg = findViewById(ViewIds.tolive_audio_bg);
        startLiveBtn = findViewById(ViewIds.tolive_btn);
        audioTitle = findViewById(ViewIds.tolive_audio_title);
        audioTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Caps the title at 40 units as counted by StringUtil.counterChars. The watcher
            // removes itself while it deletes so its own edits do not call it again, and adds
            // itself back at the end. Characters are removed one at a time just before the cursor
            // until the count is 40 or less or the cursor reaches 0, with one toast per edit.
            // Example: if each deletion lowers the count by one, a paste that reaches 42 with the
            // cursor at the end loses its last two characters.
            @Override
            public void afterTextChanged(Editable s) {
                audioTitle.removeTextChangedListener(this);

                int num = StringUtil.counterChars(s.toString());
                int selectionEnd = audioTitle.getSelectionEnd();
                boolean isTip = true;
                // 超过40个字符时从光标处往前删除
                while (num > 40 && selectionEnd > 0) {
                    if (isTip) {
                        isTip = false;
                        ChatUtils.showToast("字数已达上限");
                    }
                    s.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                    num = StringUtil.counterChars(s.toString());
                }
                audioTitle.setSelection(selectionEnd);
                audioTitle.addTextChangedListener(this);
            }
        });
        replaceCoverBtn = findViewById(ViewIds.tolive_replace_cover);
        roomCoverImg = findViewById(ViewIds.tolive_cover);

        back_btn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        decorationBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        tolive_info_layout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        randomImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        stickerImg.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        startLiveBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        replaceCoverBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        shareLayout = findViewById(ViewIds.tolive_share_layout);
        pyqShareBtn = findViewById(ViewIds.tolive_share_pyq);
        wechatShareBtn = findViewById(ViewIds.tolive_share_wechat);
        qqShareBtn = findViewById(ViewIds.tolive_share_qq);
        qzoneShareBtn = findViewById(ViewIds.tolive_share_qzone);

        // The QQ and Qzone icons are shown only when ShareConfig has an app id; without one both
        // are hidden.
        if (TextUtils.isEmpty(ShareConfig.getAppId())) {
            qqShareBtn.setVisibility(View.GONE);
            qzoneShareBtn.setVisibility(View.GONE);
        } else {
            qqShareBtn.setVisibility(View.VISIBLE);
            qzoneShareBtn.setVisibility(View.VISIBLE);
        }
        pyqShareBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        wechatShareBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        qqShareBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        qzoneShareBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }

    /**
     * Opens the end screen with the current mode and finishes this activity; leaveLive calls
     * exitRoom after it.
     */
    public void openLiveEnd() {
        Intent intent = new Intent(this, QycMasterLiveEndActivity.class);
        intent.putExtra("isVideo", RoomManager.getInstance().isVideoMode());
        startActivity(intent);
        finish();
    }

    /**
     * Blocks only when the current mode has a block message, and then shows a dialog that offers
     * customer service. A mode with no message passes, including while its status request is still
     * pending.
     */
    private boolean canStartLive() {
        boolean canLive = true;
        if (RoomManager.getInstance().isVideoMode()) {
            if (!TextUtils.isEmpty(videoBlockMsg)) {
                showShareBlockDialog(videoBlockMsg);
                canLive = false;
            }
        } else if (RoomManager.getInstance().isAudioMode()) {
            if (!TextUtils.isEmpty(audioBlockMsg)) {
                showShareBlockDialog(audioBlockMsg);
                canLive = false;
            }
        }
        return canLive;
    }

    private void showShareBlockDialog(String content) {
        CommonDialog cd = new CommonDialog(this);
        cd.setMessage(content);
        cd.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.dismiss();
            }
        });
        cd.setPositiveButton("联系客服", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd.dismiss();
                LinkRouter.openCustomService(QycRoomStartLiveActivity.this);
            }
        });
        cd.show();
    }

    /**
     * Shows the cover for the current mode: a state of -1 fetches it from the server, and any
     * other state loads the stored URL. A network failure leaves the state at -1, so switching
     * back to that mode tries again.
     */
    private void refreshCover() {
        if (RoomManager.getInstance().isVideoMode()) {
            if (videoBgState == -1) {
                requestLiveStatus(true);
            } else {
                GlideImageLoader.loadImageWithoutPlaceholder(roomCoverImg, videoBgUrl);
            }
        } else {
            if (audioBgState == -1) {
                requestLiveStatus(false);
            } else {
                GlideImageLoader.loadImageWithoutPlaceholder(roomCoverImg, audioBgUrl);
            }
        }
    }

    private void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    private void showStartViews() {
        replaceCoverBtn.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
        tooLiveVideo.setVisibility(View.VISIBLE);
        startLiveBtn.setVisibility(View.VISIBLE);
    }

    private void hideStartViews() {
        replaceCoverBtn.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        tooLiveVideo.setVisibility(View.GONE);
        startLiveBtn.setVisibility(View.GONE);
    }

    /**
     * Asks the server for the mode's pre-live status behind a progress dialog. On result 1 the
     * cover URL and state are stored and the cover becomes the room background; audio mode also
     * loads the returned chat background into the fragment and prefills the title when the server
     * sends one. Any other result stores the server message as the block message and sets the
     * state to 0, so refreshCover stops asking.
     */
    private void requestLiveStatus(final boolean isVideo) {
        loading();
        String liveUrl = isVideo ? "/live/anchor/before_live" : "/live/liveradio/before_live";
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl(liveUrl), params, new JsonHttpResponseHandler(LiveStatusResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    LiveStatusResponse resp = (LiveStatusResponse) response;
                    if (isVideo) {
                        videoBgUrl = resp.getData().getCover();
                        videoBgState = resp.getData().getBg_statue();
                        RoomManager.getInstance().setRoomBackground(videoBgUrl);
                        GlideImageLoader.loadImageWithoutPlaceholder(roomCoverImg, videoBgUrl);
                    } else {
                        audioBgUrl = resp.getData().getCover();
                        audioBgState = resp.getData().getBg_statue();
                        if (startLiveFragment != null) {
                            startLiveFragment.loadBackground(resp.getData().getBg());
                        }
                        if (!TextUtils.isEmpty(resp.getData().getRoomname()))
                            audioTitle.setText(resp.getData().getRoomname());
                        RoomManager.getInstance().setRoomBackground(audioBgUrl);
                        GlideImageLoader.loadImageWithoutPlaceholder(roomCoverImg, audioBgUrl);
                    }
                } else {
                    if (isVideo) {
                        videoBgState = 0;
                        videoBlockMsg = response.getMsg();
                    } else {
                        audioBgState = 0;
                        audioBlockMsg = response.getMsg();
                    }
                }
            }
        });
    }

    /**
     * Switches the mode. RoomManager's media type is set first because updateVisibility and
     * refreshCover read it. Video shows the camera and beauty buttons and hides the title and
     * background buttons; audio does the reverse, and the tabs swap the white highlight.
     */
    private void switchLiveType(boolean isVideo) {
        if (isVideo) {
            RoomManager.getInstance().setMediaType(MediaType.video);
            live_video_tab.setBackgroundResource(DrawableResources.shape_rect_corners_50_white);
            live_video_tab.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            live_audio_tab.setBackground(null);
            live_audio_tab.setTextColor(getResources().getColor(ColorRes.white));

            decorationBtn.setVisibility(View.VISIBLE);
            randomImg.setVisibility(View.VISIBLE);
            audioTitle.setVisibility(View.GONE);
            stickerImg.setVisibility(View.GONE);
            if (startLiveFragment != null) {
                startLiveFragment.updateVisibility();
            }
        } else {
            RoomManager.getInstance().setMediaType(MediaType.audio);
            live_audio_tab.setBackgroundResource(DrawableResources.shape_rect_corners_50_white);
            live_audio_tab.setTextColor(getResources().getColor(ColorRes.black_light_333333));
            live_video_tab.setBackground(null);
            live_video_tab.setTextColor(getResources().getColor(ColorRes.white));

            decorationBtn.setVisibility(View.GONE);
            randomImg.setVisibility(View.GONE);
            audioTitle.setVisibility(View.VISIBLE);
            stickerImg.setVisibility(View.VISIBLE);
            if (startLiveFragment != null) {
                startLiveFragment.updateVisibility();
            }
        }

        refreshCover();
    }

    /**
     * Sends the chosen background id before an audio start; the response is not checked, and the
     * start request goes out right after without waiting for it.
     */
    private void setLiveBackground() {
        String chatBgUrl = ServerUrls.getApiUrl("/live/liveradio/setbg");
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("bgid", "" + bgId);
        SignedApi.post(chatBgUrl, params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {

            }
        });
    }

    /**
     * Gate before starting: a block message stops it, and audio mode needs a non-empty title,
     * hides the keyboard and sends the background. In video mode the title stays null, so
     * startLive sends no room name.
     */
    private void requestStartLive() {

        if (!canStartLive()) {
            return;
        }

        String title = null;
        if (RoomManager.getInstance().isAudioMode()) {
            title = audioTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ChatUtils.showToast("请添加一个有趣的标题吧~");
                return;
            }
            ChatUtils.toggleKeyboard(false, this, audioTitle);

            setLiveBackground();
        }

        startLive(title);
    }

    /**
     * Posts to the start endpoint of the current mode, with the title as roomname when present.
     * The progress dialog stays up on success and is dismissed here only on failure;
     * onJoinRoomSuccess closes it otherwise.
     */
    private void startLive(String title) {
        String liveUrl = RoomManager.getInstance().isVideoMode() ? "/live/anchor/start_live" : "/live/liveradio/start_live";
        loading();
        HashMap<String, String> params = ChatUtils.getAuthParams();
        if (!TextUtils.isEmpty(title))
            params.put("roomname", title);
        SignedApi.post(ServerUrls.getApiUrl(liveUrl), params, new JsonHttpResponseHandler(AnchorLiveResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(final HttpBaseResponse response) {
                // On result 1 the title goes into RoomManager through setRoomPassword, the mode is
                // saved as live_type 0 or 1 for the next onCreate, and the agora channel name and
                // token are stored as room category and label. The fragment is told whether
                // pushing is ready (publish_sign equal to 1) and given the push URL, and then the
                // room fragment is added.
                if (response.getResult() == 1) {
                    if (!TextUtils.isEmpty(title))
                        RoomManager.getInstance().setRoomPassword(title);
                    AppConfig.getInstance().getPrefs().put("live_type", RoomManager.getInstance().isVideoMode() ? 0 : 1);
                    AnchorLiveResponse resp = (AnchorLiveResponse) response;
                    anchor_live = resp.getData();
                    agoraParams = anchor_live.getClient_params().getAgora();
                    RoomManager.getInstance().setRoomCategory(agoraParams.getChannel_name());
                    RoomManager.getInstance().setRoomLabel(agoraParams.getToken());
                    if (startLiveFragment != null) {
                        startLiveFragment.setPushReady(agoraParams.getPublish_sign() == 1);
                        startLiveFragment.setPushUrl(agoraParams.getPublish_url());
                    }
                    //开播
                    addRoomMainFragment();
                } else {
                    dismissProgressDialog();
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Reacts to network changes reported by NetStateUtil, with the codes as the branch comments
     * name them. On mobile data without earlier consent, the fragment's prepareStream runs and the
     * anchor is asked: confirming publishes again with the stored channel name and token if a
     * start already succeeded, or sends the start request if not, and cancelling leaves through
     * leaveLive(false).
     */
    private NetStateUtil.NetStateListener netStateListener = new NetStateUtil.NetStateListener() {
        @Override
        public void onNetStateChanged(int netState) {
            if (netState == 999) {//手机流量
                if (LiveConfig.mobileDataAllowed) {
                    ChatUtils.showToast("正在使用手机流量直播");
                } else {
                    startLiveFragment.prepareStream();
                    showConfirmDialog(false, "您目前处于非WIFI环境，是否继续？", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveConfig.mobileDataAllowed = true;
                            if (agoraParams != null) {
                                onAgoraParams(agoraParams.getChannel_name(), agoraParams.getToken());
                            } else {
                                requestStartLive();
                            }
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            leaveLive(false);
                        }
                    });
                }
            } else if (netState == 997) {//网络中断
                ChatUtils.showToast("没有监测到网络,请检查网络连接");
            }
        }
    };

    /**
     * Replaced by the handler that startLiveCountdown builds; onDestroy nulls it so a late tick
     * posts nothing.
     */
    private Handler countdownHandler = new Handler();

    /**
     * Shows a countdown after the live begins. A Timer fires every second after a one-second delay
     * on its own thread, raises time and posts it as msg.what to the handler, which runs on the
     * thread that created it. Ticks 1 to 4 show countdown4 down to countdown1, and tick 5 stops
     * the timer, hides the image and resets time, so the image is gone about five seconds after
     * the start.
     */
    @SuppressLint("HandlerLeak")
    private void startLiveCountdown() {
        countdown_time.setVisibility(View.VISIBLE);
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int time = msg.what;
                if (time == 1) {
                    countdown_time.setImageResource(DrawableResources.countdown4);
                } else if (time == 2) {
                    countdown_time.setImageResource(DrawableResources.countdown3);
                } else if (time == 3) {
                    countdown_time.setImageResource(DrawableResources.countdown2);
                } else if (time == 4) {
                    countdown_time.setImageResource(DrawableResources.countdown1);
                } else if (time == 5) {
                    stopCountdown();
                    countdown_time.setVisibility(View.GONE);
                    QycRoomStartLiveActivity.this.time = 0;
                }
                super.handleMessage(msg);
            }
        };
        stattLiveTipsTimer = new Timer();
        stattLiveTipsTimerTask = new TimerTask() {
            @Override
            public void run() {
                time++;
                Message message = new Message();
                message.what = time;
                if (countdownHandler != null) {
                    countdownHandler.sendMessage(message);
                }
            }
        };

        stattLiveTipsTimer.schedule(stattLiveTipsTimerTask, 1000, 1000);
    }

    /**
     * Can be called when no countdown is running; both references are nulled so the next countdown
     * starts fresh.
     */
    private void stopCountdown() {
        if (stattLiveTipsTimer != null) {
            stattLiveTipsTimer.cancel();
        }
        if (stattLiveTipsTimerTask != null) {
            stattLiveTipsTimerTask.cancel();
        }
        stattLiveTipsTimer = null;
        stattLiveTipsTimerTask = null;
    }

    /**
     * Adds the room fragment over the setup screen once; later calls do nothing. The fragment
     * receives this activity through setLiveInfo.
     */
    protected void addRoomMainFragment() {
        if (!isRoomMainFragment) {
            isRoomMainFragment = true;
            roomMainFragment = new RoomMainFragment();
            roomMainFragment.setLiveInfo(QycRoomStartLiveActivity.this);
            FragmentTransaction tr = getSupportFragmentManager()
                    .beginTransaction();
            tr.add(ViewIds.room_main_parent, roomMainFragment, "RoomMainDialogFragment");
            tr.commit();
        }
    }

    /**
     * Set while a share was launched for a parked start; onResume and onShareFailed check it
     * together with waitingAnchorLive.
     */
    private boolean isShare;

    // 选择了分享渠道时先分享，返回后再开播；否则直接开播
    private void startLiveWithShare(AnchorLiveResponse.AnchorLive anchorLive) {
        // Channel indexes map to showShare types as 0 to 1, 1 to 0, 2 to 2 and 3 to 3. The start
        // data is parked and the channel saved as the next default; with no channel, 0 is saved
        // and the live begins at once.
        int type = shareType;
        if (type >= 0) {
            isShare = true;
            if (type == 0) {
                showShare(1, null);
            } else if (type == 1) {
                showShare(0, null);
            } else if (type == 2) {
                showShare(2, null);
            } else if (type == 3) {
                showShare(3, null);
            }
            waitingAnchorLive = anchorLive;
            AppConfig.getInstance().getPrefs().put("room_share_last_click", shareType);
        } else {
            AppConfig.getInstance().getPrefs().put("room_share_last_click", 0);
            beginStartLive(anchorLive);
        }
    }

    /**
     * Fills RoomManager from the anchor data through its setters, shows the honor in the room
     * view, starts the countdown and hides the mic panel. It needs roomView and roomMainFragment,
     * the latter made by addRoomMainFragment when the start response arrived. Only here does
     * isLiveStartSuccess become true, which changes how leaveLive exits and what the decoration
     * menu offers.
     */
    private void beginStartLive(AnchorLiveResponse.AnchorLive anchorLive) {
        RoomManager.getInstance().onNameChanged(anchorLive.getRtmp());
        RoomManager.getInstance().setRoomNotice(anchorLive.getAppface());
        RoomManager.getInstance().setRoomName(anchorLive.getNickname());
        RoomManager.getInstance().setRoomCover(anchorLive.getChatRoom().getChatRoomid());
        RoomManager.getInstance().setHonor(anchorLive.getHonor());

        RoomManager.getInstance().setRoomCategory(anchorLive.getClient_params().getAgora().getChannel_name());
        RoomManager.getInstance().setRoomLabel(anchorLive.getClient_params().getAgora().getToken());
        roomView.showHonor(RoomManager.getInstance().getRoomNotice(), RoomManager.getInstance().getRoomName(), RoomManager.getInstance().getHonor());

        startLiveCountdown();
        roomView.hideMicPanel();

        isLiveStartSuccess = true;
        roomMainFragment.updateTopBar(false);
        loadRoomInfo(null);
    }

    /**
     * The beauty popup is built once and shown again on later calls; this activity receives its
     * changes.
     */
    @Override
    public void showBeautySettingsPW(View anchorView) {
        if (beautyPW == null) {
            beautyPW = new BeautyPopupWindow(this, QycRoomStartLiveActivity.this, new BeautyConfigImpl());
        }
        beautyPW.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the decoration menu. The start buttons stay hidden while the menu, or any popup it
     * opens, is shown, and the shared dismiss listener shows them again. Picking an entry
     * dismisses the menu, which fires that listener, so the buttons are hidden again before the
     * chosen popup opens with the same listener.
     */
    public void showDecorationWindow(View anchorView) {
        PopupWindow.OnDismissListener dismissListener = () -> showStartViews();
        hideStartViews();
        if (decorationPW == null) {
            // The menu is created once, and its callback keeps the anchor view of that first call.
            decorationPW = new RoomDecorationPopup(this, false, type -> {
                decorationPW.dismiss();
                hideStartViews();
                RoomMenuListener.menuType menuTypes = RoomMenuListener.menuType;
                if (type == menuTypes.getBeautifyType()) {
                    showBeautySettingsPW(anchorView);
                    beautyPW.setOnDismissListener(dismissListener);
                } else if (type == menuTypes.getStickerType()) {
                    showStickerSettingsPw(anchorView);
                    stickerPW.setOnDismissListener(dismissListener);
                } else if (type == menuTypes.getTipsType()) {
                    showBulletinPW(anchorView).setOnDismissListener(dismissListener);
                }
            });
        }
        // The bulletin (公告) is offered once the live is on.
        decorationPW.refreshMenus(isLiveStartSuccess);
        decorationPW.setOnDismissListener(dismissListener);
        decorationPW.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /** The anchor writes a bulletin over a background; it shows in the room. */
    private PopupWindow showBulletinPW(View anchorView) {
        // A one-element array lets the callback reach the popup it is passed into. A new popup is
        // made on each call; its result is shown in the room view and the popup closes.
        BulletinPopupWindow[] bulletinPW = new BulletinPopupWindow[1];
        bulletinPW[0] = new BulletinPopupWindow(this, new AbstractResultCallback<Bulletin>() {
            @Override
            public void onResult(int code, Bulletin bulletin, Throwable error) {
                bulletinPW[0].dismiss();
                roomView.showBulletin(bulletin);
            }
        });
        bulletinPW[0].showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        return bulletinPW[0];
    }

    /**
     * Built once like the beauty popup; this activity receives the sticker choices.
     */
    @Override
    public void showStickerSettingsPw(View anchorView) {
        if (stickerPW == null) {
            stickerPW = new StickerPopupWindow(this, QycRoomStartLiveActivity.this, new BeautyConfigImpl(), false);
        }
        stickerPW.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * These callbacks write each popup choice straight into the stream config of
     * startLiveFragment; a cleared filter or sticker becomes a null path.
     */
    @Override
    public void onFilterCleared() {
        startLiveFragment.getStreamConfig().setFilterPath(null);
    }

    @Override
    public void onMakeupsCleared() {
        startLiveFragment.getStreamConfig().clearMakeup();
    }

    @Override
    public void onStickerCleared() {
        startLiveFragment.getStreamConfig().setStickerPath(null);
    }

    @Override
    public void onStickerSelected(String sticker) {
        startLiveFragment.getStreamConfig().setStickerPath(sticker);
    }

    @Override
    public void onFilterSelected(String filter) {
        startLiveFragment.getStreamConfig().setFilterPath(filter);
    }

    @Override
    public void onBeautyChanged(float radio, int type, boolean visibled) {
        startLiveFragment.getStreamConfig().setBeautyParam(type, radio, visibled);
    }

    @Override
    public void onMakeupsSelected(String makeups) {
        startLiveFragment.getStreamConfig().setMakeupPath(makeups);
    }

    @Override
    public void onMakeupsStrengthChanged(String key, float strength) {
        startLiveFragment.getStreamConfig().setNamedBeautyParam(key, strength);
    }

    @Override
    public void onReset() {
        startLiveFragment.getStreamConfig().resetDefaults();
    }

    /**
     * Switching camera calls the fragment's stopPublish, as the camera button does.
     */
    @Override
    public void switchCamera() {
        startLiveFragment.stopPublish();
    }

    /**
     * Ignores the intent and only creates the StartLiveFragment that initViews2 adds and the rest
     * of the class drives.
     */
    @Override
    protected void parseIntent(Intent intent) {
        startLiveFragment = StartLiveFragment.newInstance();
    }

    /* 退出房间确认对话框 */
    private void showExitConfirm() {
        // The dialog is built once and cannot be dismissed by back or by outside taps; OK goes to
        // leaveLive(false) and Cancel only closes it.
        if (exitDialog == null) {
            exitDialog = new CommonDialog(this);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setMessage("你确认退出直播吗?");
            exitDialog.setPositiveButton(getResources().getString(StringResourceIds.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                    leaveLive(false);
                }
            });
            exitDialog.setNegativeButton(getResources().getString(StringResourceIds.btn_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
        }
        // The isShowing check keeps repeated back presses from showing the dialog again.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }
}
