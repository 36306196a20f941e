/*
 * Builds NIM custom messages and reads or writes flags kept in message extension maps. The create
 * methods that take an account and no session type build a P2P custom message, switch off unread
 * counting, history and roaming through a CustomMessageConfig, mark it successful and save it into
 * the local message store. The createCustomBar methods and the other methods that take a session
 * type only build a message, set its preview text and return it for the caller to send. The flag
 * methods store small values under fixed keys: "shadowFlag" in the local extension, and
 * "familyAuth", "isTop", "isFateFlag", "bleft" and "bright" in the remote extension.
 */
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.valnezo.sdk.model.DTImage;
import com.google.gson.Gson;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.bqmm.BQMMContent;
import com.beltetix.quyouchat.attachment.AudioMsgAttachment;
import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.beltetix.quyouchat.attachment.CustomAttachment;
import com.beltetix.quyouchat.attachment.DialogAttachment;
import com.beltetix.quyouchat.attachment.EmptyAttachment;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.attachment.NoticeAttachment2;
import com.beltetix.quyouchat.attachment.PulseAttachment;
import com.beltetix.quyouchat.attachment.SignalAttachment;
import com.beltetix.quyouchat.attachment.SweetCircleAttachment;
import com.beltetix.quyouchat.attachment.TextAttachment;
import com.beltetix.quyouchat.attachment.TipsAttachment;
import com.beltetix.quyouchat.attachment.WarnAttachment;
import com.beltetix.quyouchat.chat.type.MessageType;
import com.netease.nim.uikit.bean.EnergyQMDBean;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MessageContentHelper {

    /**
     * Bracketed labels used as a message's content and push content, so previews and notifications
     * show a type label instead of the payload.
     */
    public static final String TIPS_CONTENT_BQ = "[动画表情]";
    public static final String TIPS_CONTENT_WARN = "[警告消息]";
    public static final String TIPS_CONTENT_HUATI = "[趣味话题]";
    public static final String TIPS_CONTENT_TIPS = "[提示消息]";
    public static final String TIPS_CONTENT_INFO = "[打招呼]";
    public static final String TIPS_CONTENT_KEFU = "[客服消息]";
    public static final String TIPS_CONTENT_FEE = "[快速勾搭]";
    public static final String TIPS_CONTENT_AVCHAT_AUDIO = "[音频通话]";
    public static final String TIPS_CONTENT_AVCHAT_VIDEO = "[视频通话]";
    public static final String TIPS_CONTENT_AVCHAT = "[音视频通话]";
    /**
     * Set as both content and push content on every createCustomBar message, so the preview never
     * shows the hidden text, audio or image.
     */
    public static final String TIPS_CONTENT_BAR = "收到一条阅后即焚消息";
    public static final String TIPS_CONTENT_GIFT = "[礼物消息]";
    public static final String TIPS_CONTENT_BAR_CONTENT = "[阅后即焚]";

    public final static String TIPS_CONTENT_TRUTH = "[私密真心话]";
    public static final String TIPS_CONTENT_SWEET_CIRCLE_GIFT = "[动态礼物消息]";
    public static final String TIPS_CONTENT_SWEET_CIRCLE_COMMENT = "[动态评论消息]";

    public static final String TIPS_CONTENT_DEFAULT = "该版本不支持此类消息，请升级到最新版本";

    /**
     * Saves a TipsAttachment message into the local store and does not return it; ext_content is
     * stored on the attachment as given, for example the JSON built by createFateFromWomenMessage.
     */
    public static void createNetTextViewMessage(String account, int tips_type, String ext_content, long newTime) {
        TipsAttachment attachment = new TipsAttachment();
        attachment.setTipsType(tips_type);
        attachment.setExt(ext_content);
        IMMessage netTextViewMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        // 设置自定义消息的配置项, 这个消息体现为im消息表中一条记录
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        netTextViewMessage.setConfig(config);
        // The peer account is both the session and the sender, so the saved tip is attributed to
        // the other side.
        netTextViewMessage.setFromAccount(account);
        netTextViewMessage.setStatus(MsgStatusEnum.success);
        // Saves with a time 500 ms after newTime; for example, newTime 10000 stores the tip at
        // 10500.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(netTextViewMessage, true, newTime + 500);
    }

    /**
     * Same local-only setup as createNetTextViewMessage, but the caller supplies a ready
     * DialogAttachment and no time is passed, so the plain saveMessageToLocal is used.
     */
    public static void createViewTipsMessage(String account, DialogAttachment attachment) {

        IMMessage tipsMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        // 设置自定义消息的配置项, 这个消息体现为im消息表中一条记录
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        tipsMessage.setConfig(config);
        tipsMessage.setFromAccount(account);
        tipsMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tipsMessage, true);
    }

    /**
     * Overload that takes the uri arguments before newTime and passes them on in the order the
     * main overload expects.
     */
    public static void createWarnTipsMessage(String account, int warnType, boolean addToLocal, String msg, String uri_type, String uri_param, long newTime) {
        createWarnTipsMessage(account, warnType, addToLocal, msg, newTime, uri_type, uri_param);
    }

    /**
     * Overload with no link: uri_type and uri_param are passed as null.
     */
    public static void createWarnTipsMessage(String account, int warnType, boolean addToLocal, String msg, long newTime) {
        createWarnTipsMessage(account, warnType, addToLocal, msg, newTime, null, null);
    }

    /**
     * Overload that passes imImageTipsType as 0; that value is only read on the warnType 5 path.
     */
    public static void createWarnTipsMessage(String account, int warnType, boolean addToLocal, String msg, long newTime, String uri_type, String uri_param) {
        createWarnTipsMessage(account, warnType, addToLocal, msg, newTime, uri_type, uri_param, 0);
    }

    /**
     * warnType chooses the attachment: 1 NoticeAttachment2, 2 EmptyAttachment, 3 WarnAttachment
     * carrying msg, 4 PulseAttachment, 5 SignalAttachment. Any other value returns before a
     * message is built.
     */
    public static void createWarnTipsMessage(String account, int warnType, boolean addToLocal, String msg, long newTime, String uri_type, String uri_param, int imImageTipsType) {
        CustomAttachment attachment = null;
        // For types 4 and 5 the text, account and link go into this map, which becomes the local
        // extension; for types 1 to 3 an empty map is stored.
        Map<String, Object> content = new HashMap<>();
        if (warnType == 1) {
            attachment = new NoticeAttachment2();
        } else if (warnType == 2) {
            attachment = new EmptyAttachment();
        } else if (warnType == 3) {
            attachment = new WarnAttachment();
            ((WarnAttachment) attachment).setMsg(msg);
        } else if (warnType == 4) {
            attachment = new PulseAttachment();
            content.put("msg", msg);
            content.put("tuid", account);
            content.put("uri_type", uri_type);
            content.put("uri_param", uri_param);
        } else if (warnType == 5) {
            attachment = new SignalAttachment();
            content.put("msg", msg);
            content.put("tuid", account);
            content.put("uri_type", uri_type);
            content.put("uri_param", uri_param);
            // Only type 5 records the image tips type, under the key "imageType".
            content.put("imageType", imImageTipsType);
        }
        if (attachment == null) return;

        IMMessage tipsMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        tipsMessage.setLocalExtension(content);

        // 设置自定义消息的配置项, 这个消息体现为im消息表中一条记录
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        tipsMessage.setConfig(config);
        tipsMessage.setFromAccount(account);
        // The direction is set to incoming, so the tip shows as received from the account.
        tipsMessage.setDirect(MsgDirectionEnum.In);
        tipsMessage.setStatus(MsgStatusEnum.success);
        // Type 4 gets the TIPS_CONTENT_TIPS text as its content and every other type gets the
        // TIPS_CONTENT_WARN text; the literals here match those constants.
        if (warnType == 4) {
            tipsMessage.setContent("[提示消息]");
        } else {
            tipsMessage.setContent("[警告消息]");
        }

        // Nothing is saved unless addToLocal is true. A positive newTime uses the timed save with
        // that exact time, with no 500 ms offset; zero or a negative time falls back to
        // saveMessageToLocal.
        if (addToLocal) {
            if (newTime > 0) {
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipsMessage, true, newTime);
            } else {
                NIMClient.getService(MsgService.class).saveMessageToLocal(tipsMessage, true);
            }
        }
    }

    /**
     * Always builds a SignalAttachment tip. It stores the type under "imImageTipsType", while
     * warnType 5 in createWarnTipsMessage uses "imageType", so readers must look up the key that
     * matches the method that wrote it.
     */
    public static void createWarnImageTipsMessage(String account, boolean addToLocal, int imImageTipsType, long newTime, String uri_type, String uri_param, boolean needNotify) {
        CustomAttachment attachment = null;
        Map<String, Object> content = new HashMap<>();
        attachment = new SignalAttachment();
        content.put("imImageTipsType", imImageTipsType);
        content.put("tuid", account);
        content.put("uri_type", uri_type);
        content.put("uri_param", uri_param);

        String chatAccount = account;

        IMMessage tipsMessage = MessageBuilder.createCustomMessage(chatAccount, SessionTypeEnum.P2P, attachment);
        tipsMessage.setLocalExtension(content);

        // 设置自定义消息的配置项, 这个消息体现为im消息表中一条记录
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        tipsMessage.setConfig(config);
        // The direction is not set here, unlike createWarnTipsMessage, so the message keeps the
        // direction it was built with.
        tipsMessage.setFromAccount(account);
        tipsMessage.setStatus(MsgStatusEnum.success);
        tipsMessage.setContent("[警告消息]");

        // Same save rule as createWarnTipsMessage, except that the caller decides through
        // needNotify whether the save notifies.
        if (addToLocal) {
            if (newTime > 0) {
                NIMClient.getService(MsgService.class).saveMessageToLocalEx(tipsMessage, needNotify, newTime);
            } else {
                NIMClient.getService(MsgService.class).saveMessageToLocal(tipsMessage, needNotify);
            }
        }
    }

    /**
     * 开启阅后即焚后，伪装消息只有文本
     */
    public static IMMessage createCustomBarTextMessage(String account, SessionTypeEnum sessionTypeEnum, String text, int time) {
        // time is kept on the attachment with the body text, and sendTime is stamped from TimeUtil
        // when the message is built, not when it is sent.
        TextAttachment attachment = new TextAttachment();
        attachment.setContent(text);
        attachment.setTime(time);
        attachment.setSendTime(TimeUtil.currentTimeMillis());
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, sessionTypeEnum, attachment);
        customMessage.setPushContent(TIPS_CONTENT_BAR);
        customMessage.setContent(TIPS_CONTENT_BAR);
        return customMessage;
    }

    /**
     * 开启阅后即焚后，伪装消息可以为语音消息
     */
    public static IMMessage createCustomBarAudioMessage(String account, SessionTypeEnum sessionTypeEnum, File file, long duration, int time) {
        // With a null file no message is built and null is returned, so callers must check the
        // result before sending.
        if (null == file) return null;
        AudioMsgAttachment attachment = new AudioMsgAttachment();
        attachment.setDuration(duration);
        // The attachment keeps the file's path and its length in bytes at build time; a file that
        // changes before sending is not measured again.
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setTime(time);
        attachment.setSendTime(TimeUtil.currentTimeMillis());
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, sessionTypeEnum, attachment);
        customMessage.setPushContent(TIPS_CONTENT_BAR);
        customMessage.setContent(TIPS_CONTENT_BAR);
        return customMessage;
    }

    /**
     * 开启阅后即焚后，伪装消息可以为图片消息
     */
    public static IMMessage createCustomBarImageMessage(String account, SessionTypeEnum sessionTypeEnum, File file, int time) {
        // Returns null for a null file, the same as the audio variant. The image is carried in a
        // FileMsgAttachment with its path, size and the same timing fields.
        if (null == file) return null;
        FileMsgAttachment attachment = new FileMsgAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setTime(time);
        attachment.setSendTime(TimeUtil.currentTimeMillis());
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, sessionTypeEnum, attachment);
        customMessage.setPushContent(TIPS_CONTENT_BAR);
        customMessage.setContent(TIPS_CONTENT_BAR);
        return customMessage;
    }

    /**
     * Push content defaults to TIPS_CONTENT_BQ. A non-empty unicode replaces it with that text in
     * brackets, so "smile" gives "[smile]".
     */
    public static IMMessage createCustomBQMMValneZoMessage(String account, SessionTypeEnum sessionTypeEnum, int type, String contentArray, String unicode, DTImage abImage) {
        String pushContent = TIPS_CONTENT_BQ;
        if (!TextUtils.isEmpty(unicode)) {
            pushContent = "[" + unicode + "]";
        }
        BQMMContent bqmmContent = new BQMMContent();
        bqmmContent.setType(type);
        bqmmContent.setContentArray(contentArray);
        bqmmContent.setPushContent(pushContent);
        // With no image, the id, size and animated fields on the content stay unset and only the
        // type, content array and push text are sent.
        if (abImage != null) {
            bqmmContent.setImageId(abImage.getId());
            bqmmContent.setWidth(abImage.getWidth());
            bqmmContent.setHeight(abImage.getHeight());
            bqmmContent.setAnimated(abImage.isAnimated());
        }
        BqmmAttachment bqmmAttachment = new BqmmAttachment();
        bqmmAttachment.setBqmmContent(bqmmContent);
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, sessionTypeEnum, bqmmAttachment);
        // Push content is set on the message as well as inside the content, but the message
        // content is not set here.
        customMessage.setPushContent(pushContent);
        return customMessage;
    }

    /**
     * The comment text goes into a BQMMContent with no type or push text set, and the feed travels
     * in the same attachment.
     */
    public static IMMessage createCustomSweetCircleCommentMessage(String account, SessionTypeEnum sessionTypeEnum, String contentArray, SweetCircleDynamic feed) {
        BQMMContent bqmmContent = new BQMMContent();
        bqmmContent.setContentArray(contentArray);
        SweetCircleAttachment attachment = new SweetCircleAttachment();
        attachment.setBqmmContent(bqmmContent);
        attachment.setFeed(feed);
        IMMessage customMessage = MessageBuilder.createCustomMessage(account, sessionTypeEnum, attachment);
        // The raw comment text becomes the push content, so notifications show the comment itself
        // and not a label.
        customMessage.setPushContent(contentArray);
        return customMessage;
    }

    /**
     * Wraps contentValue as JSON under "showText" and saves it as tips type 3; for example, "hi"
     * becomes {"showText":"hi"}.
     */
    public static void createFateFromWomenMessage(String account, String contentValue, long newTime) {
        Map<String, String> maps = new HashMap<>();
        maps.put("showText", contentValue);
        String ext_content = new Gson().toJson(maps);
        createNetTextViewMessage(account, 3, ext_content, newTime);
    }

    public static void createFateFromSystemMessage(String account, long newTime) {
        // Tips type 1 with no extra content, saved 500 ms after newTime like every call to
        // createNetTextViewMessage.
        createNetTextViewMessage(account, 1, null, newTime);
    }

    /**
     * Merges into the message's existing remote extension, or into a new map if it has none, then
     * writes the result back. bleft and bright are each stored as a Gson JSON string, and only
     * when present.
     */
    public static void addMessageExt(EnergyQMDBean energyQMDBean, IMMessage im) {
        Map<String, Object> content = im.getRemoteExtension();
        if (content == null) {
            content = new HashMap<>();
        }
        if (energyQMDBean != null && (energyQMDBean.getBleft() != null || energyQMDBean.getBright() != null)) {
            if (energyQMDBean.getBleft() != null) {
                content.put("bleft", new Gson().toJson(energyQMDBean.getBleft()));
            }
            if (energyQMDBean.getBright() != null) {
                content.put("bright", new Gson().toJson(energyQMDBean.getBright()));
            }
        }

        // A fade status of 1 adds "isFateFlag" and resets the bean's status to 0, so a second call
        // with the same bean does not tag another message.
        if (energyQMDBean != null && energyQMDBean.getFadePull_status() == 1) {
            content.put("isFateFlag", true);
            energyQMDBean.setFadePull_status(0);
        }
        im.setRemoteExtension(content);
    }

    public static boolean getFateFlag(RecentContact recentContact) {
        // User type 2 always gets false, and the message store is not queried.
        if (AppConfig.getInstance().getUserType() == 2) {
            return false;
        }
        // Only the latest P2P message with the contact is checked, so the flag is lost once a
        // newer message without it arrives.
        IMMessage imMessage = NIMClient.getService(MsgService.class).queryLastMessage(recentContact.getContactId(), SessionTypeEnum.P2P);
        if (imMessage == null) return false;
        Map<String, Object> content = imMessage.getRemoteExtension();
        if (content == null) return false;
        // Only the presence of the key matters; a stored false would still return true.
        if (content.get("isFateFlag") != null) {
            return true;
        }
        return false;
    }

    /**
     * Replaces content and push content with a label for gift, truth question or request, bqmm big
     * face and fee messages. Other types are left as they are, and a null message is returned as
     * null.
     */
    public static IMMessage setContent(IMMessage imMessage) {
        if (imMessage != null) {
            if (MessageType.fromMessage(imMessage) == MessageType.custom_gift) {
                imMessage.setContent(TIPS_CONTENT_GIFT);
                imMessage.setPushContent(TIPS_CONTENT_GIFT);
            } else if (MessageType.fromMessage(imMessage) == MessageType.custom_truth_question || MessageType.fromMessage(imMessage) == MessageType.custom_truth_request) {
                imMessage.setContent(TIPS_CONTENT_TRUTH);
                imMessage.setPushContent(TIPS_CONTENT_TRUTH);
            } else if (MessageType.fromMessage(imMessage) == MessageType.custom_bqmm_big_face) {
                imMessage.setContent(MessageContentHelper.TIPS_CONTENT_BQ);
                imMessage.setPushContent(MessageContentHelper.TIPS_CONTENT_BQ);
            } else if (MessageType.fromMessage(imMessage) == MessageType.custom_fee) {
                imMessage.setContent(MessageContentHelper.TIPS_CONTENT_FEE);
                imMessage.setPushContent(MessageContentHelper.TIPS_CONTENT_FEE);
            }
        }

        return imMessage;
    }

    /**
     * Reads "shadowFlag" from the local extension. A missing extension, a missing key, or a value
     * that is not a Boolean (the cast throws and is caught) all give false.
     */
    public static boolean getShadowFlag(IMMessage imMessage) {
        if (imMessage == null) return false;
        try {
            Map<String, Object> content = imMessage.getLocalExtension();
            if (content == null) {
                return false;
            }
            Object value = content.get("shadowFlag");
            if (value == null) {
                return false;
            }
            return (boolean) value;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Starts from the current local extension or a new map, so other local keys stay in place.
     */
    public static void setShadowFlag(IMMessage imMessage, boolean shadowFlag) {
        if (imMessage == null) return;
        Map<String, Object> content = imMessage.getLocalExtension();
        if (content == null) {
            content = new HashMap<>();
        }
        content.put("shadowFlag", shadowFlag);
        imMessage.setLocalExtension(content);
    }


    /**
     * Stores authCode in the remote extension under "familyAuth" and keeps the keys already there.
     */
    public static void setFamilyAuthFlag(IMMessage imMessage, int authCode) {
        if (imMessage == null) return;
        Map<String, Object> content = imMessage.getRemoteExtension();
        if (content == null) {
            content = new HashMap<>();
        }
        content.put("familyAuth", authCode);
        imMessage.setRemoteExtension(content);
    }

    /**
     * Returns 0 when there is no message, no extension or no key. A value that is not an Integer
     * fails the cast, is caught, and also gives 0, so 0 cannot be told apart from "not set".
     */
    public static int getFamilyAuthFlag(IMMessage imMessage) {
        if (imMessage == null) return 0;
        try {
            Map<String, Object> content = imMessage.getRemoteExtension();
            if (content == null) {
                return 0;
            }
            Object value = content.get("familyAuth");
            if (value == null) {
                return 0;
            }
            return (int) value;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Marks the message as top by putting "isTop" = true in its remote extension. No method in
     * this class clears or reads the flag.
     */
    public static void setTopMessageFlag(IMMessage imMessage) {
        if (imMessage == null) return;
        Map<String, Object> content = imMessage.getRemoteExtension();
        if (content == null) {
            content = new HashMap<>();
        }
        content.put("isTop", true);
        imMessage.setRemoteExtension(content);
    }
}
