/*
 * Picks the provider class that renders a chat message. A static block fills a map from attachment
 * class to provider class when the class loads. getViewHolderByType handles text and tip message
 * types first. Otherwise it looks up the attachment's own class and climbs its MsgAttachment
 * ancestors through getSuperClass until it finds a registered entry, falling back to
 * UnKowChatProvider. getAllViewHolders gathers every class that lookup can return. Tip messages
 * resolve to UnKowChatProvider until registerTipMsgViewHolder has been called.
 */
package com.mt.family.adapter.provider;

import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.beltetix.quyouchat.attachment.ChestStartPacket;
import com.beltetix.quyouchat.attachment.IntResultPacket;
import com.beltetix.quyouchat.attachment.TargetUserPacket;
import com.beltetix.quyouchat.attachment.IntStatusPacket;
import com.beltetix.quyouchat.attachment.RedBagPacket;
import com.beltetix.quyouchat.attachment.UserPairPacket;
import com.beltetix.quyouchat.attachment.FamilyChatPacket;
import com.beltetix.quyouchat.attachment.OfficialTextPacket;
import com.beltetix.quyouchat.attachment.UserInfoPacket;
import com.beltetix.quyouchat.attachment.RoomCoverPacket;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageHolderFactory {

    /**
     * Keyed by exact attachment class. A later register call for the same key replaces the default
     * set in the static block.
     */
    private static HashMap<Class<? extends MsgAttachment>, Class<? extends BaseChatProvider>> viewHolders = new HashMap<>();
    /**
     * Stays null until registerTipMsgViewHolder runs, so both readers below check it for null.
     */
    private static Class<? extends BaseChatProvider> tipMsgViewHolder;

    static {
        register(ImageAttachment.class, ImageThumbChatProvider.class);
        register(AudioAttachment.class, AudioChatProvider.class);
        register(BqmmAttachment.class, BQMMValneZoProvider.class);
        register(FamilyChatPacket.class, RichTextChatProvider.class);
        register(OfficialTextPacket.class, TipsChatProvider.class);
        register(UserInfoPacket.class, NewJoinChatProvider.class);
        register(TargetUserPacket.class, GiftChatProvider.class);
        register(RedBagPacket.class, RedBagProvider.class);
        register(ChestStartPacket.class, BoxProvider.class);
        register(UserPairPacket.class, RedBagTipsProvider.class);
        register(IntStatusPacket.class, MoraProvider.class);
        register(IntResultPacket.class, DiceProvider.class);
        register(RoomCoverPacket.class, VoiceRoomChatProvider.class);
    }

    /**
     * Builds a fresh list on each call. Map values come in HashMap iteration order, not
     * registration order, and the unknown and text providers are appended after them.
     */
    public static List<Class<? extends BaseChatProvider>> getAllViewHolders() {
        List<Class<? extends BaseChatProvider>> viewHolders = new ArrayList<>();
        viewHolders.addAll(MessageHolderFactory.viewHolders.values());
        if (tipMsgViewHolder != null) {
            viewHolders.add(tipMsgViewHolder);
        }
        viewHolders.add(UnKowChatProvider.class);
        viewHolders.add(TextChatProvider.class);
        return viewHolders;
    }

    /**
     * Returns the next MsgAttachment type above clazz: its superclass if that still implements
     * MsgAttachment, otherwise the first directly declared interface that does. For MsgAttachment
     * itself neither test passes, so null ends the walk in getViewHolderByType.
     */
    private static Class<? extends MsgAttachment> getSuperClass(Class<? extends MsgAttachment> clazz) {
        // The unchecked cast is only returned after the isAssignableFrom check confirms it.
        Class<? extends MsgAttachment> superClass = (Class<? extends MsgAttachment>) clazz.getSuperclass();
        if (superClass != null && MsgAttachment.class.isAssignableFrom(superClass)) {
            return superClass;
        }

        Class<?>[] interfaces = clazz.getInterfaces();
        for (Class<?> clz : interfaces) {
            if (MsgAttachment.class.isAssignableFrom(clz)) {
                return (Class<? extends MsgAttachment>) clz;
            }
        }

        return null;
    }


    /**
     * Example: an unregistered class extending RedBagPacket misses the map, getSuperClass yields
     * RedBagPacket, and the second lookup returns RedBagProvider.
     */
    public static Class<? extends BaseChatProvider> getViewHolderByType(IMMessage message) {
        Class<? extends BaseChatProvider> result = null;
        // Text messages never reach the attachment lookup.
        if (message.getMsgType() == MsgTypeEnum.text) {
            return TextChatProvider.class;
        }

        if (message.getMsgType() == MsgTypeEnum.tip) {
            result = tipMsgViewHolder != null ? tipMsgViewHolder : UnKowChatProvider.class;
            return result;
        }

        // With no attachment, clazz stays null, the loop is skipped and the fallback below
        // applies.
        Class<? extends MsgAttachment> clazz = null;
        // 判断 message 是否有 attachment
        if (message.getAttachment() != null) {
            clazz = message.getAttachment().getClass();
        }
        // 沿类型向上找到用于显示的 ViewHolder
        while (result == null && clazz != null) {
            result = viewHolders.get(clazz);
            if (result == null) {
                clazz = getSuperClass(clazz);
            }
        }

        return result == null ? UnKowChatProvider.class : result;
    }

    /**
     * Because the exact class is tried before its ancestors, registering a subclass overrides its
     * parent's provider for that subclass alone.
     */
    public static void register(Class<? extends MsgAttachment> type, Class<? extends BaseChatProvider> viewHolder) {
        viewHolders.put(type, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends BaseChatProvider> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }
}
