/*
 * The live room's overlay fragment. onViewCreated binds the views, builds the RoomMessageList and
 * wires the buttons, then attaches itself to the RoomHost, which setPresenter must supply
 * beforehand. The host then pushes room state in through the RoomView callbacks. Most callbacks
 * check isReady(), since they can arrive before the view exists or after it is gone. Values such
 * as the follow state, online users and red bags are kept in fields even when nothing can be
 * drawn. A main-thread handler and two CountDownTimers drive the timed hides and countdowns, and
 * onDestroyView stops them. A viewer's link-mic runs checkLink, then applyLink, with requestLink
 * to withdraw or end it; lianmaiActive decides which of these the link button sends.
 */
package com.beltetix.quyouchat.live.room;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.RedBagRainView;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.beltetix.quyouchat.bean.RedBagMsg;
import com.beltetix.quyouchat.bean.RoomHistoryTextMsg;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.RoomMenu;
import com.beltetix.quyouchat.bean.RoomPKBao;
import com.beltetix.quyouchat.bean.RoomPKInfo;
import com.beltetix.quyouchat.bean.RoomPKResult;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.bean.http.LianMaiSweetTipsResponse;
import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.beltetix.quyouchat.dialog.gift.GiftPanelRechargeDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.activity.RoomBaseActivity;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.bean.RoomMsgBean;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.state.RoomMsgType2;
import com.beltetix.quyouchat.room.ui.DismissListener;
import com.beltetix.quyouchat.room.ui.RoomHost;
import com.beltetix.quyouchat.room.ui.RoomView;
import com.beltetix.quyouchat.room.view.RoomHeartLayout;
import com.beltetix.quyouchat.room.view.NobleSeatPopup;
import com.beltetix.quyouchat.room.view.RoomMenuWindow;
import com.beltetix.quyouchat.room.view.RoomSharePopup;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.room.view.PkRankPopup;
import com.beltetix.quyouchat.room.view.RoomBoxAwardDialog;
import com.beltetix.quyouchat.room.view.pk.PkInvitePopup;
import com.beltetix.quyouchat.room.view.wheelsurf.WheelSurfDialog;
import com.beltetix.quyouchat.room.view.pk.PkSelectPopup;
import com.beltetix.quyouchat.room.widget.PkStartPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.beltetix.quyouchat.room.view.redbag.RedBagListDialog;
import com.beltetix.quyouchat.room.view.RoomInputWindow;
import com.beltetix.quyouchat.room.view.UserTipsDialog;
import com.beltetix.quyouchat.room.view.gift.BigGiftPanel;
import com.beltetix.quyouchat.my.activity.QycReportActivity;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiListView;
import com.beltetix.quyouchat.room.view.lianmai.LianmaiManagerDialog;
import com.beltetix.quyouchat.room.view.manager.LiveRoomManagerDialog;
import com.beltetix.quyouchat.room.widget.RoomMessageList;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.cts.ihttp.bean.RedBagRain;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import chat.text.span.listener.ChatSpanListener;
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

/**
 * Page 1 of RoomMainFragment: the live room's own UI over the video. It is the room screen's
 * RoomView: the anchor bar with the online users, the chat list (RoomMessageList), danmu, enter
 * effects, likes, the box / red bag / gift countdowns and the PK and link-mic state; its buttons
 * go back to the screen through RoomHost. Link-mic requests of a viewer are sent from here.
 */
public class LiveRoomFragment extends Fragment implements RoomView, ChatSpanListener {

    /**
     * Set when checkLink sends a check; while it is true, checkLink sends nothing more.
     */
    boolean requesting;

    /**
     * Taken in onViewCreated and shared with the message list, the input window and
     * LinkRouter-style callers, so they do not hold the activity strongly.
     */
    WeakReference<Activity> activityRef;

    /**
     * The viewer's waiting dialog for a link application; onLianmaiAccept dismisses it when it is
     * showing.
     */
    LianMaiApplyDialog waitDialog;

    /**
     * Set through setPresenter. Without it the input, gift and link-mic menu actions do nothing,
     * and the view is never attached to a host.
     */
    RoomHost linkHost;

    /**
     * A handler on the main looper for the delayed hides of the barrage, enter and gift-tip lines.
     * onDestroyView removes every pending callback so none runs on a dead view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View rootView;
    private RoomMessageList messageList;
    private ImageView masterFaceView;
    private TextView masterNameView;
    private TextView roomScoreView;
    private TextView onlineCountView;
    private TextView followView;
    private TextView roomNumView;
    private LinearLayout topUsersLayout;
    private View pkLayout;
    private TextView pkTextView;
    private TextView barrageView;
    private TextView enterView;
    private View boxLayout;
    private TextView boxTimeView;
    private View redBagLayout;
    private TextView redBagNumView;
    private TextView giftTipsView;
    private TextView giftCountdownView;
    private TextView bannerView;
    private RoomHeartLayout heartLayout;
    private RedBagRainView redBagRainView;
    private BigGiftPanel bigGiftPanel;
    private RoomInputWindow inputWindow;
    private UserTipsDialog userTipsDialog;

    /**
     * Users added with sort are kept in descending score order; only the first three are drawn, in
     * refreshTopUsers.
     */
    private final List<RoomUserInfo> onlineUsers = new ArrayList<>();
    /**
     * Grows with each showRedBag until resetRoom clears it; its size is the number on the red bag
     * badge.
     */
    private final List<RedBagMsg> redBags = new ArrayList<>();
    private int onlineCount;
    private int followState;
    private boolean adminEnabled;
    private boolean pkRunning;
    private boolean lianmaiActive;
    private long historyBeanNum;
    private int rocketExpire;
    /**
     * Toggled by menu item 0; while it is set, showBarrage drops every line, and the menu shows
     * the current state.
     */
    private boolean danmakuClosed;
    private boolean bigFont;
    private LianMaiListView lianMaiListView;
    private PkStartPanel pkStartPanel;
    private RoomBoxAwardDialog boxDialog;
    /**
     * The box timer's last remaining milliseconds. A box dialog opened mid-countdown starts from
     * this value, and it is 0 once the box can be claimed.
     */
    private long boxLeft;
    /**
     * The opponent's uid in the running PK, worked out in startPk and passed to the PK rank popup.
     */
    private String pkToRoomId;
    /**
     * Index 0 holds this room's side and index 1 the opponent's; both are filled in onViewCreated,
     * before any PK data can be set.
     */
    @SuppressWarnings("unchecked")
    private final BaseQuickAdapter<LiveUserPkBean, BaseViewHolder>[] pkContributions = new BaseQuickAdapter[2];
    private CountDownTimer boxTimer;
    private CountDownTimer giftTimer;

