package com.cts.ihttp.bean.live.voiceroom

/**
 * 语音房礼物
 */
class VoiceRoomGift (
    var giftID: String? ="",
    var giftName: String = "",
    var giftNum: Int = 1, //送礼物的数量
    var pic: String = "",//礼物图片地址
    var effect_type: Int = 0, // 1文件礼物动画
    var file_url: String = "", //动画链接
    var file_md5: String = "",//动画md5
    var winCoin: Int = 0, //数量
)
