/*
 * One live room entry; roomid here is a String, while Family.roomid is Int?.
 */
package com.beltetix.quyouchat.bean

class FamilyChildLivingBean {
    var cover:String = ""
    var roomid:String = ""
    var room_type:Int = 0
}
