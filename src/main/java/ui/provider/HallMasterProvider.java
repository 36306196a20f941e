/*
 * Binds one hall list row from a HallMasterData item. It loads the room background and an optional
 * cover image, fills in the nickname, region, view count and charm level, and shows or hides the
 * red bag, PK, wheelsurf and car markers. It then passes the honor data to ChatUtils to render
 * medals. The adapter calls viewType and layout to pick this provider and inflate the row, then
 * calls convert on every bind.
 */
package ui.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import app.imageloader.ImageLoaderClient;

public class HallMasterProvider extends BaseItemProvider<HallMasterData, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return LayoutRes.live_hall_list_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, HallMasterData item, int position) {
        ImageView img = helper.getView(ViewIds.hall_list_item_img);
        // Rows are recycled, so both branches set the image; otherwise a reused row would keep the
        // previous room's background.
        if (!TextUtils.isEmpty(item.getRoombg())) {
            new ImageLoaderClient().loadRoundImage(img, item.getRoombg(), DensityUtil.dp2px(8));
        } else {
            img.setImageResource(DrawableResources.default_img_bg);
        }
        ImageView coverImg = helper.getView(ViewIds.hall_list_item_cover_img);
        // The cover is hidden rather than left empty when there is no cover URL, so a reused row
        // does not show another item's cover.
        if (!TextUtils.isEmpty(item.getRoombg_cover())) {
            coverImg.setVisibility(View.VISIBLE);
            ImageLoaderClient client = new ImageLoaderClient();
            client.loadUrl(coverImg, item.getRoombg_cover());
        } else {
            coverImg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(ViewIds.hall_list_item_nickname, item.getNickname());
        } else {
            helper.setText(ViewIds.hall_list_item_nickname, "");
        }
        if (!TextUtils.isEmpty(item.getRegion())) {
            helper.setText(ViewIds.hall_list_item_pos, item.getRegion());
        } else {
            helper.setText(ViewIds.hall_list_item_pos, "");
        }


        helper.setText(ViewIds.hall_list_item_view_num, String.valueOf(item.getView_num()));
        helper.setText(ViewIds.hall_list_item_level, String.valueOf(item.getCharmLevel()));

        // setGone shows the view when its flag is true, so the red bag appears only when redbag
        // equals 1.
        helper.setGone(ViewIds.hall_list_item_red_bag, item.getRedbag() == 1);

        boolean needShowWheelsurf = false;
        boolean needShowPk = false;
        // Every honor tag is scanned: 1117 turns on the PK marker and 1118 the wheelsurf marker. A
        // null honor, a null tag list or an empty list leaves both markers hidden.
        if (item.getHonor() != null && item.getHonor().getTags() != null && item.getHonor().getTags().size() > 0) {
            for (Integer tag : item.getHonor().getTags()) {
                if (tag == 1117) {
                    needShowPk = true;
                } else if (tag == 1118) {
                    needShowWheelsurf = true;
                }
            }
        }
        helper.setGone(ViewIds.hall_list_item_wheelsurf, needShowWheelsurf);
        helper.setGone(ViewIds.hall_list_item_pk, needShowPk);


        // The car marker shows only for a non-empty rocket room id other than "0", so "0" or ""
        // hides it and "52" shows it.
        helper.setGone(ViewIds.hall_list_item_car, !TextUtils.isEmpty(item.getRocketRoomid()) && !"0".equals(item.getRocketRoomid()));

        LinearLayout tagContentView = helper.getView(ViewIds.hall_list_item_living_tag_layout);


        ChatUtils.showHonorMedals(tagContentView.getContext(), item.getHonor(), 2, tagContentView);
    }
}
