package com.cts.ihttp.bean.live.voiceroom

import com.cts.ihttp.bean.family.FamilyDetailBean

class GiftCardInfoBean(
    var my_sid:Int?=0, // 我的id
    var is_follow:Boolean=false, // 是否关注对方
    var tuserinfo:RoomUserBean? = null,
    var t_groupinfo:FamilyDetailBean? = null

){
    /**
     * The text shows my_sid, is_follow and tuserinfo only; t_groupinfo is not included.
     */
    override fun toString(): String {
        return "GiftCardInfoBean(my_sid=$my_sid, is_follow=$is_follow, tuserinfo=$tuserinfo)"
    }
}
