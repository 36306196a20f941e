/*
 * Pairs coin amounts and their display texts with a pay bag and a list of PayCfg options,
 * defaulting to an empty list.
 */
package com.cts.ihttp.bean.libproject

data class PayDialogBean(
    var coin: Long? = 0,
    var coin_content: String? = "",
    var difference_coin: Long? = 0,
    var difference_content: String? = "",
    var pay_bag_data: PayBagData? = PayBagData(),
    var pay_cfg: List<PayCfg>? = emptyList()
)
