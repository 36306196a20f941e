/*
 * Lists everything the room screen can ask its UI to show or change. This covers room info and mic
 * seats, the user list and user cards, chat, gift, system and history messages, and entry effects
 * and barrage. It also covers red bags and red-bag rain, PK and PK-treasure states, link-mic
 * lists, timers, balances and layout resets. RoomMessageList holds a RoomView and calls
 * showSystemMessage on it when a room opens with no buffered messages. Two PK methods take a
 * DismissListener, the callback type PkStartPanel.bind calls when its countdown ends.
 */
package com.beltetix.quyouchat.room.ui;

import android.widget.PopupWindow;

import com.cts.ihttp.bean.RedBagRain;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.beltetix.quyouchat.bean.RedBagMsg;
import com.beltetix.quyouchat.bean.RoomHistoryTextMsg;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.RoomPKBao;
import com.beltetix.quyouchat.bean.RoomPKInfo;
import com.beltetix.quyouchat.bean.RoomPKResult;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.beltetix.quyouchat.room.state.RoomMsgType2;

import java.util.List;

/**
 *
 *
 * 描述： 房间中UI相关的接口
 */
public interface RoomView {

    public void refreshMic();

    /**
     * Fills the room header and scene in one call: id, type, video type, label, cover, viewer
     * count, mode, gender, honor, level, notice, scene style, banner and background images,
     * balance and consume score.
     */
    public void showRoomInfo(String roomId, int room_type, int videoType, String roomLabel, String surfaceUrl, int viewerCount, String roomMode, int roomGender, RoomHonor honor, int roomLevel, String notice, int sceneStyle, String bannerUrl, String bgImgUrl, int balance, int consumeScore);

    public void showMicSeat(int seatId);

    /**
     * When isRefresh is set, the list is refreshed; the viewer count arrives in the same call so
     * it can be shown with the list.
     */
    public void updateUserList(List<RoomUserInfo> list, boolean isRefresh, int viewerCount);


    /**
     * Takes the seat id and its lock value as numbers, in the form the server sends them.
     */
    public void showSeatState(int seat_id, int lock_mic);

    public void setSeatMute(int seatId, boolean on);


    public void showTimer(int current, int level, int nextLeveTime);

    /**
     * Carries all the card's profile fields, plus the message type, actor id and room id, so the
     * card needs no extra lookup.
     */
    public void showUserCard(RoomMsgType2 type, String uid, String nick, String appface, int user_gender, int user_level, int user_glamour_level, int user_wealth_level, String user_geo, RoomHonor honor, int actorId, int roomId);


    public void showPkBao(RoomPKBao data);

    public void hideUserCard();


    /**
     * A room message with its type and every field a row may need: sender strings, codes, levels,
     * time, gift id and count, honor, prop data, title and the list of blind-box gift infos.
     */
    public void showRoomMessage(RoomMsgType2 type, String string, String string2, String string3, int code, int code2,
                                int anchorLevel, int userLevel, String time, int extra, int itemId, int coinNum, String content, long giftId, int giftNum, RoomHonor honor, int propType, String propHours, String title, int showGift, int bSelfChat, java.util.List<GiftInfo> giftInfos);

    /**
     * RoomMessageList calls this with RoomMsgType2.System, an empty first string and the room's
     * system title and text when a room opens empty.
     */
    public void showSystemMessage(RoomMsgType2 type, String string, String string2, String string3);

    public void updateUserMute(RoomUserInfo mUser, boolean mute);

    public void updateSeatUser(RoomUserInfo user, boolean onSeat);

    public void showRedBagMsg(RedBagMsg data);

    public void showLianMaiList(LianMaiListResponse.LianMaiListData data);

    public void showPkResult(RoomPKBao res);


    public void showHistory(java.util.List<RoomHistoryTextMsg> arraylist);

    /**
     * Shows or hides the lock dialog; the title, tips and status fill it when it is shown.
     */
    public void showLockDialog(boolean isShow, String title, String tips, int status);

