/*
 * Notice identified by its type code alone; its data object is not read.
 */
package family.push.notice

import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyNoticeMessage : FamilyMessage(MessageTypes.noticeCode) {

    override fun decode(jsonObject: JSONObject?) {

    }
}
