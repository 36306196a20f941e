/*
 * Data holder pairing gid and tid strings, both defaulting to empty.
 */
package com.cts.ihttp.bean.jump

data class FamilyChat(
    var gid:String ="",
    var tid:String ="",
)
