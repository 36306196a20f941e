/*
 * Family notice that maps its data object onto a FamilyGiftEffectNotifyMessage bean through the
 * core JSON service.
 */
package family.push.notice

import app.core.CoreServices
import com.beltetix.quyouchat.bean.FamilyGiftEffectNotifyMessage
import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

/**
 * 家族礼物特效
 */
class FamilyGiftEffectNotice : FamilyMessage(MessageTypes.giftEffectCode) {
    var message: FamilyGiftEffectNotifyMessage? = null

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                val jsonService = CoreServices.getCoreService().jsonService()
                val json = jsonObject.toJSONString()
                // Data is turned back into a string first; any conversion error is swallowed,
                // leaving message null.
                message = jsonService.fromJson2(json, FamilyGiftEffectNotifyMessage::class.java)
            } catch (t: Exception) {}
        }
    }
}
