/*
 * Binds a view type 2 feed entry into the live-item row layout. It fills title, avatar, nickname
 * and cover image from the SweetCircleDynamic, shows a distance line only when a usable distance
 * text comes back, and builds a medal strip from the item's tag. Avatar and nickname share one
 * click listener that opens the user page. Rows are recycled by the adapter, so each optional
 * field is cleared or hidden in its else-branch rather than left as it was.
 */
package com.beltetix.quyouchat.likehall.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 直播
 */
public class BannerItemProvider extends BaseItemProvider<SweetCircleDynamic, BaseViewHolder> {

    @Override
    public int viewType() {
        // The multi-type adapter routes items to a provider by this number, so it must stay
        // different from the 0, 1, 3 and 4 returned by the other providers here.
        return 2;
    }

    @Override
    public int layout() {
        return LayoutRes.new_like_hall_live_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, SweetCircleDynamic item, int position) {
        final Context context = helper.itemView.getContext();

        // A null or empty content writes an empty string, so a recycled row never keeps the
        // previous item's title.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(ViewIds.new_like_hall_live_item_title, item.getContent());
        } else {
            helper.setText(ViewIds.new_like_hall_live_item_title, "");
        }

        GlideImageLoader.loadCircleImage((ImageView) helper.getView(ViewIds.new_like_hall_live_item_appface), item.getAppface());
        helper.setText(ViewIds.new_like_hall_live_item_nickname, item.getUname());

        //显示距离
        String distanceText = ChatUtils.formatDistance(item.getDistance(), item.getLocation());
        // ChatUtils.formatDistance can return the literal "未知距离"; that result is treated like an
        // empty one, so both the distance text and its pin icon are hidden instead of showing it.
        if (!TextUtils.isEmpty(distanceText) && !distanceText.equals("未知距离")) {
            helper.setText(ViewIds.new_like_hall_live_item_position_text, distanceText);
            helper.setVisible(ViewIds.new_like_hall_live_item_position_text, true);
            helper.setVisible(ViewIds.new_like_hall_live_item_position_icon, true);
        } else {
            helper.setText(ViewIds.new_like_hall_live_item_position_text, "");
            helper.setVisible(ViewIds.new_like_hall_live_item_position_text, false);
            helper.setVisible(ViewIds.new_like_hall_live_item_position_icon, false);
        }
        GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.new_like_hall_live_item_img), item.getImg());
        // Created on each bind so it captures this item and context; a tap does nothing when the
        // item's uri_url is empty, otherwise it passes uri_url and the avatar to
        // LinkRouter.openUserInfo.
        View.OnClickListener v_click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getUri_url())) {
                    LinkRouter.openUserInfo(context, item.getUri_url(), item.getAppface(), "动态页");
                }
            }
        };

        helper.getView(ViewIds.new_like_hall_live_item_appface).setOnClickListener(DotOnclickListener.getDotOnclickListener(v_click));
        helper.getView(ViewIds.new_like_hall_live_item_nickname).setOnClickListener(DotOnclickListener.getDotOnclickListener(v_click));

        //显示标签
        RoomHonor honor = new RoomHonor();
        // A new RoomHonor carries only the item's tag as its medal, and showHonorMedals draws it
        // into the tag layout with the constant 2; the honor object exists only for this call.
        honor.setMedal(item.getTag());
        ChatUtils.showHonorMedals(context, honor, 2, (LinearLayout) helper.getView(ViewIds.new_like_hall_live_item_tag_layout));
    }
}
