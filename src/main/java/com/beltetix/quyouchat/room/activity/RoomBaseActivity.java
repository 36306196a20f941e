/*
 * Runs the shared logic of a live room screen. It wires chat room events, pushed system tips and
 * the room view together, and turns the user's gifts, likes, chat lines, follows and shares into
 * signed HTTP requests. Subclasses supply the layout, intent parsing and room loading, and a
 * RoomView attached later through attachRoomView is read by the handlers below. Entry runs
 * loadUserChatRoomInfo, whose reply in onUserChatRoomInfo joins the media channel, fills
 * RoomManager and calls enterRoom, which registers this activity with ChatRoomHelper. Chat room
 * callbacks are posted through runOnHandler onto mainHandler, which onDestroy clears and nulls so
 * that later posts are dropped.
 */
package com.beltetix.quyouchat.room.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cts.ihttp.bean.RedBagRain;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.bean.ClientParams;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.LiveFollowTipsBean;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.beltetix.quyouchat.bean.RedBagMsg;
import com.beltetix.quyouchat.bean.RedBagRainHttpResponse;
import com.beltetix.quyouchat.bean.RoomBox;
import com.beltetix.quyouchat.bean.RoomHistoryTextMsg;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.RoomPKBao;
import com.beltetix.quyouchat.bean.RoomPKInfo;
import com.beltetix.quyouchat.bean.RoomPKResult;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.bean.http.EventResponse;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.bean.http.RoomOnlineListResponse;
import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.bean.http.RoomShareResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomSendBarrageResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomSendGiftResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomSendLikeResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.chatroom.message.ChatRoomHelper;
import com.beltetix.quyouchat.chatroom.message.ChatRoomHelper.RoomEventListener;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.attachment.SystemTipsAttachment;
import com.beltetix.quyouchat.dialog2.UpgradeGirlDialog;
import com.beltetix.quyouchat.chat.type.MessageType;
import com.beltetix.quyouchat.live.view.FollowTipsDialog;
import com.beltetix.quyouchat.live.state.LiveRoomHolder;
import com.beltetix.quyouchat.dialog4.LuckGiftLimitDialog;
import com.beltetix.quyouchat.room.state.MediaType;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.room.ui.DismissListener;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.login.activity.QycBindPhoneActivity;
import com.beltetix.quyouchat.noble.view.roomin.NobleBarrageLayout;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.beltetix.quyouchat.room.view.InsufficientCoinDialog;
import com.beltetix.quyouchat.room.view.RoomManageDialog;
import com.beltetix.quyouchat.room.view.WeekTopTipsDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianmaiAction;
import com.beltetix.quyouchat.room.view.marquee.MarqueeSendGiftLayout;
import com.beltetix.quyouchat.room.view.marquee.MarqueeSystemFrameLayout;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.share.ShareHelper;
import com.beltetix.quyouchat.share.ShareTracker;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMSendGiftNewBean;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tendcloud.dot.DotOnclickListener;

import app.async.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the RoomHost that the room's views and dialogs call and as the RoomEventListener
 * registered with ChatRoomHelper. The two sections at the end of the class map those interface
 * methods onto the handlers defined above them.
 */