    /**
     * Takes the label, a total and the remaining time, so the view can draw the countdown
     * progress.
     */
    public void showCountdown(String text, int total, long countdown);

    public void showBulletin(Bulletin bulletin);

    /**
     * Lets callers ask whether a PK is on before they start PK-related UI.
     */
    public boolean isPkRunning();

    public void showEvent(Event activity);

    public void showOnlineCount(int onlineCount);

    public void showWheelSurf(ChatRoomUserInfoResponse.WheelSurfBao data);

    public void showHonor(String accid, String certify, RoomHonor honor);

    public void showRoomNotice(String bigEmoji, String certify, int slotId, int slotType, String smallEmoji, String nick, String nobel);

    public void showAnnouncement(String text);

    public void showRedBagRain(RedBagRain data);

    /**
     * Looks a user up by uid among the users the view holds.
     */
    public RoomUserInfo findUserInfo(String uid);

    public void showPkBaoEnd(RoomPKBao res);

    public void showPkInfo(RoomPKInfo res);

    public void showRedBagRainResult(RedBagRain data);

    public void resetRoom();

    public void refreshRoomInfo();

    public void hidePkLayout();

    public void hideLianMaiList();

    /**
     * Receives the PopupWindow itself along with the text, the uid and the times value to show.
     */
    public void showPopup(boolean isShow, String popup, String popupUid, int popupTimes, PopupWindow mPopupWindow);

    public void showFollowTip();

    public void setRoomStatus(int status);

    public void showWeekStar(WeekStar data);

    public void showPkBaoProgress(RoomPKBao res);

    public void showSeatCount(int unlock_mic_num);

    public void showPkFinalResult(RoomPKResult res);

    public void updateRank(int week_num, int start);

    public void showRoomTitle(String title);

    public void hideMicPanel();

    /**
     * The listener is handed over with the PK start data, so the caller learns when the animation
     * is dismissed.
     */
    public void startPkAnimation(RoomPKStartResponse.RoomPKStartData item, DismissListener dismissListener);

    public void onRoomExit();

    public void setBeautyEnabled(boolean enable);

    public void hideAllDialogs();

    /**
     * Takes two separate candidate lists to show together.
     */
    public void showPkCandidates(List<LiveUserPkBean> data, List<LiveUserPkBean> data2);

    public void showBlockList(List<String> data);

    public void showPkStart(RoomPKStartResponse.RoomPKStartData item);

    public void showLevelUpTips(RoomLevelUpTips data);

    /**
     * Takes the win count, the rich text parts of the first line, the gift image url, the user
     * name and the description line.
     */
    public void showGiftWinAnim(int count, List<RichMessage> first,
                                String giftUrl, String userName, String sendGiftDesc);

    public void showEventLayout(List<Event> events);

    /**
     * Takes the start time, the goal in seconds, the minutes and seconds left, and whether the
     * time left should be shown.
     */
    public void showAnchorTimer(long beginTime, int goalSeconds, int leftMinutes, int leftSeconds, boolean remain);

    public void hideTimer();

    public void hideRoomMenu();

    public void showBanner(String banner);

    // ---- What the room screen asks of its UI under these names. ----

    public void addChatMessage(RoomMsgType2 type, String uid, String nickname, String appface, int level, int costlevel, int rcostlevel, int sex, String content, RoomHonor honor, int mystery, int noblelevel);

    /**
     * A gift message with the sender's profile, the gift id, count, repeat count and name, the won
     * coins, show flag, effect file url and MD5, effect type and the blind-box gift list.
     */
    public void addGiftMessage(RoomMsgType2 type, String uid, String nickname, String appface, int level, int costlevel, int rcostlevel, int sex, String msg, int giftId, int giftNum, int repeatNum, String giftName, int winCoin, int show, RoomHonor honor, int mystery, String fileUrl, String fileMd5, int effectType, int noblelevel, List<GiftInfo> blindBox);

    public void addRoomMessage(RoomMsgType2 type, String uid, String title, String content);

