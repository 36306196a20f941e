/*
 * Same shape as FamilyChat: gid and tid strings, empty by default.
 */
package com.cts.ihttp.bean.jump

data class test(
    var gid:String ="",
    var tid:String =""
)