public abstract class RoomBaseActivity extends BaseActivity implements RoomHost,
        RoomEventListener {


    /**
     * onSendGiftMarqueeClick sets this before switching rooms, and while it is true further gift
     * marquee clicks return early. The noble marquee click does not check it.
     */
    protected boolean isEnteringRoom;
    /**
     * True between onStop and the next onStart. showRedBagTips checks it, so level-up red bag
     * dialogs are not opened while the activity is stopped.
     */
    protected boolean isStopped;

    /**
     * Created on the first showShare call and kept for the life of the screen. shareRoom calls it
     * without a null check, so a share must start through showShare.
     */
    private ShareHelper shareDialog;
    /**
     * A single dialog reused for both tips type 208 and 209; its content is replaced on each tip.
     */
    private UpgradeGirlDialog redBagTipsDialog;
    protected RoomView roomView;
    protected boolean isLiked;
    /**
     * Built once, on the first tips type 32 message. Its accept button reads pkInviterUid when
     * clicked, so a newer invite changes which inviter is accepted.
     */
    private CommonDialog pkInviteDialog;
    /** Who sent the PK invite the dialog shows (type 32's uid). */
    private String pkInviterUid;
    //房间是否正关注主播
    private boolean isFollowing = false;
    /**
     * Set true when a PK starts (handlePkInfo with data, onPkStart) and false on onPkEnd or
     * handlePkInfo without data. The type 32 handler reads it to close an invite that is still
     * open.
     */
    private boolean isPkActive;
    /**
     * The local count shown by roomView.setOnlineCount. The online list seeds it, and then user
     * info, member exit, self refresh and room info handlers move it up or down by one.
     */
    protected int onlineCount;
    /**
     * Replaced on each showFinishDialog call after the old one is dismissed, so only one finish
     * dialog is open.
     */
    private CommonDialog finishDialog;
    /**
     * Rebuilt for each result-100 gift reply after the previous one is dismissed.
     */
    private CommonDialog giftErrorDialog;


    /**
     * Passed to setContentView in onCreate. The layout must contain the three marquee views that
     * onCreate looks up, because their click listeners are set without a null check.
     */
    protected abstract int getLayoutId();

    /**
     * Runs in onCreate after parseIntent and observer registration but before the marquee views
     * are looked up.
     */
    protected abstract void initViews2();

    /**
     * Compared with 1 and 2 throughout to pick behaviour. This class never assigns it, so it stays
     * 0 unless a subclass sets it, and 0 takes the paths for neither type.
     */
    protected int roomType;

    //房间内聊天室是否已经登录
    protected boolean isChatRoomLoggedIn;

    /**
     * Looked up in onCreate and released in onDestroy. showNobleMarquee queues into it and
     * onNobleMarqueeClick reads its room id.
     */
    private NobleBarrageLayout nobleMarquee;

    /**
     * Cached share data. It is set from showShare's argument or from the /live/share/get reply and
     * reused by later shares from this screen.
     */
    private RoomShareResponse.RoomShare shareInfo;


    /**
     * Gets the launch intent in onCreate before observers and views are set up, so initViews2 can
     * use whatever it parses.
     */
    protected abstract void parseIntent(Intent intent);

    /**
     * A silent entry skips the history messages and the user's own enter effect in
     * onUserChatRoomInfo. It follows isPreviewRoom, which returns false unless a subclass
     * overrides it.
     */
    public boolean isSilentEnter() {
        return isPreviewRoom();
    }

    /**
     * Reached from onEnterSuccess once the chat room is joined; it only forwards to the
     * onJoinRoomSuccess hook.
     */
    private void onChatRoomEntered() {
        onJoinRoomSuccess();

    }

    /**
     * Queues for the system marquee (msgType 3 and 4 rich messages) and the gift marquee (msgType
     * 1 and own gifts), both filled through the show*Marquee methods.
     */
    private MarqueeSystemFrameLayout systemMarquee;
    private MarqueeSendGiftLayout sendGiftMarquee;

    /**
     * Created lazily with cancel-on-touch-outside enabled and reused. It is opened by gift result
     * -55 and by hideInputPanel.
     */
    private InsufficientCoinDialog insufficientCoinDialog;

    /**
     * Reused for every tips type 217 message; see showGiftWinDialog.
     */
    private WeekTopTipsDialog giftWinDialog;

    /**
     * Opens the link carried by the marquee's current head message. A null head, for example when
     * the queue is empty, does nothing. The router gets the activity only through a WeakReference.
     */
    private void onSystemMarqueeClick(View v) {
        MarqueeMessage message = systemMarquee.getOriginHead();
        if (message != null) {
            LinkRouter.handleLink(new WeakReference<>(this), message.getUri_type(), message.getUri_params());
        }
    }

    /**
     * Switches to the room named by the gift marquee. An empty id, the current room's id, or a
     * switch already marked by isEnteringRoom does nothing. Messages queued with a null room id,
     * which onRichMessage produces outside roomType 1, therefore never navigate.
     */
    private void onSendGiftMarqueeClick(View v) {
        String roomid = sendGiftMarquee.getRoomid();
        if (!TextUtils.isEmpty(roomid)) {
            if (roomid.equals(RoomManager.get().getRoomId())) {
                return;
            }

            if (isEnteringRoom) {
                return;
            }

            isEnteringRoom = true;

            switchRoom(roomid);
        }
    }

    /**
     * Same checks as the gift marquee click, but without the isEnteringRoom guard, so repeated
     * clicks can each call switchRoom.
     */
    private void onNobleMarqueeClick(View v) {
        String roomid = nobleMarquee.getRoomid();
        if (!TextUtils.isEmpty(roomid)) {
            if (roomid.equals(RoomManager.get().getRoomId())) {
                return;
            }

            switchRoom(roomid);
        }
    }

    /**
     * Order matters here. The content view must be set before any findViewById, and parseIntent
     * runs before initViews2 so that subclasses can build views from the intent. The system tips
     * observer registered here is removed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The window pans instead of resizing when the keyboard opens, and the screen stays on
        // while the room is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        parseIntent(getIntent());

        registerMessageObserver(true);

        initViews2();


        systemMarquee = findViewById(R.id.room_marquee_system_layout);
        sendGiftMarquee = findViewById(R.id.room_marquee_send_gift_layout);

        //贵族礼物跑马灯条
        nobleMarquee = findViewById(R.id.room_marquee_noble_layout);

        // Each marquee click passes through DotOnclickListener before it reaches the handlers
        // above.
        systemMarquee.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onSystemMarqueeClick(v)));
        sendGiftMarquee.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onSendGiftMarqueeClick(v)));
        nobleMarquee.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onNobleMarqueeClick(v)));

        // Cleared here as well as in onStart, so showRedBagTips works from creation onward.
        isStopped = false;
    }

    /**
     * Unregisters the system tips observer and releases the three marquees before super.onDestroy.
     * Clearing mainHandler removes the pending PK invite dismiss and follow tips timers, and
     * nulling it makes every later runOnHandler call a no-op.
     */
    @Override
    protected void onDestroy() {
        registerMessageObserver(false);

        if (nobleMarquee != null) {
            nobleMarquee.release();
        }

        if (sendGiftMarquee != null) {
            sendGiftMarquee.release();
        }

        if (systemMarquee != null) {
            systemMarquee.release();
        }


        super.onDestroy();
        LiveRoomHolder.get().clear();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacks(dismissPkTask);
            mainHandler.removeCallbacks(followTipsTask);
        }
        mainHandler = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public void switchCamera() {

    }

    /**
     * Hook for kicks; by default it shows the subclass's kicked tips with the given text.
     */
    protected void onKickedFromRoom(String text) {
        showKickedTips(text);
    }

    /**
     * chatObserver must stay the same instance, so that the false call in onDestroy removes the
     * observer that onCreate added.
     */
    private void registerMessageObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(chatObserver, register);
    }

    /**
     * Opens a level-up red bag dialog only while the screen is not stopped and only when the tip
     * type matches the user's sex setting. Type 208 needs AppConfig sex 1 and type 209 needs sex
     * 2. Any other pairing, a missing red bag or another tip type is ignored.
     */
    private void showRedBagTips(SystemTipsAttachment tips) {
        if (isStopped) {
            return;
        }

        if (tips.getTipsType() == 208) {
            if (AppConfig.get().getSex() != 1) {
                return;
            }

            if (tips.getRedBagInfo() == null) {
                return;
            }

            if (redBagTipsDialog == null) {
                redBagTipsDialog = new UpgradeGirlDialog(getActivity());
                redBagTipsDialog.setCancelable(true);
                redBagTipsDialog.setCanceledOnTouchOutside(true);
            }

            // Content is bound before show, so a dialog that is already open is updated in place
            // and no second one appears.
            redBagTipsDialog.showWealthUpgrade(tips.getUpgradeLevel(), tips.getRedBagInfo());
            if (!redBagTipsDialog.isShowing()) {
                redBagTipsDialog.show();
            }
        } else if (tips.getTipsType() == 209) {
            if (AppConfig.get().getSex() != 2) {
                return;
            }

            if (tips.getRedBagInfo() == null) {
                return;
            }

            if (redBagTipsDialog == null) {
                redBagTipsDialog = new UpgradeGirlDialog(getActivity());
                redBagTipsDialog.setCancelable(true);
                redBagTipsDialog.setCanceledOnTouchOutside(true);
            }

            redBagTipsDialog.showCharmUpgrade(tips.getUpgradeLevel(), tips.getRedBagInfo());
            if (!redBagTipsDialog.isShowing()) {
                redBagTipsDialog.show();
            }
        }
    }

    // system tips pushed through the "911" session
    Observer<List<IMMessage>> chatObserver = new Observer<List<IMMessage>>() {
        // Handles each batch of incoming messages. Only messages from session "911" whose type is
        // custom_system_tips are used, and each is dispatched on its tips type; unlisted types are
        // ignored. The cast assumes that this message type carries a SystemTipsAttachment.
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages != null && !messages.isEmpty()) {
                for (IMMessage msg : messages
                ) {
                    if (msg.getSessionId() != null && msg.getSessionId().equals("911")) {
                        if (MessageType.fromMessage(msg) == MessageType.custom_system_tips) {
                            SystemTipsAttachment attachment = (SystemTipsAttachment) msg.getAttachment();
                            Logger.get().debug("attachment.getTipsType():" + attachment.getTipsType());
                            if (attachment.getTipsType() == 208
                                    || attachment.getTipsType() == 209) {
                                showRedBagTips(attachment);
                            } else if (attachment.getTipsType() == 201) {
                                // Tips type 201 syncs the pushed sex into LoginManager when it
                                // differs, then copies coin and gold into RoomManager, the self
                                // info score and the balance display.
                                if (AppConfig.get().getSex() != attachment.getSex()) {
                                    LoginManager.get().updateSex(attachment.getSex());
                                }
                                //更新贝壳币数量
                                RoomManager.get().setCoin(attachment.getCoin());
                                RoomManager.get().setGold(attachment.getGold());
                                if (RoomManager.get().getSelfInfo() != null) {
                                    RoomManager.get().getSelfInfo().setScore(attachment.getGold());
                                }
                                if (roomView != null){
                                    roomView.updateBalance(attachment.getCoin(), attachment.getGold(), 0, 0, false);
                                }
                            } else if (attachment.getTipsType() == 217) {
                                showGiftWinDialog(attachment.getTitle(), attachment.getContent(), attachment.getEffectUrl());
                            } else if (attachment.getTipsType() == 223) {
                                // Type 223 is a link-mic request, shown only when roomType is 2.
                                // Each button closes the dialog and answers through replyLianMai,
                                // true or false, for the applicant uid captured from this
                                // attachment.
                                if (roomType == 2) {
                                    LianMaiDialog lianMaiDialog = new LianMaiDialog(getActivity());
                                    lianMaiDialog.showDetailed(attachment.getApplyAppface(), attachment.getApplyNickname(), attachment.getApplySex(), attachment.getApplyLevel(), "申请和你语音连麦", "", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            lianMaiDialog.dismiss();
                                            replyLianMai(true, attachment.getApplyUid());
                                        }
                                    }, "", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            lianMaiDialog.dismiss();
                                            replyLianMai(false, attachment.getApplyUid());
                                        }
                                    });
                                    lianMaiDialog.show();
                                }
                            } else if (attachment.getTipsType() == 225) {
                                // Type 225, handled for roomType 1, carries the agora token passed
                                // on to onLianMaiAgreed. Without client params or agora data the
                                // tip is only logged.
                                if (roomType == 1) {
                                    if (attachment.getClientParams() != null && attachment.getClientParams().getAgora() != null) {
                                        onLianMaiAgreed(attachment.getClientParams().getAgora().getToken());
                                    } else {
                                        Logger.get().error("the data is error from server");
                                    }
                                }
                            } else if (attachment.getTipsType() == 224) {
                                // Type 224 (roomType 1) shows the refusal dialog and lets the view
                                // reset its link-mic state.
                                if (roomType == 1) {
                                    LianMaiApplyDialog view = new LianMaiApplyDialog(getActivity(), LianmaiAction.Refuse);
                                    view.show();
                                    if (roomView != null) {
                                        roomView.onLianMaiRefused();
                                    }
                                }
                            } else if (attachment.getTipsType() == 226) {
                                // Type 226 (roomType 1) toasts the server text and hands the agora
                                // token to onMasterHangup, which is empty in this class.
                                if (roomType == 1) {
                                    ChatUtils.showToast(attachment.getToastMsg());
                                    if (attachment.getClientParams() != null && attachment.getClientParams().getAgora() != null) {
                                        onMasterHangup(attachment.getClientParams().getAgora().getToken());
                                    } else {
                                        Logger.get().error("the data is error from server");
                                    }
                                }
                            } else if (attachment.getTipsType() == 32) {
                                // PK invite, handled for roomType 2. An invite dialog that is
                                // still open is closed first, and its timer cancelled, only when a
                                // PK is already active; otherwise the open dialog just gets the
                                // new text.
                                if (roomType == 2) {
                                    if (pkInviteDialog != null && pkInviteDialog.isShowing()) {
                                        if (isPkActive) {
                                            pkInviteDialog.dismiss();
                                            if (mainHandler != null) {
                                                mainHandler.removeCallbacks(dismissPkTask);
                                            }
                                        }
                                    }
                                    // The dialog and its two buttons are built once. Each button
                                    // cancels the auto-dismiss timer before answering, so a
                                    // pending dismissPkTask cannot later close a newer invite.
                                    if (pkInviteDialog == null) {
                                        pkInviteDialog = new CommonDialog(RoomBaseActivity.this);
                                        pkInviteDialog.setNegativeButton("", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mainHandler != null) {
                                                    mainHandler.removeCallbacks(dismissPkTask);
                                                }
                                                pkInviteDialog.dismiss();
                                                refusePkInvite();
                                            }
                                        });
                                        pkInviteDialog.setPositiveButton("", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (mainHandler != null) {
                                                    mainHandler.removeCallbacks(dismissPkTask);
                                                }
                                                pkInviteDialog.dismiss();
                                                acceptPkInvite(pkInviterUid);
                                            }
                                        });
                                        pkInviteDialog.setCancelable(false);
                                        pkInviteDialog.setCanceledOnTouchOutside(false);
                                    }
                                    // Stored for each message, so the shared accept button answers
                                    // the most recent inviter.
                                    pkInviterUid = attachment.getApplyUid();
                                    pkInviteDialog.setMessage(attachment.getToastMsg());
                                    pkInviteDialog.show();
                                    // Auto-dismiss follows the server countdown in seconds: a
                                    // countdown of 15 posts dismissPkTask 15000 ms later. When it
                                    // fires, only the dialog closes and no refuse request is sent.
                                    if (mainHandler != null) {
                                        mainHandler.postDelayed(dismissPkTask, attachment.getCountdown() * 1000);
                                    }
                                }
                            } else if (attachment.getTipsType() == 33) {
                                // Type 33 (roomType 2) toasts the refusal and lets the view clear
                                // its pending invite state.
                                if (roomType == 2) {
                                    ChatUtils.showToast(attachment.getToastMsg());
                                    if (roomView != null) {
                                        roomView.onPkInviteRefused();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Closing the room goes through loadRoomData. closeRoom, onExitRequest and startCountdown all
     * end here.
     */
    protected void doCloseRoom() {
        loadRoomData();
    }

    /**
     * An agreed link-mic hands its token to the onJoinLiveToken hook, which does nothing unless a
     * subclass overrides it.
     */
    protected void onLianMaiAgreed(String token) {
        onJoinLiveToken(token);

    }

    @Override
    public void onMasterHangup(String token) {

    }

    @Override
    public void onJoinMicClick() {

    }

    @Override
    public void onToolsClick() {

    }

    /**
     * Forwards to autoClosePhone, which calls the updateRoomCount and onLinkMicCountChanged hooks
     * with the same uid.
     */
    @Override
    public void onAutoClosePhone(Integer uid) {
        autoClosePhone(uid);

    }

    @Override
    public boolean isLinkMicMode() {
        return false;
    }

    @Override
    public void onMemberUnmuted(ChatRoomMember roomMember) {

    }

    @Override
    public void onMemberMuted(ChatRoomMember roomMember) {

    }

    /**
     * Leaves the view in the same state as a successful followAnchor: follow state 1 and no
     * pending follow prompt. roomView must already be attached.
     */
    @Override
    public void refreshRoom() {
        roomView.setFollowState(1);
        cancelFollowTips();
    }

    protected void autoClosePhone(Integer uid) {
        updateRoomCount(uid);
        onLinkMicCountChanged(uid);
    }

    @Override
    public void onMemberBlacklisted(ChatRoomMember roomMember) {

    }

    /**
     * 退出房间
     */
    protected void exitRoom() {
        // This listener is unregistered before ChatRoomHelper's instance is destroyed, and then
        // the follow tips timer is cancelled.
        registerObservers(false);
        ChatRoomHelper.getInstance().destroy();
        cancelFollowTips();
    }

    @Override
    public void onMemberUnblacklisted(ChatRoomMember roomMember) {

    }

    @Override
    public void onMicSwitch(boolean close) {

    }

    @Override
    public void onMasterLeave() {

    }

    @Override
    public void onMasterChanged(String uid) {

    }

    /**
     * Built with no explicit Looper, so it uses the looper of the thread that constructs the
     * activity. runOnHandler posts here, and onDestroy sets it to null.
     */
    private Handler mainHandler = new Handler();

    /**
     * Ignores a reply with no tops list or an empty bath field. The count is applied inside
     * runOnUiThread. An empty tops list clears the top users and puts the user's own entry back
     * through refreshSelfUser; a non-empty one goes to TopUsersRunnable through
     * ThreadUtils.executeAsync.
     */
    private void updateOnlineInfo(final RoomOnlineListResponse.RoomOnlineInfo response) {
        if (response == null || response.getTops() == null || TextUtils.isEmpty(response.getBath())) {
            return;
        }

        onlineCount = response.getOnline();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                roomView.setOnlineCount(onlineCount);
            }
        });

        if (response.getTops().size() <= 0) {
            roomView.clearTopUsers();
            refreshSelfUser();
            return;
        }

        ThreadUtils.executeAsync(new TopUsersRunnable(this, response));

    }

    /**
     * Keeps the user's own online-list entry consistent with RoomManager's self info. For roomType
     * 2 an existing own entry is removed and onlineCount drops by one, for example from 5 to 4.
     */
    final void refreshSelfUser() {
        RoomUserInfo self = RoomManager.get().getSelfInfo();
        if (roomType == 2) {
            RoomUserInfo roomUserInfo = roomView.findOnlineUser(self.getUid());
            if (roomUserInfo != null) {
                roomView.removeOnlineUser(roomUserInfo, false);
                onlineCount--;
                roomView.setOnlineCount(onlineCount);
            }
        } else {
            if (self != null) {
                boolean needUpdate = false;

                RoomUserInfo roomUserInfo = roomView.findOnlineUser(self.getUid());
                if (roomUserInfo != null) {
                    if (self.getScore() > roomUserInfo.getScore() || (self.getMystery() != roomUserInfo.getMystery())) {
                        roomView.removeOnlineUser(roomUserInfo, self.getIntoRoomStealth() == 1 ? true : false);
                        needUpdate = true;
                    }
                } else {
                    needUpdate = true;
                }

                if (needUpdate && self.getIntoRoomStealth() != 1) {
                    roomView.addOnlineUser(self, true);
                }
            }
        }
    }

    /**
     * The room view's entry point: it stores the view and then runs initRoomView. Handlers that
     * use roomView without a null check rely on this having happened before their events arrive.
     */
    @Override
    public void attachRoomView(RoomView view) {
        onRoomViewCreated(view);
    }

    public void onRoomViewCreated(RoomView view) {
        this.roomView = view;
        onRoomViewAttached();
    }

    protected void onRoomViewAttached() {
        initRoomView();
    }

    protected void replyLianMai(boolean empower, String uid) {
        onConnectMicReply(empower, uid);

    }

    /**
     * Only closes the invite dialog if it is still showing; no accept or refuse request is made.
     */
    private Runnable dismissPkTask = new Runnable() {
        @Override
        public void run() {
            if (pkInviteDialog != null && pkInviteDialog.isShowing()) {
                pkInviteDialog.dismiss();
            }
        }
    };


    /**
     * Passes its arguments in order to the onLinkMicStart hook; liveType fills that hook's last
     * parameter.
     */
    protected void startLinkMic(String token, String url, String channelName, String chatroomId, int uid, final int liveType) {
        onLinkMicStart(token, url, channelName, chatroomId, uid, liveType);

    }

    /**
     * Called from onPkEnd for roomType 2 and ends link-mic through the onLinkMicStop hook.
     */
    protected void onAudioPkEnd() {
        onLinkMicStop();

    }

    /**
     * Called first when room info arrives, so the media channel is joined before the rest of the
     * reply is applied.
     */
    protected void joinChannel(String channelName, String token) {
        onAgoraParams(channelName, token);

    }

    /**
     * Adds or removes this activity as ChatRoomHelper's listener. enterRoom passes true, and
     * exitRoom and quitRoom pass false.
     */
    protected void registerObservers(boolean register) {
        ChatRoomHelper.getInstance().registerListener(this, register);
    }

    /**
     * PK邀请拒绝
     */
    private void refusePkInvite() {
        // Sends only the auth params; the reply is ignored.
        HashMap<String, String> params
                = ChatUtils.getAuthParams();

        SignedApi.post(ServerUrls.getApiUrl("/live/pk/refuse"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
            }
        });
    }

    /**
     * PK邀请同意
     */
    private void acceptPkInvite(String inviterUid) {
        // tuid is the inviter from the type 32 tip. Success does nothing here, and failure toasts
        // a network error.
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("tuid", inviterUid);

        SignedApi.post(ServerUrls.getApiUrl("/live/pk/accept"), params, new JsonHttpResponseHandler(RoomPKStartResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
            }
        });
    }

    /**
     * Rebuilds a PK start payload from the room info's pkinfo, so the view can show a PK already
     * running at entry. Only roomType 1 with pkinfo present starts one; in every other case any PK
     * display is stopped. The data objects are made with response.new because they are inner
     * classes of RoomPKStartResponse.
     */
    private void handlePkInfo(RoomPKInfo pkInfo) {
        if (pkInfo != null && roomType == 1) {
            isPkActive = true;
            RoomPKStartResponse response = new RoomPKStartResponse();
            RoomPKStartResponse.RoomPKStartData pkData = response.new RoomPKStartData();
            RoomPKStartResponse.RoomPKUser masterUser = response.new RoomPKUser();
            // The local side is the room's own master, keyed by the room id; the other side comes
            // from pkinfo.
            masterUser.setUid(RoomManager.get().getRoomId());
            masterUser.setAppface(RoomManager.get().getMasterAppface());
            masterUser.setNick(RoomManager.get().getMasterNickname());
            masterUser.setChatRoomId(RoomManager.get().getChatRoomId());
            RoomPKStartResponse.RoomPKUser otherUser = response.new RoomPKUser();
            otherUser.setUid(pkInfo.getUid());
            otherUser.setAppface(pkInfo.getAppface());
            otherUser.setNick(pkInfo.getNickname());
            otherUser.setChatRoomId(pkInfo.getChatRoomId());
            pkData.setReady_time(pkInfo.getLeft_time());
            pkData.setFuser(masterUser);
            pkData.setTuser(otherUser);
            if (pkInfo.getPk_rank() != null) {
                pkData.setMy(pkInfo.getPk_rank().getMy());
                pkData.setTo(pkInfo.getPk_rank().getTo());
            }
            pkData.setContent(pkInfo.getContent());
            pkData.setPk_time(pkInfo.getPk_time());
            pkData.setFb_flg(pkInfo.getFb_flg());
            // With left_time_status 5, a ready_time above 1 shows a countdown and starts the PK
            // when it is dismissed; for example, 3 counts down while 1 starts at once. Any other
            // status starts at once and applies the current scores through updatePkInfo.
            if (pkInfo.getLeft_time_status() == 5) {
                if (pkData.getReady_time() <= 1) {
                    if (roomView != null) {
                        roomView.startPk(pkData);
                    }
                } else {
                    roomView.showPkCountdown(pkData, new DismissListener() {
                        @Override
                        public void onDismiss() {
                            if (roomView != null) {
                                roomView.startPk(pkData);
                            }
                        }
                    });
                }
            } else {
                if (roomView != null) {
                    roomView.startPk(pkData);
                    roomView.updatePkInfo(pkInfo);
                }
            }
        } else {
            isPkActive = false;
            if (roomView != null) {
                roomView.stopPk();
            }
        }
    }

    /**
     * The chat room join succeeded; this reaches onJoinRoomSuccess through onChatRoomEntered.
     */
    @Override
    public void onEnterSuccess(EnterChatRoomResultData result) {
        onChatRoomEntered();
    }

    @Override
    public void onAtUser(String uid, String uname) {

    }

    /**
     * Likes are sent only in roomType 1 and are aimed at the current room id.
     */
    @Override
    public void onLikeClick() {
        if (roomType == 1) {
            sendLikeToRoom(RoomManager.get().getRoomId());
        }
    }

    /**
     * Runs on the UI thread. While isLiked is true each like is a server request. Once onLikeSent
     * sees realLike 0, or the room info reported likeFlag 1, likes go out as a custom chat room
     * message instead.
     */
    private void sendLikeToRoom(final String roomId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (roomType == 1) {
                    if (isLiked) {
                        sendLikeRequest(roomId, RoomManager.get().getChatRoomId());
                    } else {
                        // likes that are not counted by the server go out as a plain chat room message
                        MsgAttachment attachment = new MsgAttachment() {
                            @Override
                            public String toJson(boolean send) {
                                return "";
                            }
                        };
                        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(RoomManager.get()
                                .getChatRoomId(), attachment);
                        // The attachment serializes to an empty string, so the type 1 and realLike
                        // 0 entries in the remote extension are what mark this message as a like.
                        Map<String, Object> extension = new HashMap<>();
                        extension.put("type", 1);
                        extension.put("realLike", 0);
                        message.setRemoteExtension(extension);
                        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
                    }
                }
            }
        });
    }

    @Override
    public void userProps(String liveId, String userId) {
        useProps(liveId, userId);
    }

    @Override
    public boolean isGameMode() {
        return false;
    }

    /**
     * Opens the manage sheet at the bottom of the screen for the current chat room; it can be
     * dismissed by back or by touching outside.
     */
    @Override
    public void showRoomManageDialog(final boolean close, final boolean thirdBeauty, final boolean onlyFront, String beautyText, int beautyLevel) {
        Dialog dialog = new RoomManageDialog(this, RoomManager.get().getChatRoomId(), close,
                thirdBeauty, onlyFront, beautyText, beautyLevel);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void endLive() {
        if (roomView != null) {
            roomView.showLiveEnd();
        }
    }

    /**
     * A null chatRoomId sends to the current chat room with the room id as the target uid. The
     * coin argument is not passed on.
     */
    @Override
    public void sendGift(String chatRoomId, String uid, int giftId, long coin, int giftNum, String giftName, int priceType) {
        if (chatRoomId != null) {
            sendGiftRequest(chatRoomId, uid, giftId, giftNum, giftName, priceType);
        } else {
            sendGiftRequest(RoomManager.get().getChatRoomId(), RoomManager.get().getRoomId(), giftId, giftNum, giftName, priceType);
        }
    }

    /**
     * The request always carries msgId from generateMsgId and the current room id. priceType 1
     * adds from=nobility, 2 adds an empty from, and any other value leaves it out.
     */
    public void sendGiftRequest(String chatRoomId, String uid, int id, int num, String giftName, int priceType) {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("tuid", uid);
        params.put("chatRoomid", chatRoomId);
        params.put("giftId", id + "");
        params.put("giftNum", num + "");
        params.put("msgId", generateMsgId());
        params.put("roomid", RoomManager.get().getRoomId());
        if (priceType == 1) {
            params.put("from", "nobility");
        } else if (priceType == 2) {
            params.put("from", "");
        }

        SignedApi.post(ServerUrls.getApiUrl("/live/gift/sendGift"), params, new JsonHttpResponseHandler(ChatRoomSendGiftResponse.class) {
            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Result 1 applies the reply. 100 opens a two-button dialog whose positive button
                // routes to the pay link, -5 opens the pay dialog, -55 shows the insufficient coin
                // dialog, and any other result toasts the server message. Network failures are
                // silent.
                if (response.getResult() == 1) {
                    ChatRoomSendGiftResponse sendGiftResponse = (ChatRoomSendGiftResponse) response;
                    if (sendGiftResponse.getData() != null) {
                        boolean isMyself = false;
                        // isMyself is true when the target uid ends with the current room id; room
                        // "1234" matches target "1234", and also "91234". Only then is the rocket
                        // expiry applied. priceType 2 is passed on as useCharmBalance.
                        if (uid != null && RoomManager.get().getRoomId() != null) {
                            if (uid.endsWith(RoomManager.get().getRoomId())) {
                                isMyself = true;
                            }
                        }
                        onGiftSent(isMyself, sendGiftResponse.getData(), sendGiftResponse.getData().getGiftId(), num, (priceType == 2));
                        if (isMyself) {
                            if (sendGiftResponse.getData().getRocketExpire() > 0) {
                                roomView.setRocketExpire(sendGiftResponse.getData().getRocketExpire());
                            }
                        }
                        // A non-empty lucky gift limit message opens its own dialog after the gift
                        // has been applied.
                        if (!TextUtils.isEmpty(sendGiftResponse.getData().getLuckgift_limit_msg())) {
                            LuckGiftLimitDialog dialog = new LuckGiftLimitDialog(RoomBaseActivity.this, sendGiftResponse.getData().getLuckgift_limit_msg());
                            dialog.show();
                        }

                        roomView.updateRoomScore(sendGiftResponse.getData().getRoom_score(), sendGiftResponse.getData().getRoom2_score());

                    }
                } else if (response.getResult() == 100) {
                    // The previous error dialog is dismissed and dropped, so two never stack.
                    if (giftErrorDialog != null && giftErrorDialog.isShowing()) {
                        giftErrorDialog.dismiss();
                    }
                    giftErrorDialog = null;
                    giftErrorDialog = new CommonDialog(getActivity());
                    giftErrorDialog.setCancelable(false);
                    giftErrorDialog.setCanceledOnTouchOutside(false);
                    giftErrorDialog.setMessage(response.getMsg());
                    giftErrorDialog.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giftErrorDialog.dismiss();
                        }
                    });
                    giftErrorDialog.setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giftErrorDialog.dismiss();
                            LinkRouter.handleLink(new WeakReference<>(getActivity()), "pay", "");
                        }
                    });
                    giftErrorDialog.show();
                } else if (response.getResult() == -5) {
                    LinkRouter.openPayDialog("4");
                } else if (response.getResult() == -55) {
                    showInsufficientCoinDialog();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * On result 1 the reply goes to onLikeSent, which can turn isLiked off; any other result
     * toasts the server message.
     */
    public void sendLikeRequest(String roomId, String chatRoomId) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", roomId);
        params.put("chatRoomid", chatRoomId);
        params.put("msgId", generateMsgId());

        SignedApi.post(ServerUrls.getApiUrl("/live/gift/sendLike"), params, new JsonHttpResponseHandler(ChatRoomSendLikeResponse.class) {
            @Override
            public void onFailure(Throwable error) {

            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ChatRoomSendLikeResponse likeResponse = (ChatRoomSendLikeResponse) response;
                    if (likeResponse.getData() != null) {
                        onLikeSent(likeResponse.getData());
                    }

                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });

    }

    /**
     * On result 1 the pending text saved by sendChatMessage is cleared and the line is added by
     * onChatMsgSent. -5 opens the pay dialog, and other failures toast only a non-empty message. A
     * network failure leaves the pending text in LiveRoomHolder.
     */
    public void sendChatRequest(String chatRoomId, String content) {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("chatRoomid", chatRoomId);
        params.put("msg", content);
        params.put("msgId", generateMsgId());
        params.put("roomid", RoomManager.get().getRoomId());

        SignedApi.post(ServerUrls.getApiUrl("/live/chat/sendMsg"), params, new JsonHttpResponseHandler(ChatRoomSendBarrageResponse.class) {
            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    LiveRoomHolder.get().clearPendingMessage();

                    ChatRoomSendBarrageResponse sendBarrageResponse = (ChatRoomSendBarrageResponse) response;
                    if (sendBarrageResponse.getData() != null) {
                        onChatMsgSent(content, sendBarrageResponse.getData());
                    }
                } else if (response.getResult() == -5) {
                    LinkRouter.openPayDialog("4");
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ChatUtils.showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Same flow as sendChatRequest but against the barrage endpoint. There is no -5 branch, and
     * any non-1 result toasts the message, even an empty one.
     */
    public void sendBarrage(String chatRoomId, String content) {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("chatRoomid", chatRoomId);
        params.put("msg", content);
        params.put("msgId", generateMsgId());
        params.put("roomid", RoomManager.get().getRoomId());

        SignedApi.post(ServerUrls.getApiUrl("/live/gift/sendBarrage"), params, new JsonHttpResponseHandler(ChatRoomSendBarrageResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    LiveRoomHolder.get().clearPendingMessage();

                    ChatRoomSendBarrageResponse sendBarrageResponse = (ChatRoomSendBarrageResponse) response;
                    if (sendBarrageResponse.getData() != null) {
                        onBarrageSent(content, sendBarrageResponse.getData());
                    }
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * type 0 goes to sendChatRequest and 1 to sendBarrage. Any other value sends nothing, although
     * sendChatMessage has already stored the pending text.
     */
    private void dispatchChatMessage(int type, String content) {
        Logger.get().error("chatMsgTcp");
        if (type == 0) {
            sendChatRequest(RoomManager.get().getChatRoomId(), content);
        } else if (type == 1) {
            sendBarrage(RoomManager.get().getChatRoomId(), content);
        }
    }

    /**
     * The text is saved as pending before the request, so it is still there if the send fails.
     */
    @Override
    public void sendChatMessage(int type, String content) {
        LiveRoomHolder.get().setPendingMessage(content);
        dispatchChatMessage(type, content);
    }

    /**
     * On result 1 the props count shown in the view is updated from the reply's num and id; other
     * results toast the server message.
     */
    public void useProps(String roomId, String propsId) {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("", roomId);
        params.put("giftId", propsId);
        SignedApi.post(ServerUrls.getApiUrl(""), params, new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response != null) {
                    if (response.getResult() == 1) {
                        IMSendGiftNewResponse giftResponse = (IMSendGiftNewResponse) response;
                        IMSendGiftNewBean data = giftResponse.getData();
                        if (data != null) {
                            if (roomView != null) {
                                roomView.updatePropsNum(data.get_num(), data.getId());
                            }
                        }
                        ChatUtils.showToast("");
                    } else {
                        ChatUtils.showToast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Every successful gift updates the balance display. When fromSelf is false, only a gift
     * countdown can start (giftTime > 0) before returning. Otherwise RoomManager balances and self
     * info are synced, the gift line is added, the own online entry is refreshed, and a marquee is
     * queued when rich text came back.
     */
    public void onGiftSent(boolean fromSelf, ChatRoomSendGiftResponse.ChatRoomSendGiftData giftData, int giftId, int num, boolean useCharmBalance) {
        if (roomView != null) {
            roomView.updateBalance(giftData.getCoin(), giftData.getGold(), giftData.get_num(), giftData.getId(), useCharmBalance);
        }


        if (!fromSelf) {
            if (giftData.getGiftTime() > 0) {
                if (roomView != null) {
                    roomView.startGiftCountdown(giftId, num, giftData.getGiftTime());
                }
            }
            return;
        }

        //更新贝壳币数量
        RoomManager.get().setCoin(giftData.getCoin());
        RoomManager.get().setGold(giftData.getGold());
        if (RoomManager.get().getSelfInfo() != null) {
            RoomManager.get().getSelfInfo().setScore(giftData.getScore());
            RoomManager.get().getSelfInfo().setSort(giftData.getSort());
        }

        // From here roomView is used without a null check.
        roomView.setHistoryBeanNum(giftData.getHistoryBeanNum());

        if (giftData.getWinCoin() > 0) {
            roomView.showGiftWinTips(giftData.getGiftName(), num, giftData.getWinCoin());
        }

        // The gift text is the gift name followed by the count, so "Rose" and 3 give "Rose3".
        roomView.addGiftMessage(RoomMsgType2.Gift, AppConfig.get().getUid() + "", giftData.getNickname(), giftData.getAppface(), giftData.getLevel(), giftData.getCostlevel(), giftData.getRcostlevel(), giftData.getSex(), giftData.getGiftName() + "" + num, giftId, num, giftData.getRepeatNum(), giftData.getGiftName(), giftData.getWinCoin(), giftData.getShow(), giftData.getHonor(), giftData.getMystery(),
                giftData.getFile_url(), giftData.getFile_md5(), giftData.getEffect_type(), giftData.getNoblelevel(), giftData.getBlindBox_arr());

        //更新用户信息
        if (giftData.getLive_invisible() != 1) {
            // Skipped when live_invisible is 1. The entry is removed and re-added with the new
            // score, sort, honor, mystery and face, or created from AppConfig's nickname and uid
            // when absent.
            RoomUserInfo myself = roomView.findOnlineUser(AppConfig.get().getUid() + "");
            if (myself != null) {
                roomView.removeOnlineUser(myself, false);

                myself.setScore(giftData.getScore());
                myself.setSort(giftData.getSort());
                myself.setHonor(giftData.getHonor());
                myself.setMystery(giftData.getMystery());
                myself.setAppface(giftData.getAppface());
                roomView.addOnlineUser(myself, true);
            } else {
                myself = new RoomUserInfo();
                myself.setNickname(AppConfig.get().getNickname());
                myself.setUid(AppConfig.get().getUid() + "");

                myself.setScore(giftData.getScore());
                myself.setSort(giftData.getSort());
                myself.setMystery(giftData.getMystery());
                myself.setAppface(giftData.getAppface());
                myself.setHonor(giftData.getHonor());
                roomView.addOnlineUser(myself, true);
            }
        }

        // The marquee is tagged with the current room id, so clicking it in this room does nothing
        // (see onSendGiftMarqueeClick).
        if (giftData.getRichText() != null && giftData.getRichText().size() > 0) {
            showGiftMarquee(RoomManager.get().getRoomId(), giftId + "", giftData.getRichText());
        }

    }

    /**
     * realLike 1 adds a thumbs-up line. realLike 0 turns isLiked off, so sendLikeToRoom stops
     * calling the server. Other values change nothing.
     */
    public void onLikeSent(ChatRoomSendLikeResponse.ChatRoomSendLikeData likeData) {
        if (likeData.getRealLike() == 1) {
            roomView.addChatMessage(RoomMsgType2.Thumbsup, AppConfig.get().getUid() + "", likeData.getNickname(), likeData.getAppface(), likeData.getLevel(), likeData.getCostlevel(), likeData.getRcostlevel(), likeData.getSex(), "", likeData.getHonor(), likeData.getMystery(),
                    likeData.getNoblelevel());
        } else if (likeData.getRealLike() == 0) {
            isLiked = false;
        }
    }

    /**
     * Only the coin balance is synced here, not gold. The line is added to the chat list and also
     * floated as a barrage.
     */
    public void onBarrageSent(String content, ChatRoomSendBarrageResponse.ChatRoomSendBarrageData barrageData) {
        //更新贝壳币数量
        RoomManager.get().setCoin(barrageData.getCoin());


        roomView.addChatMessage(RoomMsgType2.Normal, AppConfig.get().getUid() + "", barrageData.getNickname(), barrageData.getAppface(), barrageData.getLevel(), barrageData.getCostlevel(), barrageData.getRcostlevel(), barrageData.getSex(), content,
                barrageData.getHonor(), barrageData.getMystery(), barrageData.getNoblelevel());
        roomView.showBarrage(AppConfig.get().getUid() + "", barrageData.getNickname(), barrageData.getMystery(), barrageData.getNoblelevel(), barrageData.getAppface(), content,barrageData.getMember());
    }

    /**
     * The line is added first and the coin synced after. bindphone 1 then offers phone binding,
     * whose positive button opens QycBindPhoneActivity.
     */
    public void onChatMsgSent(String content, ChatRoomSendBarrageResponse.ChatRoomSendBarrageData barrageData) {
        roomView.addChatMessage(RoomMsgType2.Normal, AppConfig.get().getUid() + "", barrageData.getNickname(), barrageData.getAppface(), barrageData.getLevel(), barrageData.getCostlevel(), barrageData.getRcostlevel(), barrageData.getSex(), content,
                barrageData.getHonor(), barrageData.getMystery(), barrageData.getNoblelevel());

        //更新贝壳币数量
        RoomManager.get().setCoin(barrageData.getCoin());

        if (barrageData.getBindphone() == 1) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("为保护账户安全，请绑定手机号\n(绑定后，可领300银币奖励)");
            dialog.setNegativeButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(RoomBaseActivity.this, QycBindPhoneActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Fires 180,000 ms after scheduleFollowTips. It shows the follow prompt and records the show
     * time for this room, so shouldShowFollowTips stays false for 24 hours. Integer.valueOf needs
     * a numeric room id.
     */
    private Runnable followTipsTask = new Runnable() {
        @Override
        public void run() {
            FollowTipsDialog dialog = new FollowTipsDialog(RoomBaseActivity.this, RoomManager.get().getMasterAppface(), RoomManager.get().getMasterNickname(), view -> onFollowTipsClick(view));
            dialog.show();
            saveLiveFollowTip(Integer.valueOf(RoomManager.get().getRoomId()));
        }

        private void onFollowTipsClick(View v) {
            followAnchor();
        }
    };


    /**
     * Handles another member's gift broadcast. The history bean count and the online list are
     * updated on the calling thread; only the gift line, rocket expiry and room score are posted
     * to the handler.
     */
    @Override
    public void onBlindBoxGift(final String tuid,
                               final String uid,
                               final String nickname,
                               final String appface,
                               final int giftId,
                               final int giftNum,
                               final int repeatNum,
                               int historyBeanNum,
                               int giftPrice,
                               final int winCoin,
                               final String giftName,
                               final int sex,
                               final int level,
                               final int show,
                               int score,
                               RoomBox box,
                               final RoomHonor honor,
                               final int costlevel,
                               final int rcostlevel,
                               final int rocketExpire,
                               final int mystery,
                               int sort,
                               final String fileUrl,
                               final String fileMd5,
                               final int effectType,
                               final int roomScore,
                               final int room2Score,
                               int liveInvisible,
                               final int noblelevel,
                               final List<GiftInfo> blindBox) {
        roomView.setHistoryBeanNum(historyBeanNum);
        // Skipped when liveInvisible is 1. The existing entry is looked up by tuid and refreshed
        // with its new score, sort, honor, mystery and noble level; otherwise a new entry is built
        // from uid and the sender fields.
        if (liveInvisible != 1) {
            RoomUserInfo roomUserInfo = roomView.findOnlineUser(tuid);
            if (roomUserInfo != null) {
                roomView.removeOnlineUser(roomUserInfo, false);

                roomUserInfo.setScore(score);
                roomUserInfo.setSort(sort);
                roomUserInfo.setHonor(honor);
                roomUserInfo.setMystery(mystery);
                roomUserInfo.setNobility_level(noblelevel);
                roomView.addOnlineUser(roomUserInfo, true);
            } else {
                roomUserInfo = new RoomUserInfo();
                roomUserInfo.setNickname(nickname);
                roomUserInfo.setUid(uid);
                roomUserInfo.setScore(score);
                roomUserInfo.setSort(sort);
                roomUserInfo.setAppface(appface);
                roomUserInfo.setMystery(mystery);
                roomUserInfo.setHonor(honor);
                roomUserInfo.setNobility_level(noblelevel);
                roomView.addOnlineUser(roomUserInfo, true);
            }
        }

        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.addGiftMessage(RoomMsgType2.Gift, uid, nickname, appface, level, costlevel, rcostlevel, sex, "" + giftName + "" + giftNum, giftId, giftNum,
                        repeatNum, giftName, winCoin, show, honor, mystery, fileUrl, fileMd5, effectType, noblelevel, blindBox);
                if (rocketExpire > 0) {
                    roomView.setRocketExpire(rocketExpire);
                }

                roomView.updateRoomScore(roomScore, room2Score);
            }
        });

    }

    /**
     * Goes to loadRoomById, which does nothing unless a subclass overrides it.
     */
    @Override
    public void switchRoom(String targetRoomId) {
        loadRoomById(targetRoomId);

    }

    /**
     * isPkActive is set at once, before the view work runs on the handler, so a type 32 invite
     * arriving in between already sees the PK.
     */
    @Override
    public void onPkStart(final RoomPKStartResponse.RoomPKStartData pkStartData) {
        isPkActive = true;
        runOnHandler(new PkStartRunnable(this, pkStartData));
    }

    /**
     * For roomType 2 the PK end also stops link-mic through onAudioPkEnd.
     */
    @Override
    public void onPkEnd() {
        isPkActive = false;
        if (roomView != null) {
            roomView.stopPk();
        }
        if (roomType == 2) {
            onAudioPkEnd();
        }
    }

    /**
     * Toasts the notice and then ends the PK on the handler thread.
     */
    @Override
    public void onPkNotice(final String content) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                ChatUtils.showToast(content);
                onPkEnd();
            }
        });
    }

    /**
     * Posted without a null check, so it relies on roomView being attached.
     */
    @Override
    public void onLianMaiList(final LianMaiListResponse.LianMaiListData lianMaiList) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.updateLianMaiList(lianMaiList);
            }
        });
    }

    @Override
    public void onPkInfoUpdate(final RoomPKInfo pkInfo) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.updatePkInfo(pkInfo);
                }
            }
        });
    }

    @Override
    public void onPkResult(final RoomPKResult pkResult) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.showPkResult(pkResult);
                }
            }
        });
    }

    /**
     * The PK bao handlers post to the handler and skip the work when no room view is attached.
     */
    @Override
    public void onPkBaoStart(final RoomPKBao pkBao) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.startPkBao(pkBao);
                }
            }
        });
    }

    @Override
    public void onPkBaoEnd(final RoomPKBao pkBao) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.endPkBao(pkBao);
                }
            }
        });
    }

    @Override
    public void onPkBaoUpdate(final RoomPKBao pkBao) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.updatePkBao(pkBao);
                }
            }
        });
    }

    @Override
    public void onPkBaoAward(final RoomPKBao pkBao) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.awardPkBao(pkBao);
                }
            }
        });
    }

    /**
     * Shows the wheel surf box on the handler thread when a room view exists.
     */
    @Override
    public void onWheelSurfBao(final ChatRoomUserInfoResponse.WheelSurfBao wheelSurfBao) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.showWheelSurf(wheelSurfBao);
                }
            }
        });
    }

    @Override
    public int getRoomType() {
        return roomType;
    }

    /**
     * The event, week star and level-up handlers post to the handler and call roomView without a
     * null check.
     */
    @Override
    public void onEventReceived(final Event event) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.showEvent(event);
            }
        });
    }

    @Override
    public void onWeekStarUpdate(final WeekStar weekStar) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.showWeekStar(weekStar);
            }
        });
    }

    @Override
    public void onLevelUp(final RoomLevelUpTips levelUp) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.showLevelUpTips(levelUp);
            }
        });
    }

    @Override
    public void onResponseMessage(final String content) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.addSystemMessage(RoomMsgType2.WheelSurfAward, "", "", content);
                }
            }
        });
    }

    /**
     * Only the gift countdown (when giftTime > 0) and the room scores are applied; the other
     * arguments are not read.
     */
    @Override
    public void onRoomGift(String tuid, String uid, String nickname, String appface,
                           final int giftId, final int giftNum, int repeatNum, int historyBeanNum, int giftPrice,
                           int winCoin, String giftName, int sex, int level, int show, int score, RoomBox box,
                           RoomHonor honor, int costlevel, int rcostlevel, int rocketExpire, int mystery, int sort,
                           int effectType, String fileUrl, int liveInvisible, final int roomScore,
                           final int room2Score, final int giftTime, int noblelevel) {


        runOnHandler(new Runnable() {

            @Override
            public void run() {
                    if(roomView!=null){
                        if(giftTime>0){
                            roomView.startGiftCountdown(giftId,giftNum,giftTime);
                        }
                        roomView.updateRoomScore(roomScore,room2Score);
                    }
                }
        });
    }

    /**
     * System broadcasts appear only for roomType 1, under the room system title.
     */
    @Override
    public void onBroadcast(final String id, final String content) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomType == 1) {
                    roomView.addSystemMessage(RoomMsgType2.Master, id, getString(R.string.room_system_title), content);
                }
            }
        });
    }

    /**
     * Posted to the handler. Null info, an empty uid and the user's own uid are all ignored. The
     * enter effect is shown afterwards in every remaining case.
     */
    @Override
    public void onUserInfoUpdated(final ChatRoomUserInfoResponse.ChatRoomUserInfo userInfo) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
                    if (!userInfo.getUid().equals(AppConfig.get().getUid() + "")) {
                        // For the master in roomType 1, an existing entry is removed and the count
                        // only rises when none existed: 10 stays 10 when listed, otherwise it
                        // becomes 11. For roomType 2 the admin controls are enabled. Both update
                        // the master header.
                        if (userInfo.getUid().equals(RoomManager.get().getRoomId())) {
                            if (roomType == 1) {
                                RoomUserInfo roomUserInfo = roomView.findOnlineUser(userInfo.getUid());
                                if (roomUserInfo != null) {
                                    roomView.removeOnlineUser(roomUserInfo, true);
                                    onlineCount--;
                                }
                                onlineCount++;
                                roomView.setOnlineCount(onlineCount);

                            } else if (roomType == 2) {
                                roomView.setAdminEnabled(true);
                                roomView.onMasterInfoUpdated();
                            }

                            RoomUserInfo selfInfo = toRoomUserInfo(userInfo);
                            roomView.setMasterInfo(selfInfo.getAppface(),
                                    selfInfo.getNickname(), selfInfo.getHonor());
                        } else if (userInfo.getUid().equals(AppConfig.get().getUid() + "")) {
                            //判断当前用户是否为管理员
                            if (RoomManager.get().isAdmin(AppConfig.get().getUid() + "")) {
                                if (RoomManager.get().getAdminFlag() != 1) {
                                    RoomManager.get().setAdminFlag(1);
                                    roomView.setAdminEnabled(true);
                                }
                            } else {
                                RoomManager.get().setAdminFlag(0);
                                roomView.setAdminEnabled(false);
                            }

                            RoomUserInfo userInfo1 = roomView.findOnlineUser(userInfo.getUid());
                            if (userInfo1 != null) {
                                roomView.removeOnlineUser(userInfo1, false);
                                onlineCount--;
                            }
                            RoomUserInfo selfInfo = toRoomUserInfo(userInfo);
                            roomView.addOnlineUser(selfInfo, true);
                            onlineCount++;
                            roomView.setOnlineCount(onlineCount);
                        } else {
                            // Any other member's entry is replaced, so the count stays the same
                            // for a listed member and rises by one for a new one.
                            RoomUserInfo roomUserInfo = roomView.findOnlineUser(userInfo.getUid());
                            if (roomUserInfo != null) {
                                roomView.removeOnlineUser(roomUserInfo, false);
                                onlineCount--;
                            }
                            roomView.addOnlineUser(toRoomUserInfo(userInfo), true);
                            onlineCount++;
                            roomView.setOnlineCount(onlineCount);
                        }

                        // The rank fields default to 0, null and 0 when the info has no effect
                        // rank.
                        int rank = 0;
                        String desc = null;
                        int color = 0;
                        if (userInfo.getEffectRank() != null) {
                            rank = userInfo.getEffectRank().getRank();
                            desc = userInfo.getEffectRank().getTips();
                            color = userInfo.getEffectRank().getBgType();
                        }

                        roomView.showEnterEffect(userInfo.getUid(), userInfo.getSex(),
                                userInfo.getLevel(),
                                userInfo.getNickname(),
                                userInfo.getLevelBgColor(),
                                rank, desc, color,
                                userInfo.getHonor(),
                                userInfo.getCar(),
                                userInfo.getCar_svg(),
                                userInfo.getEffect(),
                                userInfo.getRoyal_msg(),
                                userInfo.getFrom_msg(),
                                userInfo.getNoblelevel(),
                                userInfo.getMystery());

                    }

                }
            }
        });

    }

    /**
     * Bulletins are ignored in roomType 2 and shown elsewhere when a view is attached.
     */
    @Override
    public void onBulletinUpdate(final Bulletin bulletin) {
        if (roomType == 2) {
            return;
        }

        if (roomView != null) {
            roomView.showBulletin(bulletin);
        }
    }

    @Override
    public void onRedBagRainStart(final RedBagRain redBagRain) {
        if (roomView != null) {
            roomView.startRedBagRain(redBagRain);
        }
    }

    @Override
    public void onRedBagRainEnd(RedBagRain redBagRain) {
        if (roomView != null) {
            roomView.stopRedBagRain(redBagRain);
        }
    }

    @Override
    public void onRedBag(final RedBagMsg redBagMsg) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (roomView != null) {
                    roomView.showRedBag(redBagMsg);
                }
            }
        });
    }

    /**
     * Resets the rocket expiry to 0 on the handler thread.
     */
    @Override
    public void onRefreshRequested() {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.setRocketExpire(0);
            }
        });
    }

    @Override
    public void onFollowMessage(final String uid, final String nickname, final int sex, final int level, final RoomHonor honor, final int costlevel, final int rcostlevel, final int mystery, final int noblelevel) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.addChatMessage(RoomMsgType2.Follow, uid, nickname, "", level, costlevel, rcostlevel, sex, "", honor, mystery, noblelevel);
            }
        });
    }

    @Override
    public void onShareMessage(final String uid, final String nickname, final int noblelevel) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.addChatMessage(RoomMsgType2.Share, uid, nickname, null, 0, 0, 0, 0, null, null, 0,
                        noblelevel);
            }
        });
    }

    /**
     * Messages without a nickname are dropped. type 0 adds a chat line only, and any other type
     * also floats it as a barrage. bubbleId is not used.
     */
    @Override
    public void onReceiveTextMessage(final String uid, final String content, final String appface, final int type, final String nickname, final int sex, final int level, final RoomHonor honor, final int costlevel, final int rcostlevel, final int mystery,
                                     int bubbleId, final String member, final int noblelevel) {
        Logger.get().info("onReceiveTextMessage-->content:" + content + ", type:" + type + ",message.getFromAccount():" + uid);
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(nickname)) {
                    return;
                }
                if (type == 0) {
                    roomView.addChatMessage(RoomMsgType2.Normal, uid, nickname, appface, level, costlevel, rcostlevel, sex, content, honor, mystery, noblelevel);
                } else {
                    roomView.addChatMessage(RoomMsgType2.Normal, uid, nickname, appface, level, costlevel, rcostlevel, sex, content, honor, mystery, noblelevel);
                    roomView.showBarrage(uid, nickname, mystery, noblelevel, appface, content, member);
                }
            }
        });
    }

    /**
     * Only likeNum 1 adds a thumbs-up line, but the like animation plays for every like.
     */
    @Override
    public void onLikeReceived(final String uid, final String nickname, final int likeNum, final int likeCount, final int roomScore, final RoomHonor roomHonor, final int mystery, final int level, final int noblelevel, final int likeType) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (likeNum == 1) {
                    roomView.addChatMessage(RoomMsgType2.Thumbsup, uid, nickname, "", roomScore, mystery, level, likeCount, "", roomHonor, noblelevel,
                            likeType);
                }
                roomView.playLikeAnim();
            }
        });
    }

    @Override
    public void onListUpdated(List<String> list) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.updateDayGirlGod(list);
            }
        });
    }

    /**
     * Stores the list, then in roomType 1 switches the admin controls. Toasts appear only when the
     * flag changes: flag 0 becoming admin toasts once, and a flag that is already 1 stays quiet.
     */
    @Override
    public void onAdminsUpdate(final List<String> admins) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                RoomManager.get().setAdmins(admins);
                if (roomType == 1) {
                    if (RoomManager.get().isAdmin(AppConfig.get().getUid() + "")) {
                        if (RoomManager.get().getAdminFlag() != 1) {
                            RoomManager.get().setAdminFlag(1);
                            roomView.setAdminEnabled(true);
                            ChatUtils.showToast("你已被设为管理员");
                        }
                    } else {
                        if (RoomManager.get().getAdminFlag() == 1) {
                            ChatUtils.showToast("你已被解除管理员");
                        }
                        RoomManager.get().setAdminFlag(0);
                        roomView.setAdminEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Only the master leaving a roomType 1 room lowers onlineCount; other exits leave it alone.
     */
    @Override
    public void onRoomMemberExit(final ChatRoomMember member) {
        Logger.get().info("onRoomMemberExit-->nick:" + member.getNick() + ", uid:" + member.getAccount());
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(member.getAccount())) {
                    return;
                }
                if (roomType == 1 && member.getAccount().equals(RoomManager.get().getRoomId())) {
                    onlineCount--;
                    roomView.setOnlineCount(onlineCount);
                }
            }
        });
    }

    @Override
    public void onOnlineListUpdate(RoomOnlineListResponse.RoomOnlineInfo info) {
        updateOnlineInfo(info);
    }

    /**
     * Dispatches a rich message by msgType on the handler thread; a null list is dropped. The
     * target room id is filled from rid only for roomType 1 and stays null otherwise.
     */
    @Override
    public void onRichMessage(int msgType, int radioLive, String roomId, String rid, List<RichMessage> richMessage, String atMsg, String gift_id, String user_id, int nobleLevel, String uriType, String uriParams) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (richMessage == null) {
                    return;
                }

                String targetRoomId = null;
                // msgType 1 queues a gift marquee but skips the user's own gifts.
                if (msgType == 1) {
                    if (roomType == 1) {
                        targetRoomId = rid;
                    }

                    if (user_id != null) {
                        if (user_id.equals(AppConfig.get().getUid() + "")) {
                            return;
                        }
                    }
                    showGiftMarquee(targetRoomId, gift_id, richMessage);
                } else if (msgType == 2) {
                    // msgType 2 plays the win animation with the rich text, at-message, gift id
                    // and user id.
                    roomView.showGiftWinAnim(2, richMessage, atMsg, gift_id, user_id);
                } else if (msgType == 3) {
                    if (roomType == 1) {
                        targetRoomId = rid;
                    }

                    // msgType 3 is skipped for the user's own gift while the view hides its own
                    // gifts; otherwise it uses the zi background. msgType 4 uses the fen
                    // background, and 61 feeds the noble marquee.
                    if (roomView.isSelfGiftHidden() && (user_id != null && user_id.equals(AppConfig.get().getUid() + ""))) {
                        return;
                    }

                    showSystemMarquee(R.drawable.room_marquee_zi_bg, targetRoomId, richMessage, uriType, uriParams);

                } else if (msgType == 4) {
                    if (roomType == 1) {
                        targetRoomId = rid;
                    }
                    showSystemMarquee(R.drawable.room_marquee_fen_bg, targetRoomId, richMessage, uriType, uriParams);
                } else if (msgType == 61) {
                    if (roomType == 1) {
                        targetRoomId = rid;
                    }
                    showNobleMarquee(targetRoomId, nobleLevel, richMessage);
                }
            }
        });
    }

    /**
     * An empty giftId becomes 0, and a numeric one is parsed; any other text makes Integer.valueOf
     * throw NumberFormatException.
     */
    @Override
    public void showGiftMarquee(String roomId, String giftId, List<RichMessage> richMessageList) {
        MarqueeMessage message = new MarqueeMessage();
        message.setRichText(richMessageList);
        message.setRoomid(roomId);
        message.setGiftId(TextUtils.isEmpty(giftId) ? 0 : Integer.valueOf(giftId).intValue());
        sendGiftMarquee.addMessage(message);
    }

    public void showNobleMarquee(String roomId, int level, List<RichMessage> richMessageList) {
        MarqueeMessage message = new MarqueeMessage();
        message.setRichText(richMessageList);
        message.setRoomid(roomId);
        message.setNobility_level(level);
        nobleMarquee.addMessage(message);
    }

    /**
     * The background resource and the uri fields travel with the message, so onSystemMarqueeClick
     * can later route the head message's link.
     */
    public void showSystemMarquee(int res, String roomId, List<RichMessage> richMessageList, String uri_type, String uri_params) {
        MarqueeMessage message = new MarqueeMessage();
        message.setBgResId(res);
        message.setRichText(richMessageList);
        message.setRoomid(roomId);
        message.setUri_type(uri_type);
        message.setUri_params(uri_params);
        systemMarquee.addMessage(message);
    }

    /**
     * Reuses one dialog. An open one is closed, rebound and shown again, so a new win replaces the
     * old content.
     */
    private void showGiftWinDialog(String title, String winNum, String effectUrl) {
        if (giftWinDialog == null) {
            giftWinDialog = new WeekTopTipsDialog(getActivity());
        }

        if (giftWinDialog.isShowing()) {
            giftWinDialog.dismiss();
        }

        giftWinDialog.bindData(title, winNum, effectUrl);

        giftWinDialog.show();
    }

    protected void onEnterRoomFailed(String msg) {
        showRoomError(msg);
    }

    /**
     * Created on first use; show is skipped while it is already open.
     */
    @Override
    public void showInsufficientCoinDialog() {
        if (insufficientCoinDialog == null) {
            insufficientCoinDialog = new InsufficientCoinDialog(this);
            insufficientCoinDialog.setCancelable(true);
            insufficientCoinDialog.setCanceledOnTouchOutside(true);
        }

        if (!insufficientCoinDialog.isShowing()) {
            insufficientCoinDialog.show();
        }
    }

    /**
     * Passes both PK lists to the view when one is attached.
     */
    @Override
    public void onUserPkUpdate(List<LiveUserPkBean> pkBeans, List<LiveUserPkBean> giftRank) {

        if (roomView != null) {
            roomView.updateUserPk(pkBeans, giftRank);
        }
    }

    /**
     * Registers for chat room events first, then builds the user's own RoomUserInfo from the room
     * info (or from defaults after a failed request), stores it as RoomManager's self info, and
     * syncs the online list through refreshSelfUser.
     */
    protected void enterRoom(String appface, String nickname, int score, RoomHonor honor, int sort, int mystery, String member, int intoRoomStealth) {
        Logger.get().info("enterRoom");
        //注册聊天室变化通知
        registerObservers(true);
        RoomUserInfo self = new RoomUserInfo();
        self.setUid(AppConfig.get().getUid() + "");
        self.setNickname(nickname);
        self.setAppface(appface);
        self.setScore(score);
        self.setSort(sort);
        self.setMystery(mystery);
        self.setHonor(honor);
        self.setMember(member);

        // intoRoomStealth is stored as live_invisible on the self info.
        self.setLive_invisible(intoRoomStealth);

        RoomManager.get().setSelfInfo(self);
        refreshSelfUser();
    }

    /**
     * A blacklist kick shows the kicked tips. An invalid chat room counts as a failed entry only
     * in roomType 1. Other kick reasons are ignored.
     */
    @Override
    public void onKickedOut(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED) {
            onKickedFromRoom("您被管理员踢出了直播间");
        } else if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            if (roomType == 1) {
                onEnterRoomFailed("");
            }
        }
    }

    /**
     * Code 13003 is handled as a kick and 404 as "chat room does not exist"; every other code
     * fails with an empty message. IM login is then retried whenever the SDK is not LOGINED.
     */
    @Override
    public void onEnterFailed(int code) {
        if (code == 13003) {
            onKickedFromRoom("您被管理员踢出了直播间");
        } else if (code == 404) {
            onEnterRoomFailed("聊天室不存在");
        } else {
            onEnterRoomFailed("");
        }

        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            LoginManager.get().reloginIm();
        }
    }

    /**
     * Only retries IM login, and only when the SDK is not already LOGINED.
     */
    @Override
    public void onEnterException(Throwable exception) {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            LoginManager.get().reloginIm();
        }
    }

    /**
     * isChatRoomLoggedIn becomes true only on LOGINED and false on the other listed states.
     * UNLOGIN also logs the enter error code, and NET_BROKEN toasts.
     */
    @Override
    public void onStatusChanged(ChatRoomStatusChangeData data) {
        StatusCode status = data.status;
        if (status == StatusCode.CONNECTING) {
            isChatRoomLoggedIn = false;
        } else if (status == StatusCode.LOGINING) {
            isChatRoomLoggedIn = false;
        } else if (status == StatusCode.LOGINED) {
            isChatRoomLoggedIn = true;
        } else if (status == StatusCode.UNLOGIN) {
            isChatRoomLoggedIn = false;
            int enterErrorCode = NIMClient.getService(ChatRoomService.class)
                    .getEnterErrorCode(RoomManager.get().getChatRoomId());
            Logger.get().debug("chat room enter error code:" + enterErrorCode);
        } else if (status == StatusCode.NET_BROKEN) {
            isChatRoomLoggedIn = false;
            ChatUtils.showToast(getString(R.string.net_broken));
        } else if (status == StatusCode.KICKOUT) {
            isChatRoomLoggedIn = false;
        }
    }

    /**
     * Unregisters the listener and closes the screen; unlike exitRoom it leaves ChatRoomHelper's
     * instance alone.
     */
    public void quitRoom() {
        registerObservers(false);
        finish();
    }

    /**
     * Sent as the type parameter of the room info request; getRoomType2 returns 0 unless
     * overridden.
     */
    protected int getEnterType() {
        return getRoomType2();
    }

    /**
     * Follows the master, whose uid is the room id. On result 1 the follow prompt is cancelled and
     * the view marked followed. The server message is toasted for any reply.
     */
    public void followAnchor() {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("follow_uid", RoomManager.get().getRoomId());

        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), params, new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                ChatUtils.showToast(getString(R.string.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {

                    cancelFollowTips();
                    roomView.setFollowState(1);
                }

                ChatUtils.showToast(response.getMsg());
            }
        });
    }

    /**
     * Safe to call after onDestroy, because a null handler is skipped.
     */
    public void cancelFollowTips() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(followTipsTask);
        }
    }

    /**
     * Dropped silently once onDestroy has nulled mainHandler, so late chat room callbacks do not
     * touch a destroyed view.
     */
    protected void runOnHandler(Runnable runnable) {
        if (mainHandler == null) {
            return;
        }
        mainHandler.post(runnable);
    }


    /**
     * Starts room entry. On network failure onUserChatRoomInfo(null) resets the media state, then
     * enterRoom runs with the app's own face and nickname and zero values. The live event and red
     * bag requests are sent right away without waiting for this reply.
     */
    protected void loadUserChatRoomInfo(String from) {
        HashMap<String, String> params
                = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.get().getRoomId());

        params.put("type", getEnterType() + "");

        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }
        SignedApi.post(ServerUrls.getApiUrl("/live/room/user_chatroom_info"), params, new JsonHttpResponseHandler(ChatRoomUserInfoResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                onUserChatRoomInfo(null);
                enterRoom(AppConfig.get().getAppface(),
                        AppConfig.get().getNickname(), 0, null, 0, 0, null, 0);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                onUserChatRoomInfo(response);
            }
        });

        loadLiveEvent();

        loadRedBagEvent();
    }

    /**
     * Applies the room info reply and decides whether entry succeeds. A result other than 1, or
     * missing data, ends in onEnterRoomFailed, and roomType 2 also closes the room.
     */
    protected void onUserChatRoomInfo(HttpBaseResponse response) {
        // null means the request failed: media falls back to video and, for roomType 1, the player
        // view resets.
        if (response == null) {
            RoomManager.get().setMediaType(MediaType.video);
            // roomType 1 treats this activity as a QycRoomPlayerActivity, so the cast fails for
            // any other subclass with that type.
            if (roomType == 1) {
                roomView.resetPlayerView();
                ((QycRoomPlayerActivity) this).updateRadioBackground(null);
            }
            return;
        }

        if (response.getResult() == 1) {
            ChatRoomUserInfoResponse userInfoResponse = (ChatRoomUserInfoResponse) response;
            if (userInfoResponse.getData() != null) {
                ChatRoomUserInfoResponse.ChatRoomUserInfo data = userInfoResponse.getData();
                if (data != null) {
                    // client_params and its agora block are read without null checks; the channel
                    // is joined before anything else is applied.
                    ClientParams.AgoraParams agora = data.getClient_params().getAgora();
                    joinChannel(agora.getChannel_name(), agora.getToken());
                    RoomManager.get().setChannelName(agora.getChannel_name());
                    RoomManager.get().setChannelToken(agora.getToken());
                    RoomManager.get().setRoomName(data.getRoomname());
                    RoomManager.get().setMasterIcon(data.getMasterIcon());
                    RoomManager.get().setRadioBg(data.getRadiobg());
                    // isFollowing is set before scheduleFollowTips, which reads it to decide
                    // whether to post the prompt.
                    isFollowing = userInfoResponse.getData().getFollow() == 1;
                    scheduleFollowTips(data.getRoomid());
                    if (!isSilentEnter()) {
                        List<RoomHistoryTextMsg> broadMsg = data.getBroad_msg();
                        if (broadMsg != null && broadMsg.size() > 0) {
                            roomView.showHistoryMessages(broadMsg);
                        }
                    }
                    // live_type 2 selects audio; any other value selects video.
                    if (data.getLive_type() == 2) {
                        RoomManager.get().setMediaType(MediaType.audio);
                    } else {
                        RoomManager.get().setMediaType(MediaType.video);
                    }
                    if (roomType == 1) {
                        roomView.resetPlayerView();
                        ((QycRoomPlayerActivity) this).updateRadioBackground(data.getRadiobg());
                    }
                    RoomManager.get().setRoomHonor(data.getRoom_honor());
                    roomView.setMasterInfo(RoomManager.get().getMasterAppface(), RoomManager.get().getMasterNickname(),
                            data.getRoom_honor());
                    if (AppConfig.get().getSex() != data.getSex()) {
                        LoginManager.get().updateSex(data.getSex());
                    }
                    // A roomType 1 room that is not live fails before enterRoom, so the chat room
                    // listener is not registered.
                    if (roomType == 1 && data.getIslive() == 0) {
                        onEnterRoomFailed(null);
                        return;
                    }
                    // likeFlag 1 makes isLiked false, so sendLikeToRoom then sends likes as plain
                    // chat room messages.
                    isLiked = data.getLikeFlag() != 1;
                    enterRoom(data.getAppface(), data.getNickname(), data.getScore(), data.getHonor(), data.getSort(),
                            data.getMystery(), data.getMember(), data.getIntoRoomStealth());
                    roomView.setRoomNumId(userInfoResponse.getData().getRoom_numid());
                    roomView.setHistoryBeanNum(data.getHistoryBeanNum());
                    roomView.setFollowState(data.getFollow());
                    // roomType 2 resets the count to 1. Otherwise a stream status of 0 posts the
                    // stream content as a system line and leaves the count, and any other case
                    // adds one.
                    if (roomType == 2) {
                        onlineCount = 1;
                    } else if (data.getStreamInfo() != null && data.getStreamInfo().getStatus() == 0) {
                        roomView.addSystemMessage(RoomMsgType2.Master, "", getString(R.string.room_system_title),
                                data.getStreamInfo().getContent());
                    } else {
                        onlineCount++;
                    }
                    RoomManager.get().setAdmins(data.getAdmins());
                    // roomType 2 is always admin; roomType 1 is admin only when the uid is in the
                    // admin list; any other type is not.
                    if (roomType != 2 && (roomType != 1
                            || !RoomManager.get().isAdmin(AppConfig.get().getUid() + ""))) {
                        RoomManager.get().setAdminFlag(0);
                        roomView.setAdminEnabled(false);
                    } else {
                        RoomManager.get().setAdminFlag(1);
                        roomView.setAdminEnabled(true);
                    }
                    if (data.getDayGirlGod() != null) {
                        roomView.updateDayGirlGod(data.getDayGirlGod());
                    }
                    RoomManager.get().setIsMember(data.getIsMember() == 1);
                    if (data.getRocketExpire() > 0) {
                        roomView.setRocketExpire(data.getRocketExpire());
                    }
                    if (data.getRedbag() != null) {
                        RedBagMsg msg = new RedBagMsg();
                        msg.setRedbaginfo(data.getRedbag());
                        roomView.showRedBag(msg);
                    }
                    if (data.getWheel_bao() != null) {
                        roomView.showWheelSurf(data.getWheel_bao());
                    }
                    // The user's own enter effect is shown only when the user is neither in
                    // stealth nor entering silently; rank fields default to "", 0, 0.
                    if (data.getIntoRoomStealth() != 1 && !isSilentEnter()) {
                        int bgType;
                        String tips;
                        int rank;
                        if (data.getEffectRank() != null) {
                            rank = data.getEffectRank().getRank();
                            tips = data.getEffectRank().getTips();
                            bgType = data.getEffectRank().getBgType();
                        } else {
                            tips = "";
                            rank = 0;
                            bgType = 0;
                        }
                        roomView.showEnterEffect(String.valueOf(AppConfig.get().getUid()), data.getSex(), data.getLevel(),
                                data.getNickname(), data.getLevelBgColor(), rank, tips, bgType, data.getHonor(),
                                data.getCar(), data.getCar_svg(), data.getEffect(), data.getRoyal_msg(),
                                data.getFrom_msg(), data.getNoblelevel(), data.getMystery());
                    }
                    // PK state is applied last, then the royal version; the return skips the
                    // failure path below.
                    handlePkInfo(data.getPkinfo());
                    RoomManager.get().setRoyalVersion(data.getRoyal_version());
                    return;
                }
            }
        }
        onEnterRoomFailed("");
        if (roomType == 2) {
            closeRoom();
        }
    }

    @Override
    public void closeRoom() {
        doCloseRoom();
    }

    /**
     * Skipped in the user's own room. Otherwise, when the master is not followed and
     * shouldShowFollowTips agrees, the prompt is posted after 3 * 60 * 1000 = 180,000 ms.
     */
    public void scheduleFollowTips(int uid) {

        if (AppConfig.get().getUid() == uid) {
            return;
        }

        //延时进来发送关注消息
        if (!isFollowing && shouldShowFollowTips()) {
            if (mainHandler != null) {
                mainHandler.postDelayed(followTipsTask, 3 * 60 * 1000);
            }
        }

    }

    /**
     * Keeps per-room show times as a JSON list under live_follow_tips in the file_settings prefs.
     * A null parse starts a new list. An existing entry for uid is replaced with one holding the
     * current time; otherwise one is appended.
     */
    public static void saveLiveFollowTip(int uid) {
        PrefsStore prefsStore = PrefsStore.getInstance(AppContext.getContext(), "file_settings");
        String liveFollowString = (String) prefsStore.get("live_follow_tips", "");
        Gson gson = new Gson();
        List<LiveFollowTipsBean> liveFollowTipsBeanList = gson.fromJson(liveFollowString, new TypeToken<List<LiveFollowTipsBean>>() {
        }.getType());
        if (liveFollowTipsBeanList == null) {
            liveFollowTipsBeanList = new ArrayList<>();
        }
        boolean findTip = false;
        int index = -1;
        for (int i = 0; i < liveFollowTipsBeanList.size(); i++) {
            LiveFollowTipsBean liveFollowTipsBean = liveFollowTipsBeanList.get(i);
            if (liveFollowTipsBean.getUid() == uid) {
                findTip = true;
                index = i;
                break;
            }
        }

        LiveFollowTipsBean liveFollowTipsBean = new LiveFollowTipsBean();

        liveFollowTipsBean.setUid(uid);
        liveFollowTipsBean.setShowTime(System.currentTimeMillis());
        if (findTip) {
            liveFollowTipsBeanList.set(index, liveFollowTipsBean);
        } else {
            liveFollowTipsBeanList.add(liveFollowTipsBean);
        }

        prefsStore.put("live_follow_tips", gson.toJson(liveFollowTipsBeanList));
    }

    /**
     * Decides from the stored list whether the follow prompt may appear for the current room.
     */
    public static boolean shouldShowFollowTips() {
        PrefsStore prefsStore = PrefsStore.getInstance(AppContext.getContext(), "file_settings");
        String liveFollowString = (String) prefsStore.get("live_follow_tips", "");
        // Nothing stored at all means the prompt may show.
        if (TextUtils.isEmpty(liveFollowString)) {
            return true;
        } else {
            Gson gson = new Gson();
            List<LiveFollowTipsBean> liveFollowTipsBeanList = gson.fromJson(liveFollowString, new TypeToken<List<LiveFollowTipsBean>>() {
            }.getType());
            // A stored value that parses to null or an empty list blocks the prompt.
            if (liveFollowTipsBeanList == null || liveFollowTipsBeanList.size() == 0) {
                return false;
            } else {
                int index = -1;
                for (int i = 0; i < liveFollowTipsBeanList.size(); i++) {
                    LiveFollowTipsBean liveFollowTipsBean = liveFollowTipsBeanList.get(i);
                    // The loop does not break, so the last entry for this room decides; the room
                    // id must be numeric for Integer.valueOf.
                    if (liveFollowTipsBean.getUid() == Integer.valueOf(RoomManager.get().getRoomId())) {
                        index = i;
                    }
                }
                if (index != -1) {
                    LiveFollowTipsBean liveFollowTipsBean = liveFollowTipsBeanList.get(index);
                    long currentTime = System.currentTimeMillis();
                    long showTime = liveFollowTipsBean.getShowTime();
                    long duration = currentTime - showTime;
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms. A prompt shown 90,000,000 ms ago
                    // returns true, and one shown 1,000 ms ago returns false. A room with no entry
                    // returns true.
                    long timeFrame = 24 * 60 * 60 * 1000;
                    if (duration > timeFrame) {
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return true;
                }

            }
        }

    }

    @Override
    public void onSystemMessage(final String content) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                roomView.addSystemMessage(RoomMsgType2.System, "", getString(R.string.room_system_title),
                        content);
            }
        });

    }

    public void onLiveFinished(String message) {
        onRoomExit(message);

    }

    /**
     * Posted to the handler, so the onRoomExit hook runs on the handler thread.
     */
    @Override
    public void notifyLiveFinished(final String message) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                onLiveFinished(message);
            }
        });
    }

    /**
     * Posted to the handler and skipped once the activity is finishing. The positive button closes
     * the dialog and calls onLiveFinished(null).
     */
    public void showFinishDialog(final String message) {
        runOnHandler(new Runnable() {
            @Override
            public void run() {
                if (!getActivity().isFinishing()) {
                    if (finishDialog != null && finishDialog.isShowing()) {
                        finishDialog.dismiss();
                    }
                    finishDialog = null;
                    finishDialog = new CommonDialog(getActivity());
                    finishDialog.setCancelable(false);
                    finishDialog.setCanceledOnTouchOutside(false);
                    finishDialog.setMessage(message);
                    finishDialog.setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishDialog.dismiss();
                            onLiveFinished(null);
                        }
                    });
                    // Any exception thrown by show is logged instead of being propagated.
                    try {
                        finishDialog.show();
                    } catch (Exception e) {
                        Logger.get().exception(e);
                    }
                }
            }
        });
    }

    /**
     * Both listeners are called without a null check after the dialog closes, so callers must pass
     * non-null ones. cancelable controls both back and outside touch.
     */
    public void showConfirmDialog(boolean cancelable, String message, String positiveText, final View.OnClickListener positiveListener,
                                  String negativeText, final View.OnClickListener negativeListener) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setPositiveButton(positiveText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                positiveListener.onClick(v);
            }
        });
        dialog.setNegativeButton(negativeText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                negativeListener.onClick(v);
            }
        });
        dialog.show();
    }

    @Override
    public boolean isChatRoomLoggedIn() {
        return isChatRoomLoggedIn;
    }

    @Override
    public void onTipsMessage(final String msg) {
        if (roomView != null) {
            roomView.showTipsMessage(msg);
        }
    }

    /**
     * The ShareHelper is created once. Its failure callback goes through onShareFinished to the
     * onShareFailed hook.
     */
    @Override
    public void showShare(int type, RoomShareResponse.RoomShare shareInfo) {
        if (shareDialog == null) {
            shareDialog = new ShareHelper(this);
            shareDialog.setCallback(new ShareHelper.ShareCallback() {
                @Override
                public void onShareFailed() {
                    onShareFinished();
                }
            });
        }

        requestShare(type, shareInfo);
    }

    @Override
    public void showStickerSettingsPw(View anchorView) {

    }

    @Override
    public void showBeautySettingsPW(View anchorView) {

    }

    protected void onShareFinished() {
        onShareFailed();

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * A non-null argument replaces the cache. With nothing cached, /live/share/get is fetched
     * behind a loading dialog, and sharing goes ahead only for result 1 with data and shareCfg
     * present. Any other outcome, or a network failure, calls onShareFinished.
     */
    private void requestShare(final int type, final RoomShareResponse.RoomShare shareInfo) {
        if (shareInfo != null) {
            this.shareInfo = shareInfo;
        }

        if (this.shareInfo == null) {
            final LoadingDialog loadingDialog = LoadingDialogs.show(this, "", true);

            HashMap<String, String> params = ChatUtils.getAuthParams();
            params.put("roomid", RoomManager.get().getRoomId());
            SignedApi.postWithLoading(loadingDialog, ServerUrls.getApiUrl("/live/share/get"), params, new JsonHttpResponseHandler(RoomShareResponse.class) {
                @Override
                public void onFailure(Throwable error) {
                    loadingDialog.dismiss();
                    onShareFinished();
                    ChatUtils.showToast(getString(R.string.fail_to_net));
                }

                @Override
                public void onSuccess(HttpBaseResponse response) {
                    loadingDialog.dismiss();
                    RoomShareResponse shareRoomResponse = (RoomShareResponse) response;

                    if (response.getResult() == 1 && shareRoomResponse.getData() != null && shareRoomResponse.getData().getShareCfg() != null) {
                        RoomBaseActivity.this.shareInfo = shareRoomResponse.getData();
                        shareRoom(type);
                        return;
                    }
                    ChatUtils.showToast(response.getMsg());
                    onShareFinished();
                }
            });
        } else {
            shareRoom(type);
        }
    }

    /**
     * Does nothing but call onShareFinished when there is no share data. Otherwise it tags the
     * room scene in ShareTracker before building the share bean from the cached share config.
     */
    private void shareRoom(int type) {
        if (shareInfo == null) {
            onShareFinished();
            return;
        }

        ShareTracker.setScene(ShareTracker.ShareScene.Room);

        ShareBean shareBean = new ShareBean();
        shareBean.setTargetUrl(shareInfo.getShareUrl());
        shareBean.setImageIconURL(shareInfo.getShareCfg().getIcon());
        shareBean.setShareContent(shareInfo.getShareCfg().getContent());
        shareBean.setShareTitle(shareInfo.getShareCfg().getTitle());
        shareBean.setImg(shareInfo.getShareCfg().getImg());


        shareDialog.share(shareBean, type);
    }

    /**
     * A GET with no parameters; on result 1 the event layout is filled, and failures are ignored.
     */
    public void loadLiveEvent() {

        SignedApi.get(ServerUrls.getApiUrl("/live/room/getLiveEvent"), new JsonHttpResponseHandler(EventResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    EventResponse eventResponse = (EventResponse) response;

                    roomView.showEventLayout(eventResponse.getData());
                }

            }


        });

    }

    /**
     * Asks for a red bag rain for this live room. A returned rain is stamped with the same from
     * and from_id values before the view starts it.
     */
    protected void loadRedBagEvent() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("from", "live");
        params.put("from_id", RoomManager.get().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/redBag/redBagEvent"), params, new JsonHttpResponseHandler(RedBagRainHttpResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RedBagRain data = ((RedBagRainHttpResponse) response).getData();
                    if (data != null) {
                        data.setFrom("live");
                        data.setFrom_id(RoomManager.get().getRoomId());
                        roomView.startRedBagRain(data);
                    }
                }
            }
        });
    }

    /**
     * Fetches the online list for the current room and applies it through updateOnlineInfo;
     * failures are ignored.
     */
    protected void loadOnlineList() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", RoomManager.get().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/room/onlinelist"), params, new JsonHttpResponseHandler(RoomOnlineListResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    RoomOnlineListResponse onlineListResponse = (RoomOnlineListResponse) response;
                    if (onlineListResponse.getData() != null) {
                        updateOnlineInfo(onlineListResponse.getData());
                    }
                }
            }
        });
    }



    /**
     * The clock and the uid are added as numbers before the string is made, so time 1000 with uid
     * 42 gives "1042".
     */
    private String generateMsgId() {
        return System.currentTimeMillis() + AppConfig.get().getUid() + "";
    }

    /**
     * Copies the user info fields used by the online list into a new RoomUserInfo; level and noble
     * level are not copied.
     */
    private RoomUserInfo toRoomUserInfo(ChatRoomUserInfoResponse.ChatRoomUserInfo userInfo) {
        RoomUserInfo self = new RoomUserInfo();
        self.setUid(userInfo.getUid());

        String appface = userInfo.getAppface();
        String nickname = userInfo.getNickname();
        int score = userInfo.getScore();
        int sort = userInfo.getSort();
        // The local named level holds the mystery value, which is written with setMystery.
        int level = userInfo.getMystery();
        self.setAppface(appface);
        self.setNickname(nickname);

        self.setScore(score);
        self.setSort(sort);
        self.setMystery(level);
        self.setHonor(userInfo.getHonor());
        self.setMember(userInfo.getMember());
        return self;

    }

    // ---- The names the two room screens override, called from the steps above. ----

    protected abstract void showKickedTips(String tips);

    /**
     * Reached from doCloseRoom, so closeRoom, onExitRequest and startCountdown all rely on it.
     */
    protected abstract void loadRoomData();

    protected abstract void showRoomError(String msg);

    /**
     * The hooks from here on are empty or return defaults in this class, so a step that reaches
     * one has no effect unless a subclass overrides it.
     */
    protected void updateRoomCount(Integer num) {
    }

    protected void onLinkMicCountChanged(Integer count) {
    }

    protected void initRoomView() {
    }

    protected void onJoinLiveToken(String token) {
    }

    protected void onConnectMicReply(boolean agree, String targetUid) {
    }

    protected void onLinkMicStart(String uid, String streamName, String pushUrl, String token, int width, int height) {
    }

    protected void onLinkMicStop() {
    }

    /** A PK began: the host relays its stream between its channel and the other anchor's. */
    protected void onRoomInfoUpdated(String sourceChannel, String channel, String sourceToken, String token, String sourceUid, String uid) {
        // The two uids go through toInt, so a non-numeric uid reaches the hook as 0.
        onLinkMicStart(sourceChannel, channel, sourceToken, token, toInt(sourceUid), toInt(uid));
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects, including null: "12" gives 12 and "abc"
     * gives 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected void onAgoraParams(String channelName, String token) {
    }

    /**
     * Read by isSilentEnter; false here, so entries are not silent unless overridden.
     */
    public boolean isPreviewRoom() {
        return false;
    }

    protected int getRoomType2() {
        return 0;
    }

    protected void onRoomExit(String msg) {
    }

    protected void onJoinRoomSuccess() {
    }

    /**
     * switchRoom and both marquee clicks end here, so room switching does nothing unless a
     * subclass overrides it.
     */
    public void loadRoomById(String roomId) {
    }

    protected void onShareFailed() {
    }

    /** The anchor closed the live (chat room notice): the viewer screen shows the end. */
    public void onRoomRefresh() {
    }

    /**
     * Adds the notice as a master line on the handler thread when a view is attached.
     */
    public void onEnterNotice(String name, String msg) {
        addEnterNotice(name, msg);
    }

    private void addEnterNotice(String name, String msg) {
        runOnHandler(() -> {
            if (roomView != null) {
                roomView.addRoomMessage(RoomMsgType2.Master, name, getString(R.string.room_system_title), msg);
            }
        });
    }

    public void onStreamError(String msg) {
        showStreamError(msg);
    }

    /**
     * An empty or null message shows no toast.
     */
    protected void showStreamError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ChatUtils.showToast(msg);
        }
    }

    /** Leaves the room for good: the chat room is left and the screen closes. */
    public void confirmExit() {
        // Leaves the chat room through exitRoom before finishing, so ChatRoomHelper's instance is
        // destroyed first.
        exitRoom();
        finish();
    }

    /**
     * From here to loadRedBagRain each method only forwards to the method above that does the
     * work.
     */
    protected void onExitRequest() {
        doCloseRoom();
    }

    protected void loadRoomInfo(String from) {
        loadUserChatRoomInfo(from);
    }

    protected void handleRoomInfo(HttpBaseResponse response) {
        onUserChatRoomInfo(response);
    }

    protected void runOnMainHandler(Runnable runnable) {
        runOnHandler(runnable);
    }

    protected void leaveRoom() {
        quitRoom();
    }

    protected void loadRedBagRain() {
        loadRedBagEvent();
    }

    // ---- RoomHost: what the room's views and dialogs ask of the screen. ----

    @Override
    public void release() {
        // Release runs the full exitRoom: listener removed, ChatRoomHelper destroyed, follow
        // prompt cancelled.
        exitRoom();
    }

    @Override
    public void hideAllPanels() {
        // Closes the view's dialogs when a view is attached.
        if (roomView != null) {
            roomView.hideAllDialogs();
        }
    }

    /** The gift panel found too few coins of the second kind. */
    @Override
    public void hideInputPanel() {
        showInsufficientCoinDialog();
    }

    /** The gift panel closed; nothing of this screen waits for it. */
    @Override
    public void showGiftPanel() {
    }

    /**
     * Written by setMessageVisible and read inverted by isSmallWindowShown:
     * setMessageVisible(false) makes isSmallWindowShown return true.
     */
    private boolean isMessageVisible = true;

    @Override
    public void setMessageVisible(boolean visible) {
        isMessageVisible = visible;
    }

    /** The live-end and kicked dialogs close the room through here. */
    @Override
    public void startCountdown() {
        // Goes through doCloseRoom to loadRoomData.
        onExitRequest();
    }

    @Override
    public boolean isSmallWindowShown() {
        return !isMessageVisible;
    }

    /** The user card's manage button. */
    @Override
    public void updateLiveState(boolean live, boolean voice, boolean beauty, String roomId, int type) {
        // The five arguments map in order onto showRoomManageDialog's close, thirdBeauty,
        // onlyFront, beautyText and beautyLevel.
        showRoomManageDialog(live, voice, beauty, roomId, type);
    }

    @Override
    public boolean isLiving() {
        return false;
    }

    @Override
    public boolean isMicMuted() {
        return false;
    }

    @Override
    public void hideMessages() {
    }

    /** The input window's send: type 0 is a chat line, 1 a danmu. */
    @Override
    public void showRoomError(int code, String msg) {
        // code picks the kind as in sendChatMessage, and msg is stored as the pending text before
        // it is sent.
        sendChatMessage(code, msg);
    }

    @Override
    public void showShareResult(int code, RoomShareResponse.RoomShare data) {
        showShare(code, data);
    }

    /** The user card's @ button. */
    @Override
    public void showNotice(String data) {
        onAtUser("", data);
    }

    /** The gift panel's send. */
    @Override
    public void showGiftAnimation(String accid, String giftId, int count, long senderUid, int type, String name, int slotId) {
        // Passes its seven arguments in order to sendGift, so accid becomes the chat room id and a
        // null one falls back to the current room.
        sendGift(accid, giftId, count, senderUid, type, name, slotId);
    }

    /** The user card's "to the room" button: the user's room. */
    @Override
    public void showWelcome(String welcome) {
        switchRoom(welcome);
    }

    @Override
    public void showRichMessages(String nameText, String msgText, List<RichMessage> richMessages) {
        // nameText is used as the marquee room id and msgText as the gift id, so msgText must be
        // empty or numeric.
        showGiftMarquee(nameText, msgText, richMessages);
    }

    @Override
    public void showTip(String dialogText) {
    }

    // ---- RoomEventListener: the chat room's events, under the names this screen handles them. ----

    @Override
    public void onGiftMessage(String memberType, String fromuid, String nickName, String appface, int giftId, int giftNum, int repeatNum,
                              int historyBeanNum, int multiple, int winCoin, String giftName, int sex, int level, int show, int score,
                              RoomBox treasure, RoomHonor honor, int costLevel, int rcostlevel, int mRocketExpire, int mMystery, int order,
                              String fileUrl, String fileMd5, int new_effect, int roomScore, int room2Score, int liveInvisible, int levelnobi,
                              List<GiftInfo> roomShowBlindBoxGiftInfos) {
        // The overrides in this section forward to one handler above, sometimes dropping a leading
        // type argument or adding an empty id; any filtering happens in that handler.
        onBlindBoxGift(memberType, fromuid, nickName, appface, giftId, giftNum, repeatNum, historyBeanNum, multiple, winCoin, giftName,
                sex, level, show, score, treasure, honor, costLevel, rcostlevel, mRocketExpire, mMystery, order, fileUrl, fileMd5,
                new_effect, roomScore, room2Score, liveInvisible, levelnobi, roomShowBlindBoxGiftInfos);
    }

    @Override
    public void onLikeMessage(String memberId, String memberContent, int realLove, int gender, int level, RoomHonor honor,
                              int costLevel, int rcostlevel, int mystery, int nobiltyL) {
        onLikeReceived(memberId, memberContent, realLove, gender, level, honor, costLevel, rcostlevel, mystery, nobiltyL);
    }

    @Override
    public void onUserMessage(String uid, String nickName, int sex, int level, RoomHonor honor, int costLevel, int rcostlevel,
                              int mystery, int nobiltyL) {
        onFollowMessage(uid, nickName, sex, level, honor, costLevel, rcostlevel, mystery, nobiltyL);
    }

    @Override
    public void onSuperGiftMessage(String memberType, String fromuid, String nickName, String appface, int giftId, int giftNum,
                                   int repeatNum, int historyBeanNum, int multiple, int winCoin, String giftName, int sex, int level,
                                   int show, int score, RoomBox treasure, RoomHonor honor, int costLevel, int rcostlevel,
                                   int mRocketExpire, int mMystery, int order, int supergift, String svgaurl, int effect,
                                   int roomScore, int room2Score, int giftTime, int nobiltyL) {
        onRoomGift(memberType, fromuid, nickName, appface, giftId, giftNum, repeatNum, historyBeanNum, multiple, winCoin, giftName,
                sex, level, show, score, treasure, honor, costLevel, rcostlevel, mRocketExpire, mMystery, order, supergift, svgaurl,
                effect, roomScore, room2Score, giftTime, nobiltyL);
    }

    @Override
    public void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo data) {
        onOnlineListUpdate(data);
    }

    @Override
    public void onAdminList(List<String> admins) {
        onAdminsUpdate(admins);
    }

    @Override
    public void onRoomStopped() {
        onRoomRefresh();
    }

    @Override
    public void onChatMessage(String type, String fromuid, String appface, int nameType, String nickName, int sex, int level,
                              RoomHonor honor, int costLevel, int rcostlevel, int mystery, int superDan, String member, int nobiltyL) {
        onReceiveTextMessage(type, fromuid, appface, nameType, nickName, sex, level, honor, costLevel, rcostlevel, mystery, superDan,
                member, nobiltyL);
    }

    @Override
    public void onRoomPrompt() {
        onMasterLeave();
    }

    @Override
    public void onBlackListAdded(ChatRoomMember member) {
        onMemberBlacklisted(member);
    }

    @Override
    public void onAdminRemoved(ChatRoomMember member) {
        // Admin changes reach onMemberUnmuted and onMemberMuted, which are empty in this class.
        onMemberUnmuted(member);
    }

    @Override
    public void onAdminAdded(ChatRoomMember member) {
        onMemberMuted(member);
    }

    @Override
    public void onBlackListRemoved(ChatRoomMember member) {
        onMemberUnblacklisted(member);
    }

    @Override
    public void onDataList(List<String> data) {
        onListUpdated(data);
    }

    @Override
    public void onBulletin(Bulletin bulletin) {
        onBulletinUpdate(bulletin);
    }

    @Override
    public void onRoomLevelUp(RoomLevelUpTips tips) {
        onLevelUp(tips);
    }

    @Override
    public void onRoomEvent(Event event) {
        onEventReceived(event);
    }

    @Override
    public void onNobilityMessage(String type, String nickName, int level) {
        onShareMessage(type, nickName, level);
    }

    @Override
    public void onUserInfo(ChatRoomUserInfoResponse.ChatRoomUserInfo data) {
        onUserInfoUpdated(data);
    }

    @Override
    public void onSystemText(String type, String msg) {
        onSystemMessage(msg);
    }

    @Override
    public void onLiveUserPk(List<LiveUserPkBean> myList, List<LiveUserPkBean> toList) {
        onUserPkUpdate(myList, toList);
    }

    @Override
    public void onTipText(String type, String msg) {
        onTipsMessage(msg);
    }

    @Override
    public void onRoomClosed(String msg) {
        notifyLiveFinished(msg);
    }

    @Override
    public void onRedBagRain(RedBagRain data) {
        onRedBagRainStart(data);
    }

    @Override
    public void onRedBagRainUpdate(RedBagRain data) {
        // An update from the chat room goes to onRedBagRainEnd, which asks the view to stop the
        // rain.
        onRedBagRainEnd(data);
    }

    @Override
    public void onPkInfo(RoomPKInfo data) {
        onPkInfoUpdate(data);
    }

    @Override
    public void onPkJoin(RoomPKBao data) {
        onPkBaoStart(data);
    }

    @Override
    public void onPkRefused(RoomPKBao data) {
        onPkBaoEnd(data);
    }

    @Override
    public void onPkApplyCanceled(RoomPKBao data) {
        onPkBaoAward(data);
    }

    @Override
    public void onPkHint(String data) {
        onPkNotice(data);
    }

    @Override
    public void onWeekStar(WeekStar weekStar) {
        onWeekStarUpdate(weekStar);
    }

    @Override
    public void onKickOut(ChatRoomKickOutEvent value) {
        onKickedOut(value);
    }

    @Override
    public void onServerNotice(String msg) {
        onBroadcast("", msg);
    }

    @Override
    public void onRedBagMessage(RedBagMsg msg) {
        onRedBag(msg);
    }

    @Override
    public void onServerMessage(String msg) {
        onResponseMessage(msg);
    }

    @Override
    public void onOnlineStatusChanged(ChatRoomStatusChangeData data) {
        onStatusChanged(data);
    }

    @Override
    public void onAutoClose(Integer value) {
        // Ends in the updateRoomCount and onLinkMicCountChanged hooks through onAutoClosePhone.
        onAutoClosePhone(value);
    }
}
