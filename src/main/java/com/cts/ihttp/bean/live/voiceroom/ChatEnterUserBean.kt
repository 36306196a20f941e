/*
 * Extends a room user with entry-effect, car, car animation and level background fields for join
 * notices.
 */
package com.cts.ihttp.bean.live.voiceroom

class ChatEnterUserBean : RoomUserBean() {//进房提示
    var effect: Int = 0//是否显示特效   0不显示，1显示
    var car: Int = 0
    var car_svg: String = ""
    var levelBgColor: String= ""
}
