/*
 * Receives the activity banners to show; ContentLayout hides the carousel when the list is empty.
 */
package com.mt.voice.room.main.content

import com.cts.ihttp.bean.common.ActivityBean

interface BannerCallback {
    fun showBanners(banners: List<ActivityBean>)
}
