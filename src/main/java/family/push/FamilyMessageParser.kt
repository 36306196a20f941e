/*
 * Turns a raw JSON push string into a typed family notice. The integer "type" field picks which
 * FamilyMessage subclass to create, and the "data" object is then handed to that instance's apply,
 * which runs its decode. Unknown or missing types give null, and parse failures are logged and
 * swallowed.
 */
package family.push

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.beltetix.quyouchat.common.utils.Logger
import family.push.notice.FamilyGiftEffectNotice
import family.push.notice.FamilyGiftNotice
import family.push.notice.FamilyGroupNotice
import family.push.notice.FamilyMessage
import family.push.notice.FamilyNoticeMessage
import family.push.notice.FamilyStatusNotice
import family.push.notice.FamilyTopNotice
import family.push.notice.FamilyUidNotice
import family.push.notice.FamilyUserJoinNotice
import family.push.notice.RedBagRainNotice

class FamilyMessageParser {

    companion object {

        fun parse(text: String): FamilyMessage? {
            var baseMessage: FamilyMessage? = null
            try {
                val jsonObject = JSON.parseObject(text)
                val codes = MessageTypes.TypeCodes
                val type = jsonObject.getInteger("type")
                // Each branch compares against one code from MessageTypes; a type matching none
                // leaves baseMessage null.
                when {
                    type != null && type == codes.topCode -> baseMessage = FamilyTopNotice()
                    type != null && type == codes.emptyCode -> baseMessage = FamilyStatusNotice()
                    type != null && type == codes.groupCode -> baseMessage = FamilyGroupNotice()
                    type != null && type == codes.uidCode -> baseMessage = FamilyUidNotice()
                    type != null && type == codes.noticeCode -> baseMessage = FamilyNoticeMessage()
                    type != null && type == codes.userJoinCode -> baseMessage = FamilyUserJoinNotice()
                    type != null && type == codes.giftCode -> baseMessage = FamilyGiftNotice()
                    type != null && type == codes.giftEffectCode -> baseMessage = FamilyGiftEffectNotice()
                    type != null && type == codes.redBagRainCode -> baseMessage = RedBagRainNotice()
                }
                val data: JSONObject = jsonObject.getJSONObject("data")
                 // Inside the scope function, apply(data) resolves to the member
                 // FamilyMessage.apply, not the standard apply.
                 baseMessage?.apply { apply(data) }
                return  baseMessage
            } catch (e: Exception) {
                Logger.getInstance().log(text)
                Logger.getInstance().logError(e)
                return baseMessage
            }
        }
    }
}
