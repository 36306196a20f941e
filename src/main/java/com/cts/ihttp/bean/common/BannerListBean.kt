/*
 * Pairs a nullable Int finish, defaulting to 0, with a BannerBean list.
 */
package com.cts.ihttp.bean.common

import java.util.ArrayList

data class BannerListBean(var finish: Int? =0,
                          var group_banner: ArrayList<BannerBean> = arrayListOf())
