/*
 * Callbacks for messages delivered to room listeners, each taking a non-null message bean. Both
 * red bag methods receive the same RedBagRain type, and onRoomClosed takes no argument.
 */
package chatroom.callback

import com.cts.ihttp.bean.RedBagRain
import com.cts.ihttp.bean.live.voiceroom.ChatCommonFloatScreenMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonGiftMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonInRoomMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonShareMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonSystemMsg
import com.cts.ihttp.bean.live.voiceroom.ChatCommonTextMsg

interface MessageCallback {

    fun onSystemMessage(msg: ChatCommonSystemMsg)

    fun onInRoomMessage(msg: ChatCommonInRoomMsg)

    fun onTextMessage(msg: ChatCommonTextMsg)

    fun onShare(msg: ChatCommonShareMsg)

    fun onGift(msg: ChatCommonGiftMsg)

    fun onFloatScreen(msg: ChatCommonFloatScreenMsg)

    fun onRedBagUpdate(msg: RedBagRain)

    fun onRedBagRain(msg: RedBagRain)

    fun onRoomClosed()
}
