/*
 * Family notice whose data is converted into a FamilyTopMessage bean by the core JSON service.
 */
package family.push.notice

import app.core.CoreServices
import com.beltetix.quyouchat.bean.FamilyTopMessage
import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyTopNotice : FamilyMessage(MessageTypes.topCode) {
    var message: FamilyTopMessage? = null

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                val jsonService = CoreServices.getCoreService().jsonService()
                val json = jsonObject.toJSONString()
                // Conversion errors are swallowed, so message stays null when data cannot be
                // mapped.
                message = jsonService.fromJson2(json, FamilyTopMessage::class.java)
            } catch (t: Exception) { }
        }
    }
}
