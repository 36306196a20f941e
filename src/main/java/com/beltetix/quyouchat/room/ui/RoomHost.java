/*
 * Declares what a room screen offers to the room UI. It returns its activity and controls panels,
 * gifts, the camera, microphone state and the live state. It also takes a RoomView to attach and
 * carries out user actions such as sending gifts or chat, switching rooms and ending the live.
 */
package com.beltetix.quyouchat.room.ui;

import android.app.Activity;
import android.view.View;

import com.beltetix.quyouchat.bean.http.RoomShareResponse;
import com.beltetix.quyouchat.room.bean.RichMessage;

import java.util.List;

/**
 *
 * 描述： 房间持有者接口
 */
public interface RoomHost {

    /**
     * Gives the UI an Activity to use for dialogs and starting other screens.
     */
    public Activity getActivity();

    public void release();

    public void hideAllPanels();

    public void hideInputPanel();

    public void refreshRoom();

    public void showGiftPanel();

    public void closeRoom();

    public void setMessageVisible(boolean visible);

    public void startCountdown();

    public void userProps(String title, String msg);

    public boolean isSmallWindowShown();

    public void showBeautySettingsPW(View anchorView);

    public void showStickerSettingsPw(View anchorView);

    /**
     * Reports the live flag, the voice and beauty switches, the room id and the room type all in
     * one call.
     */
    public void updateLiveState(boolean live,
                                boolean voice,
                                boolean beauty,
                                String roomId,
                                int type);

    public boolean isLiving();

    public int getRoomType();

    public boolean isMicMuted();

    public void switchCamera();

    public void hideMessages();

    public void showRoomError(int code, String msg);

    public void showShareResult(int code, RoomShareResponse.RoomShare data);

    public void showNotice(String data);

    /**
     * Takes the gift, its count, the sender's uid and the slot, so the animation can be drawn in
     * the right position.
     */
    public void showGiftAnimation(String accid, String giftId, int count,
                                  long senderUid, int type, String name, int slotId);

    /**
     * Hands over the RoomView that the host then drives with the room's messages and state.
     */
    public void attachRoomView(RoomView roomView);

    public void showWelcome(String welcome);

    public void showRichMessages(String nameText, String msgText, List<RichMessage> richMessages);

    public void showTip(String dialogText);

    // The room screen's own actions, asked for by the room UI.
    public void onJoinMicClick();
    public void onToolsClick();
    public boolean isLinkMicMode();
    public void onAtUser(String uid, String uname);
    public void onLikeClick();
    public boolean isGameMode();
    /**
     * Passes the close flag, the third-party beauty flag, the front-camera-only flag, the beauty
     * label and the beauty level together, so the dialog can show them.
     */
    public void showRoomManageDialog(boolean close, boolean thirdBeauty, boolean onlyFront, String beautyText, int beautyLevel);
    public void endLive();
    /**
     * Carries the chat room id, the receiver's uid, the gift id, the coin cost, the count, the
     * name and the price type needed to place the gift order.
     */
    public void sendGift(String chatRoomId, String uid, int giftId, long coin, int giftNum, String giftName, int priceType);
    public void sendChatMessage(int type, String content);
    /**
     * Takes the id of the room to move to.
     */
    public void switchRoom(String targetRoomId);
    public void showInsufficientCoinDialog();
    public void showShare(int type, RoomShareResponse.RoomShare shareInfo);
    /**
     * Lets the UI check the chat room login before it sends anything.
     */
    public boolean isChatRoomLoggedIn();
}
