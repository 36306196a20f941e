/*
 * Family notice whose data is converted into a FamilyGiftNotifyMessage bean by the core JSON
 * service.
 */
package family.push.notice

import app.core.CoreServices
import com.beltetix.quyouchat.bean.FamilyGiftNotifyMessage
import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class FamilyGiftNotice : FamilyMessage(MessageTypes.giftCode) {
    var message: FamilyGiftNotifyMessage? = null

    /**
     * On a null object or a conversion error, message stays null, so readers must handle null.
     */
    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                val jsonService = CoreServices.getCoreService().jsonService()
                val json = jsonObject.toJSONString()
                message = jsonService.fromJson2(json, FamilyGiftNotifyMessage::class.java)
            } catch (t: Exception) {
            }
        }
    }
}
