/*
 * Base for family push notices: holds the message type code and runs the subclass decode only for
 * a non-null data object.
 */
package family.push.notice

import com.alibaba.fastjson.JSONObject

abstract class FamilyMessage(val type: Int) {

    fun apply(jsonObject: JSONObject?) {
        if (null != jsonObject) {
            decode(jsonObject)
        }
    }

    protected abstract fun decode(jsonObject: JSONObject?)
}
