package com.beltetix.quyouchat.home.adapter;

import android.view.View;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.bean.HallMasterData;

/**
 * The model_type 1 row of the live hall lists: the separator between the rooms of the section
 * (followed or nearby rooms, defaultSize of them) and the guessed rooms (recommendSize) below it.
 * With no room in the section it says so; the title shows only when guessed rooms follow.
 * providerFlag marks the nearby list (false: the follow list).
 */
public class HallLiveProvider extends BaseItemProvider<HallMasterData, BaseViewHolder> {

    private final boolean providerFlag;

    public HallLiveProvider(boolean providerFlag) {
        this.providerFlag = providerFlag;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.live_hall_more_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, HallMasterData item, int position) {
        boolean emptySection = item.getDefaultSize() <= 0;
        helper.getView(R.id.live_hall_more_empty).setVisibility(emptySection ? View.VISIBLE : View.GONE);
        helper.setText(R.id.live_hall_more_empty, providerFlag ? "附近暂时没有主播开播" : "关注的主播暂未开播");
        helper.getView(R.id.live_hall_more_title).setVisibility(item.getRecommendSize() > 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.live_hall_more_title, "为你推荐");
    }
}
