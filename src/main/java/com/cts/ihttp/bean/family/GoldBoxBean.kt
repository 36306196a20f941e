/*
 * Holds gold box notices plus today's and tomorrow's small vault, all nullable.
 */
package com.cts.ihttp.bean.family

class GoldBoxBean {
    var notice : List<String>? = null
    var tomorrow_smallvault : TomorrowSmallVault? = null
    var today_smallvault : TodaySmallVault? = null
}
