/*
 * Holds five String fields defaulting to empty; BannerListBean collects these in group_banner.
 */
package com.cts.ihttp.bean.common

data class BannerBean(var id: String = "",
                      var uri_type: String = "",
                      var uri_param: String = "",
                      var title: String = "",
                      var imgUrl: String = ""
)
