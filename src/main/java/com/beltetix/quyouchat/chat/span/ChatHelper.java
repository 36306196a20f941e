/*
 * Connects the app's chat features to the NetEase IM SDK and its UI kit, and offers static helpers
 * for sessions. initialize registers the custom attachment parser, the mapping from attachment
 * classes to view holders, the avatar click handler and the revoke filter, and then builds the
 * shared SessionCustomization. That customization is created once and cached in a static field.
 * Each start method hands it to the UI kit, so every chat screen opened from here shares the same
 * actions. getRecentSummary turns a recent contact's last message into one line of preview text,
 * picking a fixed label for each message type or attachment class.
 */
package com.beltetix.quyouchat.chat.span;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.action.AudioVideoCallAction;
import com.beltetix.quyouchat.chat.action.StickerAction;
import com.beltetix.quyouchat.attachment.AudioMsgAttachment;
import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.beltetix.quyouchat.attachment.CustomAttachment;
import com.beltetix.quyouchat.attachment.CustomAttachmentParser;
import com.beltetix.quyouchat.attachment.DialogAttachment;
import com.beltetix.quyouchat.attachment.EmptyAttachment;
import com.beltetix.quyouchat.attachment.FamilyChatPacket;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.attachment.GiftAttachment;
import com.beltetix.quyouchat.attachment.GiftAttachment2;
import com.beltetix.quyouchat.attachment.GroupNoticeAttachment;
import com.beltetix.quyouchat.attachment.IntResultPacket;
import com.beltetix.quyouchat.attachment.IntStatusPacket;
import com.beltetix.quyouchat.attachment.NoticeAttachment;
import com.beltetix.quyouchat.attachment.NoticeAttachment2;
import com.beltetix.quyouchat.attachment.OfficialTextPacket;
import com.beltetix.quyouchat.attachment.PulseAttachment;
import com.beltetix.quyouchat.attachment.QuestionAttachment;
import com.beltetix.quyouchat.attachment.QuestionReplyAttachment;
import com.beltetix.quyouchat.attachment.RtMsgAttachment;
import com.beltetix.quyouchat.attachment.ShowContentAttachment;
import com.beltetix.quyouchat.attachment.SignalAttachment;
import com.beltetix.quyouchat.attachment.SweetCircleAttachment;
import com.beltetix.quyouchat.attachment.SweetCircleShareAttachment;
import com.beltetix.quyouchat.attachment.TextAttachment;
import com.beltetix.quyouchat.attachment.TextAttachment2;
import com.beltetix.quyouchat.attachment.TipsAttachment;
import com.beltetix.quyouchat.attachment.UserInfoPacket;
import com.beltetix.quyouchat.attachment.WarnAttachment;
import com.beltetix.quyouchat.chat.viewholder.AudioMessageViewHolder;
import com.beltetix.quyouchat.chat.viewholder.AvChatTipsViewHolder;
import com.beltetix.quyouchat.chat.viewholder.AvChatViewHolder;
import com.beltetix.quyouchat.app.chat.viewholder.CustomAttachmentViewHolder;
import com.beltetix.quyouchat.chat.viewholder.FamilyInviteViewHolder;
import com.beltetix.quyouchat.chat.viewholder.FileViewHolder;
import com.beltetix.quyouchat.chat.viewholder.GiftTipsViewHolder;
import com.beltetix.quyouchat.chat.viewholder.GiftViewHolder;
import com.beltetix.quyouchat.chat.viewholder.HelloGiftTipsViewHolder;
import com.beltetix.quyouchat.chat.viewholder.ImageMessageViewHolder;
import com.beltetix.quyouchat.chat.viewholder.LocalGiftViewHolder;
import com.beltetix.quyouchat.chat.viewholder.QuweiTipsImageViewHolder;
import com.beltetix.quyouchat.chat.viewholder.QuweiTipsViewHolder;
import com.beltetix.quyouchat.chat.viewholder.SensitiveWarnViewHolder;
import com.beltetix.quyouchat.chat.viewholder.StickerViewHolder;
import com.beltetix.quyouchat.chat.viewholder.SweetCircleCommentViewHolder;
import com.beltetix.quyouchat.chat.viewholder.SweetCircleGiftViewHolder;
import com.beltetix.quyouchat.chat.viewholder.TextFromViewHolder;
import com.beltetix.quyouchat.chat.viewholder.TextMessageViewHolder;
import com.beltetix.quyouchat.chat.viewholder.TopicViewHolder;
import com.beltetix.quyouchat.chat.viewholder.TruthAgreeViewHolder;
import com.beltetix.quyouchat.chat.viewholder.TruthAnswerViewHolder;
import com.beltetix.quyouchat.chat.viewholder.WarnViewHolder;
import com.beltetix.quyouchat.chat.viewholder.WarnViewHolder2;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.bean.Friends;
import com.beltetix.quyouchat.bean.TextLinkRule;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.msg.activity.QycSendManyActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class ChatHelper {
    /**
     * Null until getSessionCustomization first runs; from then on the same instance is returned to
     * every caller, and no lock guards its creation.
     */
    private static SessionCustomization customization = null;

    /**
     * Clears the server-side P2P history for the account, then tells the message list panel helper
     * to drop that account's shown messages so any list listening to it empties as well.
     */
    public static void clearP2pHistory(String account) {
        NIMClient.getService(MsgService.class).clearServerHistory(account, SessionTypeEnum.P2P);
        MessageListPanelHelper.getInstance().notifyClearMessages(account);
    }

    /**
     * Removes the recent-contact entry and clears the server history for its contact and session
     * type. Unlike clearP2pHistory, it works for any session type and does not notify the message
     * list panel.
     */
    public static void deleteRecentSession(RecentContact recentContact) {
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
        NIMClient.getService(MsgService.class).clearServerHistory(recentContact.getContactId(), recentContact.getSessionType());
    }

    /**
     * Same steps as deleteRecentSession, but the recent entry is removed by contact id and session
     * type through deleteRecentContact2 rather than by passing the RecentContact object.
     */
    public static void deleteRecentSessionWithHistory(RecentContact recentContact) {
        NIMClient.getService(MsgService.class).deleteRecentContact2(recentContact.getContactId(), recentContact.getSessionType());
        NIMClient.getService(MsgService.class).clearServerHistory(recentContact.getContactId(), recentContact.getSessionType());
    }

    /**
     * Returns str unchanged when it has text. Only when str is null or empty does it build the
     * text by joining the rules' k values in list order, skipping empty ones. Example: str empty
     * and rules with k values "a", null, "b" gives "ab". A null or empty list gives "".
     */
    public static String resolveLinkText(String str, List<TextLinkRule> list) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (TextLinkRule textLinkRule : list) {
                if (!TextUtils.isEmpty(textLinkRule.getK())) {
                    stringBuilder.append(textLinkRule.getK());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * The contact's message type picks the branch, but for custom messages the attachment passed
     * in by the caller decides the label, not the contact's own. A null attachment fails every
     * instanceof check and ends at the fallback text.
     */
    public static String getRecentSummary(MsgAttachment msgAttachment, RecentContact recentContact) {
        String str;
        // A message type with no case here, and a custom attachment that matches no check, both
        // return the same fallback string.
        switch (recentContact.getMsgType()) {
            case text:
                return recentContact.getContent();
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音消息]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case tip:
                // Fetches the last message by its uuid with a blocking query on the calling
                // thread. If the query returns null or nothing, the generic notice label is used
                // instead of the message content.
                List arrayList = new ArrayList();
                arrayList.add(recentContact.getRecentMessageId());
                List queryMessageListByUuidBlock = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(arrayList);
                return (queryMessageListByUuidBlock == null || queryMessageListByUuidBlock.size() <= 0) ? "[通知提醒]" : ((IMMessage) queryMessageListByUuidBlock.get(0)).getContent();
            case notification:
                // The attachment is cast without a check, so a notification-type contact must
                // carry a NotificationAttachment or a ClassCastException is thrown.
                return TeamNotificationHelper.getTeamNotificationText(recentContact.getContactId(), recentContact.getFromAccount(), (NotificationAttachment) recentContact.getAttachment());
            case custom:
                // The order of checks matters because one object can pass several instanceof
                // tests. ShowContentAttachment returns here, so the later
                // DialogAttachment-or-ShowContentAttachment check can only match DialogAttachment.
                if (msgAttachment instanceof ShowContentAttachment) {
                    return "[语聊房消息]";
                }
                if (msgAttachment instanceof FamilyChatPacket) {
                    // The preview is the sender nick, ": ", then the resolved text. Example: nick
                    // "x" and content "hi" give "x: hi". A null chat text gives "x: ". Empty
                    // content with rules k "a" and "b" gives "x: ab".
                    FamilyChatPacket familyChatPacket = (FamilyChatPacket) msgAttachment;
                    if (familyChatPacket.getChatText() == null) {
                        str = "";
                    } else {
                        str = resolveLinkText(familyChatPacket.getChatText().getContent(), familyChatPacket.getChatText().getRule());
                    }
                    return recentContact.getFromNick() + ": " + str;
                } else if ((msgAttachment instanceof OfficialTextPacket) || (msgAttachment instanceof UserInfoPacket)) {
                    return "[提示消息]";
                } else {
                    // GiftAttachment2 returns here, so the combined gift check below is reached
                    // only by GiftAttachment objects that are not also GiftAttachment2.
                    if (msgAttachment instanceof GiftAttachment2) {
                        return "[礼物消息]";
                    }
                    if (msgAttachment instanceof GroupNoticeAttachment) {
                        return "[家族邀请消息]";
                    }
                    if (msgAttachment instanceof IntResultPacket) {
                        return "[骰子消息]";
                    }
                    if (msgAttachment instanceof IntStatusPacket) {
                        return "[猜拳消息]";
                    }
                    if ((msgAttachment instanceof GiftAttachment2) || (msgAttachment instanceof GiftAttachment)) {
                        // This can only be true for an attachment that is also a GiftAttachment2
                        // or GiftAttachment, because only those reach this line.
                        return msgAttachment instanceof SweetCircleShareAttachment ? "[动态礼物消息]" : "[礼物消息]";
                    } else {
                        // QuestionAttachment and QuestionReplyAttachment share one label, even
                        // though different view holders are registered for them below.
                        if (msgAttachment instanceof QuestionAttachment) {
                            return "[私密真心话]";
                        }
                        if (msgAttachment instanceof QuestionReplyAttachment) {
                            return "[私密真心话]";
                        }
                        if (msgAttachment instanceof TextAttachment2) {
                            return "[趣味话题]";
                        }
                        // SweetCircleAttachment is tested only inside this branch, so it gets the
                        // comment label only if it is also a BqmmAttachment. Any other sticker
                        // shows its push content, or the fixed sticker label when the content or
                        // its push text is null.
                        if (msgAttachment instanceof BqmmAttachment) {
                            if (msgAttachment instanceof SweetCircleAttachment) {
                                return "[动态评论消息]";
                            }
                            BqmmAttachment bqmmAttachment = (BqmmAttachment) msgAttachment;
                            return (bqmmAttachment.getBqmmContent() == null || bqmmAttachment.getBqmmContent().getPushContent() == null) ? "[动画表情]" : bqmmAttachment.getBqmmContent().getPushContent();
                        } else if ((msgAttachment instanceof TextAttachment) || (msgAttachment instanceof FileMsgAttachment) || (msgAttachment instanceof AudioMsgAttachment)) {
                            return "[阅后即焚]";
                        } else {
                            if ((msgAttachment instanceof NoticeAttachment2) || (msgAttachment instanceof EmptyAttachment) || (msgAttachment instanceof WarnAttachment)) {
                                return "[提示消息]";
                            }
                            if (msgAttachment instanceof PulseAttachment) {
                                return "[提示消息]";
                            }
                            // Type 3 selects the first prefix and any other type the second. The
                            // attachment's msg is then appended and the bracket closed. Example:
                            // type 3 and msg "m" give "[音频通话: m]", type 1 gives "[视频通话: m]", and a
                            // null msg is appended as the text null.
                            if (msgAttachment instanceof RtMsgAttachment) {
                                RtMsgAttachment rtMsgAttachment = (RtMsgAttachment) msgAttachment;
                                StringBuilder stringBuilder = new StringBuilder();
                                if (rtMsgAttachment.getType() == 3) {
                                    stringBuilder.append("[音频通话: ");
                                } else {
                                    stringBuilder.append("[视频通话: ");
                                }
                                stringBuilder.append(rtMsgAttachment.getMsg()).append("]");
                                return stringBuilder.toString();
                            } else if (msgAttachment instanceof SignalAttachment) {
                                return "[提示消息]";
                            } else {
                                // Unlike the other notice-style attachments, NoticeAttachment
                                // shows its own msg text rather than a fixed label.
                                if (msgAttachment instanceof NoticeAttachment) {
                                    return ((NoticeAttachment) msgAttachment).getMsg();
                                }
                                if ((msgAttachment instanceof DialogAttachment) || (msgAttachment instanceof ShowContentAttachment)) {
                                    return "[提示消息]";
                                }
                                return "该版本不支持此类消息，请升级到最新版本";
                            }
                        }
                    }
                }
            // Every path in the custom branch returns, so nothing falls through into default. Only
            // message types without a case arrive here.
            default:
                return "该版本不支持此类消息，请升级到最新版本";
        }
    }

    /**
     * On first call this builds an anonymous subclass, sets its action list to video call, audio
     * call, sticker and image in that order, and turns stickers on. Later calls return the cached
     * instance unchanged, so edits to these actions take effect only in a fresh process.
     */
    public static SessionCustomization getSessionCustomization() {
        if (customization == null) {
            customization = new SessionCustomization() {
                public MsgAttachment createStickerAttachment(String str, String str2) {
                    return null;
                }

                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                    super.onActivityResult(activity, requestCode, resultCode, intent);
                }
            };
            ArrayList<BaseAction> arrayList = new ArrayList<>();
            arrayList.add(new AudioVideoCallAction(CallType.VIDEO));
            arrayList.add(new AudioVideoCallAction(CallType.AUDIO));
            arrayList.add(new StickerAction());
            arrayList.add(new ImageAction());
            customization.actions = arrayList;
            customization.withSticker = true;
        }
        return customization;
    }

    /**
     * The parser is registered first, so custom attachments can be decoded as soon as messages
     * arrive. getSessionCustomization runs last so the cached customization exists before any chat
     * screen asks for it. Calling initialize again repeats each registration but reuses the cached
     * customization.
     */
    public static void initialize() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
        registerViewHolders();
        initSessionListener();
        initRevokeFilter();
        getSessionCustomization();
    }

    /**
     * equals is called on the value returned by AppContext.getIgnoredSessionId(), so that value
     * must not be null. Revokes in the matching session are ignored.
     */
    private static void initRevokeFilter() {
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            public boolean shouldIgnore(IMMessage iMMessage) {
                return AppContext.getIgnoredSessionId().equals(iMMessage.getSessionId());
            }
        });
    }

    /**
     * Registers one view holder for each attachment class the UI kit must draw. FileAttachment
     * comes from the SDK, and the other classes are the app's own attachments parsed by
     * CustomAttachmentParser.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, FileViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(RtMsgAttachment.class, AvChatViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment2.class, GiftViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(QuestionAttachment.class, TruthAgreeViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(QuestionReplyAttachment.class, TruthAnswerViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TextAttachment2.class, TopicViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(BqmmAttachment.class, StickerViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CustomAttachment.class, CustomAttachmentViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TextAttachment.class, TextMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(AudioMsgAttachment.class, AudioMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(FileMsgAttachment.class, ImageMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment2.class, WarnViewHolder2.class);
        NimUIKit.registerMsgItemViewHolder(EmptyAttachment.class, SensitiveWarnViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(WarnAttachment.class, WarnViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(PulseAttachment.class, QuweiTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SignalAttachment.class, QuweiTipsImageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, TextFromViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(DialogAttachment.class, AvChatTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(ShowContentAttachment.class, HelloGiftTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(TipsAttachment.class, GiftTipsViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, LocalGiftViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GroupNoticeAttachment.class, FamilyInviteViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SweetCircleShareAttachment.class, SweetCircleGiftViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SweetCircleAttachment.class, SweetCircleCommentViewHolder.class);
    }

    /**
     * Only avatar taps act. They pass the sender's account and a fixed source label to
     * LinkRouter.openUserInfo. Ack taps and long presses have empty handlers.
     */
    private static void initSessionListener() {
        NimUIKit.setSessionListener(new SessionEventListener() {
            public void onAckMsgClicked(Context context, IMMessage iMMessage) {
            }

            public void onAvatarClicked(Context context, IMMessage iMMessage) {
                LinkRouter.openUserInfo(context, iMMessage.getFromAccount(), null, "私聊页");
            }

            public void onAvatarLongClicked(Context context, IMMessage iMMessage) {
            }
        });
    }

    /**
     * Passes the shared customization and the chosen friends to the bulk-send screen.
     */
    public static void startSendMany(Activity activity, List<Friends> list) {
        QycSendManyActivity.start(activity, getSessionCustomization(), list);
    }

    /**
     * Always a P2P session with an empty title and the caller's anchor message.
     */
    public static void startP2pChat(Context context, String account, IMMessage iMMessage, String sourceFrom) {
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getSessionCustomization(), iMMessage, "", sourceFrom);
    }

    /**
     * Same as startChatting, but also passes the call type to the UI kit.
     */
    public static void startChattingWithType(Context context, String account, IMMessage iMMessage, String title, CallType callType, String sourceFrom) {
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getSessionCustomization(), iMMessage, title, callType, sourceFrom);
    }

    public static void startChatting(Context context, String account, IMMessage iMMessage, String title, String sourceFrom) {
        NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getSessionCustomization(), iMMessage, title, sourceFrom);
    }

    /**
     * Starts a P2P chat with no anchor message and an empty title.
     */
    public static void startChattingSimple(Context context, String account, String sourceFrom) {
        startChatting(context, account, null, "", sourceFrom);
    }
}
