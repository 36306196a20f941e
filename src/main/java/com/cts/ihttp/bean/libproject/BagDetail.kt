/*
 * Open holder of six strings defaulting to empty; equality is identity-based.
 */
package com.cts.ihttp.bean.libproject

open class BagDetail(
    var desc:String ="",
    var info:String ="",
    var info1:String ="",
    var pic:String ="",
    var corner_url:String ="",
    var tips:String =""
)
