/*
 * Runs a one-to-one chat screen. It binds NIM message-list and input panels to a session id and
 * loads that session's per-pair data from the server into energyBean. It shows coin, score and
 * sweet-level widgets from that data and routes incoming messages to gift animations and
 * system-tip handlers. Sending messages, gifts and calls is gated on server checks, and energyBean
 * is the state they share: it is null until the chat_room request succeeds, and most actions
 * refuse with ErrorMessages 4 while it is null. onCreateView must run before switchSession, and
 * onActivityCreated creates rechargeHelper, which the send and call paths use.
 */
package com.beltetix.quyouchat.friendlist;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.AvChatLauncher;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.base.ui.view.dialog.IntimacyDialog;
import com.beltetix.quyouchat.base.ui.view.dialog.RealnameAuthDialog;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.base.ui.view.loading.LoadingDialogs;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.bean.http.EventResponse;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.bean.http.IntimacyResponse;
import com.beltetix.quyouchat.bean.http.RechargeSuccessResponse;
import com.beltetix.quyouchat.bqmm.EmojiManager;
import com.beltetix.quyouchat.dialog2.GiftUnlockDialog;
import com.beltetix.quyouchat.dialog2.UpgradeGirlDialog;
import com.beltetix.quyouchat.dialog2.VoiceVerifyDialog;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.attachment.DialogAttachment;
import com.beltetix.quyouchat.attachment.GiftAttachment2;
import com.beltetix.quyouchat.attachment.SystemTipsAttachment;
import com.beltetix.quyouchat.gift.dialog.GiftMessageDialog;
import com.beltetix.quyouchat.chat.type.MessageType;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.media.ChatBackgroundHelper;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.gift.widget.GiftFrameController;
import com.beltetix.quyouchat.gift.widget.GiftFrameItem;
import com.beltetix.quyouchat.gift.widget.GiftFrameLayout;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinController;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinFrameLayout;
import com.beltetix.quyouchat.gift.widget.giftwin.GiftWinItem;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.s.banner.EventBannerAdapter;
import com.beltetix.quyouchat.msg.activity.QycEasyChatActivity;
import com.beltetix.quyouchat.my.view.SweetTipsDialog;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.noble.ui.dialog.NobleFreeChatDialog;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.view.WeekTopTipsDialog;
import com.beltetix.quyouchat.room.view.gift.BigGiftPanel;
import com.beltetix.quyouchat.settings.activity.QycVerifyActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ErrorMessages;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.bean.EnergyQMDResponse;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.business.session.helper.RechargeHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.list.MessageListPanel;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ModuleProxy so the message-list and input panels, built in switchSession with this
 * fragment inside their Container, call back here to send messages and gifts, start calls and read
 * energyBean.
 */
public class ChatFragment extends Fragment implements ModuleProxy {

    /**
     * True from the end of onResume until onStop; big-gift effects and upgrade dialogs are skipped
     * while it is false.
     */
    private boolean resumed = false;
    /**
     * The gift ViewStub is inflated on the first gift message only; once inflated the stub is gone
     * from the tree, so this flag keeps initGiftView from running a second time.
     */
    private boolean giftViewInited = false;

    protected String sessionId; // p2p对方Account或者群id
    protected SessionTypeEnum sessionType;// 会话类型: 单聊或群组
    private SessionCustomization sessionCustomization;// 会话窗口定制化展示内容

    protected InputPanel inputPanel; //底部 布局
    protected MessageListPanel messageListPanel;

    private View rootView;
    private IntimacyDialog intimacyDialog;
    /**
     * Per-session data from the chat_room request. It is null until the first success and is reset
     * to null by switchSession, and send, gift and call paths refuse to act while it is null.
     */
    private EnergyQMDBean energyBean;
    private ViewGroup topTipsGroup;
    private ImageView topTipsIcon;
    private TextView topTipsContent;
    private ImageView chatBgImage;
    /**
     * Holds whatever ChatBackgroundHelper.loadBackground last returned; getEnergyAndQMD compares
     * it with the new user_bg to skip reloading an unchanged background.
     */
    private String bgUrl;
    private RechargeHelper rechargeHelper;
    private View coinLayout;
    private View scoreLayout;
    private TextView coinText;
    private TextView scoreText;
    private ImageView coinIcon;
    private GiftFrameController giftFrameController;
    private GiftFrameLayout giftLayout1;
    private GiftFrameLayout giftLayout2;
    private GiftFrameLayout giftLayout3;
    private GiftWinFrameLayout giftWinLayout;
    private GiftWinController giftWinController;
    private BigGiftPanel bigGiftPanel;
    /**
     * Main-looper handler for the chat_room retries and gift-win animations. onDestroy sets it to
     * null, and both callers check for null so nothing queued runs its work after destroy.
     */
    private Handler handler = new Handler();
    private GiftMessageDialog giftMsgDialog;
    private GiftUnlockDialog waitForCallDialog;
    private CommonDialog callFailDialog;
    private CommonDialog rechargeDialog;
    private UpgradeGirlDialog upgradeGirlDialog;
    private WeekTopTipsDialog weekTop1Dialog;
    private Banner banner;
    private VoiceVerifyDialog needVerifyDialog;
    private ViewGroup sweetFriendGroup;
    private TextView sweetLevelText;
    private ImageView sweetLevelIcon;
    private ImageView freeChatIcon;
    /** A call asked for before the energy data came: placed once it is there. */
    private CallType pendingCall;

    /**
     * Applies balances returned after a message send. Nothing happens while energyBean is null.
     * The coin text shows coin when getAge() is 1 and bean when it is 2, and is left as is for any
     * other value. All three values are stored in energyBean either way.
     */
    private void calculateBeanCoinGold(int coin, int bean, int gold) {
        if (energyBean != null) {
            if (AppConfig.getInstance().getAge() == 1) {
                coinText.setText("" + coin);
            } else if(AppConfig.getInstance().getAge() == 2) {
                coinText.setText("" + bean);
            }

            scoreText.setText(gold + "");

            energyBean.setCoin(coin);
            energyBean.setBean(bean);
            energyBean.setGold(gold);
        }
    }

    /**
     * Counts consecutive chat_room failures and is reset on any success. A failure seen with count
     * 4 still schedules a retry, which raises it to 5, so one request plus five retries is the
     * most before retrying stops.
     */
    private int retryCount = 0;

