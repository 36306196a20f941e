/*
 * Binds room users into list rows for the room's top area. A row is either a plain count cell,
 * used for one marker uid, or a user cell with a circular avatar and a score badge whose
 * background depends on list position. In both cases an optional webp image from head_img is
 * loaded over it. Any exception during binding is logged and swallowed, so one bad item does not
 * stop the list.
 */
package com.mt.voice.room.main.content.top;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cts.ihttp.bean.live.voiceroom.RoomUserBean;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import app.imageloader.ImageLoaderClient;
import app.ui.ids.DrawableIds;
import app.ui.ids.LayoutIds;
import app.ui.ids.ViewIds;

public class ContentTopUserAdapter extends BaseQuickAdapter<RoomUserBean, BaseViewHolder> {

    /**
     * The base class receives the row layout id. mContext is the base adapter's field, assigned
     * here so it holds the passed context.
     */
    public ContentTopUserAdapter(Context mContext) {
        super(LayoutIds.live_voice_room_top_user_item);
        this.mContext = mContext;
    }

    /**
     * The badge is hidden when the score is zero or negative. Otherwise positions 0, 1 and 2 each
     * get their own gradient background and every later position shares one. The text shown is the
     * preformatted string, not the raw number.
     */
    private void bindScoreBadge(TextView scoreView, int position, long score, String scoreText) {
        if (score > 0) {
            scoreView.setVisibility(View.VISIBLE);
            if (position == 0) {
                scoreView.setBackgroundResource(DrawableIds.shape_rect_corners_50_ffd15b_ffba69);
            } else if (position == 1) {
                scoreView.setBackgroundResource(DrawableIds.shape_rect_corners_50_d6d6d6_b0b0b0);
            } else if (position == 2) {
                scoreView.setBackgroundResource(DrawableIds.shape_rect_corners_50_b7927d_875e45);
            } else {
                scoreView.setBackgroundResource(DrawableIds.shape_rect_corners_50_99000000);
            }
            scoreView.setText(scoreText);
        } else {
            scoreView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUserBean item) {
        try {
            View user_layout = helper.getView(ViewIds.room_user_layout);
            View user_num_layout = helper.getView(ViewIds.room_user_num_layout);
            ImageView user_photo = helper.getView(ViewIds.room_user_photo);
            TextView user_score = helper.getView(ViewIds.room_user_score);

            // A uid of "-10001" turns the row into a count-only cell. Its count view is hidden as
            // well when the score is not positive.
            if (item.getUid() != null && item.getUid().equals("-10001")) {
                user_layout.setVisibility(View.GONE);
                if (item.getScore() <= 0) {
                    user_num_layout.setVisibility(View.GONE);
                } else {
                    user_num_layout.setVisibility(View.VISIBLE);
                    helper.setText(ViewIds.room_user_num, ChatUtils.formatCount(item.getScore(), false));
                }
            } else {
                user_layout.setVisibility(View.VISIBLE);
                user_num_layout.setVisibility(View.GONE);

                // getAdapterPosition can return -1 (NO_POSITION) while a layout is pending, and
                // that value falls into the default badge branch.
                bindScoreBadge(user_score, helper.getAdapterPosition(), item.getScore(), item.getScore_format());

                GlideImageLoader.loadCircleImage(user_photo, item.getAppface());
            }

            // Rows are recycled, so both branches set the head image's visibility explicitly. This
            // keeps a reused row from carrying over the previous item's image state.
            if (!TextUtils.isEmpty(item.getHead_img())) {
                helper.setGone(ViewIds.user_head_img, true);
                ImageView headImg = helper.getView(ViewIds.user_head_img);
                new ImageLoaderClient().loadWebp(headImg, item.getHead_img());
            } else {
                helper.setGone(ViewIds.user_head_img, false);
            }
        } catch (Exception e) {
            // An exception stops binding at that point. Views set before it keep their new values,
            // and the rest keep whatever the recycled row held.
            Logger.getInstance().error(e);
        }
    }
}
