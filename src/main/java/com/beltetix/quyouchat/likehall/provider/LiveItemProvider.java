/*
 * Binds view type 1 entries into the banner row layout, which shows the image and, only for types
 * other than "banner" and "ads", an online-count caption.
 */
package com.beltetix.quyouchat.likehall.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * 横幅
 */
public class LiveItemProvider extends BaseItemProvider<SweetCircleDynamic, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return LayoutRes.new_like_hall_banner_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, SweetCircleDynamic item, int position) {
        helper.itemView.getContext();
        GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.new_like_hall_banner_item_img), item.getImg());
        String type = item.getType();
        // setGone(id, false) hides the caption layout for "banner" and "ads"; any other type shows
        // it with getOnline() plus the "人热聊中" suffix. Both branches set visibility so a recycled
        // row is always reset.
        if (type.equals("banner") || type.equals("ads")) {
            helper.setGone(ViewIds.new_like_hall_banner_item_text_layout, false);
        } else {
            helper.setGone(ViewIds.new_like_hall_banner_item_text_layout, true);
            helper.setText(ViewIds.new_like_hall_banner_item_num, item.getOnline() + "人热聊中");//人气数
        }
    }
}
