/*
 * Fills the small hall cell from one HallMasterData. It shows the cover image or a default image,
 * the nickname and region, the viewer count and charm level. It also shows badges for red bag, PK,
 * wheel, car and honor medals, following the same rules as the recommend row but without follow
 * buttons or dividers.
 */
package com.beltetix.quyouchat.live.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import app.imageloader.ImageLoaderClient;

public class HallSmallItemProvider extends BaseItemProvider<HallMasterData, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must equal the type the multi-type adapter gives these items, so the adapter picks this
        // provider for them.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.live_hall_small_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, HallMasterData item, int position) {
        ImageView mImg=helper.getView(R.id.hall_list_item_img);
        if(!TextUtils.isEmpty(item.getRoombg())) {
            // Only a non-empty url reaches the loader, with 6dp passed in pixels; otherwise the
            // default drawable is set.
            new ImageLoaderClient().loadUrlWithPlaceholder(mImg,item.getRoombg(),DensityUtil.dp2px(6));
        }else{
            mImg.setImageResource(R.drawable.default_img_bg);
        }
        if(!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.hall_list_item_nickname, item.getNickname());
        }else{
            // Cleared explicitly so a recycled cell does not show the previous item's name.
            helper.setText(R.id.hall_list_item_nickname, "");
        }
        if(!TextUtils.isEmpty(item.getRegion())) {
            helper.setText(R.id.hall_list_item_pos, item.getRegion());
        }else{
            helper.setText(R.id.hall_list_item_pos, "");
        }
        helper.setText(R.id.hall_list_item_view_num, String.valueOf(item.getView_num()));
        // The charm level is shown as plain digits through String.valueOf.
        helper.setText(R.id.hall_list_item_level, String.valueOf(item.getCharmLevel()));
        //红包 车 PK 大转盘
        helper.setGone(R.id.hall_list_item_red_bag, item.getRedbag() == 1);
        boolean isShowWheelsurf = false;//大转
        boolean isShowPK = false;//PK
        // Tag 1117 shows the PK badge and tag 1118 the wheel badge. A null honor, null tags or an
        // empty list leave both hidden.
        if (item.getHonor() != null && item.getHonor().getTags() != null && item.getHonor().getTags().size() > 0) {
            for (Integer tagId : item.getHonor().getTags()) {
                if (tagId == 1117) {
                    isShowPK = true;
                } else if (tagId == 1118) {
                    isShowWheelsurf = true;
                }
            }
        }
        helper.setGone(R.id.hall_list_item_wheelsurf,isShowWheelsurf);
        helper.setGone(R.id.hall_list_item_pk,isShowPK);
        //车
        helper.setGone(R.id.hall_list_item_car,!TextUtils.isEmpty(item.getRocketRoomid())&&!"0".equals(item.getRocketRoomid()));
        //头衔
        LinearLayout tagLayout=helper.getView(R.id.hall_list_item_living_tag_layout);
        ChatUtils.showHonorMedals(tagLayout.getContext(), item.getHonor(), 2, tagLayout);
    }
}
