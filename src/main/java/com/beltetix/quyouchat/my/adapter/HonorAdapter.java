/*
 * Binds each honor entry to a row showing its title and an icon loaded from the item's URL through
 * GlideImageLoader. The adapter keeps no state beyond the list it was given.
 */
package com.beltetix.quyouchat.my.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.List;

public class HonorAdapter extends BaseQuickAdapter<HonorAdapter.HonorItem, BaseViewHolder> {

    public interface HonorItem {
        String getTitle();
        String getIconUrl();
    }

    public HonorAdapter(List<HonorItem> data) {
        super(LayoutRes.item_honor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorItem item) {
        helper.setText(ViewIds.item_honor_tv_title, item.getTitle());
        GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.item_honor_iv), item.getIconUrl());
    }
}
