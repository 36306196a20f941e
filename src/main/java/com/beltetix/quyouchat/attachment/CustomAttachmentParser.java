/*
 * Turns an attachment JSON string into an attachment object, and packEnvelope builds the reverse
 * envelope that the attachments' toJson methods return. parse reads the envelope's numeric type
 * and picks a class. For audio and file it passes the data object to that class's JSONObject
 * constructor; for every other class it calls load. Several codes share one class, and any code
 * not listed gets a RawAttachment, so unknown messages still produce an object.
 */
package com.beltetix.quyouchat.attachment;

import com.beltetix.quyouchat.common.utils.Logger;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CustomAttachmentParser implements MsgAttachmentParser {
    public CustomAttachmentParser() {
    }

    @Override
    public MsgAttachment parse(String json) {
        // Every incoming string is logged before parsing, including strings that later fail.
        Logger.getInstance().debug("CustomAttachParser", json);
        // Stays null if parsing fails before a class is chosen, and null is then returned.
        CustomAttachment attachment = null;

        try {
            JSONObject root = JSON.parseObject(json);
            // getIntValue yields 0 when type is absent. No case handles 0, so such a message takes
            // the default branch and becomes a RawAttachment.
            int type = root.getIntValue("type");
            switch (type) {
                case 2:
                    attachment = new GiftAttachment2();
                    break;
                // Codes 4 and 12 both build a WarnAttachment, and 5 and 13 both build a
                // PulseAttachment.
                case 4:
                    attachment = new WarnAttachment();
                    break;
                case 5:
                    attachment = new PulseAttachment();
                    break;
                case 7:
                    attachment = new TextAttachment();
                    break;
                // audio and file attachments are built straight from the data object
                case 8:
                    // These return at once and skip the shared load call below, because they
                    // extend the SDK's attachment classes rather than CustomAttachment.
                    return new AudioMsgAttachment(root.getJSONObject("data"));
                case 9:
                    return new FileMsgAttachment(root.getJSONObject("data"));
                case 10:
                    attachment = new NoticeAttachment2();
                    break;
                case 11:
                    attachment = new EmptyAttachment();
                    break;
                case 12:
                    attachment = new WarnAttachment();
                    break;
                case 13:
                    attachment = new PulseAttachment();
                    break;
                case 14:
                    attachment = new SignalAttachment();
                    break;
                // Each of these codes builds a SystemTipsAttachment and hands the code to its
                // constructor, so one class serves them all. A new tip code needs its own case
                // here.
                case 32:
                case 33:
                case 201:
                case 202:
                case 203:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 212:
                case 213:
                case 214:
                case 215:
                case 216:
                case 217:
                case 218:
                case 219:
                case 220:
                case 221:
                case 223:
                case 224:
                case 225:
                case 226:
                case 227:
                case 228:
                case 229:
                case 231:
                case 232:
                case 234:
                case 415:
                case 416:
                case 417:
                case 418:
                case 419:
                case 422:
                    attachment = new SystemTipsAttachment(type);
                    break;
                case 51:
                    attachment = new TextAttachment2();
                    break;
                case 101:
                    attachment = new BqmmAttachment();
                    break;
                case 222:
                    attachment = new RtMsgAttachment();
                    break;
                case 240:
                    attachment = new TipsAttachment();
                    break;
                case 241:
                    attachment = new GiftAttachment();
                    break;
                case 400:
                    attachment = new SweetCircleAttachment();
                    break;
                case 401:
                    attachment = new SweetCircleShareAttachment();
                    break;
                case 406:
                    attachment = new NoticeAttachment();
                    break;
                case 410:
                    attachment = new DialogAttachment();
                    break;
                case 411:
                    attachment = new ShowContentAttachment();
                    break;
                case 420:
                    attachment = new OfficialTextAttachment();
                    break;
                case 421:
                    attachment = new GroupNoticeAttachment();
                    break;
                case 1000:
                    attachment = new FamilyChatPacket();
                    break;
                case 1001:
                    attachment = new OfficialTextPacket();
                    break;
                case 1002:
                    attachment = new UserInfoPacket();
                    break;
                case 1004:
                    attachment = new TargetUserPacket();
                    break;
                case 1005:
                    attachment = new RedBagPacket();
                    break;
                case 1006:
                    attachment = new UserPairPacket();
                    break;
                case 1007:
                    attachment = new ChestStartPacket();
                    break;
                case 1008:
                    attachment = new IntResultPacket();
                    break;
                case 1009:
                    attachment = new IntStatusPacket();
                    break;
                case 1010:
                    attachment = new RoomCoverPacket();
                    break;
                // Unknown codes still get an object, and the whole input string is logged.
                default:
                    attachment = new RawAttachment();
                    Logger.getInstance().debug("custom11111:" + json);
            }

            // Reached only by the cases that end in break. load ignores a missing data object, so
            // an envelope holding only a type yields an object with default fields.
            attachment.load(root.getJSONObject("data"));
        } catch (Exception e) {
            Logger.getInstance().debug(json);
            Logger.getInstance().error(e);
        }
        return attachment;
    }

    /**
     * data is added only when it is non-null. For example, packEnvelope(11, null) gives an object
     * holding just type 11, while EmptyAttachment passes an empty object and so also gets a data
     * key.
     */
    public static String packEnvelope(int type, JSONObject data) {
        JSONObject envelope = new JSONObject();
        envelope.put("type", type);
        if (data != null) {
            envelope.put("data", data);
        }

        return envelope.toJSONString();
    }
}
