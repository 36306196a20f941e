/*
 * Fills a recommend-list row from one HallMasterData. The row shows the cover image or a default
 * image, the nickname and region, the viewer count, and badges for red bag, PK, wheel, car and
 * honor medals. The follow state decides which of two buttons shows, and only the unfollowed
 * button reports clicks to the adapter. Which divider hides depends on whether the position is odd
 * or even, counted from getDefaultSize().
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

public class FollowRecommendProvider extends BaseItemProvider<HallMasterData, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must equal the type the multi-type adapter gives these items, or this layout will not be
        // used for them.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.live_recommend_list_item_layout;
    }
    @Override
    public void convert(BaseViewHolder helper, HallMasterData item, int position) {
        ImageView mImg=helper.getView(R.id.follow_recommend_list_item_img);
        // An empty or null cover url falls back to the default drawable instead of calling the
        // loader.
        if(!TextUtils.isEmpty(item.getRoombg())) {
            new ImageLoaderClient().loadUrlWithPlaceholder(mImg,item.getRoombg(),DensityUtil.dp2px(10));
        }else{
            mImg.setImageResource(R.drawable.default_img_bg);
        }
        if(!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.follow_recommend_list_item_nickname, item.getNickname());
        }else{
            // Text is set to empty explicitly so a recycled row does not keep the previous item's
            // nickname.
            helper.setText(R.id.follow_recommend_list_item_nickname, "");
        }
        if(!TextUtils.isEmpty(item.getRegion())) {
            helper.setText(R.id.follow_recommend_list_item_pos, item.getRegion());
        }else{
            helper.setText(R.id.follow_recommend_list_item_pos, "");
        }
        helper.setText(R.id.follow_recommend_list_item_view_num, String.valueOf(item.getView_num()));
        //红包 车 PK 大转盘
        helper.setGone(R.id.follow_recommend_list_item_red_bag, item.getRedbag() == 1);
        boolean isShowWheelsurf = false;//大转
        boolean isShowPK = false;//PK
        // Tag 1117 turns on the PK badge and tag 1118 the wheel badge. Other ids are ignored, and
        // repeated ids change nothing.
        if (item.getHonor() != null && item.getHonor().getTags() != null && item.getHonor().getTags().size() > 0) {
            for (Integer tagId : item.getHonor().getTags()) {
                if (tagId == 1117) {
                    isShowPK = true;
                } else if (tagId == 1118) {
                    isShowWheelsurf = true;
                }
            }
        }
        helper.setGone(R.id.follow_recommend_list_item_wheelsurf,isShowWheelsurf);
        helper.setGone(R.id.follow_recommend_list_item_pk,isShowPK);
        //车
        helper.setGone(R.id.follow_recommend_list_item_car,!TextUtils.isEmpty(item.getRocketRoomid())&&!"0".equals(item.getRocketRoomid()));
        //头衔
        LinearLayout tagLayout=helper.getView(R.id.follow_recommend_list_item_tag);
        ChatUtils.showHonorMedals(tagLayout.getContext(), item.getHonor(), 2, tagLayout);
        // In this library, setGone(id, true) makes the view visible, so a follow value of 1 shows
        // the second button and hides the first.
        if(item.getFollow()==1){
            helper.setGone(R.id.follow_recommend_list_item_btn,false);
            helper.setGone(R.id.follow_recommend_list_item_btn2,true);
        }else{
            helper.setGone(R.id.follow_recommend_list_item_btn,true);
            helper.setGone(R.id.follow_recommend_list_item_btn2,false);
            // Only an unfollowed row forwards clicks on the first button to the adapter's
            // child-click listener.
            helper.addOnClickListener(R.id.follow_recommend_list_item_btn);
        }
        // With a default size of 3, position 3 gives offset 0 and shows only the right divider,
        // while position 4 gives offset 1 and shows only the left one.
        helper.setGone(R.id.diver_left,(position-item.getDefaultSize())%2!=0);
        helper.setGone(R.id.diver_right,(position-item.getDefaultSize())%2==0);
    }
}
