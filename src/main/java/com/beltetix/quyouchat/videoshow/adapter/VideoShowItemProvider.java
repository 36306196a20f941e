/*
 * Binds video-show entries into grid cells in three modes: a live room (type "live"), another
 * typed entry, or an untyped video show. Each branch sets every view in the cell (live icon, medal
 * layout, distance text and pin, intro, image, online badge), so a recycled cell keeps no values
 * from its previous item. setGone(id, false) removes a view from layout, while setVisible(id,
 * false) only hides it and keeps its space.
 */
package com.beltetix.quyouchat.videoshow.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.VideoShowInfo;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;

public class VideoShowItemProvider extends BaseItemProvider<VideoShowInfo, BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return LayoutRes.video_show_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, VideoShowInfo item, int position) {
        // An empty or null type selects the plain video-show branch at the bottom, which uses the
        // cover image and the online flag instead of the room image.
        if (!TextUtils.isEmpty(item.getType())) {
            if (item.getType().equals("live")) {
                helper.setVisible(ViewIds.video_show_item_live_icon, true);
                helper.setVisible(ViewIds.video_show_item_tag_layout, true);
                // The item's tag is wrapped in a RoomHonor so the shared medal renderer can draw
                // it into the tag layout.
                RoomHonor honor = new RoomHonor();
                honor.setMedal(item.getTag());
                ChatUtils.showHonorMedals(helper.itemView.getContext(), honor, 2, (LinearLayout) helper.getView(ViewIds.video_show_item_tag_layout));

                String distance = ChatUtils.formatDistance(item.getDistance(),item.getLocation());
                // Both an empty result and the unknown-distance placeholder hide the position text
                // and its pin, and the text is cleared first.
                if (TextUtils.isEmpty(distance)||distance.equals("未知距离")){
                    helper.setText(ViewIds.video_show_item_position_text, "");
                    helper.setVisible(ViewIds.video_show_item_position_text, false);
                    helper.setVisible(ViewIds.video_show_item_position_icon, false);
                }else {
                    helper.setText(ViewIds.video_show_item_position_text, distance);
                    helper.setVisible(ViewIds.video_show_item_position_text, true);
                    helper.setVisible(ViewIds.video_show_item_position_icon, true);
                }

                helper.setText(ViewIds.video_show_item_intro, item.getNickname());
            } else {
                helper.setVisible(ViewIds.video_show_item_position_text, false);
                helper.setVisible(ViewIds.video_show_item_position_icon, false);
                helper.setGone(ViewIds.video_show_item_live_icon, false);
                helper.setGone(ViewIds.video_show_item_tag_layout, false);
                helper.setText(ViewIds.video_show_item_intro, "");
            }

            // Typed entries use getImg and fall back to the default background drawable when it is
            // empty.
            if (!TextUtils.isEmpty(item.getImg())) {
                GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.video_show_item_img), item.getImg());
            } else {
                GlideImageLoader.loadResourceImage((ImageView) helper.getView(ViewIds.video_show_item_img), DrawableResources.default_img_bg);
            }
            // The online badge is shown only for untyped entries.
            helper.setGone(ViewIds.video_show_item_online, false);
        } else {
            if (!TextUtils.isEmpty(item.getCover())) {
                GlideImageLoader.loadImageWithoutPlaceholder((ImageView) helper.getView(ViewIds.video_show_item_img), item.getCover());
            } else {
                GlideImageLoader.loadResourceImage((ImageView) helper.getView(ViewIds.video_show_item_img), DrawableResources.default_img_bg);
            }

            helper.setGone(ViewIds.video_show_item_tag_layout, false);
            helper.setGone(ViewIds.video_show_item_live_icon, false);
            helper.setVisible(ViewIds.video_show_item_position_text, false);
            helper.setVisible(ViewIds.video_show_item_position_icon, false);
            // The badge appears only when getOnline() is exactly 1; any other value removes it.
            helper.setGone(ViewIds.video_show_item_online, item.getOnline() == 1);
            helper.setText(ViewIds.video_show_item_intro, item.getIntro());
        }
    }
}
