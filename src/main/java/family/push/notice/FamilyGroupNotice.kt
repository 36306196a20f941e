/*
 * Family notice carrying a group id, a user id and an inner type read from its data object.
 */
package family.push.notice

import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyGroupNotice : FamilyMessage(MessageTypes.groupCode) {
    var type4: Int = 0
    var gid: String = ""
    var uid: String = ""

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            // Inner type from data, distinct from the push type; 0 when absent.
            type4 = jsonObject.getIntValue("type")
            gid = jsonObject.getString("gid")
            uid = jsonObject.getString("uid")
        }
    }
}
