/*
 * Holds one voice-room user's profile as mutable fields, each with a default, so the class can be
 * built with no arguments. It is open, and SeatUserInfo extends it with seat flags. Besides the
 * identity and level fields, it carries a mystery flag, PK score and sort values, nobility level
 * and a nickname colour.
 */
package com.cts.ihttp.bean.live.voiceroom

import com.cts.ihttp.bean.common.ImageIcon
import com.cts.ihttp.bean.family.NameplateBean

/**
 * 语音房用户
 */
open class RoomUserBean(
    var uid:String?="",
    var nickname:String?="",
    var appface:String?="",
    var appface_webp:String?="",
    var head_img:String?="",
    var age:Int = 0,
    var sex:Int = 0,
    var level:Int?=0,
    var charm_level:Int = 0,
    var wealth_level:Int = 0,
    var sid:Int? = 0,
    var nameplate_info:NameplateBean? = null,//佩戴头像框
    var authority_type: Int? = 0,//权限类型 0无  1主管理员   2管理员 3黑名单 4踢出
    var honor_icon: List<ImageIcon>? = null,
    var mystery: Int = 0, //0正常  1神秘人
    var score: Long = 0,//pk用
    var score_format: String? = "", //分数格式化
    var sort: Int = 0, // 用于pk
    var nobility_level: Int = 0, // 用于贵族等级
    var nicknameColor: String = "" // 昵称颜色，#ff0000格式
) {
    /**
     * The text stops at honor_icon, so mystery, score, score_format, sort, nobility_level and
     * nicknameColor are not shown. SeatUserInfo inherits this method, so its role_type,
     * audio_muted and ban_mic are not shown either.
     */
    override fun toString(): String {
        return "RoomUserBean(uid=$uid, nickname=$nickname, appface=$appface, appface_webp=$appface_webp, head_img=$head_img, age=$age, sex=$sex, level=$level, charm_level=$charm_level, wealth_level=$wealth_level, sid=$sid, nameplate_info=$nameplate_info, authority_type=$authority_type, honor_icon=$honor_icon)"
    }
}
