/*
 * Watches team messages for family chat packets that mention the current user and records each
 * such mention. A link rule counts as a mention when its uri type ends with "family_user_card" and
 * its uri value is either the user's own id or the literal "-1000". On the first matching rule,
 * the team id and message uuid are stored through NIMSPUtils and a FamilyAtaEvent is posted on the
 * default EventBus. Attachments of any other type are ignored.
 */
package com.netease.nim.uikit.dealfactory.globa;

import com.beltetix.quyouchat.bean.TextLinkRule;
import com.beltetix.quyouchat.bean.event.FamilyAtaEvent;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.attachment.FamilyChatPacket;
import com.beltetix.quyouchat.app2.AppConfig;
import com.netease.nim.uikit.dealfactory.IDealMessageFactory;
import com.netease.nim.uikit.utils.NIMSPUtils;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamMessageFactory implements IDealMessageFactory {
    @Override
    public boolean isMessageEnable(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.Team)return true;
        return false;
    }

    @Override
    public void onDealMessage(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof FamilyChatPacket) {
            FamilyChatPacket familyChatPacket = (FamilyChatPacket) attachment;
            List<TextLinkRule> linkRuleList = familyChatPacket.getChatText().getRule();
            if(linkRuleList!=null && linkRuleList.size()>0){
                for(TextLinkRule rule : linkRuleList){
                    if(rule.getUri_type()!=null
                            && rule.getUri_type().endsWith("family_user_card")
                            && rule.getUri_value()!=null
                            && (AppConfig.getInstance()
                            .isSelf(rule.getUri_value())
                            || "-1000".equals(rule.getUri_value()))){
                        //@我
                        Logger.getInstance().debug("Team @-->teamId:"+message.getSessionId()+",uuid:"+message.getUuid());
                        NIMSPUtils.addAta(message.getSessionId(),message.getUuid());
                        EventBus.getDefault().post(new FamilyAtaEvent(message.getUuid()));
                        // Stops at the first matching rule, so a message that mentions the user
                        // several times is recorded and announced only once.
                        break;
                    }
                }
            }
        }
    }
}
