/*
 * Renders the banner row of the recommend list. It sizes a carousel to the screen width at a fixed
 * aspect, fills it from the row's tab banners and reports exposures. One exposure is sent for the
 * first image when the row is bound. Later ones are sent each time a page is selected, but only
 * while the exposure gate allows it.
 */
package com.beltetix.quyouchat.find.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.analytics2.BannerEvents;
import com.beltetix.quyouchat.analytics2.ExposureGate;
import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;
import com.beltetix.quyouchat.s.banner.BannerImageAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

public class BannerItemProvider extends BaseItemProvider<RecommendUser, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must equal the value FindFriendsAdapter.getViewType returns for rows whose type ends in
        // "banner", or those rows would not reach this provider.
        return 1;
    }

    @Override
    public int layout() {
        return LayoutRes.find_recommend_banner_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendUser item, int position) {
        List<Banner> bannerDataList = item.getTabs();
        // Screen width less the value DensityUtil.dp2px gives for 30.
        int bannerWidth = ScreenUtil.screenWidth - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0f);
        double bannerRealWidth = bannerWidth;
        // Height works out to 300 * width / 1095; for a 1050 px banner this ratio is 1095 / 1050 ≈
        // 1.043, and the height below becomes 300 / 1.043 ≈ 287 px.
        double bannerRealHeight = 1095.0 / bannerRealWidth;
        final com.youth.banner.Banner banner = (com.youth.banner.Banner) helper.getView(ViewIds.find_hall_top_banner_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = (int) (300.0f / (float) bannerRealHeight);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both gate checks must pass; the null check covers the case where the carousel
                // has no adapter yet.
                if (ExposureGate.INSTANCE.isReportEnabled() && ExposureGate.INSTANCE.isExposureAllowed()) {
                    BannerAdapter bannerAdapter = banner.getAdapter();
                    if (bannerAdapter != null) {
                        Banner bannerBean = (Banner) bannerAdapter.getData(position);
                        BannerEvents.reportBannerClick("首页banner曝光", bannerBean.getImgUrl());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setLayoutParams(layoutParams);
        banner.setIndicator(new CircleIndicator(helper.itemView.getContext()));
        banner.setAdapter(new BannerImageAdapter(bannerDataList, "首页banner点击"));
        banner.start();
        // Reports the first image at bind time without the gate check used for page changes; the
        // tab list needs at least one entry for get(0) to succeed.
        BannerEvents.reportBannerClick("首页banner曝光", bannerDataList.get(0).getImgUrl());
    }
}