    //获取默契值和敏导大大的聊天room
    private void getEnergyAndQMD(String sessionId) {

        // Checks the field rather than the parameter, so nothing is requested while the fragment
        // has no session yet.
        if (TextUtils.isEmpty(this.sessionId)) {
            return;
        }

        // No request is made when the target id equals the string form of AppConfig getGender().
        if (sessionId.equals("" + AppConfig.getInstance().getGender())) {
            return;
        }
        Map<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("tuid", sessionId);

        // The response is parsed as EnergyQMDResponse. Success fills energyBean and the header
        // widgets, and failure hides them.
        SignedApi.post(ServerUrls.getApiUrl("/social/im/chat_room"), authParams, new JsonHttpResponseHandler(EnergyQMDResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                // Hides the balance and sweet-level widgets so stale numbers from an earlier load
                // are not shown while the data is unavailable.
                coinLayout.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.GONE);
                sweetFriendGroup.setVisibility(View.GONE);
                // Retries after two seconds. The retry re-reads the current sessionId, so a switch
                // made in between fetches the new session instead.
                if (retryCount < 5 && handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            retryCount += 1;
                            getEnergyAndQMD(ChatFragment.this.sessionId);
                        }
                    }, 2000);  //retry after 2 seconds
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A null handler means onDestroy has run, so the response is dropped before it
                // touches any view.
                retryCount = 0;
                if (handler == null) {
                    return;
                }
                if (response.getResult() == 1) {
                    EnergyQMDResponse energyQMDResponse = (EnergyQMDResponse) response;

                    if (energyQMDResponse.getData() != null) {

                        // energyBean is replaced whole. From here sendMessage, sendGiftMessage and
                        // startAudioVideoCall stop refusing with ErrorMessages 4.
                        energyBean = energyQMDResponse.getData();

                        // getAge() 1 shows coin and 2 shows bean in the same text view; for other
                        // values the text keeps its previous content.
                        if (AppConfig.getInstance().getAge() == 1) {
                            coinText.setText(String.valueOf(energyBean.getCoin()));
                        } else if(AppConfig.getInstance().getAge() == 2) {
                            coinText.setText(String.valueOf(energyBean.getBean()));

                        }
                        scoreText.setText(String.valueOf(energyBean.getGold()));

                        setSweetLevel(energyQMDResponse.getData().getSweetLevel());
                        sweetFriendGroup.setVisibility(View.VISIBLE);

                        // The free-chat icon needs all three at once: nobility level accepted by
                        // NobleHelper.isMarquisOrAbove, getAge() equal to 2 and t_sex equal to 1.
                        // Otherwise it is hidden.
                        if (NobleHelper.isMarquisOrAbove(energyQMDResponse.getData().getNobility_level()) &&
                                AppConfig.getInstance().getAge() == 2 &&
                                energyBean.getT_sex() == 1) {
                            freeChatIcon.setVisibility(View.VISIBLE);
                            freeChatIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> showNobilityDialog(energyQMDResponse, v)));
                        } else {
                            freeChatIcon.setVisibility(View.GONE);
                        }

                        // The coin and score widgets appear only when hideTopIcon is 0 and
                        // getAge() is 2; otherwise both are hidden.
                        if (energyBean.getHideTopIcon() == 0 && AppConfig.getInstance().getAge() == 2) {
                            coinLayout.setVisibility(View.VISIBLE);
                            scoreLayout.setVisibility(View.VISIBLE);
                        } else {
                            coinLayout.setVisibility(View.GONE);
                            scoreLayout.setVisibility(View.GONE);
                        }

                        // The call left by startAudioVideoCallWhenLoaded is placed only after
                        // energyBean is set above, because startAudioVideoCall refuses while it is
                        // null. It is then cleared so it is placed only once.
                        inputPanel.updateGiftCoin();
                        if (pendingCall != null) {
                            startAudioVideoCall(pendingCall);
                            pendingCall = null;
                        }

                        // A non-empty need_verify text raises a dialog whose close button
                        // dismisses it and finishes the activity. The dialog is created once and
                        // reused. Each later successful load (for example on every onResume)
                        // retitles it and shows it again, dismissing it first if it is open.
                        if (!TextUtils.isEmpty(energyQMDResponse.getData().getNeed_verify())) {
                            if (needVerifyDialog == null) {
                                needVerifyDialog = new VoiceVerifyDialog(getActivity());
                                needVerifyDialog.setCloseListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (needVerifyDialog != null) {
                                            needVerifyDialog.dismiss();
                                        }
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                            }
                            needVerifyDialog.setTitle(energyQMDResponse.getData().getNeed_verify());
                            if (needVerifyDialog.isShowing()) {
                                needVerifyDialog.dismiss();
                            }
                            needVerifyDialog.show();
                        }

