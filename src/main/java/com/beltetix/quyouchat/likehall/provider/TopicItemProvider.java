/*
 * Binds view type 4 topic entries: an image with a placeholder, a title prefixed with "#", an
 * optional attend line and a medal strip built from the item's tag.
 */
package com.beltetix.quyouchat.likehall.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cts.ihttp.bean.honor.RoomHonor;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleDynamic;
import com.beltetix.quyouchat.util2.ChatUtils;

import app.imageloader.ImageLoaderClient;

/**
 * 话题
 */
public class TopicItemProvider extends BaseItemProvider<SweetCircleDynamic, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return LayoutRes.new_like_hall_topic_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, SweetCircleDynamic item, int position) {
        // Loaded through ImageLoaderClient rather than GlideImageLoader, with 5dp converted to
        // pixels as the third argument.
        new ImageLoaderClient().loadUrlWithPlaceholder((ImageView) helper.getView(ViewIds.new_like_hall_topic_item_img), item.getImg(), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F));
        helper.setText(ViewIds.new_like_hall_topic_item_title, "#" + item.getTitle());
        String type = item.getType();
        TextView contentText = (TextView) helper.getView(ViewIds.new_like_hall_topic_item_content);
        // The attend line is hidden for "allTopic" entries and whenever attend is empty; otherwise
        // it is made visible and filled. Setting visibility in both branches keeps recycled rows
        // consistent.
        if (type.equals("allTopic") || TextUtils.isEmpty(item.getAttend())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(item.getAttend());
        }

        final Context context = helper.itemView.getContext();
        //显示标签
        RoomHonor honor = new RoomHonor();
        // Wraps the tag in a new RoomHonor and passes the constant 1 to showHonorMedals.
        honor.setMedal(item.getTag());
        ChatUtils.showHonorMedals(context, honor, 1, (LinearLayout) helper.getView(ViewIds.new_like_hall_topic_item_tag_layout));
    }
}
