/*
 * Describes one family as a mutable Serializable bean: its look, prestige and level progress, the
 * viewer's join and apply status, edit counters, notice, and nested members, top message, visitor
 * permission, talk room and online rooms. Every field has a default, so an empty instance can be
 * made and filled afterwards; nullable fields cover parts that may be absent.
 */
package com.beltetix.quyouchat.bean

import com.cts.ihttp.bean.family.TalkRoomInfo
import java.io.Serializable

class Family:Serializable {
    var appface: String = ""
    var name: String = ""
    var level: Int = 0
    var day_prestige: Long = 0
    var target_prestige: Long = 0
    var differ_prestige: Long = 0
    var prestige: Long = 0
    var type: Int = 0
    var num: Int = 0
    var tid: String = ""
    var member_info: List<FamilyUser>? = null
    var top_message: FamilyTopMessage? = null
    var join_status: Int = 0
    var apply_status: Int = 0
    var total_rank: String? = null
    var week_rank: String? = null
    var level_img: String = ""
    var target_level: Int = 0
    var name_edit_num: Int = 0
    var appface_edit_num: Int = 0
    var notice: String = ""
    var visitor_enter: FamilyChildPermission?=null
    var group_sign_status:Int = 0
    var enter_time:Long? = null
    var view_num:Int = 0
    var talkroom_info: TalkRoomInfo? = null
    var can_start_talkroom_status:Int = 0
    /**
     * Nullable, yet it defaults to 0 rather than null.
     */
    var roomid:Int? = 0
    var gid:String? = null
    var online_list: List<FamilyChildLivingBean>? = null
}
