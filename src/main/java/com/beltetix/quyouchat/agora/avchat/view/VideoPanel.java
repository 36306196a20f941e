/*
 * Drives the shared part of a call-screen face from the call manager's state. The constructor lets
 * the subclass fill the protected view fields, then wires the four shared buttons to onClick.
 * Callers pass the peer's profile through setUserInfo and each state through onCallStateChange,
 * which swaps the waiting card for the in-call layout and fires onShow the first time the call
 * connects. release closes the gift dialog and fires onHide. Clicks either go to
 * AgoraAVChatManager (hang up, floating window) or post signed requests that carry the peer id and
 * rt_id (topic, gift).
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.avchat.call.CallState;
import com.beltetix.quyouchat.dialog.gift.GiftPanelDialog;
import com.beltetix.quyouchat.dialog.gift.GiftSendListener;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * One face of the call screen (video: AgoraVideoChatView, voice: VideoPanelAlt). While the call
 * rings it shows the waiting card (peer's avatar, nickname, tip); once connected the in-call
 * controls. The shared buttons: shrink to the floating window, the topic card, the gift panel and
 * hang up. Subclasses bind their views in bindViews, which runs inside this constructor.
 */
public abstract class VideoPanel implements View.OnClickListener {

    protected Context context;
    protected ViewGroup videoLayout;
    protected ViewGroup waitLayout;
    protected TextView waitNicknameText;
    protected ImageView waitAvatarImage;
    protected TextView waitTipText;
    protected ViewGroup chattingLayout;
    protected View smallerButton;
    protected View topicButton;
    protected View sendGiftButton;
    protected View hangupButton;
    /** The view whose click hangs up (the controller's own hang-up button forwards to it). */
    View hangupView;

    /**
     * Created on the first gift click and reused afterwards; release dismisses it but keeps the
     * instance.
     */
    private GiftPanelDialog giftDialog;
    /**
     * Latch so that onShow runs at most once per panel, however often the state returns to AUDIO
     * or VIDEO; release does not reset it.
     */
    private boolean shown;

    public VideoPanel(View view) {
        context = view.getContext();
        // bindViews must run first, because every line below reads the fields it sets, and any of
        // them may stay null when the layout lacks that view.
        bindViews(view);
        // hangupView thus points to whatever the subclass bound as hangupButton, possibly null.
        hangupView = hangupButton;
        setClick(smallerButton);
        setClick(topicButton);
        setClick(sendGiftButton);
        setClick(hangupButton);
        if (videoLayout != null) {
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null views are skipped, so a layout without one of the shared buttons still builds.
     */
    private void setClick(View v) {
        if (v != null) {
            v.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        }
    }

    protected abstract void bindViews(View view);

    /** The panel's in-call face just became visible. */
    void onShow() {
    }

    /** The panel goes away (call over or screen closed). */
    void onHide() {
    }

    void setUserInfo(String nickname, String appface) {
        if (waitNicknameText != null) {
            waitNicknameText.setText(nickname);
        }
        if (waitAvatarImage != null) {
            GlideImageLoader.loadCircleImage(waitAvatarImage, appface);
        }
    }

    void onCallStateChange(CallState callState) {
        // Only AUDIO and VIDEO count as connected; every other state, ringing included, shows the
        // waiting card and hides the in-call layout.
        boolean connected = callState == CallState.AUDIO || callState == CallState.VIDEO;
        if (waitLayout != null) {
            waitLayout.setVisibility(connected ? View.GONE : View.VISIBLE);
        }
        if (chattingLayout != null) {
            chattingLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
        }
        // States other than the four calling ones leave the tip unchanged, e.g. after AUDIO the
        // earlier waiting text stays in the now hidden card.
        if (waitTipText != null) {
            if (callState == CallState.OUTGOING_AUDIO_CALLING || callState == CallState.OUTGOING_VIDEO_CALLING) {
                waitTipText.setText("正在等待对方接受邀请...");
            } else if (callState == CallState.INCOMING_AUDIO_CALLING) {
                waitTipText.setText("邀请你语音通话");
            } else if (callState == CallState.INCOMING_VIDEO_CALLING) {
                waitTipText.setText("邀请你视频通话");
            }
        }
        if (connected && !shown) {
            shown = true;
            onShow();
        }
    }

    void release() {
        // Only a dialog that is showing is dismissed; onHide runs in every case.
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        onHide();
    }

    @Override
    public void onClick(View v) {
        if (v == hangupButton) {
            AgoraAVChatManager.getInstance().hangUp(true);
        } else if (v == smallerButton) {
            AgoraAVChatManager.getInstance().showFloatingWindow();
            // The screen is finished only when the manager holds a floating view afterwards, so if
            // no floating window appeared the user stays on the call screen.
            Activity activity = activityOf(context);
            if (activity != null && AgoraAVChatManager.getInstance().getFloatingView() != null) {
                activity.finish();
            }
        } else if (v == topicButton) {
            ChatUtils.showToast("话题已发送给对方");
            sendTopic();
        } else if (v == sendGiftButton) {
            showGiftPanel();
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity, e.g. a
     * themed wrapper around the call activity yields that activity; returns null when the chain
     * ends at a non-Activity.
     */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Asks the server for a chat topic; it reaches both sides as the floating topic card. */
    private void sendTopic() {
        // The toast in onClick is shown before this request goes out, and this call passes a plain
        // handler with no overrides of its own.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", AgoraAVChatManager.getInstance().getPeerId());
        params.put("rt_id", AgoraAVChatManager.getInstance().getRtId());
        SignedApi.post(ServerUrls.getApiUrl("/social/im/topic"), params, new JsonHttpResponseHandler(HttpBaseResponse.class));
    }

    private void showGiftPanel() {
        // Only sendGift acts; the props and video callbacks do nothing here. A fresh listener is
        // set on every opening, so the reused dialog sends through this panel.
        GiftSendListener listener = new GiftSendListener() {
            @Override
            public void sendGift(String giftId, int count, int coin, String name, int currentTab) {
                sendGiftRequest(giftId, count, currentTab);
            }

            @Override
            public void userProps(String propsId, String giftId) {
            }

            @Override
            public void sendAVChatVideo() {
            }
        };
        if (giftDialog == null) {
            giftDialog = new GiftPanelDialog(context, listener);
        }
        giftDialog.setGiftListener(listener);
        giftDialog.show();
    }

    /** The gift goes to the peer of the call (tab 2 = from the bag). */
    private void sendGiftRequest(String giftId, int count, int tab) {
        // Starts from the signed-in user's params, so uid and token go along when someone is
        // signed in.
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", AgoraAVChatManager.getInstance().getPeerId());
        params.put("giftId", giftId);
        params.put("giftNum", String.valueOf(count));
        // Only tab 2 adds from=bag; any other tab sends without it.
        if (tab == 2) {
            params.put("from", "bag");
        }
        params.put("rt_id", AgoraAVChatManager.getInstance().getRtId());
        SignedApi.post(ServerUrls.getApiUrl("/social/gift/send"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A result of 1 toasts success, -5 opens the pay dialog, and any other result
                // shows the server's message; a network failure gets the generic unstable-network
                // toast.
                if (response.getResult() == 1) {
                    ChatUtils.showToast("送礼成功");
                } else if (response.getResult() == -5) {
                    LinkRouter.openPayDialog("1");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }
}
