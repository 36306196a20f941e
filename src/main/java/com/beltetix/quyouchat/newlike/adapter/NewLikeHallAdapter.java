/*
 * Feeds a RecyclerView with mixed feed entries by turning each entry's type string into a numeric
 * view type and handing the drawing of each type to one of five registered item providers. The
 * constructor passes the list to the base adapter and then calls finishInitialize, which in this
 * adapter library sets up the provider delegate and calls registerItemProvider, so that call must
 * stay after super(data).
 */
package com.beltetix.quyouchat.newlike.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.likehall.provider.BannerItemProvider;
import com.beltetix.quyouchat.likehall.provider.ChatItemProvider;
import com.beltetix.quyouchat.likehall.provider.LiveItemProvider;
import com.beltetix.quyouchat.likehall.provider.TopicItemProvider;
import com.beltetix.quyouchat.likehall.provider.VshowItemProvider;

import java.util.List;

public class NewLikeHallAdapter extends MultipleItemRvAdapter<SweetCircleDynamic, BaseViewHolder> {

    public NewLikeHallAdapter(List<SweetCircleDynamic> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(SweetCircleDynamic item) {
        // Matching is exact and case sensitive, so "Live" or an unknown string falls through to 0,
        // the same as a null type; "chat", "banner" and "ads" all share 1, and "hotTopic" and
        // "allTopic" share 4.
        final String type = item.getType();
        if (type == null) return 0;
        if (type.equals("live")) {
            return 2;
        } else if (type.equals("vshow")) {
            return 3;
        } else if (type.equals("chat")) {
            return 1;
        } else if (type.equals("banner")) {//轮播图
            return 1;
        } else if (type.equals("ads")) {//广告
            return 1;
        } else if (type.equals("hotTopic")) {
            return 4;
        } else if (type.equals("allTopic")) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        // Which of these providers draws which of the numbers above is set by each provider's own
        // view type, not by the order of registration here.
        mProviderDelegate.registerProvider(new BannerItemProvider());
        mProviderDelegate.registerProvider(new ChatItemProvider());
        mProviderDelegate.registerProvider(new LiveItemProvider());
        mProviderDelegate.registerProvider(new TopicItemProvider());
        mProviderDelegate.registerProvider(new VshowItemProvider());
    }
}
