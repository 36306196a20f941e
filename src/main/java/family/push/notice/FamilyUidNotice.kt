/*
 * Family notice holding one user id read from the data object's "uid" field, null when that field
 * is absent.
 */
package family.push.notice

import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyUidNotice : FamilyMessage(MessageTypes.uidCode) {

    var uid: String? = null

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            uid = jsonObject.getString("uid")
        }
    }
}