    public void addSystemMessage(RoomMsgType2 type, String uid, String title, String content);

    public void showHistoryMessages(List<RoomHistoryTextMsg> messages);

    public void showTipsMessage(String msg);

    public void showBarrage(String uid, String nickname, int mystery, int noblelevel, String appface, String content, String member);

    /**
     * Carries everything an entry effect can use: level background color, rank, description,
     * color, honor, car and its SVG, effect, royal and from texts, noble level and mystery flag.
     */
    public void showEnterEffect(String uid, int sex, int level, String nickname, String levelBgColor, int rank, String desc, int color, RoomHonor honor, String car, String carSvg, String effect, String royalMsg, String fromMsg, int noblelevel, int mystery);

    public void playLikeAnim();

    /**
     * When sort is set, the user is put in order as it is added.
     */
    public void addOnlineUser(RoomUserInfo user, boolean sort);

    /**
     * Takes a stealth flag along with the user being removed.
     */
    public void removeOnlineUser(RoomUserInfo user, boolean stealth);

    public RoomUserInfo findOnlineUser(String uid);

    public void clearTopUsers();

    public void setOnlineCount(int count);

    public void setMasterInfo(String appface, String nickname, RoomHonor honor);

    public void onMasterInfoUpdated();

    public void setFollowState(int follow);

    public void setAdminEnabled(boolean enabled);

    public void setRoomNumId(String roomNumId);

    public void setHistoryBeanNum(long num);

    public void updateRoomScore(int roomScore, int room2Score);

    /**
     * Coin, gold and props count and id are updated together; useCharmBalance picks which balance
     * is meant.
     */
    public void updateBalance(int coin, int gold, int propsNum, int propsId, boolean useCharmBalance);

    public void updatePropsNum(int num, int propsId);

    public void setRocketExpire(int rocketExpire);

    /**
     * Starts a per-gift countdown for the given gift id, count and time.
     */
    public void startGiftCountdown(int giftId, int giftNum, int giftTime);

    public void showGiftWinTips(String giftName, int num, int winCoin);

    public boolean isSelfGiftHidden();

    /**
     * One overload takes a list of strings and the other the DayGirlGod object from the chat-room
     * user info response.
     */
    public void updateDayGirlGod(List<String> list);

    public void updateDayGirlGod(ChatRoomUserInfoResponse.DayGirlGod dayGirlGod);

    /**
     * When resume is set, an already running box countdown continues rather than starting fresh.
     */
    public void showBoxCountdown(int seconds, boolean resume);

    public void showRedBag(RedBagMsg msg);

    public void startRedBagRain(RedBagRain data);

    public void stopRedBagRain(RedBagRain data);

    public void resetPlayerView();

    public void showLiveEnd();

    public void startPk(RoomPKStartResponse.RoomPKStartData data);

    /**
     * Shows the PK countdown and reports its end through the listener.
     */
    public void showPkCountdown(RoomPKStartResponse.RoomPKStartData data, DismissListener dismissListener);

    public void updatePkInfo(RoomPKInfo info);

    public void stopPk();

    public void clearPk();

    /**
     * The PK-treasure goes through start, update, end and award, each taking the same RoomPKBao
     * type.
     */
    public void startPkBao(RoomPKBao bao);

    public void updatePkBao(RoomPKBao bao);

    public void endPkBao(RoomPKBao bao);

    public void awardPkBao(RoomPKBao bao);

    /**
     * Updates the PK list and the gift ranking together.
     */
    public void updateUserPk(List<LiveUserPkBean> myList, List<LiveUserPkBean> giftRank);

    public void onPkInviteRefused();

    public void updateLianMaiList(LianMaiListResponse.LianMaiListData data);

    public void onLianMaiRefused();

    public void onLianmaiAccept();

    /**
     * Leaves link-mic for the given room id.
     */
    public void exitLianmai(String roomId);

    /** The PK invite went out: the waiting state of the PK entry ends. */
    public void hideLoading();
}
