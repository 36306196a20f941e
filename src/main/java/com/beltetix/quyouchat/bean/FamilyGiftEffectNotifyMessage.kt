/*
 * Mutable bean for a family gift effect notice: the gift, its sender, the receivers, an effect
 * file url with its md5, coin text, winCoin and an optional blind box gift list, all with
 * defaults.
 */
package com.beltetix.quyouchat.bean

class FamilyGiftEffectNotifyMessage {
    var giftName:String = ""
    var giftID:Int = 0
    var pic:String = ""
    var giftNum:Int = 0
    var send_uid:Int = 0
    var touids_info: List<FamilyGiftUser>? = null
    var file_url:String = ""
    var file_md5:String = ""
    var coin_explain:String = ""
    var send_nickname:String = ""
    var send_appface:String = ""
    var effect_type:Int = 0
    var new_effect:Int = 0//是否是新效果
    var winCoin:Int = 0
    var blindBox_arr:List<GiftInfo>? = null//盲盒礼物数组
}
