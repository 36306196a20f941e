/*
 * Holds the state of the current room in one process-wide instance. This covers the room text
 * fields, online count, block and admin lists, the viewer's own info, recent chat messages, a
 * countdown and the floating video window. Screens write through setters and read through getters,
 * and the second block maps live-room names such as getChatRoomId onto the same fields. reset()
 * clears most of it, and leaveRoom removes the floating window before exiting the chat room.
 */
package com.beltetix.quyouchat.room.state;

import android.content.Context;
import android.view.WindowManager;

import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.chatroom.message.ChatRoomHelper;
import com.beltetix.quyouchat.room.bean.RoomMsgBean;
import com.beltetix.quyouchat.room.bean.RoomUserInfo;
import com.beltetix.quyouchat.room.ksyfloat.AgoraFloatingWindowView;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomManager {

    /**
     * The instance is created when InstanceHolder is first loaded, on the first getInstance call,
     * and JVM class initialisation makes that happen once even across threads.
     */
    static class InstanceHolder {

        static final RoomManager instance = new RoomManager();
    }

    /**
     * Returns the same instance as getInstance().
     */
    public static RoomManager get() {
        return getInstance();
    }

    public static RoomManager getInstance() {

        return InstanceHolder.instance;
    }

    /**
     * Starts as video, and reset() puts it back to video; isVideoMode and isAudioMode read it.
     */
    private MediaType mediaType = MediaType.video;

    /**
     * Kept in step with floatingWindow by setFloatingWindow, but setFloatingVisible can also set
     * it on its own.
     */
    private boolean floatingVisible = false;

    private String roomId;
    private String roomName;
    private String roomCover;
    private String roomNotice;
    private String roomCategory;
    private String roomLabel;
    private String roomBackground;
    private String roomTheme;
    private String roomPassword;
    private String roomWelcome;
    private RoomHonor honor;

    private int onlineCount;

    /**
     * Null means no list was set, and isBlocked then returns false for everyone.
     */
    private List<String> blockList;

    private RoomUserInfo userInfo;

    /**
     * Recent chat room messages, trimmed to the newest 50 by addMessage.
     */
    private List<ChatRoomMessage> messages = new ArrayList<>();

    private List<RoomMsgBean> roomMsgs = new ArrayList<>();

    private AgoraFloatingWindowView floatingWindow;

    /**
     * Length of the countdown and the time it began, both taken in TimeUtil.currentTimeMillis
     * units; both are 0 when stopped.
     */
    private long countdownMillis;
    private long countdownStart;

    private int roomType;

    public void setOnlineCount(int count) {

        onlineCount = count;
    }

    public void setMediaType(MediaType t) {

        mediaType = t;
    }

    public boolean isVideoMode() {

        return mediaType == MediaType.video;
    }

    public boolean isAudioMode() {

        return mediaType == MediaType.audio;
    }

    public void setRoomType(int type) {

        roomType = type;
    }

    public void setRoomId(String id) {

        roomId = id;
    }

    public void setUserInfo(RoomUserInfo info) {

        userInfo = info;
    }

    public void setRoomName(String name) {
         roomName = name;
    }

    public void setRoomCategory(String category) {

        roomCategory = category;
    }

    public void setRoomLabel(String label) {

        roomLabel = label;
    }

    public void setRoomTheme(String theme) {

        roomTheme = theme;
    }

    public void setRoomWelcome(String welcome) {

        roomWelcome = welcome;
    }

    public void setRoomNotice(String notice) {

        roomNotice = notice;
    }

    public void setRoomCover(String cover) {

        roomCover = cover;
    }

    public void setRoomBackground(String bg) {

        roomBackground = bg;
    }

    public void setRoomPassword(String password) {

        roomPassword = password;
    }

    public void setBlockList(List<String> blocks) {

        blockList = blocks;
    }

    /**
     * Scans the list comparing each entry with equals, and returns false for a null user id, a
     * null list or an empty list.
     */
    public boolean isBlocked(String userId) {

        if ((userId != null) && (blockList != null)) {

            if (blockList.size() > 0) {

                for (String id : blockList) {

                    if (id.equals(userId)) {

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * With start true it records the duration and the current time; with false it zeroes both so
     * that isCountingDown turns false.
     */
    public void startCountdown(boolean start, long duration) {

        if (start) {

            countdownMillis = duration;
            countdownStart = TimeUtil.currentTimeMillis();

        } else {

            countdownMillis = 0;
            countdownStart = 0;
        }
    }

    /**
     * Duration minus the time elapsed since the start. For 60000 started 15000 ago this gives
     * 45000, and it goes negative once the duration has passed.
     */
    public long getRemainingTime() {

        return countdownMillis - (TimeUtil.currentTimeMillis() - countdownStart);
    }

    public boolean isCountingDown() {

        // Only checks that a start time is recorded and that the duration is not negative. It
        // ignores elapsed time, so it stays true after getRemainingTime drops below zero, until
        // startCountdown(false).
        return (countdownMillis >= 0) && (countdownStart > 0);
    }

    public void addMessage(ChatRoomMessage message) {

        messages.add(message);

        // After the add, entries beyond 50 are dropped from the front so that the newest 50
        // remain.
        final int MAX_SIZE = 50;

        if (messages.size() > MAX_SIZE) {

            // Walks from the highest index to drop down to 0 so the lower indices do not shift
            // during removal. With 51 entries i starts at 0 and only the oldest message goes; with
            // 53, indices 2, 1 and 0 go.
            for (int i = messages.size()-MAX_SIZE-1; i >= 0; i--) {

                messages.remove(i);
            }
        }
    }

    public void clearMessages() {

        messages.clear();
    }

    public void clearRoomMsgs() {

        roomMsgs.clear();
    }

    public void setFloatingVisible(boolean visible) {

        floatingVisible = visible;
    }

    /**
     * Storing a window marks the floating view visible, and storing null marks it hidden.
     */
    public void setFloatingWindow(AgoraFloatingWindowView w) {

        floatingWindow = w;

        if (w != null) {

            setFloatingVisible(true);

        } else {

            setFloatingVisible(false);
        }
    }

    public void setHonor(RoomHonor h) {

        honor = h;
    }

    /**
     * Clears the room fields, both message lists, the block list, the viewer info, honor and the
     * admin and membership fields, and puts the media mode back to video. Coin, gold, the
     * countdown and the floating window keep their values.
     */
    public void reset() {

        roomId = null;
        roomName = null;
        roomCover = null;
        roomNotice = null;
        roomCategory = null;
        roomLabel = null;
        roomBackground = null;
        roomTheme = null;
        onlineCount = 0;
        roomWelcome = null;

        // The lists are cleared in place rather than replaced, so a list obtained earlier from
        // getMessages or getRoomMsgs is emptied too.
        clearMessages();
        clearRoomMsgs();

        blockList = null;
        userInfo = null;
        roomPassword = null;
        honor = null;
        mediaType = MediaType.video;
        roomType = 0;
        admins = null;
        adminFlag = 0;
        isMember = false;
        royalVersion = 0;
        radioBg = null;
    }

    public String getRoomCategory() {

        return roomCategory;
    }

    public String getRoomLabel() {

        return roomLabel;
    }

    public String getRoomNotice() {

        return roomNotice;
    }

    public String getRoomCover() {

        return roomCover;

    }

    public String getRoomTheme() {

        return roomTheme;
    }

    public String getRoomWelcome() {

        return roomWelcome;
    }

    public String getRoomBackground() {

        return roomBackground;
    }

    public String getRoomPassword() {

        return roomPassword;
    }

    public String getRoomName() {

        return roomName;
    }

    public String getRoomId() {

        return roomId;
    }

    /** Whether the user is in a live / voice room now (a room id is held). */
    public boolean isInRoom() {
        return roomId != null && !roomId.isEmpty();
    }

    public int getRoomType() {

        return roomType;
    }

    public RoomHonor getHonor() {

        return honor;
    }

    public int getOnlineCount() {

        return onlineCount;
    }

    public List<ChatRoomMessage> getMessages() {

        return messages;
    }

    public List<RoomMsgBean> getRoomMsgs() {

        return roomMsgs;
    }

    public RoomUserInfo getUserInfo() {

        return userInfo;
    }

    public AgoraFloatingWindowView getFloatingWindow() {

        return floatingWindow;
    }

    public boolean isFloatingVisible() {

        return floatingVisible;
    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onNameChanged(String name) {

    }

    public void onStateChanged(boolean videoMode) {

    }

    public void onCountChanged(int count) {

    }

    public void setCountdown(long duration) {


    }

    /**
     * Multiplies the screen width by 260, halves it, divides by 188 and truncates. A width of 1080
     * gives 1080 × 260 / 2 / 188 ≈ 746.8, returned as 746.
     */
    public int getScaledSize() {

        return (int) (ScreenMetrics.screenWidth * (float) 260 / 2.0F / (float) 188);
    }

    /**
     * 退出聊天室
     */
    public void leaveRoom(Context context){
        // The floating window is removed before the chat room is exited.
        getInstance().removeFloatingWindow(context);
        ChatRoomHelper.getInstance().exitRoom();
    }

    public void removeFloatingWindow(Context context){
        // 移除小窗口
        WindowManager mWindowManager=(WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Nothing is removed when no floating window is stored.
        AgoraFloatingWindowView windowView = RoomManager.getInstance().getFloatingWindow();
        if(windowView!=null){
            mWindowManager.removeView(windowView);
            // Clearing the stored reference through setFloatingWindow also sets floatingVisible to
            // false.
            RoomManager.getInstance().setFloatingWindow(null);
        }
    }

    // ---- What the live room screens keep here under their own names. The chat room id is kept
    // as roomCover, the anchor's face as roomNotice, the anchor's name as roomName, the RTC channel
    // and token as roomCategory and roomLabel, the viewer's own entry as userInfo. ----

    private int coin;
    private int gold;
    private List<String> admins;
    private int adminFlag;
    private boolean isMember;
    private int royalVersion;
    private String radioBg;

    public String getChatRoomId() {
        return roomCover;
    }

    public String getMasterAppface() {
        return roomNotice;
    }

    public void setMasterIcon(String icon) {
        setRoomNotice(icon);
    }

    public String getMasterNickname() {
        return roomName;
    }

    public void setChannelName(String channelName) {
        setRoomCategory(channelName);
    }

    public void setChannelToken(String token) {
        setRoomLabel(token);
    }

    public RoomUserInfo getSelfInfo() {
        return getUserInfo();
    }

    public void setSelfInfo(RoomUserInfo info) {
        setUserInfo(info);
    }

    public void setRoomHonor(RoomHonor h) {
        setHonor(h);
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public List<String> getAdmins() {
        return admins;
    }

    public void setAdmins(List<String> admins) {
        this.admins = admins;
    }

    public boolean isAdmin(String uid) {
        // Returns false when either the list or the id is null; otherwise it is a contains check,
        // which uses equals.
        return admins != null && uid != null && admins.contains(uid);
    }

    /** 1 when the viewer is an admin of this room. */
    public int getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(int adminFlag) {
        this.adminFlag = adminFlag;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setIsMember(boolean member) {
        this.isMember = member;
    }

    public int getRoyalVersion() {
        return royalVersion;
    }

    public void setRoyalVersion(int royalVersion) {
        this.royalVersion = royalVersion;
    }

    public String getRadioBg() {
        return radioBg;
    }

    public void setRadioBg(String radioBg) {
        this.radioBg = radioBg;
    }
}
