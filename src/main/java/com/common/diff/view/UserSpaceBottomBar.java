/*
 * Bottom action bar for a user's profile page, inflated from a layout and handed out through
 * getRoomView. The constructor finds each button and attaches click listeners. The follow, gift,
 * like and call actions all read userRoom, so they expect bindRoom to have stored the profile
 * first. bindRoom picks one display state (hidden actions, greeted, greet reply or call-ready),
 * and each state sets the visibility, text and click targets of the chat, call, follow and gift
 * buttons. Gifts go from a lazily created GiftPanelDialog through onGiftSent to a signed post. A
 * successful follow post updates the same buttons.
 */
package com.common.diff.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.dialog.gift.GiftPanelDialog;
import com.beltetix.quyouchat.dialog.gift.GiftSendListener;
import com.beltetix.quyouchat.my.view.LikeHelper;
import com.beltetix.quyouchat.roomaction.RoomUserView;
import com.beltetix.quyouchat.space.bottom.SpaceBottomBar;
import com.beltetix.quyouchat.roomaction.UserCardBase;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.bean.IMSendGiftNewResponse;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人主页底部底栏
 */

public class UserSpaceBottomBar extends UserCardBase implements RoomUserView, SpaceBottomBar {

    /**
     * view
     */

    private final View rootView; // 容器

    private final View publicLayout; // 公用按钮容器

    private final View chatLayout; // 打招呼or聊天文字消息按钮

    private final ImageView chatIcon; // 打招呼 or 聊天 or 更多

    private final TextView chatText; // 打招呼 or 聊天 or 更多

    private final View videoChatLayout; // 语音视频通话按钮

    private final View attentionLayout; // 关注按钮

    private final ImageView attentionIcon; // 关注图标

    private final TextView videoChatText; // 通话按钮文案

    private final TextView attentionText; // 关注按钮文字

    private final View smallChatLayout; // 小的聊天按钮

    private final View giftLayout; // 发送礼物按钮

    private Context context;

    /**
     * 音视频来电类型
     */
    private CallType callType = null;

    public UserSpaceBottomBar(Context context) {
        super(context);
        this.context = context;

        // Inflated with no parent, so the layout root's own layout params are not applied here.
        // The caller attaches rootView itself.
        rootView = LayoutInflater.from(context).inflate(LayoutRes.userinfo_space_bottom_layout, null);

        publicLayout = rootView.findViewById(ViewIds.space_bottom_layout_public);
        chatLayout = rootView.findViewById(ViewIds.space_bottom_layout_chat);
        chatIcon = rootView.findViewById(ViewIds.space_bottom_layout_chat_iv);
        chatText = rootView.findViewById(ViewIds.space_bottom_layout_chat_tv);
        videoChatLayout = rootView.findViewById(ViewIds.space_bottom_layout_chat_video);
        attentionLayout = rootView.findViewById(ViewIds.space_bottom_layout_attention);
        attentionIcon = rootView.findViewById(ViewIds.space_bottom_layout_attention_iv);
        videoChatText = rootView.findViewById(ViewIds.space_bottom_layout_chat_video_tv);
        attentionText = rootView.findViewById(ViewIds.space_bottom_layout_attention_tv);
        smallChatLayout = rootView.findViewById(ViewIds.space_bottom_layout_chat_small);
        giftLayout = rootView.findViewById(ViewIds.space_bottom_layout_gift);
        publicLayout.setOnClickListener(privateCallClickListener);
        // followClickListener and giftClickListener are declared further down. Instance field
        // initializers run before this constructor body, so both are already set here.
        attentionLayout.setOnClickListener(followClickListener);
        giftLayout.setOnClickListener(giftClickListener);
        videoChatLayout.setOnClickListener(videoCallClickListener);
        smallChatLayout.setOnClickListener(chatClickListener);
    }

