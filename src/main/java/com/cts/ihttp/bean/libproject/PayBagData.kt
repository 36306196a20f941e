/*
 * Data holder whose equals compares detail entries by identity, since BagDetail defines no equals.
 */
package com.cts.ihttp.bean.libproject

data class PayBagData(
    var corner_info:String ="",
    var detail:List<BagDetail> =  emptyList(),
    var id:Int? =0,
    var paycoin:String ="",
    var subtitle :List<Subtitle> =  emptyList(),
    var title:String =""
)
