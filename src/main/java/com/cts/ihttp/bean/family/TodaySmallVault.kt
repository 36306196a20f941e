/*
 * Mutable holder whose numeric fields start at zero; id and divide_num are strings starting empty.
 */
package com.cts.ihttp.bean.family

class TodaySmallVault {
    var button_status:Int = 0
    var group_button_status:Int = 0
    var coin:Int = 0
    var subsidy_coin:Int = 0
    var id:String = ""
    var level:Int = 0
    var divide_num:String = ""
}
