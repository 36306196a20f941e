/*
 * Classifies an NIM message into one app-level category. fromMessage reads the SDK message type
 * and attachment, and resolveType maps the built-in types one to one. Custom messages are split by
 * attachment class, and an RtMsgAttachment is split further by its type value. Each constant
 * carries a numeric code that getCode returns, and isCustomBar groups the three burn-after-reading
 * kinds.
 */
package com.beltetix.quyouchat.chat.type;

import com.beltetix.quyouchat.attachment.DialogAttachment;
import com.beltetix.quyouchat.attachment.EmptyAttachment;
import com.beltetix.quyouchat.attachment.AudioMsgAttachment;
import com.beltetix.quyouchat.attachment.BqmmAttachment;
import com.beltetix.quyouchat.attachment.FileMsgAttachment;
import com.beltetix.quyouchat.attachment.GiftAttachment2;
import com.beltetix.quyouchat.attachment.NoticeAttachment2;
import com.beltetix.quyouchat.attachment.PulseAttachment;
import com.beltetix.quyouchat.attachment.QuestionAttachment;
import com.beltetix.quyouchat.attachment.QuestionReplyAttachment;
import com.beltetix.quyouchat.attachment.RtMsgAttachment;
import com.beltetix.quyouchat.attachment.ShowContentAttachment;
import com.beltetix.quyouchat.attachment.SweetCircleAttachment;
import com.beltetix.quyouchat.attachment.SweetCircleShareAttachment;
import com.beltetix.quyouchat.attachment.SystemTipsAttachment;
import com.beltetix.quyouchat.attachment.TextAttachment;
import com.beltetix.quyouchat.attachment.TextAttachment2;
import com.beltetix.quyouchat.attachment.WarnAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public enum MessageType {

    /**
     * 未知or无效的信息类型
     */
    undef(-1, "Unknown"),
    /**
     * 文本
     */
    text(0, ""),
    /**
     * 图片
     */
    image(1, "图片"),
    /**
     * 语音
     */
    audio(2, "语音"),
    /**
     * 视频
     */
    video(3, "视频"),
    /**
     * 地理位置
     */
    location(4, "位置"),
    /**
     * 通知消息
     */
    notification(5, "通知消息"),
    /**
     * 文件
     */
    file(6, "文件"),
    /**
     * 音视频通话
     */
    avchat(7, "音视频通话"),
    /**
     * 音频
     */
    avchat_audio(8, "音频通话"),
    /**
     * 视频
     */
    avchat_video(9, "视频通话"),
    /**
     * 提醒消息
     */
    tip(10, "提醒消息"),
    /**
     * 自定义消息
     */
    custom(100, "自定义消息"),
    /**
     * 礼物消息
     */
    custom_gift(1001, "礼物消息"),

    custom_truth_request(1002, "私密真心话,发起"),

    custom_truth_question(1003, "私密真心话,问答"),

    custom_bqmm(1004, "表情云文本消息"),

    custom_bqmm_big_face(1005, "表情云大表情消息"),

    custom_fee(1006, "恋爱学费消息"),
    /**
     * 金币，豆，亲密度变化通知
     */
    custom_system_tips(1007, "系统提示金币，豆，亲密度变化通知"),
    /**
     * 阅后即焚
     */
    custom_bar_text(1008, "阅后即焚，文本"),
    /**
     * 阅后即焚
     */
    custom_bar_audio(1009, "阅后即焚，语音"),
    /**
     * 阅后即焚
     */
    custom_bar_image(1009, "阅后即焚，图片"),

    /**
     * 警告消息
     */
    custom_warn(1010, "IM警告消息"),

    /**
     * 提示消息
     */
    custom_tips(1011, "IM提示消息"),

    /**
     * 话题*/
    custom_huati(1012, "趣味话题"),
    /**
     * 动态礼物消息*/
    custom_sweet_circle_gift(1014, "动态礼物消息"),
    /**
     * 动态评论消息*/
    custom_sweet_circle_comment(1015, "动态评论消息"),

    custom_view_tips(1016, "提示消息2"),

    /**
     * 打招呼礼物
     */
    custom_hello_gift_tips(1017, "打招呼礼物消息");


    /**
     * 消息类型
     */
    private final int code;

    MessageType(int code, String display) {
        this.code = code;
    }

    /**
     * Checks run top to bottom and the first match wins, so if an attachment is an instance of
     * several listed classes, reordering the branches changes its category.
     */
    private static MessageType resolveType(MsgTypeEnum type, MsgAttachment attachment) {
        if (type == MsgTypeEnum.text) {
            return text;
        } else if (type == MsgTypeEnum.image) {
            return image;
        } else if (type == MsgTypeEnum.audio) {
            return audio;
        } else if (type == MsgTypeEnum.video) {
            return video;
        } else if (type == MsgTypeEnum.location) {
            return location;
        } else if (type == MsgTypeEnum.notification) {
            return notification;
        } else if (type == MsgTypeEnum.file) {
            return file;
        } else if (type == MsgTypeEnum.tip) {
            return tip;
        } else if (type == MsgTypeEnum.custom) {
            // A custom message with a null attachment skips every class check and falls to the
            // generic custom category.
            if (attachment != null) {
                if (attachment instanceof GiftAttachment2) {
                    // Reached only when the attachment is also a GiftAttachment2; otherwise it is
                    // an ordinary gift.
                    if (attachment instanceof SweetCircleShareAttachment) {
                        return custom_sweet_circle_gift;
                    } else {
                        return custom_gift;
                    }
                } else if (attachment instanceof QuestionAttachment) {
                    return custom_truth_request;
                } else if (attachment instanceof QuestionReplyAttachment) {
                    return custom_truth_question;
                } else if (attachment instanceof TextAttachment2) {
                    return custom_huati;
                } else if (attachment instanceof BqmmAttachment) {
                    // Like the share check above, this subclass test runs only for attachments
                    // that are also BqmmAttachment.
                    if (attachment instanceof SweetCircleAttachment) {
                        return custom_sweet_circle_comment;
                    }
                    return custom_bqmm_big_face;
                } else if (attachment instanceof SystemTipsAttachment) {
                    return custom_system_tips;
                } else if (attachment instanceof TextAttachment) {
                    return custom_bar_text;
                } else if (attachment instanceof AudioMsgAttachment) {
                    return custom_bar_audio;
                } else if (attachment instanceof FileMsgAttachment) {
                    return custom_bar_image;
                } else if (attachment instanceof NoticeAttachment2 || attachment instanceof EmptyAttachment || attachment instanceof WarnAttachment) {
                    return custom_warn;
                }
                else if (attachment instanceof PulseAttachment) {
                    return custom_tips;
                }
                else if (attachment instanceof RtMsgAttachment) {
                    RtMsgAttachment rtAttachment = (RtMsgAttachment) attachment;
                    // type 3 is an audio call
                    if (rtAttachment.getType() == 3) {
                        return avchat_audio;
                    } else {
                        // Any type value other than 3 maps to video, including values not known to
                        // this code.
                        return avchat_video;
                    }
                }
                else if (attachment instanceof DialogAttachment) {
                    return MessageType.custom_view_tips;
                }else if (attachment instanceof ShowContentAttachment) {
                    return MessageType.custom_hello_gift_tips;
                }
            }
            // Custom attachments of a class not listed above also end up here.
            return custom;

        }
        // Any SDK type not listed above, or a null type, yields undef; the call categories come
        // only from custom RtMsgAttachment messages, never from an SDK type.
        return undef;
    }


    /**
     * The message must be non-null because its type and attachment are read directly.
     */
    public static MessageType fromMessage(IMMessage message) {
        MsgTypeEnum type = message.getMsgType();
        MsgAttachment attachment = message.getAttachment();
        return resolveType(type, attachment);
    }

    public static boolean isCustomBar(IMMessage message) {
        MessageType messageType = fromMessage(message);
        // True only for the three burn-after-reading kinds, which come from TextAttachment,
        // AudioMsgAttachment or FileMsgAttachment on custom messages not matched by an earlier
        // branch.
        return messageType == custom_bar_audio || messageType ==  custom_bar_image || messageType == custom_bar_text;
    }

    /**
     * Returns the number given to the constant, for example 1010 for custom_warn.
     */
    public final int getCode() {
        return code;
    }
}
