/*
 * Binds each tag string as the text of one item_userinfo_features chip. It adds no filtering or
 * selection state of its own, so it shows exactly the list it is given.
 */
package com.beltetix.quyouchat.my.adapter;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One chip per profile tag.
 */
public class FeaturesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeaturesAdapter(List<String> data) {
        super(R.layout.item_userinfo_features, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(ViewIds.item_userinfo_features, item);
    }
}
