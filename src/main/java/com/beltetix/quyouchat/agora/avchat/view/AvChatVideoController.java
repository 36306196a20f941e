/*
 * Builds and drives the call screen for an Agora audio or video call. The constructor binds the
 * views, creates the two bottom panels, and picks VideoPanelAlt for audio calls or
 * AgoraVideoChatView otherwise. It then wires the gift animation controllers and requests the
 * peer's profile; the reply is blurred into the cover and its name and avatar are passed to the
 * panels. Afterwards the owner forwards events: onCallStateChange fans each state out to the
 * bottom bar, info panel and video panel, and starts the timed tips once connected. Remote join,
 * camera, surface and gift events go to the video panel and gift controllers, and release stops
 * the three timers and releases the gift and video panels.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cts.ihttp.bean.RedBagRain;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.RedBagRainView;
import com.beltetix.quyouchat.bean.AvChatUserResponse;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.RedBagRainHttpResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.gift.widget.GiftFrameItem;
import com.beltetix.quyouchat.gift.widget.GiftFrameLayout;
import com.beltetix.quyouchat.gift.widget.GiftFrameController;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinFrameLayout;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinController;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinItem;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.AvChatLauncher;
import com.beltetix.quyouchat.avchat.call.CallMode;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.view.gift.BigGiftPanel;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 使用声网进行音视频通话的界面
 */

public class AvChatVideoController {
    private Context context;
    private RedBagRainView redBagRainView;
    private ImageView coverImage;
    private TextView tipsText;
    private Button hangupButton;
    private VideoPanel videoPanel;
    private BottomGiftPanel bottomInfoPanel;
    private AvChatBottomPanel bottomPanel;
    private GiftFrameController giftFrameManager;
    private GiftWinController giftWinManager;
    private BigGiftPanel bigGiftPanel;
    /**
     * Started only in Mission mode; after 10 seconds without a connected call it reveals the
     * hangup button. Set to null once the call connects or on release.
     */
    private CountDownTimer hangupCountdown;
    private TextView callingTimeTips;
    private View seqingTips;
    private ViewGroup reportLayout;
    /**
     * giftTipsTimer hides callingTimeTips, and seqingTipsTimer hides seqingTips. Each is cancelled
     * and replaced whenever its tip is shown again, so at most one of each runs.
     */
    private CountDownTimer giftTipsTimer, seqingTipsTimer;
    /**
     * nickname, appFace and follow are filled by the profile reply in loadVideoShowData;
     * refreshUserInfo acts only when nickname and appFace are both non-empty.
     */
    private String nickname;
    private String appFace;
    private int follow;

