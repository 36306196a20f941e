package com.mt.family.bean

import com.beltetix.quyouchat.bean.BaseUserInfo

/**
 * ctime and coin are strings here, so parse them before doing arithmetic.
 */
class RedBagInfo : BaseUserInfo() {
    var is_max = 0      // 是否手气最佳,1:是 ,0:否
    var ctime = ""      // 领取时间,时间戳
    var coin = ""     // coin 领取额度
}
