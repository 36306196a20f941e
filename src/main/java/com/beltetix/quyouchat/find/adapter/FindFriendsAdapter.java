/*
 * Multi-type list adapter for the find-friends feed: rows whose type ends in "banner" get view
 * type 1 and go to BannerItemProvider, and all other rows get view type 0. It keeps a reference to
 * its RecommendUserProvider so a selected banner index can be pushed into it later.
 */
package com.beltetix.quyouchat.find.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.beltetix.quyouchat.bean.recommend.RecommendUser;

import ui.provider.RecommendUserProvider;

import java.util.List;

public class FindFriendsAdapter extends MultipleItemRvAdapter<RecommendUser, BaseViewHolder> {
    private boolean showBanner = false;

    private RecommendUserProvider bannerProvider;

    public FindFriendsAdapter(List<RecommendUser> data) {
        this(data, false);
    }

    public FindFriendsAdapter(List<RecommendUser> data, boolean isShowBanner) {
        super(data);
        this.showBanner = isShowBanner;

        // Runs after showBanner is assigned because this library step calls registerItemProvider,
        // which reads that flag.
        finishInitialize();
    }

    @Override
    protected int getViewType(RecommendUser recommendUser) {
        // A null type counts as a normal row; for example "topbanner" maps to 1 and "user" maps to
        // 0.
        if (recommendUser.getType() != null && recommendUser.getType().endsWith("banner")) {
            return 1;
        }
        return 0;
    }

    // Passes the index to the provider and refreshes the list
    public void setBannerIndex(int index) {
        if (bannerProvider != null) {
            bannerProvider.setSelectedPosition(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public void registerItemProvider() {
        bannerProvider = new RecommendUserProvider(showBanner);
        mProviderDelegate.registerProvider(bannerProvider);
        mProviderDelegate.registerProvider(new BannerItemProvider());
    }
}
