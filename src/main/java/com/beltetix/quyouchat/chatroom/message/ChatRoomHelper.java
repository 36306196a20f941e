/*
 * Connects the chat room SDK to the live-room screen: it joins and leaves a room, registers SDK
 * observers, and turns each incoming room message into a typed callback on a single
 * RoomEventListener. Received batches pass from messageObserver into the queue of a
 * MessageDispatcher thread. That thread drops messages for any session other than RoomManager's
 * current room cover, then routes text, notification and custom messages to their handlers by the
 * numeric "type" in the sender's remote extension or by the notification type. While RoomManager
 * reports the floating window as visible, most messages go to RoomManager.addMessage instead of
 * the listener, and a few closing events tear the room down through finishRoom. A listener must be
 * registered after joinRoom, because joinRoom calls leaveRoom, which clears it.
 */
package com.beltetix.quyouchat.chatroom.message;

import android.content.Context;
import android.text.TextUtils;

import com.cts.ihttp.bean.RedBagRain;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.bean.Event;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.bean.LiveUserPkBean;
import com.beltetix.quyouchat.bean.LiveUserPkHttpResponse;
import com.beltetix.quyouchat.bean.RedBagMsg;
import com.beltetix.quyouchat.bean.RoomAdmins;
import com.beltetix.quyouchat.bean.RoomBox;
import com.beltetix.quyouchat.bean.RoomLevelUpTips;
import com.beltetix.quyouchat.bean.RoomPKBao;
import com.beltetix.quyouchat.bean.RoomPKInfo;
import com.beltetix.quyouchat.bean.RoomPKResult;
import com.beltetix.quyouchat.bean.WeekStar;
import com.beltetix.quyouchat.bean.http.LianMaiListResponse;
import com.beltetix.quyouchat.bean.http.RoomOnlineListResponse;
import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.bean.http.chatroom.ChatRoomUserInfoResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.autoclose.AutoCloseManager;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.async.ThreadUtils;

/**
 * One process-wide instance, obtained through getInstance, holds the state of at most one joined
 * room at a time. Its fields are read from the dispatcher thread, from SDK observer callbacks and
 * from whatever thread calls the public methods.
 */
public class ChatRoomHelper
{
    /**
     * Every handler shares this instance to parse the JSON strings carried in extensions. Gson
     * instances keep no per-call state, so the dispatcher thread and callers of onMessages can use
     * it concurrently.
     */
    private Gson gson = new Gson();
    
    
    /**
     * joinRoom sets this and leaveRoom clears it first. kickOutObserver acts only while it is
     * non-null, and finishRoom reads it for removeFloatingWindow before destroy clears it.
     */
    private Context context;
    /**
     * Holds the pending enter request. enterRoom aborts any earlier request before starting a new
     * one, and each of the three callbacks of the new request sets it back to null, so it stays
     * non-null only while an attempt is running.
     */
    private AbortableFuture<EnterChatRoomResultData> enterFuture;
    
    /**
     * Worker thread for the current join. joinRoom creates and starts it; leaveRoom stops it and
     * drops the reference, so batches that arrive outside a join find null here.
     */
    private MessageDispatcher dispatcher;
    
    /**
     * The only receiver of room callbacks. It is set through registerListener and cleared by
     * leaveRoom, and every dispatch checks it for null because messages can arrive while no screen
     * is attached.
     */
    private RoomEventListener listener;
    
    /**
     * registerObservers registers this observer with the SDK. It parses nothing itself and only
     * hands each batch to the dispatcher thread, so the SDK callback returns at once.
     */
    private Observer<List<ChatRoomMessage>>  messageObserver = new Observer<List<ChatRoomMessage>>()
    {
        /**
         * 接收到消息时调用
         *
         * @param arg 收到的消息
         */
        @Override
        public void onEvent(List<ChatRoomMessage> arg)
        {
            // A batch received before joinRoom or after leaveRoom finds no dispatcher and is
            // discarded, not kept for later.
            if (dispatcher != null)
            {
                dispatcher.enqueue(arg);
            }
        }
    };
    
    
    /**
     * Forwards connection status changes of the current room to the listener. A change for another
     * room id, or one that arrives while the floating window is visible, is only logged or ignored
     * and is not buffered for later.
     */
    private Observer<ChatRoomStatusChangeData>  statusObserver = new Observer<ChatRoomStatusChangeData>()
    {
        @Override
        public void onEvent(ChatRoomStatusChangeData data)
        {
            // 聊天室状态变化后回调接口
            
            // 不是当前的roomid
            if (!data.roomId.equals(RoomManager.getInstance().getRoomCover())){
                return;
            }
            
            Logger.getInstance().log("chat room online status changed to " + data.status.name());
            
            //判断是否显示悬浮窗
            if (!RoomManager.getInstance().isFloatingVisible())
            {
                if (listener != null)
                {
                    listener.onOnlineStatusChanged(data);
                }
            }
            
        }
    };
    
    /**
     * With no floating window, the listener decides what a kick-out means. With the floating
     * window shown there is no screen to notify, so only the CHAT_ROOM_INVALID reason is acted on,
     * with a toast and a RoomManager.leaveRoom call; any other reason is only logged.
     */
    private Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>()
    {
        @Override
        public void onEvent(ChatRoomKickOutEvent value)
        {
            // 被踢出聊天室后的通知
            Logger.getInstance().log("kickOutObserver:" + value.getReason() + ",context:" + context);
            
            // 判断是否显示悬浮窗
            if (!RoomManager.getInstance().isFloatingVisible())
            {
                if (listener != null)
                {
                    listener.onKickOut(value);
                }
            }
            else
            {
                // 结束直播
                if (value.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID)
                {
                    // context is null after leaveRoom, so a kick-out that reaches this observer
                    // after the helper has left does not start a second RoomManager.leaveRoom.
                    if (context != null)
                    {
                        ChatUtils.showToast("直播已结束");
                        RoomManager.getInstance().leaveRoom(context);
                    }
                }
            }
        }
    };
    
    /**自动关闭的监听*/
    private Observer<Integer> phoneObserver = new Observer<Integer>()
    {
        @Override
        public void onEvent(Integer value)
        {
            // AutoCloseManager delivers an integer here. Without the floating window it goes
            // straight to onAutoClose; with the floating window shown, only the value 0 has an
            // effect.
            Logger.getInstance().debug("autoClosePhoneObserver-->isFloatingWindow:"+ RoomManager.getInstance().isFloatingVisible() +",value:" +value);
    
            //判断是否显示悬浮窗
            if (!RoomManager.getInstance().isFloatingVisible())
            {
                if (listener != null)
                {
                    listener.onAutoClose(value);
                }
            }
            else
            {//关闭悬浮窗
                
                if (value == 0)
                {
                    // A value of 0 while floating closes the floating window through
                    // FloatWindowManager. It does not call destroy, so the chat room join stays as
                    // it was.
                    FloatWindowManager.getInstance().close(true);
                
                }else
                {
                    value.intValue();
                }
    
            }
        }
    };
    
    /**
     * Holder idiom: the JVM creates INSTANCE the first time SingletonHolder is touched, and class
     * initialisation is serialised, so every caller gets the same object without explicit locking.
     */
    public static ChatRoomHelper getInstance()
    {
        return ChatRoomHelper.SingletonHolder.INSTANCE;
    }
    
    static class SingletonHolder
    {
        static final ChatRoomHelper INSTANCE = new ChatRoomHelper();
    }
    
    /**
     * 清空事件监听
     */
    private void clearListener(){
        // Only leaveRoom calls this, which is why a listener registered before joinRoom is lost.
        listener = null;
    }
    