                        // Content and icon are set only when non-empty, so an empty value leaves
                        // the previous text or image in place. A non-empty uri_type makes the
                        // banner open that link through LinkRouter. Otherwise a wrapped null
                        // listener replaces any link from an earlier load.
                        if (energyQMDResponse.getData().getTips() != null) {
                            topTipsGroup.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getContent())) {
                                topTipsContent.setText(energyQMDResponse.getData().getTips().getContent());
                            }
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getIcon())) {
                                GlideImageLoader.loadImageWithPlaceholder(topTipsIcon,
                                        energyQMDResponse.getData().getTips().getIcon(),
                                        ColorRes.transparent);
                            }
                            if (!TextUtils.isEmpty(energyQMDResponse.getData().getTips().getUri_type())) {
                                topTipsGroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LinkRouter.handleLink(new WeakReference<>(getActivity()),
                                                energyQMDResponse.getData().getTips().getUri_type(),
                                                energyQMDResponse.getData().getTips().getUri_value());
                                    }
                                }));
                            } else {
                                topTipsGroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                            }
                        } else {
                            topTipsGroup.setVisibility(View.GONE);
                        }
                        // Skips reloading when the old and new backgrounds are equal or both null;
                        // for example "a.jpg" followed by "a.jpg" returns here. This early return
                        // also skips the scroll to bottom at the end of this callback.
                        String bg = energyQMDResponse.getData().getUser_bg();
                        if ((bgUrl != null && bg != null && bgUrl.equals(bg))
                                || (bgUrl == null && bg == null)) {
                            return;  //background unchanged
                        }
                        // Loads in two passes: first with true and a callback, then, when the
                        // download ends, again with false and no callback. bgUrl takes the
                        // helper's return value each time.
                        bgUrl = ChatBackgroundHelper.loadBackground(chatBgImage, ChatFragment.this.sessionId, bg, true,
                                new ChatBackgroundHelper.DownloadCallback() {
                                    @Override
                                    public void onDownloadEnd(boolean success) {
                                        bgUrl = ChatBackgroundHelper.loadBackground(chatBgImage, ChatFragment.this.sessionId, bg, false, null);
                                    }
                                });
                    }

                } else {
                    // Any result other than 1 hides the balance and sweet widgets and shows the
                    // server's message as a toast.
                    coinLayout.setVisibility(View.GONE);
                    scoreLayout.setVisibility(View.GONE);
                    sweetFriendGroup.setVisibility(View.GONE);
                    ChatUtils.showToast(response.getMsg());
                }
                // Keeps the newest message in view after the header changes height; it runs for
                // both result branches unless the unchanged-background return came first.
                messageListPanel.scrollToBottom();
            }
        });
    }

    /**
     * Builds a new dialog on every click, using the nobility level from the response captured when
     * the listener was attached.
     */
    private void showNobilityDialog(EnergyQMDResponse energyQMDResponse, View v) {
        NobleFreeChatDialog nobleFreeChatDialog = new NobleFreeChatDialog(getActivity(), energyQMDResponse.getData().getNobility_level());
        nobleFreeChatDialog.show();
    }

    //获取后台通知
    private void getIMEvent(String sessionId) {

        // Same guards as getEnergyAndQMD, but there is no retry: a failure only shows a network
        // toast, and only while an activity is attached.
        if (TextUtils.isEmpty(this.sessionId)) {
            return;
        }

        if (sessionId.equals(AppConfig.getInstance().getGender() + "")) {
            return;
        }

        Map<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("tuid", sessionId);

        SignedApi.post(ServerUrls.getApiUrl("/social/im/event"), authParams, new JsonHttpResponseHandler(EventResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                if (getActivity() != null) {
                    ChatUtils.showToast(getActivity().getString(StringResourceIds.fail_to_net));
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    EventResponse eventResponse = (EventResponse) response;

                    List<Event> eventList = eventResponse.getData();
                    // An empty or null event list leaves the banner in whatever state it already
                    // had.
                    if (eventList != null && eventList.size() != 0) {
                        showEventLayout(eventList);
                    }

                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    //显示活动信息
    private void showEventLayout(List<Event> eventList) {
        // Also used for the week-star system tip with a one-item list. Each call sets a new
        // adapter and indicator, so the banner's content is replaced, not added to.
        if (eventList != null && eventList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.addBannerLifecycleObserver(this).setAdapter(new EventBannerAdapter(getActivity(), eventList, ""))
                    .setIndicator(new CircleIndicator(getActivity()));
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list each time, holding the session customization's actions or nothing when
     * none are set, so callers can change it freely.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        if (sessionCustomization != null && sessionCustomization.actions != null) {
            actions.addAll(sessionCustomization.actions); // 加入你自定义的action
        }
        return actions;
    }

    /**
     * Runs from onCreateView before any session exists. It only looks up views and sets click
     * handlers; the data arrives later through switchSession.
     */
    private void init(View view) {

        chatBgImage = view.findViewById(ViewIds.message_chat_bg);

        topTipsGroup = view.findViewById(ViewIds.message_top_tips);
        topTipsIcon = view.findViewById(ViewIds.message_top_tips_icon);
        topTipsContent = view.findViewById(ViewIds.message_top_tips_content);
        topTipsGroup.setVisibility(View.GONE);

        coinLayout = view.findViewById(ViewIds.p2p_chat_coin_layout);
        scoreLayout = view.findViewById(ViewIds.p2p_chat_score_layout);
        coinText = view.findViewById(ViewIds.p2p_chat_coin_text);
        scoreText = view.findViewById(ViewIds.p2p_chat_score_text);
        coinIcon = view.findViewById(ViewIds.p2p_chat_coin_img);
        sweetFriendGroup = view.findViewById(ViewIds.message_sweet_friend_group);
        sweetLevelText = view.findViewById(ViewIds.message_sweet_friend_level_tv);
        sweetLevelIcon = view.findViewById(ViewIds.message_sweet_friend_level_iv);
        freeChatIcon = view.findViewById(ViewIds.message_free_chat);

        // Only when getAge() is 2 do the coin and score widgets get the bean icon and click
        // handlers. Both open the same H5 page: the "make_url" preference, or the /event/make API
        // url when that preference is empty. For any other value both widgets are hidden.
        if (AppConfig.getInstance().getAge() == 2) {
            coinIcon.setImageResource(DrawableResources.icon_bean);
            coinLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) AppConfig.getInstance().getPrefs().get("make_url", "");
                    if (TextUtils.isEmpty(url)) {
                        url = ServerUrls.getApiUrl("/event/make");
                    }
                    LinkRouter.openH5Page(getActivity(), "", url, false, false);
                }
            }));

            scoreLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String) AppConfig.getInstance().getPrefs().get("make_url", "");
                    if (TextUtils.isEmpty(url)) {
                        url = ServerUrls.getApiUrl("/event/make");
                    }
                    LinkRouter.openH5Page(getActivity(), "", url, false, false);
                }
            }));
        } else {
            coinLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
        }

        sweetFriendGroup.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                v -> onSweetGroupClick(v)));

        initEventView(view);
    }

    /**
     * The intimacy dialog opens only when NimUIKitImpl has a session listener set; otherwise the
     * tap does nothing.
     */
    private void onSweetGroupClick(View v) {
        if (NimUIKitImpl.getSessionListener() != null) {
            showIntimacyDialog();
        }
    }

    private void initEventView(View view) {
        banner = view.findViewById(ViewIds.message_banner);
    }

    /**
     * Called lazily from the message observer on the first gift message. It needs rootView from
     * onCreateView. It builds the three-slot floating gift controller and the gift-win controller,
     * and finds the big-gift panel.
     */
    private void initGiftView(View view) {
        ViewStub stub = view.findViewById(ViewIds.viewstub_im_gift_layout);
        stub.inflate();
        giftLayout1 = view.findViewById(ViewIds.im_gift_layout1);
        giftLayout2 = view.findViewById(ViewIds.im_gift_layout2);
        giftLayout3 = view.findViewById(ViewIds.im_gift_layout3);
        giftFrameController = new GiftFrameController(getActivity());
        giftFrameController.init(giftLayout1, giftLayout2, giftLayout3);
        giftWinLayout = view.findViewById(ViewIds.im_gift_win_layout);
        giftWinLayout.setGiftBg(1);
        giftWinController = new GiftWinController(getActivity());
        giftWinController.init(giftWinLayout, giftWinLayout);
        bigGiftPanel = view.findViewById(ViewIds.big_gift_panel);
    }

    /**
     * 设置语音时的扬声器或听筒的显示
     */
    @Override
    public void setAudioPlayMode() {
        // Casts the host to QycEasyChatActivity, so this fragment must be hosted by that activity
        // for this callback to work.
        if (getActivity() != null) {
            ((QycEasyChatActivity) getActivity()).setEarIcon();
        }
    }

    /**
     * 弹出礼物Panel
     */
    private void openGiftLayout(View view) {
        // Used as the action of the gift message dialog; the clicked view is not needed because
        // the input panel opens its own gift layout.
        if (inputPanel != null) {
            inputPanel.showGiftLayout();
        }
    }

    /**
     * 切换聊天视图
     *
     * @param sessionId 聊天对方的 Account 或者 群id
     */
    public void switchSession(String sessionId) {

        // Switching to the current session returns without touching anything. Example: with "a"
        // open, switchSession(null) passes this check, clears the top tips, energyBean and
        // pendingCall, then returns at the empty check below, leaving sessionId at "a" but with no
        // energy data.
        if (sessionId != null && this.sessionId != null && sessionId.equals(this.sessionId)) {
            return;
        }

        topTipsGroup.setVisibility(View.GONE);
        energyBean = null;
        pendingCall = null;

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        // The id is stored before pushSource because the source object reads this field when
        // asked, so it also follows later switches.
        this.sessionId = sessionId;

        // Pairs with NobleHelper.popSource in onDestroy; the source reports "chat" together with
        // the current session id.
        NobleHelper.pushSource(new NobleHelper.NobleSource() {
            @Override
            public String getSourceId() {
                return ChatFragment.this.sessionId;
            }

            @Override
            public String getSource() {
                return "chat";
            }
        });

        // The type is fixed to P2P, so every session opened here is handled as a one-to-one chat.
        this.sessionType = SessionTypeEnum.P2P;
        sessionCustomization = ChatHelper.getSessionCustomization();

        // container
        Container container = new Container(getActivity(), this.sessionId, sessionType, this);

        // The panels are created on the first switch and reloaded with the new container
        // afterwards, so one panel pair serves every session this fragment shows.
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanel(container, rootView, null, false, false);
        } else {
            messageListPanel.reload(container, null);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList(), getActivity());
            inputPanel.setCustomization(sessionCustomization);
        } else {
            inputPanel.reload(container, sessionCustomization);
        }

        // sessionCustomization
        if (sessionCustomization != null) {
            messageListPanel.setChattingBackground(sessionCustomization.backgroundUri, sessionCustomization.backgroundColor);
        }

        // The widgets stay hidden until the chat_room response decides their visibility; then both
        // server requests start for the new session.
        coinLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        sweetFriendGroup.setVisibility(View.GONE);
        getEnergyAndQMD(this.sessionId);
        getIMEvent(this.sessionId);
    }

    /**
     * Reloads the list and scrolls to the bottom so the latest messages stay visible above the
     * expanded input panel.
     */
    @Override
    public void onInputPanelExpand() {
        if (messageListPanel == null) {
            return;
        }
        messageListPanel.jumpReload();
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (messageListPanel != null && inputPanel != null) {
            inputPanel.collapse(false);
        }
    }

    /**
     * Long-press menus are turned off while the input panel is recording, and also before any
     * session has built the panels.
     */
    @Override
    public boolean isLongClickEnabled() {
        if (messageListPanel == null || inputPanel == null) {
            return false;
        }
        return !inputPanel.isRecording();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void hideInputKeyboard() {
        if (inputPanel != null) {
            inputPanel.hideInputKeyBord();
        }
    }

    ///////////////////////////// 生命周期管理 ///////////////////////////////
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registers the NIM message and receipt observers that onDestroy unregisters. It also
        // creates rechargeHelper, which sendMessage, sureSendMessage and startAudioVideoCall need,
        // so those paths must not run before this.
        super.onActivityCreated(savedInstanceState);
        //刷新当前的表情包
        EmojiManager.init(getActivity());
        // 注册监听
        registerObservers(true);
        rechargeHelper = new RechargeHelper();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arriving before a session has built the panels are dropped. Otherwise the input
        // panel sees the result first, then the message list.
        if (messageListPanel == null || inputPanel == null) {
            return;
        }

        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because switchSession builds the panels on it and initGiftView inflates
        // the gift stub into it.
        rootView = inflater.inflate(LayoutRes.nim_message_fragment, container, false);
        init(rootView);
        return rootView;
    }

    /**
     * Setting handler to null stops pending chat_room retries and gift-win posts from doing work.
     * Panels, gift controllers and observers are released, and the noble source pushed in
     * switchSession is popped.
     */
    @Override
    public void onDestroy() {
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }

        if (handler != null) {
            handler = null;
        }

        if (bigGiftPanel != null) {
            bigGiftPanel.release();
        }

        super.onDestroy();
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        registerObservers(false);
        if (giftFrameController != null) {
            giftFrameController.release();
        }
        if (giftWinController != null) {
            giftWinController.release();
        }
        NobleHelper.popSource();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the NIM SDK that no chat is in the foreground while paused; onResume sets the
        // account again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (inputPanel != null) {
            inputPanel.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListPanel != null) {
            messageListPanel.onResume();
        }

        // Each resume with a session re-registers the chatting account, routes volume keys to the
        // music stream and reloads both the energy data and the events. The need_verify dialog and
        // top tips can therefore show again.
        if (!TextUtils.isEmpty(sessionId)) {
            // 设置当前会话
            NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

            getEnergyAndQMD(sessionId);
            getIMEvent(sessionId);
        }
        // Set after the refresh requests start; gift effects and upgrade dialogs check this flag.
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;

        if (messageListPanel != null) {
            messageListPanel.onStop();
        }
    }


    /**
     * Ignored until both panels exist; otherwise the message list refreshes its read receipts.
     */
    public void receiveReceipt() {
        if (messageListPanel == null || inputPanel == null) {
            return;
        }

        messageListPanel.receiveReceipt();
    }

    ///////////////////////////// 获取消息观察者 ///////////////////////////////
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {

            if (imMessages == null || imMessages.isEmpty()) {
                return;
            }

            if (messageListPanel == null || inputPanel == null) {
                return;
            }

            for (IMMessage message : imMessages) {
                if (messageListPanel.isMyMessage(message)) {
                    // Both gift types carry a GiftAttachment2, so the cast depends on this type
                    // check.
                    if (MessageType.fromMessage(message) == MessageType.custom_gift ||
                            MessageType.fromMessage(message) == MessageType.custom_sweet_circle_gift) {
                        GiftAttachment2 giftAttachment = (GiftAttachment2) message.getAttachment();
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
                        if (!giftViewInited) {
                            initGiftView(rootView);
                            giftViewInited = true;
                        }
                        UserInfo userInfo2 = null;
                        // userInfo2 looks up the session's account when the sender matches the
                        // getGender() string, and the getGender() string's account otherwise; its
                        // avatar goes to the big-gift panel.
                        if (message.getFromAccount().equals(AppConfig.getInstance().getGender() + "")) {
                            userInfo2 = NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
                        } else {
                            userInfo2 = NimUIKit.getUserInfoProvider().getUserInfo(AppConfig.getInstance().getGender() + "");
                        }
                        // Effects play only when the sender has an avatar, the second user is
                        // known and the attachment has a gift id; a message failing this still
                        // reaches the list below.
                        boolean success = userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar()) && userInfo2 != null;
                        if (success && giftAttachment.getGiftId() != null) {
                            // The label joins count and name with nothing between them; for
                            // example 3 and "Rose" give "3Rose".
                            giftFrameController.addItem(new GiftFrameItem(giftAttachment.getGiftId(), "" + giftAttachment.getGiftNum() + "" + giftAttachment.getGiftName(), giftAttachment.getGiftNum(), 0,
                                    ServerUrls.getImgiftUrl(giftAttachment.getGiftId()), sessionId, userInfo.getName(), userInfo.getAvatar(), System.currentTimeMillis()));
                            // Win tips appear only when winCoin is positive, on top of the
                            // floating gift item.
                            if (giftAttachment.getWinCoin() > 0) {
                                showGiftWinTips(message.getFromAccount(), userInfo.getName(), giftAttachment.getGiftNum(), giftAttachment.getGiftName(), giftAttachment.getWinCoin(), userInfo.getAvatar(), giftAttachment.getGiftId());
                            }
                            // Full-screen effects run only while resumed. The gift id must be
                            // numeric text, since Integer.valueOf throws NumberFormatException
                            // otherwise. The third argument is true when sendUid differs from
                            // getGender().
                            if (resumed && bigGiftPanel != null) {
                                bigGiftPanel.addGift(Integer.valueOf(giftAttachment.getGiftId()), giftAttachment.getGiftNum(),
                                        giftAttachment.getSendUid() != AppConfig.getInstance().getGender(), userInfo.getAvatar(),
                                        userInfo2.getAvatar(), giftAttachment.getFileUrl(), giftAttachment.getFileMd5(), giftAttachment.getNewEffect(), null);
                            }
                        }
                    }
                } else {
                    //处理系统消息
                    if (message.getSessionId() != null && message.getSessionId().equals("911")) {
                        if (MessageType.fromMessage(message) == MessageType.custom_system_tips) {
                            SystemTipsAttachment systemTipsAttachment = (SystemTipsAttachment) message.getAttachment();

                            // Tips type 202 opens the intimacy dialog only when its tuid, as a
                            // string, equals the open session id.
                            if (systemTipsAttachment.getTipsType() == 202) {
                                if (!TextUtils.isEmpty(sessionId)) {
                                    if (("" + systemTipsAttachment.getTuid()).equals(sessionId)) {
                                        //刷新默契值
                                        showIntimacyDialog();
                                    }
                                }
                            } else if (systemTipsAttachment.getTipsType() == 201) {
                                // Tips type 201 first calls LoginManager.updateSex when getAge()
                                // differs from the tip's getMySex. While energyBean is loaded it
                                // then applies the balances with the same getAge() 1 or 2 choice
                                // as calculateBeanCoinGold.
                                if (AppConfig.getInstance().getAge() != systemTipsAttachment.getMySex()) {
                                    LoginManager.getInstance().updateSex(systemTipsAttachment.getMySex());
                                }
                                if (energyBean != null) {
                                    if (AppConfig.getInstance().getAge() == 1) {
                                        energyBean.setCoin(systemTipsAttachment.getMyCoin());
                                        coinText.setText("" + systemTipsAttachment.getMyCoin());
                                    } else if(AppConfig.getInstance().getAge() == 2) {
                                        energyBean.setBean(systemTipsAttachment.getMyBean());
                                        coinText.setText("" + systemTipsAttachment.getMyBean());
                                    }
                                    energyBean.setGold(systemTipsAttachment.getMyGold());
                                    scoreText.setText("" + systemTipsAttachment.getMyGold());
                                }
                            } else if (systemTipsAttachment.getTipsType() == 208 || systemTipsAttachment.getTipsType() == 209) {
                                showUserUpgradeDialog(systemTipsAttachment);
                            } else if (systemTipsAttachment.getTipsType() == 213){
                                // Type 213 turns the week star into a one-item event list: its
                                // gift url as icon, its rank as text, its url as link and position
                                // 3. It replaces the banner contents.
                                WeekStar weekStar = systemTipsAttachment.getWeekStar();
                                if (weekStar != null) {
                                    Event event = new Event();
                                    event.setTitle("");
                                    event.setIcon(weekStar.getGiftUrl());
                                    event.setFont(weekStar.getRank() + "");
                                    event.setLink(weekStar.getUrl());
                                    event.setPosition(3);
                                    List<Event> eventList = new ArrayList<>();
                                    eventList.add(event);
                                    showEventLayout(eventList);
                                }
                            } else if (systemTipsAttachment.getTipsType() == 212) {
                                // Type 212 goes to showLevelUpTips and type 217 to the week-top
                                // dialog; any other tips type is ignored.
                                showLevelUpTips(systemTipsAttachment.getLevelUpTips());
                            } else if (systemTipsAttachment.getTipsType() == 217) {
                                showWeekTop1Dialog(systemTipsAttachment.getTitle(),
                                        systemTipsAttachment.getContent(),
                                        systemTipsAttachment.getUrl());
                            }
                        } else if (MessageType.fromMessage(message) == MessageType.custom_view_tips) {
                            // A view-tips attachment is turned into a message for the open session
                            // by MessageContentHelper.
                            DialogAttachment dialogAttachment = (DialogAttachment) message.getAttachment();
                            MessageContentHelper.createViewTipsMessage(sessionId, dialogAttachment);
                        }
                    }
                }
            }
            // The list panel gets the whole batch, including gift and system messages already
            // handled above.
            messageListPanel.onIncomingMessage(imMessages); //接收到的消息列表去刷新list
        }
    };

    private void setSweetLevel(int level) {
        // The level is shown as plain text, and ChatUtils picks the icon for it.
        sweetLevelText.setText("" + level);
        ChatUtils.setSweetLevelIcon(sweetLevelIcon, level);
    }

    ///////////////////////////// 重置消息已读未读 ///////////////////////////////
    /**
     * 消息状态变化观察者
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            receiveReceipt();
        }
    };


    /**
     * 注册/注销反注册消息接收观察者
     *
     * @param register
     */
    private void registerObservers(boolean register) {
        // The same observer instances are passed for register and unregister, which the SDK needs
        // to match the removal.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);
        service.observeMessageReceipt(receiptObserver, register);
    }

    /**
     * Posts the gift send for the open session. source 1 adds from=nobility, source 2 adds an
     * empty from, and any other source sends no from parameter.
     */
    private void requestGiftAPI(String giftId, int giftNum, int giftPrice, String giftName, int source) {

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        Map<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("touid", sessionId);
        authParams.put("giftId", giftId);
        authParams.put("giftNum", giftNum + "");
        if (source == 1) {
            authParams.put("from", "nobility");
        } else if (source == 2) {
            authParams.put("from", "");
        }

        LoadingDialog loadingDialog = LoadingDialogs.create(getActivity(), "", false);
        SignedApi.postWithDialog(loadingDialog, ServerUrls.getApiUrl("/social/gift/send"), authParams, new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                LoadingDialogs.dismiss(loadingDialog);
                ChatUtils.showToast(getActivity().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoadingDialogs.dismiss(loadingDialog);
                // A null energyBean here (for example after a switch while the request was
                // running) shows ErrorMessages 4 and stops.
                if (response.getResult() == 1) {
                    IMSendGiftNewResponse newResponse = (IMSendGiftNewResponse) response;
                    if (energyBean == null) {
                        ChatUtils.showToast(ErrorMessages.getErrorMessage(4));
                        return;
                    }
                    // For source 2, isim 1 starts a video call and skips the counter updates; any
                    // other isim updates the backpack count of the item that was used.
                    if (source == 2) {
                        if (newResponse.getData().getIsim() == 1) {
                            //背包中使用音视频
                            startAudioVideoCall(CallType.VIDEO);
                            return;
                        } else {
                            if (inputPanel != null) {
                                inputPanel.updateBackpack(newResponse.getData().getId(), newResponse.getData().get_num());
                            }
                        }
                    }

                    // The coin text is written directly only when getAge() is not 2, since for 2
                    // that text shows bean. The coin and sweet widgets are made visible even if
                    // they were hidden before.
                    energyBean.setSweetLevel(newResponse.getData().getSweetLevel());
                    if (AppConfig.getInstance().getAge() != 2) {
                        coinText.setText("" + newResponse.getData().get_mycoin());
                    }

                    setSweetLevel(newResponse.getData().getSweetLevel());
                    coinLayout.setVisibility(View.VISIBLE);
                    sweetFriendGroup.setVisibility(View.VISIBLE);
                    updateEnergyQMDBeanCoin(newResponse.getData().get_mycoin());

                } else if (response.getResult() == 100) {
                    if (rechargeDialog != null && rechargeDialog.isShowing()) {
                        rechargeDialog.dismiss();
                    }
                    rechargeDialog = null;
                    rechargeDialog = new CommonDialog(rootView.getContext());
                    rechargeDialog.setCancelable(false);
                    rechargeDialog.setCanceledOnTouchOutside(false);
                    rechargeDialog.setMessage(response.getMsg());
                    rechargeDialog.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rechargeDialog.dismiss();
                        }
                    });
                    rechargeDialog.setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rechargeDialog.dismiss();
                            LinkRouter.openNobilityPage(getActivity());
                        }
                    });
                    rechargeDialog.show();
                } else if (response.getResult() == -5) {
                    LinkRouter.openPayDialog("2");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public boolean sendMessage(IMMessage message, File audioFile) {
        // A network type of -1 blocks sending at once and returns false, so the caller keeps the
        // message.
        if (NetworkUtil2.getNetworkType(getActivity()) == -1) { //无网络连接,请检查你的网络环境
            ChatUtils.showToast("没有网络连接,请检查你的网络环境");
            return false;
        }

        // Sending needs the energy data loaded and a session set.
        if (energyBean == null || TextUtils.isEmpty(sessionId)) {
            ChatUtils.showToast(ErrorMessages.getErrorMessage(4));
            return false;
        }

        // Fast path with no server check: coin at least 1000, sweet level at least 1 and
        // privateMsg 1. For example coin 1200 and level 2 with privateMsg 1 sends directly, while
        // coin 999 goes through imCheck.
        if (energyBean.getCoin() >= 1000 && energyBean.getSweetLevel() >= 1 && energyBean.getPrivateMsg() == 1) {
            showSetPush(message);
            sureSendMessage(message);
        } else {
            // Slow path: the listener is set before imCheck starts so the result of this request
            // reaches it. The method returns true as soon as the check starts, before the message
            // is actually sent.
            LoadingDialog loadingDialog = LoadingDialogs.create(getActivity(), "", true);
            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    // The input is cleared before the response is inspected, so the typed text is
                    // gone even when sending is refused.
                    inputPanel.resetInputText();
                    if (response == null) {
                        ChatUtils.showToast("您的网络不稳定哟");
                        return;
                    }
                    // Result 1 applies a non-negative coin value from the check, then sets the
                    // push config and sends. Result 12 opens SweetTipsDialog with type 2, and
                    // result -10013 shows the server message in a dialog.
                    if (response.getResult() == 1) {
                        ImCheckResponse imCheckResponse = (ImCheckResponse) response;
                        if (imCheckResponse.getData() != null) {
                            if (imCheckResponse.getData().get_mycoin() >= 0) {
                                energyBean.setCoin(imCheckResponse.getData().get_mycoin());
                            }
                        }
                        showSetPush(message);
                        sureSendMessage(message);
                    } else if (response.getResult() == -5) {
                        LinkRouter.openPayDialog("2");
                    } else if (response.getResult() == 12) {
                        new SweetTipsDialog(new WeakReference<>(getActivity()), sessionId, 2,
                                new SweetTipsDialog.OnSendSuccessListener() {
                                    @Override
                                    public void sendSuccess() {
                                        ChatUtils.showToast("");
                                    }
                                }).show();
                    } else if (response.getResult() == -10013) {
                        CommonDialog dialog = new CommonDialog(getContext());
                        dialog.setMessage(response.getMsg());
                        dialog.setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }else if (response.getResult() == 20) { //配置了认证后聊天
                      CommonDialog commonDialog = new CommonDialog(getContext());
                      commonDialog.setMessage("为保护账户安全，你需完成芝麻认证/实名认证/视频认证中的任意一项后，才可发送消息。");
                      commonDialog.setPositiveButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          commonDialog.dismiss();
                          Intent intent = new Intent(getContext(), QycVerifyActivity.class);
                          startActivity(intent);
                        }
                      });
                      commonDialog.setNegativeButton("", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          commonDialog.dismiss();
                        }
                      });
                      commonDialog.show();

                    } else {
                        ChatUtils.showToast(response.getMsg());
                    }
                }
            });
            rechargeHelper.imCheck(loadingDialog, sessionId, null, message, null);
        }
        return true;
    }

    // 有消息角标时不计未读数, 且不推送
    private void showSetPush(IMMessage message) {
        CustomMessageConfig config = new CustomMessageConfig();
        if (energyBean != null && energyBean.getMsg_badge() != 0) {
            config.enableUnreadCount = false;
        } else {
            config.enableUnreadCount = true;
        }
        config.enablePush = false;
        message.setConfig(config);
    }

    /**
     * Level-up tips show only when the tip's uid equals the open session id or the getGender()
     * string, and only once the gift views exist.
     */
    private void showLevelUpTips(RoomLevelUpTips tips) {
        if (tips == null) {
            return;
        }

        if (tips.getUid() != null && sessionId != null) {
            if (tips.getUid().equals(sessionId) ||
                    tips.getUid().equals(AppConfig.getInstance().getGender() + "")) {
                if (bigGiftPanel != null) {
                    bigGiftPanel.showLevelUpTips(tips);
                }
            }
        }
    }

    private void showWeekTop1Dialog(String title, String content, String url) {
        // isAdded guards against building a dialog after the fragment has left its activity. The
        // dialog is reused and dismissed before it is rebound so new text appears.
        if (!isAdded()) {
            return;
        }
        if (weekTop1Dialog == null) {
            weekTop1Dialog = new WeekTopTipsDialog(getActivity());
        }
        if (weekTop1Dialog.isShowing()) {
            weekTop1Dialog.dismiss();
        }
        weekTop1Dialog.bindData(title, content, url);
        weekTop1Dialog.show();
    }

    private void showUserUpgradeDialog(SystemTipsAttachment attachment) {
        // Upgrade dialogs show only while resumed. Type 208 needs getAge() 1 and type 209 needs
        // getAge() 2, and both need a non-null function. One dialog instance serves both types.
        if (!resumed) {
            return;
        }
        if ( attachment.getTipsType() == 208 ) { //X币收入升级提示
            if (AppConfig.getInstance().getAge() != 1) {
                return;
            }
            if (attachment.getFunction() == null) {
                return;
            }
            if (upgradeGirlDialog == null) {
                upgradeGirlDialog =  new UpgradeGirlDialog(getContext());
                upgradeGirlDialog.setCancelable(true);
                upgradeGirlDialog.setCanceledOnTouchOutside(true);
            }

            upgradeGirlDialog.showWealthUpgrade(attachment.getLevel(), attachment.getFunction());
            if (!upgradeGirlDialog.isShowing()) {
                upgradeGirlDialog.show();
            }
        } else if (attachment.getTipsType() == 209) { //魅力等级升级提示
            if (AppConfig.getInstance().getAge() != 2) {
                return;
            }
            if (attachment.getFunction() == null) {
                return;
            }
            if (upgradeGirlDialog == null) {
                upgradeGirlDialog =  new UpgradeGirlDialog(getContext());
                upgradeGirlDialog.setCancelable(true);
                upgradeGirlDialog.setCanceledOnTouchOutside(true);
            }
            upgradeGirlDialog.showCharmUpgrade(attachment.getLevel(), attachment.getFunction());
            if (!upgradeGirlDialog.isShowing()) {
                upgradeGirlDialog.show();
            }
        }
    }

    /**
     * Order matters. The input is reset, energyBean fields are written into the message extension,
     * and the message is sent through NIM without resend. onMsgSend then adds it to the list at
     * once, before the send callback returns.
     */
    private void sureSendMessage(IMMessage message) {
        if (messageListPanel == null || inputPanel == null) {
            return;
        }

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        //发送之前重置输入
        inputPanel.resetInputText();

        // 写入扩展字段
        MessageContentHelper.addMessageExt(energyBean, message);

        //发送IM消息
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                //发送消息api给服务器
                rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                    @Override
                    public void result(HttpBaseResponse response) {
                        // A null response, missing energy data or missing data ends quietly apart
                        // from the ErrorMessages 4 toast. The counters are updated before the
                        // result code is checked, so a result other than 1 still applies the
                        // returned balances and then shows its message.
                        if (response == null) {
                            return;
                        }

                        if (energyBean == null) {
                            ChatUtils.showToast(ErrorMessages.getErrorMessage(4));
                            return;
                        }

                        RechargeSuccessResponse rechargeSuccessResponse = (RechargeSuccessResponse) response;
                        if (rechargeSuccessResponse.getData() == null) {
                            return;
                        }

                        calculateBeanCoinGold(rechargeSuccessResponse.getData().get_mycoin(),
                                rechargeSuccessResponse.getData().get_mybean(),
                                rechargeSuccessResponse.getData().get_mygold());

                        updateEnergyQMDBeanCoin(rechargeSuccessResponse.getData().get_mycoin());

                        if (response.getResult() != 1) {
                            ChatUtils.showToast(response.getMsg());
                        }
                    }
                });
                rechargeHelper.sendMessageKF(sessionId,
                        rechargeHelper.getCategory(MessageType.fromMessage(message).getCode()),
                        message.getUuid(), message, null);
            }

            @Override
            public void onFailed(int code) {
                // NIM failure code 7101 shows the toast about being blocked by the other side;
                // every other failure and any exception show the unstable-network toast.
                if (code == 7101) {
                    ChatUtils.showToast("你已被对方拉黑, 不能聊天");
                } else {
                    ChatUtils.showToast("您的网络不稳定哟");
                }
            }

            @Override
            public void onException(Throwable throwable) {
                ChatUtils.showToast("您的网络不稳定哟");
            }
        });

        //界面刷新
        messageListPanel.onMsgSend(message);
    }

    private void showLocalWinTips(String giftName, int giftNum, int winCoin) {
        // Only the big-gift panel shows local win tips, so nothing appears before the gift views
        // are inflated.
        if (bigGiftPanel != null){
            bigGiftPanel.showWinTips(giftName, giftNum, winCoin);
        }
    }

    private void showGiftWinTips(String from, String nickName, int giftNum, String giftName, int winCoin, String userAvatar, String giftId) {
        // A sender that equals the getGender() string gets the panel's local tips; any other
        // sender gets an animated win banner.
        if (from.equals(String.valueOf(AppConfig.getInstance().getGender()))) {
            showLocalWinTips(giftName, giftNum, winCoin);
        }else {
            setGiftWinModel(from, nickName, giftNum, giftName, winCoin, userAvatar, giftId);
        }
    }

    private void setGiftWinModel(String from, String nickName, int giftNum, String giftName, int winCoin, String userAvatar, String giftId) {
        // Builds three text segments with empty color: the nickname, count and gift name followed
        // by a quote mark, and the win amount from formatWanDecimal.
        List<RichMessage> richMessageList = new ArrayList<>();
        RichMessage richMessage1 = new RichMessage();
        richMessage1.setType("text");
        richMessage1.setContent(nickName);
        richMessage1.setColor("");
        richMessageList.add(richMessage1);
        RichMessage richMessage2 = new RichMessage();
        richMessage2.setType("text");
        richMessage2.setContent(giftNum + "" + giftName + "\"");
        richMessage2.setColor("");
        richMessageList.add(richMessage2);
        RichMessage richMessage3 = new RichMessage();
        richMessage3.setType("text");
        richMessage3.setContent("" + ChatUtils.formatWanDecimal(winCoin) + "");
        richMessage3.setColor("");
        richMessageList.add(richMessage3);
        showGiftWinAnim(1, richMessageList, userAvatar, giftId + "", from);
    }



    private void showGiftWinAnim(final int type, final List<RichMessage> richMessages, final String userAvatar, final String giftIdM, final String from) {
        // The item is posted to the main looper. After onDestroy the handler is null and the
        // animation is dropped. An empty gift id maps to image id 0.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    giftWinController.addItem(
                            new GiftWinItem(type, giftIdM + "", "",
                                    ServerUrls.getGiftImageUrl(TextUtils.isEmpty(giftIdM) ? 0 : Integer.valueOf(giftIdM)), userAvatar, System.currentTimeMillis(), from, richMessages));
                }
            });
        }
    }

    @Override
    public void sendMsgSuccess(boolean isSuccess) {
    }

    /** Places the call now, or once the energy data of the session is there. */
    public void startAudioVideoCallWhenLoaded(CallType callType) {
        // While energyBean is null only the latest requested call type is kept; switchSession
        // clears it.
        if (energyBean == null) {
            pendingCall = callType;
        } else {
            startAudioVideoCall(callType);
        }
    }

    @Override
    public void startAudioVideoCall(CallType callType) {

        // The NIM-side network check comes before the energy check, so an offline device gets the
        // network toast even before data loads.
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        if (NetworkUtil.isNetAvailable(getActivity())) {
            if (energyBean == null) {
                ChatUtils.showToast(ErrorMessages.getErrorMessage(4));
                return;
            }

            rechargeHelper.setRechargeResultListener(new RechargeHelper.RechargeResultListener() {
                @Override
                public void result(HttpBaseResponse response) {
                    if (response == null) {
                        ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
                        return;
                    }
                    // Result 1 leaves a floating room if one is visible, stores a non-negative
                    // coin value and launches the call with the call type's code.
                    if (response.getResult() == 1) {
                        if (RoomManager.getInstance().isFloatingVisible()) {
                            RoomManager.getInstance().leaveRoom(getContext());
                        }
                        ImCheckResponse imCheckResponse = (ImCheckResponse) response;
                        if (imCheckResponse.getData() != null) {
                            if (imCheckResponse.getData().get_mycoin() >= 0) {
                                energyBean.setCoin(imCheckResponse.getData().get_mycoin());
                            }
                            AvChatLauncher.startAvChat(sessionId, callType.getCode(), 1, imCheckResponse.getData(), null);
                        }
                    } else if (response.getResult() == -5) {
                        LinkRouter.openPayDialog("2");
                    } else if (response.getResult() == 12) {
                        // Result 12 maps AUDIO to 4, VIDEO to 3 and any other type to 0. The
                        // unlock dialog is created on first use and reused afterwards.
                        int type = 0;
                        if (callType == CallType.AUDIO) {
                            type = 4;
                        } else if (callType == CallType.VIDEO) {
                            type = 3;
                        }
                        if (waitForCallDialog == null){
                            waitForCallDialog = new GiftUnlockDialog(null, getActivity(), type);
                            waitForCallDialog.setCancelable(true);
                            waitForCallDialog.setCanceledOnTouchOutside(true);
                        }
                        waitForCallDialog.show();
                    } else if (response.getResult() == -10008) {
                        if (callFailDialog == null){
                            callFailDialog = new CommonDialog(getContext());
                            callFailDialog.setCanceledOnTouchOutside(true);
                        }
                        callFailDialog.setMessage(response.getMsg());
                        callFailDialog.setPositiveButton("", v -> onRetryClick(v));
                        callFailDialog.setNegativeButton("", v -> onCancelClick(v));
                        callFailDialog.show();
                    } else if (response.getResult() == -10009) {
                        new RealnameAuthDialog(getContext()).show();
                    } else {
                        ChatUtils.showToast(response.getMsg());
                    }
                }

                private void onCancelClick(View v) {
                    callFailDialog.dismiss();
                }

                private void onRetryClick(View v) {
                    callFailDialog.dismiss();
                    LinkRouter.openPayDialog("2");
                }
            });

            // The check starts after the listener is set. Any open intimacy dialog is dismissed
            // right away, without waiting for the result.
            LoadingDialog loadingDialog = LoadingDialogs.create(getActivity(), "", false);
            rechargeHelper.aVChatCheck(getActivity(), loadingDialog, sessionId, callType, null);

            if (intimacyDialog != null && intimacyDialog.isShowing()) {
                intimacyDialog.dismiss();
            }
        } else {
            ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
        }
    }

    /**
     * Fetches the friend level, stores it in energyBean and the sweet widget, and opens a fresh
     * intimacy dialog. Its audio and video buttons start calls after a network check. Nothing
     * happens while energyBean is null.
     */
    private void showIntimacyDialog() {

        if (TextUtils.isEmpty(sessionId)) {
            return;
        }

        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", sessionId);

        SignedApi.post(ServerUrls.getApiUrl("/social/friend/level"), params, new JsonHttpResponseHandler(IntimacyResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                if (getContext() != null) {
                    ChatUtils.showToast(getContext().getString(StringResourceIds.fail_to_net));
                }
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    IntimacyResponse intimacyResponse = (IntimacyResponse) response;
                    if (intimacyResponse.getData() != null) {

                        if (energyBean == null) {
                            return;
                        }
                        energyBean.setSweetLevel(intimacyResponse.getData().getLevel());
                        setSweetLevel(intimacyResponse.getData().getLevel());

                        // Any open dialog is dismissed and replaced, so only one intimacy dialog
                        // is on screen.
                        if (intimacyDialog != null && intimacyDialog.isShowing()) {
                            intimacyDialog.dismiss();
                            intimacyDialog = null;
                        }
                        intimacyDialog = new IntimacyDialog(getActivity(), intimacyResponse.getData());
                        intimacyDialog.setAudioListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetworkUtil.isNetAvailable(getActivity())) {
                                    startAudioVideoCall(CallType.AUDIO);
                                } else {
                                    ChatUtils.showToast(getActivity().getString(StringResourceIds.network_is_not_available));
                                }
                            }
                        });

                        intimacyDialog.setVideoListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetworkUtil.isNetAvailable(getActivity())) {
                                    startAudioVideoCall(CallType.VIDEO);
                                } else {
                                    ChatUtils.showToast(getActivity().getString(StringResourceIds.network_is_not_available));
                                }
                            }
                        });
                        intimacyDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void sendGiftMessage(String giftId, int giftNum, int giftPrice, String giftName, int source) {

        // Gifts cannot be sent until the energy data of the session has loaded.
        if (energyBean == null) {
            ChatUtils.showToast(ErrorMessages.getErrorMessage(4));
            return;
        }

        requestGiftAPI(giftId, giftNum, giftPrice, giftName, source);
    }

    @Override
    public void showQuweiLayout() {
        if (inputPanel != null) {
            inputPanel.showQuweiLayout();
        }
    }

    @Override
    public void showEmojiLayout() {
        if (inputPanel != null) {
            inputPanel.showEmojiLayout();
        }
    }

    @Override
    public void showGiftMsgDialog(String imageUrl, String title, String content) {
        // The dialog is built once with the first values; showGift rebinds the new image, title
        // and content on each later call.
        if (giftMsgDialog == null) {
            giftMsgDialog = new GiftMessageDialog(getContext(), imageUrl, title, content, view -> openGiftLayout(view));
        }
        giftMsgDialog.showGift(imageUrl, title, content);
        giftMsgDialog.show();
    }

    @Override
    public EnergyQMDBean getIMEnergyQMDBean() {
        // Returns the live object, not a copy, or null before the data loads; panels reading it
        // see later updates.
        return energyBean;
    }

    @Override
    public void updateEnergyQMDBeanCoin(int coin) {
        // Ignored until both panels exist. The coin is stored and the gift panel refreshed; the
        // coin text changes only when getAge() is not 2, since for 2 it shows bean.
        if (messageListPanel == null || inputPanel == null) {
            return;
        }

        if (energyBean != null) {
            energyBean.setCoin(coin);
            inputPanel.updateGiftCoin();
            if (AppConfig.getInstance().getAge() != 2) {
                coinText.setText("" + coin);
            }
        }
    }

    @Override
    public boolean isSendMany() {
        // Fixed to false here for every session.
        return false;
    }

}
