/*
 * Reacts to incoming text and audio messages by saving extra local messages into chat history.
 * Messages in session "911" are copied as forwarded messages into the P2P session named by the
 * remote-extension key chatTo. All other messages run three remote-extension checks in a fixed
 * order. The first check is a like check that saves a gift or tips message, depending on the
 * user's gender value. The other two are fate checks, each of which asks MessageContentHelper to
 * create a fate message. The like messages turn off unread count, history and roaming, and are
 * stamped one millisecond after the source message.
 */
package com.netease.nim.uikit.dealfactory.globa;

import com.beltetix.quyouchat.attachment.GiftAttachment;
import com.beltetix.quyouchat.attachment.TipsAttachment;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.data.gift.GiftUrlHelper;
import com.beltetix.quyouchat.data.text.TextHelper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.netease.nim.uikit.business.session.helper.MessageContentHelper;
import com.netease.nim.uikit.dealfactory.IDealMessageFactory;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class GreetMessageFactory implements IDealMessageFactory {
    /**
     * Fires only when the remote extension carries isFateFlag set to true and the user's gender
     * value is not 2. The value must be a Boolean; any other type fails the cast, and the catch
     * below drops the event silently.
     */
    private void createFateManTipsMessage(IMMessage message,Map<String,Object> map){
        try {


            if (AppConfig.getInstance().getGender() == 2){
                return;
            }
            Object objIsFate = map.get("isFateFlag");
            if (objIsFate == null){
                return;
            }

            boolean isFateFlag = (boolean)objIsFate;
            if (!isFateFlag){
                return;
            }
            // Only text and audio pass isMessageEnable, so any non-text message here is audio. It
            // gets the placeholder "[语音消息]" instead of parsed content.
            String text="[语音消息]";
            if (message.getMsgType() == MsgTypeEnum.text){
                text = TextHelper.parseContent(message.getContent());
            }
            MessageContentHelper.createFateFromWomenMessage(message.getSessionId(),text,message.getTime());

        }catch (Exception ex){

        }

    }
    // 女生的缘分创建
    private void createFateWomenTipsMessage(IMMessage message,Map<String,Object> map){
        // Uses the same gender gate as the isFateFlag path, but is keyed on fade_pull, which must
        // be the Integer 1. A message that carries both keys produces two fate messages. There is
        // no local catch, so a bad cast propagates to onNormalEvent.
        if (AppConfig.getInstance().getGender() == 2){
            return;
        }
        Object tipsObj = map.get("fade_pull");
        if (tipsObj == null){
            return;
        }
        int tips = (int)tipsObj;
        if (tips != 1)return;


        String text="[语音消息]";
        if (message.getMsgType() == MsgTypeEnum.text){
            text = TextHelper.parseContent(message.getContent());
        }

        MessageContentHelper.createFateFromWomenMessage(message.getSessionId(),text,message.getTime());
    }

    /**
     * Builds a one-item gift message from the giftId and giftName keys. If giftId is missing,
     * unboxing it to int throws NullPointerException; the catch drops it and nothing is saved. The
     * URL is looked up with the id as a string, for example giftId 12 gives getGiftUrl("12").
     */
    private void createLikeManMessage(IMMessage message,Map<String,Object> map){
        try {
            int giftId = (int)map.get("giftId");
            String giftName = (String)map.get("giftName");
            GiftAttachment attachment = new GiftAttachment();
            attachment.setGiftName(giftName);
            attachment.setGiftUrl(GiftUrlHelper.getGiftUrl("" + giftId));
            attachment.setGiftNum(1);
            IMMessage giftMsg = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P,attachment);
            CustomMessageConfig config = new CustomMessageConfig();
            // With unread count, history and roaming all off, the message stays in the local
            // database and does not raise the unread badge.
            config.enableUnreadCount = false;
            config.enableHistory = false;
            config.enableRoaming = false;
            giftMsg.setConfig(config);
            giftMsg.setDirect(MsgDirectionEnum.Out);
            giftMsg.setFromAccount(message.getSessionId());
            giftMsg.setStatus(MsgStatusEnum.success);
            // Stamped at source time + 1 ms, so it sorts directly after the message that triggered
            // it.
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(giftMsg, true, message.getTime()+1);


        }catch (Exception ex){

        }
    }

    /**
     * Saves a custom message with tips type 4 in the same session, using the same local-only
     * config and the same source time + 1 ms. Unlike the gift variant, it sets no direction.
     */
    private void createLikeWoManMessage(IMMessage message){
        TipsAttachment tipsAttachment = new TipsAttachment();
        tipsAttachment.setTipsType(4);
        IMMessage customMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P,tipsAttachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        customMessage.setConfig(config);
        customMessage.setFromAccount(message.getSessionId());
        customMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(customMessage,true,message.getTime()+1);
    }
    /**
     * Acts only when like_strikeup is the Integer 1. Gender value 1 gets the gift message, gender
     * value 2 gets the tips message, and any other value gets nothing.
     */
    private void createLikeTipsMessage(IMMessage message,Map<String,Object> map){
        Object likeTips = map.get("like_strikeup");
        if (likeTips == null){
            return;
        }

        int tips = (int)likeTips;

        if (tips == 1){
            if (AppConfig.getInstance().getGender() == 1){
                createLikeManMessage(message,map);
            }else if (AppConfig.getInstance().getGender() == 2){
                createLikeWoManMessage(message);

            }
        }



    }
    /**
     * Needs a remote extension with a non-null chatTo. The forwarded copy is addressed to
     * String.valueOf(chatTo) and attributed to the current user's uid. It keeps the source
     * timestamp and turns off only the unread count.
     */
    private void onLocalGreetEvent(IMMessage message){
        Logger.getInstance().info( message.getRemoteExtension()+","+message.getLocalExtension());
        Map<String,Object> map = message.getRemoteExtension();
        if (map == null)return;
        if (map.get("chatTo") == null){
            return;
        }

        IMMessage forwardMessage = MessageBuilder.createForwardMessage(message,String.valueOf(map.get("chatTo")), SessionTypeEnum.P2P);
        forwardMessage.setStatus(MsgStatusEnum.success);
        forwardMessage.setFromAccount(""+AppConfig.getInstance().getUid());
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        forwardMessage.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(forwardMessage,true,message.getTime());
    }
    /**
     * The three steps share one try block and run in order. If createLikeTipsMessage or
     * createFateWomenTipsMessage throws, the steps after it are skipped and the exception is only
     * logged.
     */
    private void onNormalEvent(IMMessage message){
        try {
            Map<String,Object> map = message.getRemoteExtension();

            if (map == null){
                return;
            }

            createLikeTipsMessage(message,map);

            createFateWomenTipsMessage(message,map);

            createFateManTipsMessage(message,map);

        }catch (Exception ex){
            Logger.getInstance().debug(ex.getMessage());
            Logger.getInstance().debug("Greet msg is error");
        }

    }

    @Override
    public boolean isMessageEnable(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text||message.getMsgType() == MsgTypeEnum.audio){
            return true;
        }
        return false;
    }

    @Override
    public void onDealMessage(IMMessage message) {
        if (message.getSessionId().equals("911")){
            onLocalGreetEvent(message);
        }else {
            onNormalEvent(message);
        }

    }
}