    /**
     * 收到的自定义消息处理
     * @param message
     */
    private void handleCustomMessage(ChatRoomMessage message){
        // Custom messages carry all their data in the remote extension map. A missing or empty map
        // leaves nothing to route, so the message is dropped without any callback.
        Map<String, Object> senderExtension  = message.getRemoteExtension();//消息发送者的相关信息
    
        Logger.getInstance().log("\u2551 handleCustomMessage----senderExtension:" + senderExtension);
        if (senderExtension == null || senderExtension.size() <=0){
            return;
        }
        // One outer try covers every case. A required key that is absent unboxes null and throws
        // NullPointerException, and a value of another type throws ClassCastException; either way
        // the whole message is logged and dropped. Optional keys sit in their own empty try blocks
        // and keep their default of 0 or null.
        try
        {
            // The type picks the payload: 1 and 3 are likes, 2 is a gift and 4 a super gift. Any
            // other value leaves the switch without effect.
            int msgType = (int) senderExtension.get("type");
            switch (msgType){
                case 1:
                    // While the floating window is visible, the raw message is handed to
                    // RoomManager unparsed instead of going to the listener. The same
                    // buffer-or-notify split repeats in most cases of this file.
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // Case 1 passes the listener an empty content and zeros for the like
                        // count, gender and level. The realLike value read below is not forwarded,
                        // but a message without it still ends in the outer catch.
                        String memberContent = "";
    
                        // 缺少该字段时抛出异常，消息不再处理
                        int realLike = (int) senderExtension.get("realLike");
                        String honorString = (String) senderExtension.get("honor");//个人荣耀
    
                        int costlevel = 0;
                        try {
                            costlevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        } catch (Exception e) {
                        }
                        // Gson returns null for a null string, so a message without honor yields a
                        // null RoomHonor rather than an exception. Malformed honor JSON throws
                        // JsonSyntaxException and drops the message through the outer catch.
                        RoomHonor roomHonor = gson.fromJson(honorString,RoomHonor.class);
    
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");//神秘的
                        } catch (Exception e) {
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        if (listener != null)
                        {
                            listener.onLikeMessage(message.getFromAccount(), memberContent,
                                         0,0,0,roomHonor,costlevel,rcostlevel,
                                         mystery,nobiltyL);
                        }
                    }
                
                    break;
                case 2:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // giftId is accepted as a number or as a numeric string. An Integer is
                        // used directly; otherwise the failed cast is logged and the value is read
                        // again as a String. So "105" becomes 105, null or empty keeps 0, and a
                        // non-numeric string throws NumberFormatException into the outer catch.
                        int  giftId = 0;
                        try {
                            giftId =  (int) senderExtension.get("giftId");
                        }catch (Exception e){
                            Logger.getInstance().logException(e);
    
                            String giftIdStr = null;
                            try {
                                giftIdStr = (String) senderExtension.get("giftId");
                            }catch (Exception e1){
                                Logger.getInstance().logException(e1);
                            }
                            if (!TextUtils.isEmpty(giftIdStr)) {
                                giftId = Integer.valueOf(giftIdStr);
                            }
                        }
                        // Every key from giftNum through score is required. The first one that is
                        // missing or not an Integer aborts the whole gift message through the
                        // outer catch, and no listener call is made.
                        int giftNum =   (int) senderExtension.get("giftNum");
                        int repeatNum =   (int) senderExtension.get("repeatNum");
                        int historyBeanNum =   (int) senderExtension.get("historyBeanNum");
                        int multiple =   (int) senderExtension.get("multiple");
                        int winCoin =   (int) senderExtension.get("winCoin");
                        int fromuserlevel =   (int) senderExtension.get("level");
                        int sex =   (int) senderExtension.get("sex");
                        int show =   (int) senderExtension.get("show");
                        int score =   (int) senderExtension.get("score");
                        int sort = 0;
                        try {
                            sort =   (int) senderExtension.get("sort");
                        }catch (Exception e){
                        }
    
                        int costlevel = 0;
                        try {
                            costlevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        } catch (Exception e) {
                        }
    
                        // String.valueOf turns a numeric uid such as 42 into "42", and turns a
                        // missing uid into the text "null" rather than failing.
                        String fromuid = String.valueOf(senderExtension.get("uid"));
                        String appface = (String) senderExtension.get("appface");
                        String nickName = (String) senderExtension.get("nickname");
    
                        String giftName = (String) senderExtension.get("giftName");
    
                        String treasureString = null;
                        RoomBox roomBox = null;
                        // The treasure value is turned into text with toString() and parsed into a
                        // RoomBox. A JsonSyntaxException here only leaves the box null and keeps
                        // the rest of the gift, unlike honor below, whose parse errors end the
                        // whole message.
                        if (senderExtension.get("treasure") != null)
                        {
                            treasureString = senderExtension.get("treasure").toString();
                            try
                            {
                                roomBox = gson.fromJson(treasureString, RoomBox.class);
                            }
                            catch (JsonSyntaxException e)
                            {
                                roomBox = null;
                            }
                        }
                        String honorString = (String)  senderExtension.get("honor");
                        RoomHonor roomHonor = gson.fromJson(honorString,RoomHonor.class);
                        // rocketExpire is required even though optional fields come before and
                        // after it; a gift without it is dropped.
                        int  rocketExpire =   (int) senderExtension.get("rocketExpire");
    
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");//神秘的
                        } catch (Exception e) {
                        }
    
                        try {
                            int supergift = (int) senderExtension.get("supergift");
                        } catch (Exception e) {
                        }
                        try {
                            String svgaurl = (String) senderExtension.get("svgaurl");
                        } catch (Exception e) {
                        }
                        try {
                            int effect = (int) senderExtension.get("effect");
                        } catch (Exception e) {
                        }
                        
                        // room_score, room2_score, live_invisible and nobility_level each fall
                        // back to 0 when absent or not an Integer, so older payloads without them
                        // still produce a gift callback.
                        int roomScore = 0;
                        try {
                            roomScore = (int) senderExtension.get("room_score");
                        } catch (Exception e) {
                        }
                        
                        int room2Score = 0;
                        try {
                            room2Score = (int) senderExtension.get("room2_score");
                        } catch (Exception e) {
                        }
                        
                        int liveInvisible = 0;
                        try {
                            liveInvisible = (int) senderExtension.get("live_invisible");
                        } catch (Exception e) {
                        }
                        
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
                        
                        // file_url and file_md5 stay null when absent; a value that is not a
                        // String also leaves null, because the failed cast is swallowed.
                        String file_url = null;
                        try {
                            file_url = (String) senderExtension.get("file_url");
                        } catch (Exception e) {
                        }
                        String file_md5 = null;
                        try {
                            file_md5 = (String) senderExtension.get("file_md5");
                        } catch (Exception e) {
                        }
                        
                        int new_effect = 0;
                        try {
                            new_effect = (int) senderExtension.get("new_effect");
                        } catch (Exception e) {
                        }
    
                        // The list starts empty and keeps that value only when reading or parsing
                        // throws. If the key is absent, Gson receives null and returns null, so
                        // the listener may get either an empty list or null.
                        List<GiftInfo> blindBox_arr = new ArrayList<>();
                        try {
                            String blindBox_arr_str = (String) senderExtension.get("blindBox_arr");
                            blindBox_arr = gson.fromJson(blindBox_arr_str, new TypeToken<List<GiftInfo>>() {}.getType());
                        } catch (Exception e) {
                        }
    
                        // The first argument is the SDK sender account, and fromuid is the uid
                        // taken from the extension. Both go to the listener separately.
                        if (listener != null){
                            listener.onGiftMessage(message.getFromAccount(),fromuid,nickName,appface,
                                    giftId,giftNum,repeatNum,historyBeanNum,multiple,
                                    winCoin,giftName,
                                    sex,  fromuserlevel, show, score, roomBox, roomHonor,
                                    costlevel, rcostlevel, rocketExpire, mystery, sort, file_url,
                                    file_md5, new_effect, roomScore, room2Score, liveInvisible, nobiltyL, blindBox_arr);
                        }
                        
                    }
                
                    break;
                case 4:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // Super gifts are parsed like case 2, with the same required keys and the
                        // same giftId fallback. They leave out the blind-box, file, new_effect and
                        // live_invisible fields and add supergift, svgaurl, effect and giftTime.
                        int  giftId = 0;
                        try {
                            giftId =  (int) senderExtension.get("giftId");
                        }catch (Exception e){
                            Logger.getInstance().logException(e);
                            
                            String giftIdStr = null;
                            try {
                                giftIdStr = (String) senderExtension.get("giftId");
                            }catch (Exception e1){
                                Logger.getInstance().logException(e1);
                            }
                            if (!TextUtils.isEmpty(giftIdStr)) {
                                giftId = Integer.valueOf(giftIdStr);
                            }
                            
                        }
                        int giftNum =   (int) senderExtension.get("giftNum");
                        int repeatNum =   (int) senderExtension.get("repeatNum");
                        int historyBeanNum =   (int) senderExtension.get("historyBeanNum");
                        int multiple =   (int) senderExtension.get("multiple");
                        int winCoin =   (int) senderExtension.get("winCoin");
                        int fromuserlevel =   (int) senderExtension.get("level");
                        int sex =   (int) senderExtension.get("sex");
                        int show =   (int) senderExtension.get("show");
                        int score =   (int) senderExtension.get("score");
                        int sort = 0;
                        try {
                            sort =   (int) senderExtension.get("sort");
                        }catch (Exception e){
                        }
                        
