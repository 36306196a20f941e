package com.cts.ihttp.bean.live.voiceroom

/**
 * status defaults to 1, so an unset status reads as live. Every field except is_join_group is
 * nullable, so null can still be assigned over the non-null defaults, including the lists.
 */
class RoomInfoBean(
    var status:Int? = 1, // 房间状态,1开播 2 断开
    var roomid:String? = "", // 房间号
    var type:Int? = 0, // 直播类型: 1音频 2 视频
    var belongs:String? = "", // default-normal-1242423, belonguser-sid, belongs-uid
    var gid:String? = "", // 创建直播时，有可能属于某个家族，必须是该家族的成员，外面先验证好，进来只是做标记哦
    var name:String? = "", // 房间名
    var cover:String? = "", // 房间封面
    var notice:String? = "", // 公告 默认欢迎来到xxx家族,请遵守平台的相关规定 公告可以被编辑
    var room_score:Long? = 0, // 房间热度
    var follow_num:Int? = 0, // 房间的关注人数
    var is_follow:Boolean? = false, // 我是否关注了房间
    var room_bg:String? = "", // 房间背景图
    var group_member_num:Int? = 0, // 房间的家族人数
    var is_group_user:Boolean? = false, // 我是否是家族成员
    var is_join_group: Int = 0,
    // 直播间信息添加房间可进操作人的列表(主播 | 管理 的列表)
    var manager_list:List<RoomUserBean>? = emptyList(),
    // 直播间 云端播报信息
    var broad_msg:List<ChatApiMsgBean>? = emptyList(),
    var client_params: ClientParam? = null,
    var chat_roomid:String? = "", // 该房间绑定的聊天室id
    // 房间内正在使用麦位的用户的列表(过滤出 发言并且静音 或者 仅发言的)
    var broadcast_users:MutableList<SeatInfo>? = mutableListOf(),
)
