/*
 * Notice identified only by its type code; decode reads nothing from data.
 */
package family.push.notice

import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyStatusNotice : FamilyMessage(MessageTypes.emptyCode) {

    override fun decode(jsonObject: JSONObject?) {

    }
}
