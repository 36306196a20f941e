/*
 * Holds a status code and a coin count, both starting at zero.
 */
package com.cts.ihttp.bean.family

class SmallVaultStatus {
    var status:Int = 0
    var coin:Int = 0
}