    /**
     * 发送普通礼物请求
     *
     * @param giftId 礼物Id
     * @param count  礼物个数
     */
    private void sendGiftRequest(final String giftId, int count, final int type) {

        // The request carries the auth parameters plus target uid, gift id and count. Type 1 tags
        // it as from nobility and type 2 as from the bag. Any other type sends no from field.
        Map<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("touid", userRoom.getUid() + "");
        authParams.put("giftId", giftId);
        authParams.put("giftNum", count + "");
        if(type == 1) {
            authParams.put("from", "nobility");
        }else if(type == 2){
            authParams.put("from", "bag");
        }

        SignedApi.post(ServerUrls.getApiUrl("/social/gift/send"), authParams,
                new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
                    // A failed request shows the network-unstable toast.
                    @Override
                    public void onFailure(Throwable e) {
                        ChatUtils.showNetworkUnstableToast();
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // Only result 1 counts as success. Even then nothing is shown unless the
                        // data block is present.
                        if (response.getResult() == 1) {
                            IMSendGiftNewResponse sendGiftRsp = (IMSendGiftNewResponse) response;
                            if (sendGiftRsp.getData() != null) {
                                int totalGold = sendGiftRsp.getData().get_mycoin();
                                // The coin balance goes to the panel only when it is not negative
                                // and the panel is open. onGiftSent dismisses the panel first, so
                                // this applies only if the panel was reopened. Bag sends (type 2)
                                // update the panel's entry with the returned id and count even
                                // when it is closed.
                                if (totalGold > -1 && giftDialog != null && giftDialog.isShowing()) {
                                    giftDialog.setGold(totalGold);
                                }
                                if(type == 2 && giftDialog != null){
                                    giftDialog.setGiftPosition(sendGiftRsp.getData().getId(),sendGiftRsp.getData().get_num());
                                }
                                ChatUtils.showToast("送礼成功");
                                // replyListener, set through setCompleteCallback, is called once
                                // for each successful send.
                                if (replyListener != null) {
                                    replyListener.onComplete();
                                }
                            }
                        } else if (response.getResult() == -5) {
                            // Result -5 opens the pay dialog. Result 100 shows the server's
                            // message in a dialog that back and outside taps cannot close; its
                            // positive button opens the nobility page. Any other result is shown
                            // as a toast.
                            LinkRouter.openPayDialog("1");
                        } else if (response.getResult() == 100) {
                            final CommonDialog dialog = new CommonDialog(context);
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setMessage(response.getMsg());
                            dialog.setNegativeButton("知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setPositiveButton("去开通", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    LinkRouter.openNobilityPage(context);
                                }
                            });
                            dialog.show();
                        } else {
                            ChatUtils.showToast(response.getMsg());
                        }

                    }

                });
    }

    /**
     * 关注
     */

    private void requestFollow(){
        HashMap<String, String> requestMap = ChatUtils.getAuthParams();
        requestMap.put("follow_uid", userRoom.getUid() + "");

        SignedApi.post(ServerUrls.getApiUrl("/live/fans/follow"), requestMap,
                new JsonHttpResponseHandler(ToUserRoomInfoResponse.class) {
                    @Override
                    public void onFailure(Throwable e) {
                        ChatUtils.showNetworkUnstableToast();
                    }

                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // On result 1, when getAge() returns 1, the gift button replaces the
                        // follow button. Otherwise the local follow flag is set to 1 and the
                        // button is redrawn as followed. The server message is toasted whatever
                        // the result.
                        if (response.getResult() == 1) {
                            if(AppConfig.getInstance().getAge() == 1){
                                // 关注成功后显示送礼物按钮
                                giftLayout.setVisibility(View.VISIBLE);
                                attentionLayout.setVisibility(View.GONE);
                            }else {
                                userRoom.setIsFollow(1);
                                refreshAttentionButton();
                            }
                        }
                        ChatUtils.showToast(response.getMsg());
                    }
                });
    }

    /**
     *
     * 点亮
     */

    private void showUserMenu(View view) {

        // Sends a like for the profile's uid with 1 as the first argument. When LikeHelper calls
        // back, the like animation plays only if the current activity is a BaseActivity.
        LikeHelper.sendLike(1, userRoom.getUid() + "", result -> {
            Activity curActivity = ActivityStack.getCurrentActivity();
            if (curActivity instanceof BaseActivity) {
                LikeHelper.showLikeAnimation((BaseActivity) curActivity, result);
            }
        }, null);
    }

    /**
     * The chat button's target in the call-ready state when it acts as a like button.
     */
    private final View.OnClickListener userMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showUserMenu(view);
        }
    };

    private RoomUserView.CompleteCallback replyListener;

    /**
     * Created on the first gift tap and then reused. onGiftSent and useBagCard depend on it
     * existing.
     */
    private GiftPanelDialog giftDialog;

    private final View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh listener is built on each tap and set even on a reused panel. The panel's
            // callbacks reach this bar's video call, gift send and bag-card methods.
            GiftSendListener giftSendListener = new GiftSendListener() {
                @Override
                public void sendAVChatVideo() {
                    startVideoChat();
                }

                @Override
                public void sendGift(String giftId, int count, int canTye, String useArea, int type) {
                    onGiftSent(giftId, count, canTye, useArea, type);
                }

                @Override
                public void userProps(String id,String giftId) {
                    useBagCard(id, giftId);
                }
            };
            if (giftDialog == null) {
                giftDialog = new GiftPanelDialog(context, giftSendListener);
            }
            giftDialog.setGiftListener(giftSendListener);
            giftDialog.show();
        }
    };

    private final View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onFollowClick(v);
        }
    };

    /**
     * 点击关注
     */

    private void onFollowClick(View view) {
        requestFollow();
    }

    /**
     * Redraws the follow button from the room's follow flag and always makes the button visible.
     */
    private void refreshAttentionButton() {
        if (userRoom.getIsFollow() == 1) {
            setAttentionFollowed();
        } else {
            setAttentionUnfollowed();
        }
    }

    /**
     * 未关注
     */
    private void setAttentionUnfollowed() {
        attentionLayout.setVisibility(View.VISIBLE);
        attentionText.setText("关注");
        attentionIcon.setImageResource(DrawableResources.icon_my_like);
    }

    /**
     * 已关注
     */
    private void setAttentionFollowed() {
        attentionLayout.setVisibility(View.VISIBLE);
        attentionText.setText("已关注");
        attentionIcon.setImageResource(DrawableResources.icon_my_like_sel);
    }

    /**
     * 视频聊天
     */

    public void startVideoChat() {
        // Always starts a video call, whatever callType holds.
        ChatHelper.startChattingWithType(context, userRoom.getUid() + "", null, userRoom.getNickname() + "", CallType.VIDEO, "用户页");
    }

    /**
     * 赠送礼物
     *
     * @param giftId 礼物ID
     * @param count  礼物个数
     */
    public void onGiftSent(final String giftId, int count, int canTye, String useArea, final int type) {
        giftDialog.dismiss();
        sendGiftRequest(giftId, count, type);
    }

    public void useBagCard(String id, String giftId){
        HashMap<String, String> authParams = ChatUtils.getAuthParams();
        authParams.put("id", id);
        authParams.put("giftId", giftId);

        SignedApi.post(ServerUrls.getApiUrl("/u/bag/useBagCard"), authParams,
                new JsonHttpResponseHandler(IMSendGiftNewResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        // A null response is ignored. On result 1 the panel's entry is updated,
                        // which needs the panel to exist, as it does when the panel itself calls
                        // this.
                        if(response == null){
                           return;
                        }
                        if (response.getResult() == 1) {
                            IMSendGiftNewResponse sendGiftRsp = (IMSendGiftNewResponse) response;
                            giftDialog.setGiftPosition(sendGiftRsp.getData().getId(),sendGiftRsp.getData().get_num());
                            ChatUtils.showToast("使用成功");
                        } else {
                            ChatUtils.showToast(response.getMsg());
                        }
                    }

                });
    }

    @Override
    public void bindRoom(ToUserRoomInfoResponse.ToUserRoom toUserRoom) {
        // A null room is ignored and the room bound before is kept.
        if (toUserRoom == null) {
            return;
        }
        userRoom = toUserRoom;

        int greetFlg = userRoom.getGreet_flg();

        // When the gender check on the uid matches, the chat actions are hidden. Otherwise
        // greet_flg picks the state: 0 greeted, 1 greet reply, -1 call-ready with the realtime
        // status. Any other flag leaves the bar unchanged.
        if(AppConfig.getInstance().isGenderMatch(userRoom.getUid())){
            // 隐藏聊天操作区域
            showHiddenActions();
        } else {
            if(greetFlg == 0){
                // 打招呼状态
                onActionClick();
            } else if(greetFlg == 1){
                // 打招呼回复状态
                showGreetReplyState();
            } else if(greetFlg == -1){
                // 电话状态
                showRealtimeState(userRoom.getRealtime_status());
            }
        }

    }

    @Override
    public View getRoomView() {
        return rootView;
    }

    @Override
    public void setCompleteCallback(CompleteCallback callback) {
        replyListener = callback;
    }

    @Override
    protected CallType getSourceInfo() {
        // The call type last set by showRealtimeState, or null if it has not set one.
        return callType;
    }


    @Override
    public void onActionClick() {
        // Greeted state: the chat button shows a waiting text on a filled background, with its
        // icon hidden, and taps go to greetedClickListener.
        chatLayout.setVisibility(View.VISIBLE);
        chatLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(greetedClickListener));
        chatText.setTextColor(Color.parseColor("#CCFFFFFF"));
        chatText.setText("已打招呼,TA回复后即可畅聊");
        chatLayout.setBackgroundResource(DrawableResources.shape_rect_corners_50_50main);
        chatIcon.setVisibility(View.GONE);
        refreshAttentionButton();
    }

    /**
     * 语音视频状态
     */

    public void showRealtimeState(int type){

        chatLayout.setVisibility(View.VISIBLE);
        chatIcon.setVisibility(View.VISIBLE);

        // When isAutoLogin is true the call button is hidden and callType keeps its earlier value.
        // Otherwise status 1 sets video and 2 sets audio. Any other status clears callType and
        // leaves the button text unchanged.
        if(AppConfig.getInstance().isAutoLogin()){
            videoChatLayout.setVisibility(View.GONE);
        }else{
            videoChatLayout.setVisibility(View.VISIBLE);
            if (type == 1) {
                videoChatText.setText("视频聊");
                callType = CallType.VIDEO;
            } else if (type == 2) {
                videoChatText.setText("语音聊");
                callType = CallType.AUDIO;
            } else {
                callType = null;
            }
        }

        // When getAge() returns 1 and the profile's sex is 2, the chat button becomes a like
        // button wired to userMenuListener and the small chat button appears. In all other cases
        // it is a private-chat button and the small one is hidden.
        if(AppConfig.getInstance().getAge() == 1 && userRoom.getSex() == 2){
            chatLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(userMenuListener));
            chatText.setText("喜欢");
            chatIcon.setImageResource(DrawableResources.icon_user_info_like);
            smallChatLayout.setVisibility(View.VISIBLE);
        } else {
            chatLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(chatClickListener));
            chatText.setText("私聊");
            chatIcon.setImageResource(DrawableResources.im_userinfo_send_msg_circle);
            smallChatLayout.setVisibility(View.GONE);
        }

        // When getAge() returns 1 and the user is already followed, the gift button takes the
        // follow button's place, as requestFollow does after a successful follow.
        if(AppConfig.getInstance().getAge() == 1){
            if (userRoom.getIsFollow() == 1) {
                attentionLayout.setVisibility(View.GONE);
                giftLayout.setVisibility(View.VISIBLE);
            } else {
                setAttentionUnfollowed();
            }
        }else {
            if (userRoom.getIsFollow() == 1) {
                setAttentionFollowed();
            } else {
                setAttentionUnfollowed();
            }
        }

    }

    /**
     * 打招呼回复状态
     */

    public void showGreetReplyState(){
        chatLayout.setVisibility(View.VISIBLE);
        // Greet-reply state sends taps to moreClickListener and shows the icon again, which
        // onActionClick hides.
        chatLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(moreClickListener));
        chatText.setText("打招呼");
        chatIcon.setImageResource(DrawableResources.icon_message);
        chatIcon.setVisibility(View.VISIBLE);
        refreshAttentionButton();
    }

    /**
     * 隐藏所有操作
     */

    public void showHiddenActions(){
        // Only this method sets publicLayout visible. smallChatLayout is left as it was.
        publicLayout.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.GONE);
        attentionLayout.setVisibility(View.GONE);
        giftLayout.setVisibility(View.GONE);
        videoChatLayout.setVisibility(View.GONE);
    }
}
