/*
 * Holds four string fields for a red bag, each defaulting to empty.
 */
package com.mt.family.bean

class FamilyRedBag {
    var uid = ""
    var gid = ""
    var redbag_id = ""
    var msg = ""
}
