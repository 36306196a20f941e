/*
 * Family notice whose data is converted into a RedBagRain bean by the core JSON service.
 */
package family.push.notice

import app.core.CoreServices
import com.cts.ihttp.bean.RedBagRain
import family.push.MessageTypes
import com.alibaba.fastjson.JSONObject

class RedBagRainNotice : FamilyMessage(MessageTypes.redBagRainCode) {
    var message: RedBagRain? = null

    override fun decode(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            try {
                val jsonService = CoreServices.getCoreService().jsonService()
                val json = jsonObject.toJSONString()
                // Any exception from conversion is caught and ignored, so message may remain null.
                message = jsonService.fromJson2(json, RedBagRain::class.java)
            } catch (t: Exception) {
            }
        }
    }
}
