package com.beltetix.quyouchat.bean

/**
 * @description 心跳 引导开关
 */
data class BulletStatus(
    var heartBeat:Int?=null,
    var strikeUp:Int?=null
)
