package com.mt.family.bean

/**
 * Flags use 1 for yes and 0 for no. Counts and coin default to zero until set.
 */
class FamilyRedBagDetail {
    var award_list: List<RedBagInfo>? = null      // 领取数据源
    var award_num = 0   // 领取个数
    var coin = 0        // 领取额度
    var is_receive = 0  // 是否领取,1:是 ,0:否
    var is_timeout = 0  // 是否过期,1:过期,0:未过期
    var num = 0 // 红包总数
    var send_uid = ""   // 发送者
    var uid = ""    // 用户uid
    var appface = ""    // 用户头像
    var nickname = ""   // 用户昵称
    var msg = ""    // 祝福语
    var not_receive_msg = "" // 显示没有领取的信息
}