    public void setPresenter(RoomHost host) {
        this.linkHost = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_live_room, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Taken first, because the message list and the input window are built with it.
        activityRef = new WeakReference<>(getActivity());
        masterFaceView = view.findViewById(ViewIds.room_user_photo);
        masterNameView = view.findViewById(R.id.live_room_master_name);
        roomScoreView = view.findViewById(ViewIds.room_user_score);
        onlineCountView = view.findViewById(ViewIds.room_user_num);
        followView = view.findViewById(R.id.live_room_follow);
        roomNumView = view.findViewById(R.id.live_room_num_id);
        topUsersLayout = view.findViewById(R.id.live_room_top_users);
        pkLayout = view.findViewById(ViewIds.room_pk_layout);
        pkTextView = view.findViewById(ViewIds.room_pk_tips);
        barrageView = view.findViewById(ViewIds.room_barrage_item_msg);
        enterView = view.findViewById(ViewIds.room_in_nickname);
        boxLayout = view.findViewById(ViewIds.room_box_layout);
        boxTimeView = view.findViewById(ViewIds.room_box_time);
        redBagLayout = view.findViewById(ViewIds.room_red_bag_layout);
        redBagNumView = view.findViewById(ViewIds.room_red_bag_num);
        giftTipsView = view.findViewById(ViewIds.room_win_tips);
        giftCountdownView = view.findViewById(R.id.live_room_gift_countdown);
        bannerView = view.findViewById(R.id.live_room_banner);
        heartLayout = view.findViewById(ViewIds.room_heart_layout);
        redBagRainView = view.findViewById(R.id.live_room_red_bag_rain);
        bigGiftPanel = view.findViewById(ViewIds.big_gift_panel);
        lianMaiListView = view.findViewById(ViewIds.room_lianmai_list_layout);
        lianMaiListView.setOnUpdateRoomInfoListener(this);

        RecyclerView listView = view.findViewById(ViewIds.room_msg_list_view);
        RecyclerView pkListView = view.findViewById(ViewIds.room_msg_list_view_big);
        // The message list drives both the normal list and the large one used in PK or big-font
        // mode. resetLayoutHeight(false) sets it to the normal height before attach().
        messageList = new RoomMessageList(activityRef, listView, pkListView, this, this);
        messageList.resetLayoutHeight(false);
        messageList.attach();

        view.findViewById(R.id.live_room_input).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showInput(null)));
        view.findViewById(R.id.live_room_like).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> onLikeClick()));
        view.findViewById(R.id.live_room_gift).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showGiftDialog()));
        // The close button leaves as back does: a viewer's exit, the anchor's end of the live.
        view.findViewById(R.id.live_room_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }));
        // Only a RoomBaseActivity can follow; any other host activity ignores the tap.
        followView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            if (getActivity() instanceof RoomBaseActivity) {
                ((RoomBaseActivity) getActivity()).followAnchor();
            }
        }));
        // The room menu; the host keeps its 管理 item.
        view.findViewById(R.id.live_room_menu).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            // The item listener must dismiss a window that is still being constructed. A lambda
            // cannot read a local variable before it is assigned, so a one-slot array holds the
            // window instead.
            RoomMenuWindow[] menu = new RoomMenuWindow[1];
            menu[0] = new RoomMenuWindow(getContext(), isSelfRoom(), (adapter, item, position) -> {
                menu[0].dismiss();
                onMenuItem(((RoomMenu) adapter.getItem(position)).getType());
            });
            // The menu shows the current state: danmaku off, the mic muted (false without a host),
            // and whether this is the anchor's own room.
            menu[0].showWithState(rootView, danmakuClosed, linkHost != null && linkHost.isMicMuted(), isSelfRoom());
        }));
        // The host's PK button: the PK entry, whose invite goes on to the anchors on air (hideLoading).
        view.findViewById(R.id.live_room_pk).setOnClickListener(DotOnclickListener.getDotOnclickListener(v ->
                new PkInvitePopup(getContext(), this).showAtLocation(rootView, Gravity.BOTTOM, 0, 0)));
        // The PK contributions of each side: a tap opens the PK rank of that side.
        pkContributions[0] = contributionList(view.findViewById(ViewIds.room_pk_center_left_contribution_recyclerview), 0);
        pkContributions[1] = contributionList(view.findViewById(ViewIds.room_pk_center_right_contribution_recyclerview), 1);
        // The PK button shows only in the anchor's own room.
        view.findViewById(R.id.live_room_pk).setVisibility(isSelfRoom() ? View.VISIBLE : View.GONE);
        // The box badge opens the box: counting down, then claimable.
        boxLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            // A new dialog is built on each tap and starts from the current boxLeft. Because it is
            // stored in boxDialog, the running box timer keeps updating it.
            boxDialog = new RoomBoxAwardDialog(getContext(), boxLeft);
            // Once the award is taken the badge hides, and a QycRoomPlayerActivity reloads the
            // room's box.
            boxDialog.setAwardListener(() -> {
                boxLayout.setVisibility(View.GONE);
                if (getActivity() instanceof QycRoomPlayerActivity) {
                    ((QycRoomPlayerActivity) getActivity()).loadRoomBox();
                }
            });
            boxDialog.show();
        }));
        // The red bag badge opens the room's red bags to snatch.
        redBagLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> new RedBagListDialog(getContext(), this).show()));
        // The online count opens the noble seats; a seated user's row opens the user's card.
        onlineCountView.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            NobleSeatPopup seats = new NobleSeatPopup(getContext());
            seats.setOnItemClickListener((adapter, item, position) -> {
                RoomUserInfo user = (RoomUserInfo) adapter.getItem(position);
                showUserTips(user.getUid(), user.getNickname(), user.getMystery());
            });
            seats.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }));
        view.findViewById(ViewIds.room_menu_lianmai).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            // The same button withdraws or ends a link while one is active, and otherwise starts a
            // new check.
            if (lianmaiActive) {
                requestLink(RoomManager.getInstance().getRoomId());
            } else {
                checkLink(RoomManager.getInstance().getRoomId());
            }
        }));
        // The anchor bar is drawn from RoomManager at once; later changes arrive through
        // onMasterInfoUpdated.
        setMasterInfo(RoomManager.getInstance().getMasterAppface(), RoomManager.getInstance().getMasterNickname(),
                RoomManager.getInstance().getHonor());
        // Attaching comes last, so every view the host may update already exists when its first
        // callback arrives.
        if (linkHost != null) {
            linkHost.attachRoomView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageList != null) {
            messageList.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (messageList != null) {
            messageList.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending hides go before the views do; the timers are cancelled and the message list and
        // big-gift panel released as well.
        handler.removeCallbacksAndMessages(null);
        cancelTimers();
        if (messageList != null) {
            messageList.detach();
        }
        if (bigGiftPanel != null) {
            bigGiftPanel.release();
        }
        super.onDestroyView();
    }

    /**
     * Each timer is cancelled and its field set to null, so a later countdown always starts a new
     * timer.
     */
    private void cancelTimers() {
        if (boxTimer != null) {
            boxTimer.cancel();
            boxTimer = null;
        }
        if (giftTimer != null) {
            giftTimer.cancel();
            giftTimer = null;
        }
    }

    /**
     * True only while the fragment's view exists and it is attached to an activity; UI callbacks
     * check this before drawing.
     */
    private boolean isReady() {
        return rootView != null && isAdded();
    }

    private void showInput(String atName) {
        // Nothing opens without a host or context. The window is created once and reused, with the
        // name to mention passed on each show.
        if (linkHost == null || getContext() == null) {
            return;
        }
        if (inputWindow == null) {
            inputWindow = new RoomInputWindow(getContext(), linkHost, activityRef);
        }
        inputWindow.show(rootView, Gravity.BOTTOM, 0, 0, atName);
    }

    private void showGiftDialog() {
        if (linkHost == null || getContext() == null) {
            return;
        }
        new GiftPanelRechargeDialog(getContext(), linkHost).show();
    }

    private void onLikeClick() {
        if (linkHost != null) {
            linkHost.onLikeClick();
        }
        // The like animation plays locally even when there is no host to send the like to.
        playLikeAnim();
    }

    /** A room menu item, by its type (RoomMenuWindow). */
    private void onMenuItem(int type) {
        String roomId = RoomManager.getInstance().getRoomId();
        // Type 0 flips danmakuClosed and hides the current barrage line at once, whichever way it
        // flipped.
        if (type == 0) {            // 弹幕: the danmu over the room on or off
            danmakuClosed = !danmakuClosed;
            barrageView.setVisibility(View.GONE);
        } else if (type == 1) {     // 分享
            new RoomSharePopup(getContext(), linkHost, null).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else if (type == 2) {     // 小窗
            linkHost.hideMessages();
        } else if (type == 3) {     // 连麦: the viewers on the anchor's mic
            // The link-mic manager takes the "setting_link_mis" preference, which defaults to true
            // when unset.
            LianmaiManagerDialog dialog = new LianmaiManagerDialog(getContext(),
                    (boolean) AppConfig.getInstance().getPrefs().getValue("setting_link_mis", true));
            dialog.setRoomId(roomId);
            dialog.show();
        } else if (type == 5) {     // 翻转
            linkHost.switchCamera();
        } else if (type == 6) {     // 耳返 (the host's in-ear monitoring)
            linkHost.closeRoom();
        } else if (type == 7) {     // 管理: admins and muted viewers
            LiveRoomManagerDialog dialog = new LiveRoomManagerDialog(getContext(), isSelfRoom());
            dialog.setRoomId(roomId);
            dialog.show();
        } else if (type == 8) {     // 大字体
            // Big font is a toggle that switches the message list's PK mode on and off.
            bigFont = !bigFont;
            messageList.setPkMode(bigFont);
        } else if (type == 9) {     // 举报
            QycReportActivity.startForUser(getContext(), roomId, null, "live");
        }
    }

    // ---- link-mic of a viewer ----

    /** First step: may this viewer link with the anchor (ApplyLinkCallback answers). */
    private void checkLink(String roomId) {
        // While an earlier check is still marked as requesting, the tap is ignored, so double taps
        // send one request.
        if (requesting) {
            return;
        }
        requesting = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/check"), params,
                new ApplyLinkCallback(this, LianMaiSweetTipsResponse.class, roomId));
    }

    /** The viewer confirmed: the application goes to the anchor, then the viewer waits. */
    void applyLink(String roomId) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", roomId);
        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/apply"), params,
                new LinkRetryCallback(this, LianMaiSweetTipsResponse.class, roomId));
    }

    /** Withdraws a waiting application or ends a running link. */
    void requestLink(String targetId) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("roomid", targetId);
        // On result 1 the link is marked inactive. Other results show the server's message when it
        // has one, and a network failure changes nothing here.
        SignedApi.post(ServerUrls.getApiUrl("/live/linkmic/cancel"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    lianmaiActive = false;
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    // ---- ChatSpanListener: a name in the chat list was tapped ----

    @Override
    public void onClickSpan(android.widget.TextView textView, CustomClickableSpan span) {
        // The tapped name's uid comes from the view's tag. A missing, non-string or empty tag does
        // nothing.
        Object tag = textView.getTag(ViewIds.span_tag_uid);
        if (!(tag instanceof String) || TextUtils.isEmpty((String) tag)) {
            return;
        }
        String uid = (String) tag;
        // A uid starting with "unit_" is not a user. "unit_share" opens sharing (only with a host)
        // and "unit_wheel_surf_bao" opens the lucky wheel; any other unit_ value is ignored.
        if (uid.startsWith("unit_")) {
            if ("unit_share".equals(uid) && linkHost != null) {
                linkHost.showShare(0, null);
            } else if ("unit_wheel_surf_bao".equals(uid)) {
                new WheelSurfDialog(getContext()).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
            return;
        }
        Object nick = textView.getTag(ViewIds.span_tag_nickname);
        Object mystery = textView.getTag(ViewIds.span_tag_mystery);
        // A missing or wrongly typed nickname tag falls back to "", and the mystery tag falls back
        // to 0.
        showUserTips(uid, nick instanceof String ? (String) nick : "", mystery instanceof Integer ? (Integer) mystery : 0);
    }

    @Override
    public void onSpanClickCancel(android.widget.TextView textView) {
    }

    @Override
    public void onSpanTextBind(android.widget.TextView textView, String text) {
    }

    private void showUserTips(String uid, String nickname, int mystery) {
        if (getContext() == null) {
            return;
        }
        // The user card is created once, with the host as its listener, and rebound for each user.
        if (userTipsDialog == null) {
            userTipsDialog = new UserTipsDialog(getContext());
            userTipsDialog.setListener(linkHost);
        }
        userTipsDialog.bindUser(false, uid, nickname, mystery);
        userTipsDialog.show();
    }

    // ---- messages ----

    private RoomMsgBean newMessage(RoomMsgType2 type, String uid, String nickname, int sex, int costlevel, int rcostlevel,
                                   String content, RoomHonor honor, int mystery, int noblelevel) {
        RoomMsgBean bean = new RoomMsgBean();
        bean.setType(type);
        // Share, RedBagSended and WheelSurfBao messages get item type 1 and every other type gets
        // 0; the list uses this to choose the row layout.
        bean.setItemType(type == RoomMsgType2.Share || type == RoomMsgType2.RedBagSended || type == RoomMsgType2.WheelSurfBao ? 1 : 0);
        // A null uid is stored as "", so list code comparing uids never meets null.
        bean.setUid(uid == null ? "" : uid);
        bean.setNickname(nickname);
        bean.setSex(sex);
        bean.setCostlevel(costlevel);
        bean.setRcostlevel(rcostlevel);
        bean.setMsg(content);
        bean.setMystery(mystery);
        bean.setNoblelevel(noblelevel);
        // Without an honor the message keeps no honor label and no nickname color.
        if (honor != null) {
            bean.setHonor(honor.getU());
            bean.setNicknameColor(honor.getColor());
        }
        return bean;
    }

    private void addMessage(RoomMsgBean bean) {
        // Before the list exists, or after it has been detached, messages go into RoomManager's
        // room message list.
        if (messageList == null) {
            RoomManager.getInstance().getRoomMsgs().add(bean);
            return;
        }
        messageList.addMessage(bean);
    }

    @Override
    public void addChatMessage(RoomMsgType2 type, String uid, String nickname, String appface, int level, int costlevel, int rcostlevel,
                               int sex, String content, RoomHonor honor, int mystery, int noblelevel) {
        addMessage(newMessage(type, uid, nickname, sex, costlevel, rcostlevel, content, honor, mystery, noblelevel));
    }

    @Override
    public void addGiftMessage(RoomMsgType2 type, String uid, String nickname, String appface, int level, int costlevel, int rcostlevel,
                               int sex, String msg, int giftId, int giftNum, int repeatNum, String giftName, int winCoin, int show,
                               RoomHonor honor, int mystery, String fileUrl, String fileMd5, int effectType, int noblelevel,
                               List<GiftInfo> blindBox) {
        // A non-empty blindBox turns the line into a BlindBox message whatever type was passed.
        // The text is the gift message prefixed with "送出 ".
        RoomMsgBean bean = newMessage(blindBox != null && !blindBox.isEmpty() ? RoomMsgType2.BlindBox : type, uid, nickname, sex,
                costlevel, rcostlevel, "送出 " + msg, honor, mystery, noblelevel);
        bean.setGiftId(giftId);
        bean.setBlindBoxGift(blindBox);
        addMessage(bean);
        // The big-gift effect, as the 1v1 chat plays it: a gift the anchor receives from another.
        if (bigGiftPanel != null) {
            // The third argument is true when the sender is someone else: the own uid is turned
            // into text and compared with uid, so own uid 42 and sender "42" give false.
            bigGiftPanel.addGift(giftId, giftNum, !(AppConfig.getInstance().getUid() + "").equals(uid), appface,
                    RoomManager.getInstance().getMasterAppface(), fileUrl, fileMd5, effectType, blindBox);
        }
        // A gift that won coins adds a second, empty Win line that carries the coin amount.
        if (winCoin > 0) {
            RoomMsgBean win = newMessage(RoomMsgType2.Win, uid, nickname, sex, costlevel, rcostlevel, "", honor, mystery, noblelevel);
            win.setWinCoin(winCoin);
            addMessage(win);
        }
    }

    @Override
    public void addRoomMessage(RoomMsgType2 type, String uid, String title, String content) {
        addMessage(newMessage(type, uid, title, 0, 0, 0, content, null, 0, 0));
    }

    @Override
    public void addSystemMessage(RoomMsgType2 type, String uid, String title, String content) {
        addRoomMessage(type, uid, title, content);
    }

    @Override
    public void showSystemMessage(RoomMsgType2 type, String string, String string2, String string3) {
        addRoomMessage(type, string, string2, string3);
    }

    @Override
    public void showRoomMessage(RoomMsgType2 type, String string, String string2, String string3, int code, int code2, int anchorLevel,
                                int userLevel, String time, int extra, int itemId, int coinNum, String content, long giftId, int giftNum,
                                RoomHonor honor, int propType, String propHours, String title, int showGift, int bSelfChat,
                                List<GiftInfo> giftInfos) {
        // Only the fields newMessage takes, the gift id (cut to int) and the gift list are kept;
        // the other arguments are not used here.
        RoomMsgBean bean = newMessage(type, string, string2, 0, 0, 0, content, honor, 0, 0);
        bean.setGiftId((int) giftId);
        bean.setBlindBoxGift(giftInfos);
        addMessage(bean);
    }

    @Override
    public void showHistoryMessages(List<RoomHistoryTextMsg> messages) {
        // The history items carry nothing this list draws.
    }

    @Override
    public void showHistory(List<RoomHistoryTextMsg> arraylist) {
        showHistoryMessages(arraylist);
    }

    @Override
    public void showTipsMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Empty tips are dropped; the rest appear as System lines titled with
            // room_system_title.
            addRoomMessage(RoomMsgType2.System, "", getString(R.string.room_system_title), msg);
        }
    }

    @Override
    public void showAnnouncement(String text) {
        showTipsMessage(text);
    }

    @Override
    public void showBarrage(String uid, String nickname, int mystery, int noblelevel, String appface, String content, String member) {
        // One barrage line shows at a time, and each new line replaces the last; nothing shows
        // while the view is not ready or danmaku is off.
        if (!isReady() || danmakuClosed) {
            return;
        }
        barrageView.setText(nickname + ": " + content);
        barrageView.setVisibility(View.VISIBLE);
        // Removing before posting restarts the 5 s timer, so each new line stays a full 5 s.
        handler.removeCallbacks(hideBarrage);
        handler.postDelayed(hideBarrage, 5000);
    }

    /**
     * Checks for null because the view field may already have been released when the hide runs.
     */
    private final Runnable hideBarrage = () -> {
        if (barrageView != null) {
            barrageView.setVisibility(View.GONE);
        }
    };

    @Override
    public void showEnterEffect(String uid, int sex, int level, String nickname, String levelBgColor, int rank, String desc, int color,
                                RoomHonor honor, String car, String carSvg, String effect, String royalMsg, String fromMsg,
                                int noblelevel, int mystery) {
        if (!isReady()) {
            return;
        }
        // A rider's car drives in on the big-gift panel (an SVGA movie, effect type 1).
        int carId = car == null || !car.matches("\\d+") ? 0 : Integer.parseInt(car);
        // The car id is parsed only when car is all digits, so "12" gives 12 while null or "a1"
        // gives 0. A car plays only with effect "1" and either a car id above 0 or an SVGA file.
        if (bigGiftPanel != null && "1".equals(effect) && (carId > 0 || !TextUtils.isEmpty(carSvg))) {
            bigGiftPanel.addGift(carId, 1, false, "", "", carSvg, "", 1, null);
        }
        // Without a description the line reads the nickname followed by 进入直播间.
        String text = nickname + " " + (TextUtils.isEmpty(desc) ? "进入直播间" : desc);
        enterView.setText(text);
        ((View) enterView.getParent()).setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideEnter);
        // The enter line's parent hides 3 s after the latest entry, since each entry restarts the
        // timer.
        handler.postDelayed(hideEnter, 3000);
    }

    private final Runnable hideEnter = () -> {
        if (enterView != null) {
            ((View) enterView.getParent()).setVisibility(View.GONE);
        }
    };

    @Override
    public void playLikeAnim() {
        if (heartLayout != null) {
            heartLayout.addHeart();
        }
    }

    // ---- anchor and users ----

    @Override
    public void setMasterInfo(String appface, String nickname, RoomHonor honor) {
        if (!isReady()) {
            return;
        }
        // An empty avatar URL keeps the image already shown, while the name is always replaced.
        if (!TextUtils.isEmpty(appface)) {
            GlideImageLoader.loadCircleImage(masterFaceView, appface);
        }
        masterNameView.setText(nickname);
    }

    @Override
    public void showHonor(String accid, String certify, RoomHonor honor) {
        setMasterInfo(accid, certify, honor);
    }

    @Override
    public void onMasterInfoUpdated() {
        setMasterInfo(RoomManager.getInstance().getMasterAppface(), RoomManager.getInstance().getMasterNickname(),
                RoomManager.getInstance().getHonor());
    }

    @Override
    public void showRoomTitle(String title) {
        if (isReady() && !TextUtils.isEmpty(title)) {
            masterNameView.setText(title);
        }
    }

    @Override
    public void setFollowState(int follow) {
        // The state is stored even when the view is not ready, so showFollowTip can apply it
        // later.
        followState = follow;
        if (isReady()) {
            // The follow button hides when already following (1) or in one's own room, and shows
            // in every other case.
            followView.setVisibility(follow == 1 || isSelfRoom() ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isSelfRoom() {
        // It is one's own room when the own uid, as text, equals the room id.
        return (AppConfig.getInstance().getUid() + "").equals(RoomManager.getInstance().getRoomId());
    }

    @Override
    public void showFollowTip() {
        setFollowState(followState);
    }

    @Override
    public void setAdminEnabled(boolean enabled) {
        adminEnabled = enabled;
    }

    @Override
    public void setRoomNumId(String roomNumId) {
        if (isReady()) {
            roomNumView.setText(TextUtils.isEmpty(roomNumId) ? "" : "ID:" + roomNumId);
        }
    }

    @Override
    public void setOnlineCount(int count) {
        onlineCount = count;
        if (isReady()) {
            onlineCountView.setText(String.valueOf(count));
        }
    }

    @Override
    public void showOnlineCount(int onlineCount) {
        setOnlineCount(onlineCount);
    }

    @Override
    public RoomUserInfo findOnlineUser(String uid) {
        if (uid == null) {
            return null;
        }
        for (RoomUserInfo user : onlineUsers) {
            if (uid.equals(user.getUid())) {
                return user;
            }
        }
        return null;
    }

    @Override
    public RoomUserInfo findUserInfo(String uid) {
        return findOnlineUser(uid);
    }

    /** Adds a user to the top list, ordered by score (high first) when sort is set. */
    @Override
    public void addOnlineUser(RoomUserInfo user, boolean sort) {
        // A null user, or one whose uid is already listed, is ignored, so no uid appears twice.
        if (user == null || findOnlineUser(user.getUid()) != null) {
            return;
        }
        // With sort set, the new user goes before the first user with a lower score, and ties go
        // after equal scores. For scores [90, 50, 50], adding 60 gives index 1 and adding 50 gives
        // index 3. Without sort the user is appended.
        int index = onlineUsers.size();
        if (sort) {
            for (int i = 0; i < onlineUsers.size(); i++) {
                if (user.getScore() > onlineUsers.get(i).getScore()) {
                    index = i;
                    break;
                }
            }
        }
        onlineUsers.add(index, user);
        refreshTopUsers();
    }

    @Override
    public void removeOnlineUser(RoomUserInfo user, boolean stealth) {
        // Removes by object equality and redraws only when something was actually removed.
        if (user != null && onlineUsers.remove(user)) {
            refreshTopUsers();
        }
    }

    @Override
    public void clearTopUsers() {
        onlineUsers.clear();
        refreshTopUsers();
    }

    @Override
    public void updateUserList(List<RoomUserInfo> list, boolean isRefresh, int viewerCount) {
        // A refresh replaces the list; otherwise the new users are merged in by score. Either way
        // the online count takes viewerCount.
        if (isRefresh) {
            onlineUsers.clear();
        }
        if (list != null) {
            for (RoomUserInfo user : list) {
                addOnlineUser(user, true);
            }
        }
        refreshTopUsers();
        setOnlineCount(viewerCount);
    }

    private void refreshTopUsers() {
        if (!isReady()) {
            return;
        }
        topUsersLayout.removeAllViews();
        // Avatars are 32 dp square: at density 3.0 that is 96 px.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        // At most the first three users are drawn, each opening the user card on a tap.
        for (int i = 0; i < onlineUsers.size() && i < 3; i++) {
            RoomUserInfo user = onlineUsers.get(i);
            ImageView face = new ImageView(getContext());
            face.setContentDescription(user.getNickname());
            // Users with mystery 1 get no avatar image, only the empty circle slot.
            if (user.getMystery() != 1 && !TextUtils.isEmpty(user.getAppface())) {
                GlideImageLoader.loadCircleImage(face, user.getAppface());
            }
            face.setOnClickListener(v -> showUserTips(user.getUid(), user.getNickname(), user.getMystery()));
            topUsersLayout.addView(face, new LinearLayout.LayoutParams(size, size));
        }
    }

    // ---- balance, score, gifts ----

    @Override
    public void setHistoryBeanNum(long num) {
        historyBeanNum = num;
    }

    @Override
    public void updateRoomScore(int roomScore, int room2Score) {
        if (isReady()) {
            roomScoreView.setText(String.valueOf(roomScore));
        }
    }

    @Override
    public void updateBalance(int coin, int gold, int propsNum, int propsId, boolean useCharmBalance) {
        // Coin and gold go to RoomManager; the props arguments and useCharmBalance are not used
        // here.
        RoomManager.getInstance().setCoin(coin);
        RoomManager.getInstance().setGold(gold);
    }

    @Override
    public void updatePropsNum(int num, int propsId) {
    }

    @Override
    public void setRocketExpire(int rocketExpire) {
        this.rocketExpire = rocketExpire;
    }

    @Override
    public void startGiftCountdown(int giftId, int giftNum, int giftTime) {
        // A non-positive time is ignored; any running gift countdown is replaced.
        if (!isReady() || giftTime <= 0) {
            return;
        }
        if (giftTimer != null) {
            giftTimer.cancel();
        }
        giftCountdownView.setVisibility(View.VISIBLE);
        // For giftTime 10 the timer runs 10000 ms, ticking every second. The label shows whole
        // seconds left, truncated, and hides at the end.
        giftTimer = new CountDownTimer(giftTime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                giftCountdownView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                giftCountdownView.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void showGiftWinTips(String giftName, int num, int winCoin) {
        if (!isReady()) {
            return;
        }
        // The win amount is formatted by formatWanDecimal and followed by 金币.
        giftTipsView.setText(giftName + "x" + num + " 中奖 " + ChatUtils.formatWanDecimal(winCoin) + "金币");
        giftTipsView.setVisibility(View.VISIBLE);
        // Each tip posts its own hide 3 s later; onDestroyView removes any still pending.
        handler.postDelayed(() -> giftTipsView.setVisibility(View.GONE), 3000);
    }

    @Override
    public void showGiftWinAnim(int count, List<RichMessage> first, String giftUrl, String userName, String sendGiftDesc) {
        if (isReady() && !TextUtils.isEmpty(sendGiftDesc)) {
            giftTipsView.setText(userName + " " + sendGiftDesc);
            giftTipsView.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> giftTipsView.setVisibility(View.GONE), 3000);
        }
    }

    @Override
    public boolean isSelfGiftHidden() {
        return false;
    }

    @Override
    public void updateDayGirlGod(List<String> list) {
    }

    @Override
    public void updateDayGirlGod(ChatRoomUserInfoResponse.DayGirlGod dayGirlGod) {
    }

    // ---- box, red bags ----

    @Override
    public void showBoxCountdown(int seconds, boolean resume) {
        if (!isReady()) {
            return;
        }
        if (boxTimer != null) {
            boxTimer.cancel();
        }
        boxLayout.setVisibility(View.VISIBLE);
        // With resume set, RoomManager already runs this countdown. Otherwise RoomManager's
        // countdown is started in milliseconds alongside the one shown here.
        if (!resume) {
            RoomManager.getInstance().startCountdown(true, seconds * 1000L);
        }
        boxTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = millisUntilFinished / 1000;
                // The text is minutes and seconds: 125 s left shows "02:05".
                boxTimeView.setText(String.format("%02d:%02d", left / 60, left % 60));
                boxLeft = millisUntilFinished;
                if (boxDialog != null) {
                    boxDialog.updateCountdown(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // At the end the badge reads 领取, boxLeft becomes 0 and an open box dialog is told
                // the box can be claimed.
                boxTimeView.setText("领取");
                boxLeft = 0;
                if (boxDialog != null) {
                    boxDialog.updateCountdown(0);
                }
            }
        }.start();
    }

    @Override
    public void showCountdown(String text, int total, long countdown) {
        // The countdown arrives in milliseconds and is cut to whole seconds, resuming
        // RoomManager's countdown rather than starting it.
        showBoxCountdown((int) (countdown / 1000), true);
    }

    @Override
    public void showRedBag(RedBagMsg msg) {
        if (msg == null) {
            return;
        }
        // Stored even when the view is not ready, so the next badge update counts it.
        redBags.add(msg);
        if (isReady()) {
            redBagLayout.setVisibility(View.VISIBLE);
            redBagNumView.setText(String.valueOf(redBags.size()));
        }
    }

    @Override
    public void showRedBagMsg(RedBagMsg data) {
        showRedBag(data);
    }

    @Override
    public void startRedBagRain(RedBagRain data) {
        // The rain view shows and queues each rain it receives.
        if (isReady() && data != null) {
            redBagRainView.setVisibility(View.VISIBLE);
            redBagRainView.enqueueRedBag(data);
        }
    }

    @Override
    public void showRedBagRain(RedBagRain data) {
        startRedBagRain(data);
    }

    @Override
    public void stopRedBagRain(RedBagRain data) {
        if (isReady()) {
            redBagRainView.clearAndStop();
            redBagRainView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRedBagRainResult(RedBagRain data) {
        stopRedBagRain(data);
    }

    // ---- screen state ----

    @Override
    public void resetPlayerView() {
        if (messageList != null) {
            messageList.resetLayoutHeight(false);
        }
    }

    @Override
    public void showLiveEnd() {
        hideAllDialogs();
    }

    @Override
    public void resetRoom() {
        // Clears everything tied to the previous room: messages, users, red bags, PK state and
        // timers, then hides the badges.
        if (messageList != null) {
            messageList.clearMessages();
            messageList.resetLayoutHeight(false);
            messageList.refresh();
        }
        onlineUsers.clear();
        redBags.clear();
        refreshTopUsers();
        clearPk();
        cancelTimers();
        if (isReady()) {
            boxLayout.setVisibility(View.GONE);
            redBagLayout.setVisibility(View.GONE);
            giftCountdownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshRoomInfo() {
        onMasterInfoUpdated();
    }

    @Override
    public void onRoomExit() {
        hideAllDialogs();
    }

    @Override
    public void hideAllDialogs() {
        if (inputWindow != null && inputWindow.isShowing()) {
            inputWindow.dismiss();
        }
        if (userTipsDialog != null && userTipsDialog.isShowing()) {
            userTipsDialog.dismiss();
        }
    }

    @Override
    public void hideUserCard() {
        if (userTipsDialog != null && userTipsDialog.isShowing()) {
            userTipsDialog.dismiss();
        }
    }

    @Override
    public void showUserCard(RoomMsgType2 type, String uid, String nick, String appface, int user_gender, int user_level,
                             int user_glamour_level, int user_wealth_level, String user_geo, RoomHonor honor, int actorId, int roomId) {
        // Its one caller (a snatched red bag) hands a chat line, in the order of addChatMessage.
        addChatMessage(type, uid, nick, appface, user_gender, user_level, user_glamour_level, user_wealth_level, user_geo,
                honor, actorId, roomId);
    }

    @Override
    public void showBanner(String banner) {
        if (isReady()) {
            bannerView.setText(banner);
            bannerView.setVisibility(TextUtils.isEmpty(banner) ? View.GONE : View.VISIBLE);
        }
    }

    /** The room's bulletin: the anchor's words over the chosen background. */
    @Override
    public void showBulletin(Bulletin bulletin) {
        if (!isReady() || bulletin == null) {
            return;
        }
        // The bulletin's text and background are set together; the view hides when the text is
        // empty.
        View bulletinView = rootView.findViewById(ViewIds.room_announcement_view);
        ((TextView) rootView.findViewById(ViewIds.view_announcement_text)).setText(bulletin.getWord());
        GlideImageLoader.loadImageWithoutPlaceholder(rootView.findViewById(ViewIds.view_announcement_bg), bulletin.getBg());
        bulletinView.setVisibility(TextUtils.isEmpty(bulletin.getWord()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEvent(Event activity) {
    }

    @Override
    public void showEventLayout(List<Event> events) {
    }

    @Override
    public void showWeekStar(WeekStar data) {
    }

    @Override
    public void showLevelUpTips(RoomLevelUpTips data) {
    }

    /** The lucky wheel's pot is full: a line in the chat list whose tap opens the wheel. */
    @Override
    public void showWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao data) {
        // The wheel line carries an empty uid and name and only the text 幸运转盘 >.
        addMessage(newMessage(RoomMsgType2.WheelSurfBao, "", "", 0, 0, 0, "幸运转盘 >", null, 0, 0));
    }

    @Override
    public void showRoomNotice(String bigEmoji, String certify, int slotId, int slotType, String smallEmoji, String nick, String nobel) {
    }

    @Override
    public void showPopup(boolean isShow, String popup, String popupUid, int popupTimes, PopupWindow mPopupWindow) {
        // A null popup, or a view that is not ready, is ignored; otherwise the popup is shown
        // centered or dismissed.
        if (mPopupWindow != null && isReady()) {
            if (isShow) {
                mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            } else {
                mPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void showLockDialog(boolean isShow, String title, String tips, int status) {
    }

    @Override
    public void setRoomStatus(int status) {
    }

    @Override
    public void updateRank(int week_num, int start) {
    }

    @Override
    public void showAnchorTimer(long beginTime, int goalSeconds, int leftMinutes, int leftSeconds, boolean remain) {
    }

    @Override
    public void hideTimer() {
    }

    @Override
    public void showTimer(int current, int level, int nextLeveTime) {
    }

    @Override
    public void hideRoomMenu() {
    }

    @Override
    public void setBeautyEnabled(boolean enable) {
    }

    @Override
    public void showBlockList(List<String> data) {
        // The block list is stored in RoomManager; nothing is drawn here.
        RoomManager.getInstance().setBlockList(data);
    }

    // ---- seats of an audio room: a live room has none ----

    @Override
    public void refreshMic() {
    }

    @Override
    public void showRoomInfo(String roomId, int room_type, int videoType, String roomLabel, String surfaceUrl, int viewerCount,
                             String roomMode, int roomGender, RoomHonor honor, int roomLevel, String notice, int sceneStyle,
                             String bannerUrl, String bgImgUrl, int balance, int consumeScore) {
        // Only the viewer count is used here.
        setOnlineCount(viewerCount);
    }

    @Override
    public void showMicSeat(int seatId) {
    }

    @Override
    public void showSeatState(int seat_id, int lock_mic) {
    }

    @Override
    public void setSeatMute(int seatId, boolean on) {
    }

    @Override
    public void updateUserMute(RoomUserInfo mUser, boolean mute) {
    }

    @Override
    public void updateSeatUser(RoomUserInfo user, boolean onSeat) {
    }

    @Override
    public void showSeatCount(int unlock_mic_num) {
    }

    @Override
    public void hideMicPanel() {
    }

    // ---- PK ----

    private void showPkLayout(String text) {
        // The flag is set even when the view is not ready, so isPkRunning stays correct.
        pkRunning = true;
        if (isReady()) {
            pkLayout.setVisibility(View.VISIBLE);
            pkTextView.setText(text);
        }
        if (messageList != null) {
            // The message list changes to its PK layout whenever the PK layout shows.
            messageList.adjustListLayout(true);
        }
    }

    @Override
    public void startPk(RoomPKStartResponse.RoomPKStartData data) {
        if (data != null && data.getFuser() != null && data.getTuser() != null) {
            String roomId = RoomManager.getInstance().getRoomId();
            // The opponent is whichever side is not this room: with room "100", fuser "100" and
            // tuser "200" it is "200".
            pkToRoomId = roomId.equals(data.getFuser().getUid()) ? data.getTuser().getUid() : data.getFuser().getUid();
            updateUserPk(data.getMy(), data.getTo());
        }
        // Without data the PK layout still shows, with the text "PK".
        showPkLayout(data == null ? "PK" : data.getContent());
    }

    @Override
    public void showPkStart(RoomPKStartResponse.RoomPKStartData item) {
        startPk(item);
    }

    @Override
    public void showPkCountdown(RoomPKStartResponse.RoomPKStartData data, DismissListener dismissListener) {
        startPk(data);
    }

    /** The PK start countdown; the dismiss listener goes on (relay, showPkStart) when it ends. */
    @Override
    public void startPkAnimation(RoomPKStartResponse.RoomPKStartData item, DismissListener dismissListener) {
        if (!isReady()) {
            return;
        }
        // The start panel is created once from its view stub and rebound for each PK start.
        if (pkStartPanel == null) {
            pkStartPanel = new PkStartPanel();
            pkStartPanel.setViews(rootView.findViewById(ViewIds.room_pk_start_timer_viewstub), rootView);
        }
        pkStartPanel.bind(item, dismissListener);
    }

    @Override
    public void updatePkInfo(RoomPKInfo info) {
        if (info != null) {
            showPkLayout(info.getContent());
        }
    }

    @Override
    public void showPkInfo(RoomPKInfo res) {
        updatePkInfo(res);
    }

    @Override
    public void stopPk() {
        clearPk();
    }

    @Override
    public void clearPk() {
        // Clears the flag, hides the layout and returns the message list to its normal layout.
        pkRunning = false;
        if (isReady()) {
            pkLayout.setVisibility(View.GONE);
        }
        if (messageList != null) {
            messageList.adjustListLayout(false);
        }
    }

    @Override
    public void hidePkLayout() {
        clearPk();
    }

    @Override
    public boolean isPkRunning() {
        return pkRunning;
    }

    @Override
    public void startPkBao(RoomPKBao bao) {
    }

    @Override
    public void updatePkBao(RoomPKBao bao) {
    }

    @Override
    public void endPkBao(RoomPKBao bao) {
    }

    @Override
    public void awardPkBao(RoomPKBao bao) {
    }

    @Override
    public void showPkBao(RoomPKBao data) {
    }

    @Override
    public void showPkResult(RoomPKBao res) {
    }

    @Override
    public void showPkBaoEnd(RoomPKBao res) {
    }

    @Override
    public void showPkBaoProgress(RoomPKBao res) {
    }

    @Override
    public void showPkFinalResult(RoomPKResult res) {
        clearPk();
    }

    /** The senders of each side in the PK, most given first. */
    @Override
    public void updateUserPk(List<LiveUserPkBean> myList, List<LiveUserPkBean> giftRank) {
        // Both adapters are set together in onViewCreated, so checking the first is enough. A null
        // list shows as empty.
        if (pkContributions[0] != null) {
            pkContributions[0].setNewData(myList == null ? new ArrayList<>() : myList);
            pkContributions[1].setNewData(giftRank == null ? new ArrayList<>() : giftRank);
        }
    }

    private BaseQuickAdapter<LiveUserPkBean, BaseViewHolder> contributionList(RecyclerView list, int side) {
        BaseQuickAdapter<LiveUserPkBean, BaseViewHolder> adapter = new BaseQuickAdapter<LiveUserPkBean, BaseViewHolder>(
                R.layout.item_live_pk_rank_layout, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LiveUserPkBean item) {
                helper.setText(ViewIds.item_live_rank_nickname, item.getNickname());
                GlideImageLoader.loadCircleImage(helper.getView(ViewIds.item_live_rank_head), item.getAppface());
            }
        };
        // A tap on either side opens that side's PK rank, with this room and the opponent room.
        adapter.setOnItemClickListener((a, v, position) -> new PkRankPopup(getContext(), side, RoomManager.getInstance().getRoomId(),
                pkToRoomId, RoomManager.getInstance().getRoomId(), this).showAtLocation(rootView, Gravity.BOTTOM, 0, 0));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void showPkCandidates(List<LiveUserPkBean> data, List<LiveUserPkBean> data2) {
    }

    @Override
    public void onPkInviteRefused() {
    }

    /** The PK entry's invite: the anchors on air to pick from. */
    @Override
    public void hideLoading() {
        if (isReady()) {
            // The PK select popup opens only while the view is ready.
            new PkSelectPopup(getContext()).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    // ---- link-mic state pushed by the screen ----

    /** The viewers on the anchor's mic, beside the room. */
    @Override
    public void updateLianMaiList(LianMaiListResponse.LianMaiListData data) {
        if (lianMaiListView != null) {
            lianMaiListView.setData(data);
        }
    }

    @Override
    public void showLianMaiList(LianMaiListResponse.LianMaiListData data) {
        updateLianMaiList(data);
    }

    @Override
    public void hideLianMaiList() {
        if (lianMaiListView != null) {
            lianMaiListView.clearList();
        }
    }

    @Override
    public void onLianMaiRefused() {
        lianmaiActive = false;
    }

    @Override
    public void onLianmaiAccept() {
        // An accepted link marks it active and closes the waiting dialog if it is showing.
        lianmaiActive = true;
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void exitLianmai(String roomId) {
        // Leaving while a link is active first sends the cancel request; the flag is cleared in
        // every case.
        if (lianmaiActive) {
            requestLink(roomId);
        }
        lianmaiActive = false;
    }
}
