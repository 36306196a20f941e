/*
 * Family notice whose data is converted into a FamilyUserJoinMessage bean by the core JSON
 * service.
 */
package family.push.notice

import app.core.CoreServices
import com.beltetix.quyouchat.bean.FamilyUserJoinMessage
import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

/**
 * 家族用户加入通知
 */
class FamilyUserJoinNotice : FamilyMessage(MessageTypes.userJoinCode) {

    /**
     * Null until decode succeeds; stays null after a null data object or a conversion error.
     */
    var message: FamilyUserJoinMessage? = null

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                val jsonService = CoreServices.getCoreService().jsonService()
                val json = jsonObject.toJSONString()
                message = jsonService.fromJson2(json, FamilyUserJoinMessage::class.java)
            } catch (t: Exception) {
            }
        }
    }
}