    public AvChatVideoController(View rootView) {
        context = rootView.getContext();
        redBagRainView = rootView.findViewById(ViewIds.agora_avchat_video_red_bag_rain_view);
        coverImage = rootView.findViewById(ViewIds.agora_avchat_cover);
        tipsText = rootView.findViewById(ViewIds.agora_avchat_tv_tips);
        hangupButton = rootView.findViewById(ViewIds.agora_avchat_btn_hangup);
        bottomPanel = new AvChatBottomPanel(rootView);

        bottomInfoPanel = new BottomGiftPanel(rootView);
        callingTimeTips = rootView.findViewById(ViewIds.agora_avchat_calling_time_tips);
        seqingTips = rootView.findViewById(ViewIds.agora_avchat_seqing_tips);
        reportLayout = rootView.findViewById(ViewIds.agora_avchat_calling_report);


        // Runs 10 s with 1 s ticks; onTick is empty, so only onFinish has an effect.
        hangupCountdown = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Checked at finish time because the call may have connected during the 10 s.
                // onCallStateChange also cancels the timer on connect.
                if (!AgoraAVChatManager.getInstance().isCallConnected()) {
                    hangupButton.setVisibility(View.VISIBLE);
                    hangupButton.setClickable(true);
                }
            }
        };

        // Mission entries show the tip text and start the countdown. Other entries hide the tip
        // and make the button invisible while it still takes layout space.
        if(AvChatLauncher.parseEntrance(AgoraAVChatManager.getInstance().getSessionId())==CallMode.Mission){
            tipsText.setVisibility(View.VISIBLE);
            hangupCountdown.start();
        }else{
            tipsText.setVisibility(View.GONE);
            hangupButton.setVisibility(View.INVISIBLE);
        }

        // The button only forwards to the video panel's own hangup view (see onHangupClick).
        hangupButton.setOnClickListener(this::onHangupClick);

        //根据可视频通话类型选择不同的视频面板
        if (AgoraAVChatManager.getInstance().isAudioCall()) {
            videoPanel = new VideoPanelAlt(rootView);
        } else {
            videoPanel = new AgoraVideoChatView(rootView);
        }

        //礼物动画管理器
        GiftFrameLayout f1 = rootView.findViewById(ViewIds.im_gift_layout1);
        GiftFrameLayout f2 = rootView.findViewById(ViewIds.im_gift_layout2);
        GiftFrameLayout f3 = rootView.findViewById(ViewIds.im_gift_layout3);
        giftFrameManager = new GiftFrameController(rootView.getContext());
        // Three frame layouts are bound, so up to three gift frame animations can be placed at
        // once.
        giftFrameManager.bindLayouts(f1, f2, f3);
        GiftWinFrameLayout f = rootView.findViewById(ViewIds.im_gift_win_layout);
        f.setGiftBg(1);
        giftWinManager = new GiftWinController(rootView.getContext());
        // The single win layout is passed for both slots of bindLayouts.
        giftWinManager.bindLayouts(f, f);

        //礼物大图管理器
        bigGiftPanel = rootView.findViewById(ViewIds.big_gift_panel);

        // Called last, after videoPanel and bottomInfoPanel exist, because the asynchronous reply
        // calls refreshUserInfo, which uses both.
        loadVideoShowData();
    }

    /**
     * Sends the auth params plus roomid (taken from AppConfig getGender) and tuid (the peer id).
     * Only a result of 1 with non-null data stores the profile and refreshes the views. Other
     * results and failures are ignored, which leaves the cover and names unchanged.
     */
    private void loadVideoShowData() {
        HashMap<String, String> param = ChatUtils.getAuthParams();
        param.put("roomid", AppConfig.getInstance().getGender() + "");
        param.put("tuid", AgoraAVChatManager.getInstance().getPeerId());

        SignedApi.post(ServerUrls.getApiUrl("/social/im/videoShowData"), param, new JsonHttpResponseHandler(AvChatUserResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    AvChatUserResponse avChatUserResponse = (AvChatUserResponse) httpBaseResponse;

                    if (avChatUserResponse.getData() != null) {
                        nickname = avChatUserResponse.getData().getNickname();
                        appFace = avChatUserResponse.getData().getAppface();
                        follow = avChatUserResponse.getData().getFollow();

                        refreshUserInfo();
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }


    /**
     * Requested only from onRemoteJoin with a video panel. A reply whose data is null hides the
     * rain view, data binds and shows it, and a non-1 result leaves the view as it was.
     */
    private void loadRedBagRain() {
        HashMap<String, String> param = ChatUtils.getAuthParams();
        param.put("from", "im");
        SignedApi.post(ServerUrls.getApiUrl("/redBag/redBagEvent"), param, new JsonHttpResponseHandler(RedBagRainHttpResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    RedBagRainHttpResponse redBagRainHttpResponse = (RedBagRainHttpResponse) httpBaseResponse;
                    RedBagRain redBagRain = redBagRainHttpResponse.getData();

                    if (redBagRain == null) {
                        redBagRainView.setVisibility(View.GONE);
                    } else {
                        redBagRainView.setVisibility(View.VISIBLE);
                        redBagRainView.bindRedBag(redBagRain);
                    }
                }
            }
        });
    }

    /**
     * Hangup logic lives in the video panel. This only clicks the panel's hangupView and does
     * nothing while that view is null.
     */
    private void onHangupClick(View view) {
        View hangupView = videoPanel.hangupView;
        if (hangupView != null) {
            hangupView.performClick();
        }
    }

    /**
     * Builds three coloured text segments: the sender's name, "送的N个\"gift\"", and the won amount
     * formatted by formatWanDecimal. They are queued as a GiftWinItem with the current time. An
     * empty picId maps to gift image id 0.
     */
    private void sendGiftWinMessage(String senderId, String senderName, int count, String giftName, int win, String appface, String picId) {

        List<RichMessage> richList = new ArrayList<>();
        RichMessage rich1 = new RichMessage();
        rich1.setType("text");
        rich1.setContent(senderName);
        rich1.setColor("#f2ff1f");
        richList.add(rich1);
        RichMessage rich2 = new RichMessage();
        rich2.setType("text");
        rich2.setContent(" 送的" + count + "个\"" + giftName + "\"");
        rich2.setColor("#ffffff");
        richList.add(rich2);
        RichMessage rich3 = new RichMessage();
        rich3.setType("text");
        rich3.setContent("喜中" + ChatUtils.formatWanDecimal(win) + "金币！");
        rich3.setColor("#19ffc1");
        richList.add(rich3);
        GiftWinItem giftWinItem = new GiftWinItem(1,
                "" + picId, "", ServerUrls.getGiftImageUrl(TextUtils.isEmpty(picId) ? 0 : Integer.valueOf(picId)), appface, System.currentTimeMillis(),
                senderId, richList);
        giftWinManager.addItem(giftWinItem);
    }

    //通话开始后限时显示挂断提示
    private void showCallingTimeTips() {
        String hangupMsg = AgoraAVChatManager.getInstance().getHangupMsg();
        if (TextUtils.isEmpty(hangupMsg)) {
            callingTimeTips.setVisibility(View.GONE);
            return;
        }

        // The display window defaults to 60 s and is 10 s when the message contains "10秒".
        long hangupTime = 60;
        if (hangupMsg.contains("10秒")) {
            hangupTime = 10;
        }
        // Elapsed time since the call's start time, so a tip shown again mid-call runs only for
        // the rest of its window.
        long offset = System.currentTimeMillis() - AgoraAVChatManager.getInstance().getStartTime();
        // Once the window has passed, the tip is hidden and no timer is created.
        if (offset >= hangupTime * 1000) {
            callingTimeTips.setVisibility(View.GONE);
        } else {
            // Cancels any earlier timer so repeated state changes don't stack timers.
            if (giftTipsTimer != null) {
                giftTipsTimer.cancel();
                giftTipsTimer = null;
            }
            callingTimeTips.setVisibility(View.VISIBLE);
            callingTimeTips.setText(hangupMsg);

            // The extra second lets the last tick see under 1000 ms left (l / 1000 == 0) and hide
            // the tip; onFinish hides it as well. Example: with a 60 s window and 15 000 ms
            // elapsed, the timer runs 61 000 - 15 000 = 46 000 ms.
            giftTipsTimer = new CountDownTimer((hangupTime + 1) * 1000 - offset, 1000) {
                @Override
                public void onTick(long l) {
                    if ((l / 1000) == 0) {
                        callingTimeTips.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    callingTimeTips.setVisibility(View.GONE);
                }
            };
            giftTipsTimer.start();
        }
    }

    /**
     * Uses the same scheme as showCallingTimeTips with a fixed 30 s window. Example: 5 000 ms
     * after the start the timer runs 31 000 - 5 000 = 26 000 ms; at 30 000 ms or later the tip is
     * simply hidden.
     */
    private void showSeqingTips() {

        long offset = System.currentTimeMillis() - AgoraAVChatManager.getInstance().getStartTime();
        if (offset >= 30 * 1000) {
            seqingTips.setVisibility(View.GONE);
        } else {
            if (seqingTipsTimer != null) {
                seqingTipsTimer.cancel();
                seqingTipsTimer = null;
            }
            seqingTips.setVisibility(View.VISIBLE);

            seqingTipsTimer = new CountDownTimer(31 * 1000 - offset, 1000) {
                @Override
                public void onTick(long l) {
                    if ((l / 1000) == 0) {
                        seqingTips.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFinish() {
                    seqingTips.setVisibility(View.GONE);
                }
            };
            seqingTipsTimer.start();
        }
    }

    /**
     * Does nothing unless both nickname and appFace are non-empty. The cover loads appFace with a
     * blur of radius 25, using room_loading as both placeholder and error image. The panels get
     * the same name and avatar, and the info panel also gets the follow flag.
     */
    private void refreshUserInfo() {
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(appFace)) {
            Glide.with(AppContext.getContext()).load(appFace).apply(new RequestOptions()
                    .error(DrawableResources.room_loading)
                    .placeholder(DrawableResources.room_loading)
                    .centerCrop()
                    .dontAnimate()
                    .transform(new BlurTransformation(25))).into(coverImage);

            videoPanel.setUserInfo(nickname, appFace);
            bottomInfoPanel.setUserInfo(nickname, appFace, follow);
        }
    }

    /**
     * The three panels are updated first, then the connection-dependent steps run. While
     * connected, every call shows the tips again for their remaining time and sets the report
     * listener again. Nulling hangupCountdown makes later calls skip the cancel.
     */
    public void onCallStateChange(CallState callState) {
        Logger.getInstance().log("onCallStateChange:" + callState);
        bottomPanel.updateForCallState(callState);
        bottomInfoPanel.onCallStateChange(callState);
        videoPanel.onCallStateChange(callState);
        if (AgoraAVChatManager.getInstance().isCallConnected()) {
            showCallingTimeTips();
            if (hangupCountdown != null) {
                hangupCountdown.cancel();
                hangupCountdown = null;
            }
            tipsText.setVisibility(View.GONE);
            hangupButton.setVisibility(View.GONE);
            // Only video calls get the seqing tip and the report entry, which opens a
            // CallReportDialog for the peer id.
            if (AgoraAVChatManager.getInstance().isVideoCall()) {
                showSeqingTips();
                reportLayout.setVisibility(View.VISIBLE);
                reportLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallReportDialog reportDialog = new CallReportDialog(context, AgoraAVChatManager.getInstance().getPeerId());
                        reportDialog.show();
                    }
                }));
            }
        }
    }

    /**
     * Cancels and nulls all three timers. The gift controllers, big gift panel and video panel are
     * released but stay referenced.
     */
    public void release() {
        if (giftFrameManager != null) {
            giftFrameManager.release();
        }
        if (giftWinManager != null) {
            giftWinManager.release();
        }
        if (bigGiftPanel != null) {
            bigGiftPanel.release();
        }
        if (videoPanel != null) {
            videoPanel.release();
        }
        if (giftTipsTimer != null) {
            giftTipsTimer.cancel();
            giftTipsTimer = null;
        }
        if (seqingTipsTimer != null) {
            seqingTipsTimer.cancel();
            seqingTipsTimer = null;
        }
        if (hangupCountdown != null) {
            hangupCountdown.cancel();
            hangupCountdown = null;
        }
    }

    /**
     * Forwards the elapsed call time to the info panel only.
     */
    public void onCallTimeUpdate(long time) {
        bottomInfoPanel.onCallTimeUpdate(time);
    }

    /**
     * This and the next three video methods act only on AgoraVideoChatView and do nothing for the
     * audio panel VideoPanelAlt.
     */
    public void pauseVideoPanel() {
        if (videoPanel instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) videoPanel).hideLargeCover();
        }
    }

    public void setUserVideoState(int uid,boolean isCamera) {
        if (videoPanel instanceof AgoraVideoChatView) {
            AgoraVideoChatView agoraVideoChatView = (AgoraVideoChatView) videoPanel;
            agoraVideoChatView.onRemoteCameraChanged(uid, isCamera);
        }
    }

    public void setRemoteSurface(SurfaceView surfaceView) {
        if (videoPanel instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) videoPanel).addSmallView(surfaceView);
        }
    }

    /**
     * The red bag rain is requested only when the remote user joins a video call.
     */
    public void onRemoteJoin(int peerUid) {
        if (videoPanel instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) videoPanel).setupLargeView(peerUid);
            loadRedBagRain();
        }
    }

    /**
     * The nickname parameter shadows the field of the same name, so the frame item gets the
     * caller-supplied nickname. Every gift queues a frame animation, and the big gift panel also
     * receives it with giftId parsed as an int.
     */
    public void onGiftReceived(String uid, String nickname, String fromAvatar, final String fromNick, final String giftId,
                               String giftName, int num, boolean isCombo, int win, final String comboId, String comboName,
                               int comboInterval, List<GiftInfo> newGiftInfos) {
        GiftFrameItem item = new GiftFrameItem(giftId, "送了" + num + "个" + giftName, num, 0,
                ServerUrls.getImgiftUrl(giftId), uid, fromNick, nickname, System.currentTimeMillis());
        giftFrameManager.addItem(item);
        // For a win, a uid equal to the getGender string shows the tip in the big gift panel. Any
        // other uid sends a win message carrying the peer's appFace, which stays null until the
        // profile reply arrives.
        if (win > 0) {
            if (uid.equals("" + AppConfig.getInstance().getGender())) {
                if (bigGiftPanel != null) {
                    bigGiftPanel.showWinTips(giftName, num, win);
                }
            } else {
                sendGiftWinMessage(uid, fromNick, num, giftName, win, appFace, giftId);
            }
        }
        if (bigGiftPanel != null) {
            bigGiftPanel.addGift(Integer.valueOf(giftId), num, isCombo, nickname, fromAvatar, comboId, comboName, comboInterval, newGiftInfos);
        }
    }

    /**
     * Captures a snapshot only when the panel is AgoraVideoChatView.
     */
    public void resetVideoView() {
        if (videoPanel instanceof AgoraVideoChatView) {
            ((AgoraVideoChatView) videoPanel).captureSnapshot();
        }
    }
}