                        int costlevel = 0;
                        try {
                            costlevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        } catch (Exception e) {
                        }
    
                        String fromuid = String.valueOf(senderExtension.get("uid"));
                        String appface = (String) senderExtension.get("appface");
                        String nickName = (String) senderExtension.get("nickname");
    
                        String giftName = (String) senderExtension.get("giftName");
    
                        RoomBox roomBox = null;
                        if (senderExtension.get("treasure") != null)
                        {
                            try
                            {
                                roomBox = gson.fromJson(senderExtension.get("treasure").toString(), RoomBox.class);
                            }
                            catch (JsonSyntaxException e)
                            {
                                roomBox = null;
                            }
                        }
                        String honorString = (String)  senderExtension.get("honor");
                        RoomHonor roomHonor = gson.fromJson(honorString,RoomHonor.class);
                        int  rocketExpire =   (int) senderExtension.get("rocketExpire");
    
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");//神秘的
                        } catch (Exception e) {
                        }
    
                        // supergift, svgaurl and effect are optional and forwarded to
                        // onSuperGiftMessage. When absent, the two numbers default to 0 and
                        // svgaurl stays null.
                        int supergift = 0;
                        try {
                            supergift = (int) senderExtension.get("supergift");
                        } catch (Exception e) {
                        }
    
                        String svgaurl = null;
                        try {
                            svgaurl = (String) senderExtension.get("svgaurl");
                        } catch (Exception e) {
                        }
    
                        int effect = 0;
                        try {
                            effect = (int) senderExtension.get("effect");
                        } catch (Exception e) {
                        }
                        
                        int roomScore = 0;
                        try {
                            roomScore = (int) senderExtension.get("room_score");
                        } catch (Exception e) {
                        }
                        
                        int room2Score = 0;
                        try {
                            room2Score = (int) senderExtension.get("room2_score");
                        } catch (Exception e) {
                        }
                        
                        // giftTime defaults to 0 when absent and is forwarded just before the
                        // nobility level.
                        int giftTime = 0;
                        try {
                            giftTime = (int) senderExtension.get("giftTime");
                        } catch (Exception e) {
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        if (listener != null){
                            listener.onSuperGiftMessage(message.getFromAccount(),fromuid,nickName,appface,
                                    giftId,giftNum,repeatNum,historyBeanNum,multiple,
                                    winCoin,giftName,
                                    sex,  fromuserlevel, show, score, roomBox, roomHonor,
                                    costlevel, rcostlevel, rocketExpire, mystery, sort,
                                    supergift, svgaurl, effect, roomScore, room2Score, giftTime,nobiltyL);
                        }
                    }
                
                    break;
                case 3:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // Case 3 forwards a full like: realLike, level, sex, nickname and honor
                        // are required, while the cost levels, mystery and nobility level are
                        // optional.
                        int realLike = (int) senderExtension.get("realLike");
                        int level = (int) senderExtension.get("level");//用户等级
                        int sex = (int) senderExtension.get("sex");//性别
                        String nickname = (String) senderExtension.get("nickname");//用户昵称
                        String honorString = (String) senderExtension.get("honor");//个人荣耀
    
                        int costLevel = 0;
                        try
                        {
                            costLevel = (int) senderExtension.get("costlevel");
                        }catch (Exception e){
                        }
                        
                        int rcostlevel = 0;
                        try
                        {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        }catch (Exception e){
                        }
                        RoomHonor honor = gson.fromJson(honorString,RoomHonor.class);
    
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");//神秘的
                        } catch (Exception e) {
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        if (listener != null){
                            listener.onLikeMessage(message.getFromAccount(),nickname,realLike,sex,level, honor, costLevel,
                                    rcostlevel,mystery,nobiltyL);
                        }
                    }
                
                    break;
            }
        }
        catch (Exception e){
            Logger.getInstance().logException(e);
        }
    }
    

    /**
     * Notification messages describe membership changes. Each target account listed in the
     * attachment becomes a ChatRoomMember, which handleMemberChanged receives together with the
     * original message and the notification type.
     */
    private void handleNotification(ChatRoomMessage message){
        Object object = message.getAttachment();
        if (object == null){
            return;
        }
        
        String roomId = message.getSessionId();
        
        ChatRoomNotificationAttachment  giftAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
        // The attachment is cast to ChatRoomNotificationAttachment; its notification type picks
        // the branch taken later in handleMemberChanged.
        NotificationType type = giftAttachment.getType();
    
        Logger.getInstance().log("\u2551 handleNotification-->NotificationType:" + type);
        Logger.getInstance().log("\u2551 handleNotification-->ChatRoomNotificationAttachment--extention:" + giftAttachment.getExtension());
    
        List<String>  targets = giftAttachment.getTargets();
    
        Logger.getInstance().log("\u2551 handleNotification-->targets:" + targets);
        //没有targets 不会处理
        if (targets != null)
        {
            // One member object is built per target. A notification naming 3 accounts makes 3
            // handleMemberChanged calls, each with the same message and extension map, so while
            // floating the same message reaches RoomManager.addMessage 3 times.
            for (String target : targets)
            {
                ChatRoomMember info = new ChatRoomMember();
                info.setAccount(target);
                
                // Each member gets the attachment's shared extension map. nickname and appface set
                // nick and avatar only when they are non-empty strings; otherwise those fields are
                // left unset.
                info.setExtension(giftAttachment.getExtension());
                
                if (giftAttachment.getExtension() != null)
                {
                    if (!TextUtils.isEmpty((String) giftAttachment.getExtension().get("nickname")))
                    {
                        info.setNick((String) giftAttachment.getExtension().get("nickname"));
                    }
                    if (!TextUtils.isEmpty((String) giftAttachment.getExtension().get("appface")))
                    {
                        info.setAvatar((String) giftAttachment.getExtension().get("appface"));
                    }
                }
                
                
                handleMemberChanged(message, type, info);
            }
        }
    }
    
    /**
     * Text messages are routed by the integer type in the sender's remote extension. Types with
     * their own case are parsed here, and any other type is treated as a JSON payload under the
     * data key and passed to handleDataMessage.
     */
    private void handleTextMessage(ChatRoomMessage message){
        Map<String, Object> senderExtension  = message.getRemoteExtension();//消息发送者的相关信息
        
        Logger.getInstance().log("\u2551 handleTextMessage----senderExtension:" + senderExtension);
        
        // With no extension there is no type to route by, so the text is dropped without any
        // callback.
        if (senderExtension == null || senderExtension.size()<=0){
            return;
        }
        
        try
        {
            int type = (int) senderExtension.get("type");
            switch (type) {
                // Types 2, 3 and 7 are accepted and ignored: there is no listener call and no
                // buffering in RoomManager.
                case 2:
                case 3:
                case 7:
                    break;
                case 4:
                    // Type 4 stops the room. While floating there is no screen to notify, so
                    // finishRoom with null content tears everything down without a toast;
                    // otherwise the screen handles onRoomStopped.
                    if (RoomManager.getInstance().isFloatingVisible()){
                        finishRoom(null);
                    }else{
                        //关闭直播
                        if (listener != null){
                            listener.onRoomStopped();
                        }
                    }
                    
                    break;
                // Types 5 and 6 are public chat lines. Type 5 passes nameType 1 along with
                // super_dan and member; type 6 passes nameType 0, superDan 0 and a null member.
                // Both return early when the sender account equals the string form of AppConfig's
                // getGender() value.
                case 5:{
                    //收到当前用户自己的消息不显示
                    if (message.getFromAccount().equals(""+ AppConfig.getInstance().getGender()))
                    {
                        return;
                    }
                    
                    
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // level, sex, nickname and the honor string are required; a missing one
                        // drops the chat line through the catch at the end of this method.
                        int fromuserlevel = (int) senderExtension.get("level");//等级
                        int sex = (int) senderExtension.get("sex");
                        
                        String nickname = (String) senderExtension.get("nickname");//用户昵称
                        String honorString = (String) senderExtension.get("honor");
    
                        int costLevel = 0;
                        try {
                            costLevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try
                        {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        }catch (Exception e){
                        }
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");
                        } catch (Exception e) {
                        }
                        
                        int superDan = 0;
                        try {
                            superDan = (int) senderExtension.get("super_dan");
                        } catch (Exception e) {
                        }
    
                        // member and appface start as empty strings but become null when the key
                        // is absent, because casting a missing value to String succeeds with null.
                        // The empty default survives only when the value has another type.
                        String member = "";
                        try {
                            member = (String) senderExtension.get("member");
                        } catch (Exception e) {
                        }
    
                        String appface = "";//用户头像
                        try{
                            appface = (String) senderExtension.get("appface");//用户头像
                        } catch (Exception e) {
                
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        RoomHonor honor = gson.fromJson(honorString,RoomHonor.class);
                        if (listener != null){
                            // Arguments are positional: the sender account fills the first
                            // parameter and the message text the second, followed by the avatar
                            // and nameType.
                            listener.onChatMessage(message.getFromAccount(),message.getContent(),appface,1,
                                        nickname,sex,fromuserlevel,honor,costLevel,rcostlevel,
                                    mystery,superDan,member,nobiltyL);
                        }
                    }
                    
                    break;
                }
                case 6:{
                    //收到当前用户自己的消息不显示
                    if (message.getFromAccount().equals(""+ AppConfig.getInstance().getGender()))
                    {
                        return;
                    }
                    
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        int fromuserlevel = (int) senderExtension.get("level");//等级
                        int sex = (int) senderExtension.get("sex");
                        
                        String nickname = (String) senderExtension.get("nickname");//用户昵称
    
                        int costLevel = 0;
                        try {
                            costLevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try
                        {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        }catch (Exception e){
                        }
                        String honorString = (String) senderExtension.get("honor");
                        RoomHonor honor = gson.fromJson(honorString,RoomHonor.class);
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");
                        } catch (Exception e) {
                        }
    
                        String appface = "";//用户头像
                        try{
                            appface = (String) senderExtension.get("appface");//用户头像
                        } catch (Exception e) {
                    
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        if (listener != null){
                            listener.onChatMessage(message.getFromAccount(),message.getContent(),appface,0,
                                    nickname,sex,fromuserlevel,honor,costLevel,rcostlevel,
                                    mystery,0,null,nobiltyL);
                        }
                    }
                    
                    break;
                }
                case 8:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // Type 8 carries no text. The uid comes from the extension, not from the
                        // SDK sender account, and sex, level, nickname and honor are required.
                        int sex =   (int) senderExtension.get("sex");
                        int fromuserlevel = (int) senderExtension.get("level");
                        String uid =  String.valueOf(senderExtension.get("uid"));
                        String nickname = (String) senderExtension.get("nickname");
                        int costLevel = 0;
                        try {
                            costLevel = (int) senderExtension.get("costlevel");
                        } catch (Exception e) {
                        }
                        int rcostlevel = 0;
                        try {
                            rcostlevel = (int) senderExtension.get("rcostlevel");
                        } catch (Exception e) {
                        }
    
                        String honorString = (String) senderExtension.get("honor");
                        RoomHonor honor = gson.fromJson(honorString,RoomHonor.class);
    
                        int mystery = 0;
                        try {
                            mystery = (int) senderExtension.get("mystery");
                        } catch (Exception e) {
                        }
    
                        int nobiltyL = 0;//贵族等级
                        try {
                            nobiltyL = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        if (listener != null){
                            listener.onUserMessage(uid,nickname,sex,fromuserlevel,honor,costLevel,rcostlevel,mystery,nobiltyL);
                        }
    
                    }
                    break;
                case 9:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        if (listener != null) {
                            // Type 9 forwards the sender account and the raw message content as
                            // system text, with no extension fields read.
                            listener.onSystemText(message.getFromAccount(),message.getContent());
                        }
                    }
                    
                    break;
                case 10:
                    // Tip text reaches the listener only when the room screen is active. While
                    // floating it is neither forwarded nor buffered, so it is lost.
                    if (!RoomManager.getInstance().isFloatingVisible()) {
                        if (listener != null) {
                            listener.onTipText(message.getFromAccount(), message.getContent());
                        }
                    }
                    break;
                case 11:
                    if (RoomManager.getInstance().isFloatingVisible()){
                        // Type 11 closes the room, with the message content as its reason. While
                        // floating, finishRoom shows that content as a toast when it is non-empty
                        // before tearing down; otherwise onRoomClosed receives it.
                        finishRoom(message.getContent());
                    }else{
                        if (listener != null) {
                            listener.onRoomClosed(message.getContent());
                        }
                    }
                    break;
                case 23://公屏富文本消息
                    if (RoomManager.getInstance().isFloatingVisible()) {
                        RoomManager.getInstance().addMessage(message);
                    } else {
                        // ctype is required, since a missing value unboxes null and drops the
                        // message. roomid goes through String.valueOf, so an absent id becomes the
                        // text "null".
                        int ctype = (Integer) senderExtension.get("ctype");
    
                        String uuid = String.valueOf(senderExtension.get("roomid"));
                        // The unchecked cast checks only that the value is a List. An element that
                        // is not a map of strings fails later, when the loop uses it, and the
                        // whole message is dropped by the method's catch.
                        List<Map<String, String>> richText = (List<Map<String, String>>) senderExtension.get("richText");
                        
                        String appface = null;
                        String gift_id = null;
                        String send_uid = null;
    
                        List<RichMessage> stringlist = new ArrayList<>();
                        if (richText != null) {
                            // Entries of type appface, giftid and senduid become separate values
                            // and are not displayed. All other entries become RichMessage segments
                            // in their original order, and entries without a type are skipped. For
                            // [{type:text,content:Hi},{type:giftid,content:7},{type:senduid,content:42}],
                            // the list holds one segment, gift_id is "7" and fromuid is "42". A
                            // repeated special type keeps its last value.
                            for (Map<String, String> map : richText) {
                                String type1 = map.get("type");
                                String content = map.get("content");
                                String color = map.get("color");
                                
                                if (type1 == null){
                                    continue;
                                }
                                
                                if (type1.equals("appface")){
                                    appface = content;
                                }else
                                    if (type1.equals("giftid")){
                                        gift_id = content;
                                    }else
                                        if (type1.equals("senduid")){
                                            send_uid = content;
                                        }
                                        else {
                                            RichMessage msg2 = new RichMessage();
                                            msg2.setType(type1);
                                            msg2.setContent(content);
                                            msg2.setColor(color);
                                            stringlist.add(msg2);
                                        }
                                
                            }
                        }
                        
    
                        // roomin_bg_type, roomin_content, nobility_level, uri_type and uri_params
                        // are all optional. The two uri strings start empty but become null when
                        // their keys are absent.
                        int bgType = 0;
                        try {
                            bgType = (int) senderExtension.get("roomin_bg_type");
                        } catch (Exception e) {
    
                        }
                        String bgContent = null;
                        try {
                            bgContent = (String) senderExtension.get("roomin_content");
                        } catch (Exception e) {
    
                        }
                        
                        int nobility_level = 0;
                        try {
                            nobility_level = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
                        }
    
                        String uri_type = "";
                        try {
                            uri_type = (String) senderExtension.get("uri_type");//跳转类型
                        } catch (Exception e) {
    
        
                        }
                        
                        String uri_params = "";
                        try {
                            uri_params = (String) senderExtension.get("uri_params");//跳转参数
                        } catch (Exception e) {
        
                        }
    
    
                        String fromuid;
                        // A senduid from the rich text takes priority over the SDK sender account,
                        // so the line is credited to the user named in the payload whenever one is
                        // given.
                        if (!TextUtils.isEmpty(send_uid)) {
                            fromuid = send_uid;
                        } else {
                            fromuid = message.getFromAccount();
                        }
    
                        if (listener != null) {
                            listener.onRichMessage(ctype, bgType, bgContent, uuid, stringlist, appface, gift_id, fromuid, nobility_level, uri_type,uri_params);
                        }
                    }
                
                    break;
                case 17:
                    if (RoomManager.getInstance().isFloatingVisible())
                    {
                        RoomManager.getInstance().addMessage(message);
                    }
                    else
                    {
                        // data is cast unchecked to a list of strings; when the key is absent, the
                        // listener receives null.
                        List<String> imgs = (List<String>) senderExtension.get("data");
                        
                        if (listener != null)
                        {
                            listener.onDataList(imgs);
                        }
                    }
                    break;
                case 18:
                    if (RoomManager.getInstance().isFloatingVisible())
                    {
                        RoomManager.getInstance().addMessage(message);
                    }
                    else
                    {
                        // Type 18 reads uid and nickname without a fallback; only the nobility
                        // level defaults to 0.
                        String fromuid = String.valueOf(senderExtension.get("uid"));
                        String nickName = (String) senderExtension.get("nickname");
                        int level = 0;
                        try {
                            level = (int) senderExtension.get("nobility_level");//贵族等级
                        } catch (Exception e) {
    
                        }
                        
                        if (listener != null)
                        {
                            listener.onNobilityMessage(fromuid,nickName,level);
                        }
                    }
                    
                    break;
                case 20:
                    // 周星
                    if (RoomManager.getInstance().isFloatingVisible()){
                        RoomManager.getInstance().addMessage(message);
                    }else{
                        // The data value is written back to JSON and parsed again, which turns
                        // whatever map structure the extension holds into a typed WeekStar. A
                        // missing data key becomes the JSON text null, so the listener receives a
                        // null WeekStar.
                        String weekStarStr = gson.toJson(senderExtension.get("data"));
                        WeekStar weekStar = gson.fromJson(weekStarStr,WeekStar.class);
                        
                        if (listener != null)
                        {
                            listener.onWeekStar(weekStar);
                        }
                    }
                    break;
                default:
                    // 其余类型的内容在 data 字段中
                    try {
                        // The data value is turned into text before parsing. A message without
                        // data throws NullPointerException, and this inner catch logs it so only
                        // that message is lost; parse errors raised inside handleDataMessage also
                        // end up here.
                        handleDataMessage(type, senderExtension.get("data").toString(), message);
                    } catch (Exception e) {
                        Logger.getInstance().logException(e);
                    }
                    break;

            }
        }catch (Exception e){
            Logger.getInstance().logException(e);
        }
    }

    /**
     * 处理数据消息中的类型
     * @param type
     * @param dataMsg
     */
    private void handleDataMessage(int type,String dataMsg,ChatRoomMessage message) {
        // Types 14 to 31 follow the buffer-or-notify rule, except 27, which ends the room. Types
        // 34 to 39 are discarded outright while floating. Types 40, 41, 60, 70, 71 and 72 notify
        // the listener whether or not the floating window is shown. A type not listed here does
        // nothing.
        switch (type){
            case 14://房间人员列表
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    RoomOnlineListResponse.RoomOnlineInfo roomUserDatas = gson.fromJson(dataMsg,RoomOnlineListResponse.RoomOnlineInfo.class);
                    // Only this case skips the listener when the payload parses to null, as Gson
                    // does for the text null.
                    if (roomUserDatas != null){
                        if (listener != null)
                        {
                            listener.onOnlineInfo(roomUserDatas);
                        }
                    
                    }
                }
            
                break;
            case 15:// 房间管理员列表
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    // The admin list arrives wrapped in a RoomAdmins object, and only its list of
                    // admin ids is passed on.
                    RoomAdmins adminlist = gson.fromJson(dataMsg,RoomAdmins.class);

                    if (listener != null) {
                        listener.onAdminList(adminlist.getAdmins());
                    }
                }

                break;
            case 16:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    // The payload is parsed as the HTTP response wrapper, and only its msg text
                    // reaches the listener.
                    HttpBaseResponse baseBean = gson.fromJson(dataMsg, HttpBaseResponse.class);

                    if (listener != null){
                        listener.onServerMessage(baseBean.getMsg());
                    }
                }
            
                break;
            case 19:// 直播升级提示
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    RoomLevelUpTips tips = gson.fromJson(dataMsg, RoomLevelUpTips.class);
                    if (listener != null){
                        listener.onRoomLevelUp(tips);
                    }
                }
            
                break;
            case 21:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    if (listener != null){
                        // Type 21 ignores its payload; the listener only learns that a prompt
                        // arrived.
                        listener.onRoomPrompt();
                    }
                }
            
                break;
            case 22:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    Event event = gson.fromJson(dataMsg, Event.class);

                    if (listener != null){
                        listener.onRoomEvent(event);
                    }
                }
            
                break;
            case 25: {// 房间用户数据
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    ChatRoomUserInfoResponse.ChatRoomUserInfo info = gson.fromJson(dataMsg, ChatRoomUserInfoResponse.ChatRoomUserInfo.class);
                    // The uid of the parsed info is overwritten with the SDK sender account, so
                    // the listener gets the account of whoever sent the message, whatever uid the
                    // payload held.
                    info.setUid(message.getFromAccount());

                    if (listener != null){
                        listener.onUserInfo(info);
                    }
                }
                break;
            }

            case 26: {// 房间连麦列表
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else
                {
                    // Parse errors for the mic list are swallowed here without logging, so a
                    // malformed list produces neither a callback nor a log entry.
                    try {
                        LianMaiListResponse.LianMaiListData data = gson.fromJson(dataMsg,LianMaiListResponse.LianMaiListData.class);
                        
                        if (listener != null)
                        {
                            listener.onLianMaiList(data);
                        }
                    } catch (Exception e) {
                       
                    }
                    
                }
                break;
            }
            case 27: {
                if (RoomManager.getInstance().isFloatingVisible()){
                    // As with text type 11, the message content is the reason: finishRoom shows it
                    // as a toast while floating, and otherwise onLiveFinished receives it.
                    finishRoom(message.getContent());
                }else{
                    if (listener != null){
                        listener.onLiveFinished(message.getContent());
                    }
                }

                break;
            }
            case 28: {
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    // Parse errors for server notices are also swallowed silently, unlike type 16,
                    // whose errors reach the logging catch in handleTextMessage.
                    try {
                        HttpBaseResponse baseBean = gson.fromJson(dataMsg, HttpBaseResponse.class);

                        if (listener != null){
                            listener.onServerNotice(baseBean.getMsg());
                        }
                    }catch (Exception e){

                    }
                }

                break;
            }
            case 29://红包信息
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    RedBagMsg redBagMsg = gson.fromJson(dataMsg, RedBagMsg.class);
                    if (listener != null) {
                        listener.onRedBagMessage(redBagMsg);
                    }
                }

                break;
            
            case 31:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    ChatRoomUserInfoResponse.WheelSurfBao bao = gson.fromJson(dataMsg, ChatRoomUserInfoResponse.WheelSurfBao.class);
                
                    if (listener != null) {
                        listener.onWheelSurfBao(bao);
                    }
                }
            
                break;
            case 34: { // PK开始
                // PK events are never buffered. While floating they are discarded, so a screen
                // that returns from the floating window sees only the PK events that come after.
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    RoomPKStartResponse.RoomPKStartData data = gson.fromJson(dataMsg,RoomPKStartResponse.RoomPKStartData.class);
                    if (listener != null)
                    {
                        listener.onPkStart(data);
                    }
                }
                break;
            }
            case 35: {
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    RoomPKBao roomPKBao = gson.fromJson(dataMsg, RoomPKBao.class);
                    if (listener != null)
                    {
                        listener.onPkJoin(roomPKBao);
                    }
                }
                break;
            }
            case 36: {
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    RoomPKBao roomPKBao = gson.fromJson(dataMsg, RoomPKBao.class);
                    if (listener != null)
                    {
                        listener.onPkBaoUpdate(roomPKBao);
                    }
                }
                break;
            }
            case 37: {
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    // The payload is parsed as a JSON string value, so the quotes of a quoted
                    // payload are removed before the hint reaches the listener.
                    String hint = gson.fromJson(dataMsg, String.class);
                    if (listener != null)
                    {
                        listener.onPkHint(hint);
                    }
                }
                break;
            }
            case 38: {
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    RoomPKResult result = gson.fromJson(dataMsg, RoomPKResult.class);
                    if (listener != null)
                    {
                        listener.onPkResult(result);
                    }
                }
                break;
            }
            case 39: {// PK信息内容
                if (!RoomManager.getInstance().isFloatingVisible()) {
                    RoomPKInfo roomPKInfo = gson.fromJson(dataMsg, RoomPKInfo.class);

                    if (listener != null)
                    {
                        listener.onPkInfo(roomPKInfo);
                    }
                }
            
                break;
            }
            case 40: {
                // PK refusals and cancellations (types 40 and 41) reach the listener even while
                // the floating window is shown, unlike the other PK events.
                RoomPKBao roomPKBao = gson.fromJson(dataMsg, RoomPKBao.class);
                if (listener != null)
                {
                    listener.onPkRefused(roomPKBao);
                }
                break;
            }
            case 41: {
                RoomPKBao roomPKBao = gson.fromJson(dataMsg, RoomPKBao.class);
                if (listener != null)
                {
                    listener.onPkApplyCanceled(roomPKBao);
                }
                break;
            }
            case 60: {
                Bulletin bulletin = gson.fromJson(dataMsg, Bulletin.class);
                if (listener != null)
                {
                    listener.onBulletin(bulletin);
                }
                break;
            }
            case 70: {
                // The type 70 payload holds two lists, my and to, which onLiveUserPk receives as
                // separate arguments.
                LiveUserPkHttpResponse.LiveUserData data2 = gson.fromJson(dataMsg, LiveUserPkHttpResponse.LiveUserData.class);
                if (listener != null)
                {
                    listener.onLiveUserPk(data2.getMy(), data2.getTo());
                }
                break;
            }
            case 71: {//红包雨
                // Red-bag rain start (71) and update (72) share the RedBagRain bean and differ
                // only in which callback receives it.
                RedBagRain redBagRain = gson.fromJson(dataMsg, RedBagRain.class);
                if (listener != null)
                {
                    listener.onRedBagRain(redBagRain);
                }
                break;
            }
            case 72: {//红包雨更新
                RedBagRain redBagRain = gson.fromJson(dataMsg, RedBagRain.class);
                if (listener != null)
                {
                    listener.onRedBagRainUpdate(redBagRain);
                }
                break;
            }
        }
    }
    
    /**
     * Applies one notification type to the member built for one target. Exit, admin add/remove and
     * blacklist add/remove update the member's type or flag and notify the listener, or buffer the
     * message while floating. Mute and common-member changes only set fields on this member
     * object, and no listener receives it.
     */
    private void handleMemberChanged(ChatRoomMessage message,NotificationType type,ChatRoomMember member){
        Logger.getInstance().log("\u2551 handleMemberChanged-->member:" + member);
        if (member == null){
            return;
        }
        
        
        switch (type){
            case ChatRoomMemberExit:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    if (listener != null)
                    {
                        listener.onRoomMemberExit(member);
                    }
                }
                break;
            case ChatRoomManagerAdd:
    
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    // The member type is set before the callback, so the listener reads ADMIN or
                    // NORMAL from the member itself rather than needing the notification type.
                    member.setMemberType(MemberType.ADMIN);
                    if (listener != null)
                    {
                        listener.onAdminAdded(member);
                    }
                }
                break;
            case ChatRoomManagerRemove:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    member.setMemberType(MemberType.NORMAL);
                    if (listener != null)
                    {
                        listener.onAdminRemoved(member);
                    }
                }
                break;
            case ChatRoomMemberMuteAdd:
                member.setMuted(true);
                break;
            case ChatRoomMemberMuteRemove:
                member.setMuted(false);
                // Lifting a mute also resets the member type to GUEST on this member object.
                member.setMemberType(MemberType.GUEST);
                break;
            case ChatRoomCommonAdd:
                member.setMemberType(MemberType.NORMAL);
                break;
            case ChatRoomCommonRemove:
                member.setMemberType(MemberType.GUEST);
                break;
            case ChatRoomMemberBlackAdd:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    // The blacklist flag is set on the member only in the non-floating branch,
                    // right before onBlackListAdded receives it.
                    member.setInBlackList(true);
                    if (listener != null)
                    {
                        listener.onBlackListAdded(member);
                    }
                }
                break;
            case ChatRoomMemberBlackRemove:
                if (RoomManager.getInstance().isFloatingVisible()){
                    RoomManager.getInstance().addMessage(message);
                }else{
                    member.setInBlackList(false);
                    if (listener != null)
                    {
                        listener.onBlackListRemoved(member);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Leaves the chat room (the floating window's close), keeping the room state. */
    public void exitRoom() {
        leaveRoom();
    }

    /**
     * Undoes joinRoom in a fixed order. context is cleared first, the SDK exits the current room
     * cover id, and observers are unregistered so no new batches arrive. The dispatcher is then
     * told to stop and dropped, which abandons any queued messages, and finally the listener is
     * cleared. When no room was joined, dispatcher is already null and only the SDK exit and
     * unregistration run.
     */
    private void leaveRoom(){
        context = null;
        NIMClient.getService(ChatRoomService.class).exitChatRoom(RoomManager.getInstance().getRoomCover());
        registerObservers(false);
        
        if (dispatcher != null){
            // setRunning(false) wakes the thread if it is waiting. A message already being handled
            // still finishes, because the loop checks the flag only between messages.
            dispatcher.setRunning(false);
        }
        dispatcher = null;
        
        
        clearListener();
    }

    /**
     * Tears down the floating-window state on the main thread, because it shows a toast and closes
     * a window. The order matters: removeFloatingWindow reads context before destroy clears it
     * through leaveRoom, and destroy resets RoomManager before the window closes. A null or empty
     * content, as text type 4 passes, skips the toast.
     */
    private void finishRoom(final String content) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content)) {
                    ChatUtils.showToast(content);
                }
            
                RoomManager.getInstance().removeFloatingWindow(context);
                ChatRoomHelper.getInstance().destroy();
                FloatWindowManager.getInstance().close(true);
            }
        });
    }
    /**
     * 进入房间
     */
    public void enterRoom(){
        // A repeated call aborts the earlier request first, so only the newest attempt can report
        // to the listener.
        if (enterFuture != null){
            enterFuture.abort();
            enterFuture  = null;
        }
        
        // The room id is RoomManager's current room cover, and the notify extension is sent as an
        // empty map.
        EnterChatRoomData data = new EnterChatRoomData(RoomManager.getInstance().getRoomCover());
        Map<String, Object> notifyExtension = new HashMap<>();
        data.setNotifyExtension(notifyExtension);
        
        data.setNick(AppConfig.getInstance().getMobile());
        data.setAvatar(AppConfig.getInstance().getUserId());
        // 失败时重试一次
        enterFuture = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data,1);
    
        // Each of the three callbacks first clears enterFuture, so a later enterRoom has nothing
        // to abort. It then reports to whichever listener is registered at that moment; with none
        // registered, the outcome is only logged.
        enterFuture.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                Logger.getInstance().debug("enterChatRoom---success");
            
                enterFuture = null;
            
                if (listener != null) {
                    listener.onEnterSuccess(result);
                }
            }
            
            @Override
            public void onFailed(int code) {
                Logger.getInstance().error("enterChatRoom---enter chat room failed, callback code=" + code);
            
                enterFuture = null;
            
                if (listener != null) {
                    listener.onEnterFailed(code);
                }
            
            }
            
            @Override
            public void onException(Throwable exception) {
                Logger.getInstance().error("enter chat room exception, e=" + exception.getMessage());
            
                enterFuture = null;
            
                if (listener != null) {
                    listener.onEnterException(exception);
                }
            }
        });
    }
    
    /**
     * Routes a batch given by a caller, on the caller's thread, by SDK message type, just as
     * MessageDispatcher does. It skips the current-room check and the 5 ms pause. Null entries are
     * logged and skipped, and any exception ends the rest of the batch without being logged.
     */
    public void onMessages(List<ChatRoomMessage>  messages){
        if (messages == null || messages.isEmpty()){
            return;
        }
    
        try {
            long a = 0;
            long b = 0;
    
            a = System.currentTimeMillis();
    
            for (ChatRoomMessage message : messages){
                b = System.currentTimeMillis();
            
                if (message == null){
                    Logger.getInstance().error("receive chat room message null");
                    continue;
                }
            
                Logger.getInstance().log("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                Logger.getInstance().log("\u2551 incomingChatRoomMsg-->type:" + message.getMsgType() + ",content:" + message.getContent());
                Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderNick:" + message.getChatRoomMessageExtension().getSenderNick());
                Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderAvatar:" + message.getChatRoomMessageExtension().getSenderAvatar());
                Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderExtension:" + message.getChatRoomMessageExtension().getSenderExtension());
            
            
                // Only text, notification and custom messages are routed; other SDK message types
                // are logged and then ignored. Custom messages whose sender account equals the
                // string form of AppConfig's getGender() value are not routed.
                if (message.getMsgType() == MsgTypeEnum.text){
                    handleTextMessage(message);
                }else
                    if (message.getMsgType() == MsgTypeEnum.notification){
                        handleNotification(message);
                    } else if (message.getMsgType() == MsgTypeEnum.custom &&
                            !message.getFromAccount().equals(""+ AppConfig.getInstance().getGender())){
                        handleCustomMessage(message);
                    }
            
                Logger.getInstance().log("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            }
        
        }catch (Exception e){
        
        }
    }

    /**
     * Starts a fresh join. leaveRoom first clears any earlier join, including its listener and
     * dispatcher, so a RoomEventListener must be registered after this call. Observers are then
     * registered and a new dispatcher thread starts. Entering the SDK room is a separate step
     * through enterRoom.
     */
    public void joinRoom(Context context) {
        leaveRoom();
        this.context = context;
        registerObservers(true);
        
        dispatcher = new MessageDispatcher();
        // running must be true before start(), or the thread's loop would read false and end at
        // once.
        dispatcher.setRunning(true);
        dispatcher.start();

    }

    /**
     * Full teardown: leaves as leaveRoom does, then resets RoomManager, which exitRoom does not.
     * Any exception from leaveRoom is swallowed so the reset still runs.
     */
    public void destroy() {
        try{
            leaveRoom();
        }catch (Exception e){
        
        }
        
        RoomManager.getInstance().reset();
    }
    
    // 注册聊天室消息接收观察者
    public void registerObservers(boolean register)
    {
        // The same flag registers or unregisters all four observers together: status, kick-out,
        // AutoCloseManager and received messages. joinRoom passes true and leaveRoom passes false.
        // Both the instance monitor and the class monitor are held while the calls are made.
        synchronized (this)
        {
            synchronized (ChatRoomHelper.class)
            {
                NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(statusObserver, register);
                NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
                
                AutoCloseManager.getInstance().observe(phoneObserver, register);
                
                NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
            }
            
        }
    }
    
    /**
     * A null listener is ignored. Registering replaces the current listener. Unregistering clears
     * it only if it is the same instance, so a screen that unregisters late cannot remove the
     * listener of a newer screen.
     */
    public void registerListener(RoomEventListener listener, boolean register){
        Logger.getInstance().log("registerRoomHelperObserver：" + listener + ",register:" + register);
        if (listener == null)
            return;
    
        if (register) {
            this.listener = listener;
        } else if (this.listener == listener) {
            this.listener = null;
        }
    }
    
    /**
     * Callbacks for received messages run on the MessageDispatcher thread, or on the caller's
     * thread for onMessages, not on any thread chosen by this interface. An implementation that
     * updates views must switch threads itself.
     */
    public interface RoomEventListener{
        void onEnterSuccess(EnterChatRoomResultData enterChatRoomResultData);
        void onEnterFailed(int code);
        void onEnterException(Throwable e);
    
        /**
         * The first argument receives the SDK sender account and fromuid receives the extension
         * uid. treasure and honor may be null, and the final list may be null or empty.
         */
        void onGiftMessage(String memberType,
               String fromuid,String nickName, String appface,
               int giftId, int giftNum,int repeatNum,
               int historyBeanNum,int multiple,int winCoin,
               String giftName,
               int sex,int level,
               int show,int score,RoomBox treasure, RoomHonor honor,
               int costLevel,int rcostlevel,int mRocketExpire,int mMystery,int order,
               String fileUrl,String fileMd5,int new_effect,
               int roomScore, int room2Score, int liveInvisible,int levelnobi,
                List<GiftInfo> roomShowBlindBoxGiftInfos);
        
        /**
         * Custom types 1 and 3 call this. For type 1, memberContent is empty and realLove, gender
         * and level are 0; type 3 fills them from the extension.
         */
        void onLikeMessage(String memberId, String memberContent,
                int realLove, int gender, int level, RoomHonor honor,
                int costLevel, int rcostlevel, int mystery,int nobiltyL);
        /**
         * Text type 8 calls this with the uid from the extension; honor may be null when the
         * payload has none.
         */
        void onUserMessage(String uid, String nickName, int sex, int level,
               RoomHonor honor, int costLevel, int rcostlevel, int mystery,
               int nobiltyL);
        /**
         * Custom type 4 calls this; supergift and effect default to 0, and svgaurl is null when
         * absent.
         */
        void onSuperGiftMessage(String memberType,
               String fromuid,String nickName, String appface,
               int giftId, int giftNum,int repeatNum,
               int historyBeanNum,int multiple,int winCoin,
               String giftName,
               int sex,int level,
               int show,int score,RoomBox treasure, RoomHonor honor,
               int costLevel,int rcostlevel,int mRocketExpire,int mMystery,
               int order,int supergift,String svgaurl,int effect,int roomScore, int room2Score,
               int giftTime,int nobiltyL);
        
        /**
         * Data type 27 calls this with the message content, and only while the floating window is
         * not shown.
         */
        void onLiveFinished(String content);
        
        void onOnlineInfo(RoomOnlineListResponse.RoomOnlineInfo data);
        void onAdminList(List<String> admins);
    
        void onWheelSurfBao(ChatRoomUserInfoResponse.WheelSurfBao value);
        
        void onRoomStopped();
        /**
         * The first three parameters receive the sender account, the message text and the avatar.
         * nameType is 1 for text type 5 and 0 for type 6; for type 6, superDan is 0 and member is
         * null.
         */
        void onChatMessage(String type,String fromuid,String appface,int nameType,String nickName, int sex,int level,
                RoomHonor honor,int costLevel,int rcostlevel,int mystery,int superDan,String member,int nobiltyL);
        
        /**
         * stringlist holds only display segments. appface, gift_id and fromuid were taken out of
         * the rich text, and fromuid falls back to the sender account.
         */
        void onRichMessage(int ctype,int bg_type,String bg_content, String roomid, List<RichMessage> stringlist,String appface,String gift_id,String fromuid,int nobiltyL,String uri_type,String uri_params);
        
        
        void onRoomPrompt();
        
        
        /**
         * The four member callbacks receive a member built from a notification target, with its
         * blacklist flag or member type already set to the new state.
         */
        void onBlackListAdded(ChatRoomMember member);
        void onAdminRemoved(ChatRoomMember member);
        void onAdminAdded(ChatRoomMember member);
        void onBlackListRemoved(ChatRoomMember member);
        
        void onDataList(List<String> data);
        void onBulletin(Bulletin bulletin);
        void onRoomLevelUp(RoomLevelUpTips tips);
        void onRoomEvent(Event event);
        
        void onNobilityMessage(String type, String nickName,int level);
        
        void onUserInfo(ChatRoomUserInfoResponse.ChatRoomUserInfo data);
    
        void onLianMaiList(LianMaiListResponse.LianMaiListData data);
        
        /**
         * Like the other PK callbacks above onPkRefused, this one fires only while the floating
         * window is not shown.
         */
        void onPkStart(RoomPKStartResponse.RoomPKStartData data);
        
        void onSystemText(String type, String msg);
        
        void onLiveUserPk(List<LiveUserPkBean> myList,List<LiveUserPkBean> toList);
        
        void onTipText(String type, String msg);
        
        void onRoomClosed(String msg);
        
        void onRedBagRain(RedBagRain data);
        
        void onRedBagRainUpdate(RedBagRain data);
        
        void onPkInfo(RoomPKInfo data);
        
        void onPkJoin(RoomPKBao data);
    
        void onPkRefused(RoomPKBao data);
        
        void onPkApplyCanceled(RoomPKBao data);
    
        void onPkBaoUpdate(RoomPKBao data);
    
        void onPkHint(String data);
        
        void onPkResult(RoomPKResult data);
        
        /**
         *周星
         */
        void onWeekStar(WeekStar weekStar);
        
        /**
         * Only fires while the floating window is not shown; the member carries the target account
         * plus the nick and avatar from the notification extension.
         */
        void onRoomMemberExit(ChatRoomMember member);
        
        /**
         * Fires only while the floating window is not shown. With the floating window shown,
         * kickOutObserver handles the event itself.
         */
        void onKickOut(ChatRoomKickOutEvent value);
    
        void onServerNotice(String msg);
        
        void onRedBagMessage(RedBagMsg msg);
        
        void onServerMessage(String msg);
    
    /**
     * Fires only for the current room cover and only while the floating window is not shown.
     */
    void onOnlineStatusChanged(ChatRoomStatusChangeData data);
    
    /**
     * Receives the AutoCloseManager value unchanged whenever the floating window is not shown.
     */
    void onAutoClose(Integer value);

    // The same events under the names the room screen handles them by.
    void onMasterHangup(String token);
    void onAutoClosePhone(Integer uid);
    void onMemberUnmuted(ChatRoomMember roomMember);
    void onMemberMuted(ChatRoomMember roomMember);
    void onMemberBlacklisted(ChatRoomMember roomMember);
    void onMemberUnblacklisted(ChatRoomMember roomMember);
    void onMicSwitch(boolean close);
    void onMasterLeave();
    void onMasterChanged(String uid);
    void onBlindBoxGift(String tuid, String uid, String nickname, String appface, int giftId, int giftNum, int repeatNum, int historyBeanNum, int giftPrice, int winCoin, String giftName, int sex, int level, int show, int score, RoomBox box, RoomHonor honor, int costlevel, int rcostlevel, int rocketExpire, int mystery, int sort, String fileUrl, String fileMd5, int effectType, int roomScore, int room2Score, int liveInvisible, int noblelevel, List<GiftInfo> blindBox);
    void onPkEnd();
    void onPkNotice(String content);
    void onPkInfoUpdate(RoomPKInfo pkInfo);
    void onPkBaoStart(RoomPKBao pkBao);
    void onPkBaoEnd(RoomPKBao pkBao);
    void onPkBaoAward(RoomPKBao pkBao);
    void onEventReceived(Event event);
    void onWeekStarUpdate(WeekStar weekStar);
    void onLevelUp(RoomLevelUpTips levelUp);
    void onResponseMessage(String content);
    void onRoomGift(String tuid, String uid, String nickname, String appface, int giftId, int giftNum, int repeatNum, int historyBeanNum, int giftPrice, int winCoin, String giftName, int sex, int level, int show, int score, RoomBox box, RoomHonor honor, int costlevel, int rcostlevel, int rocketExpire, int mystery, int sort, int effectType, String fileUrl, int liveInvisible, int roomScore, int room2Score, int giftTime, int noblelevel);
    void onBroadcast(String id, String content);
    void onUserInfoUpdated(ChatRoomUserInfoResponse.ChatRoomUserInfo userInfo);
    void onBulletinUpdate(Bulletin bulletin);
    void onRedBagRainStart(RedBagRain redBagRain);
    void onRedBagRainEnd(RedBagRain redBagRain);
    void onRedBag(RedBagMsg redBagMsg);
    void onRefreshRequested();
    void onFollowMessage(String uid, String nickname, int sex, int level, RoomHonor honor, int costlevel, int rcostlevel, int mystery, int noblelevel);
    void onShareMessage(String uid, String nickname, int noblelevel);
    void onReceiveTextMessage(String uid, String content, String appface, int type, String nickname, int sex, int level, RoomHonor honor, int costlevel, int rcostlevel, int mystery, int bubbleId, String member, int noblelevel);
    void onLikeReceived(String uid, String nickname, int likeNum, int likeCount, int roomScore, RoomHonor roomHonor, int mystery, int level, int noblelevel, int likeType);
    void onListUpdated(List<String> list);
    void onAdminsUpdate(List<String> admins);
    void onOnlineListUpdate(RoomOnlineListResponse.RoomOnlineInfo info);
    void showGiftMarquee(String roomId, String giftId, List<RichMessage> richMessageList);
    void onUserPkUpdate(List<LiveUserPkBean> pkBeans, List<LiveUserPkBean> giftRank);
    void onKickedOut(ChatRoomKickOutEvent chatRoomKickOutEvent);
    void onStatusChanged(ChatRoomStatusChangeData data);
    void onSystemMessage(String content);
    void notifyLiveFinished(String message);
    void onTipsMessage(String msg);
}
    
    /**
     * One consumer thread per join. SDK batches are appended to a non-blocking queue and a waiting
     * thread is woken with notify; run() then takes one message at a time and skips messages for
     * another session or any that arrive while no room cover is set.
     */
    private class MessageDispatcher extends Thread{
        
        /**
         * Loop flag, written under this thread's own monitor by setRunning and read at the top of
         * each iteration.
         */
        private boolean running;
        
        /**
         * Unbounded queue. Stopping through leaveRoom abandons whatever is still in it.
         */
        private Queue<ChatRoomMessage> messageQueue = new ConcurrentLinkedQueue<>();
        
        
        public void enqueue(List<ChatRoomMessage>  messages){
            synchronized (this){
                // Adding and notifying under the same monitor that run() waits on means a batch
                // added just before wait() cannot be missed.
                messageQueue.addAll(messages);
                notify();
            }
        }
        
        public void setRunning(boolean running){
            synchronized (this){
                this.running = running;
                // 唤醒等待中的线程，停止时才能退出循环
                notify();
            }
        }
        
        @Override
        public void run(){
            super.run();
            
            ChatRoomMessage message;
            
            while (running){
                
                // The size is read without the lock, so the running flag and emptiness are checked
                // again under the monitor before waiting. enqueue and setRunning notify under that
                // same monitor, so a wake-up sent between the two checks is not lost.
                int size =  messageQueue.size();
                
                if (size <= 0){
                    try {
                        synchronized (this){
                            if (running && messageQueue.isEmpty()) {
                                wait();
                            }
                        }
                    }catch (InterruptedException e){
                        Logger.getInstance().logException(e);
                    }
                    
                    // After waking, the loop starts again from the top, so setRunning(false) ends
                    // it and a wake-up with nothing queued simply waits again.
                    continue;
                }
                
                // Each message is compared with the room cover id when it is handled, not when it
                // was received, so after a room switch any leftover messages of the old room are
                // skipped.
                message = messageQueue.poll();
                
                //消息为null 或者不是当前房间的消息直接跳过
                if (message != null && RoomManager.getInstance().getRoomCover() != null && message.getSessionId().equals(RoomManager.getInstance().getRoomCover())){
                    long a = System.currentTimeMillis();
    
                    Logger.getInstance().log("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    Logger.getInstance().log("\u2551 incomingChatRoomMsg-->type:" + message.getMsgType() + ",content:" + message.getContent());
                    Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderNick:" + message.getChatRoomMessageExtension().getSenderNick());
                    Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderAvatar:" + message.getChatRoomMessageExtension().getSenderAvatar());
                    Logger.getInstance().log("\u2551 ChatRoomMessageExtension--SenderExtension:" + message.getChatRoomMessageExtension().getSenderExtension());
    
    
                    // Routing matches onMessages: text and notification messages always, and
                    // custom messages only when the sender account differs from the string form of
                    // AppConfig's getGender() value.
                    if (message.getMsgType() == MsgTypeEnum.text){
                        handleTextMessage(message);
                    }else
                        if (message.getMsgType() == MsgTypeEnum.notification){
                            handleNotification(message);
                        } else if (message.getMsgType() == MsgTypeEnum.custom &&
                                !message.getFromAccount().equals(""+ AppConfig.getInstance().getGender())){
                            handleCustomMessage(message);
                        }
    
                    Logger.getInstance().log("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                }
    
                try {
                    // The 5 ms pause after every message, handled or skipped, limits throughput to
                    // about 200 messages per second; a burst of 1000 queued messages needs at
                    // least 5 seconds to drain.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                
            }
            
        }
    }
    
}
