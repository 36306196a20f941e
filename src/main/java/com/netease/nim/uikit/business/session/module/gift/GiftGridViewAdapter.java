/*
 * Fills each cell of the gift grid with a gift's picture, name, price or count, and an optional
 * tag. Cells are recycled through a Holder kept in the view tag, so every branch must reset what
 * an earlier gift may have set. Backpack entries show a count and their own picture, and other
 * gifts show a coin price. The list is kept by reference, not copied.
 */
package com.netease.nim.uikit.business.session.module.gift;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.bean.http.BackpackGetResponse;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import app.imageloader.ImageLoaderClient;

import java.util.List;

public class GiftGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<Gift> baseActions;

    /**
     * The list is stored as passed, so changes the caller makes to it show up on the next getView.
     */
    public GiftGridViewAdapter(Context context, List<Gift> baseActions) {
        this.context = context;
        this.baseActions = baseActions;
    }

    @Override
    public int getCount() {
        return baseActions.size();
    }

    @Override
    public Object getItem(int position) {
        return baseActions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // convertView is null only when the grid has no recycled cell to reuse; then the views are
        // looked up once and cached in the tag.
        if (convertView == null) {
            // Inflating with a null parent means the item's root layout params are not applied
            // from the XML.
            convertView = LayoutInflater.from(context).inflate(LayoutRes.nim_gift_item_layout, null);
            holder = new Holder();
            holder.giftImg = convertView.findViewById(ViewIds.gift_img);
            holder.giftNameText = convertView.findViewById(ViewIds.gift_name);
            holder.giftEnergyText = convertView.findViewById(ViewIds.gift_energy);
            holder.giftTagText = convertView.findViewById(ViewIds.gift_tag);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Gift gift = baseActions.get(position);
        // A tag appears only when the unit name is non-empty. A custom colour then takes
        // precedence over the preset background codes.
        if (!TextUtils.isEmpty(gift.getUnit_name())) {
            // Set back to visible because a recycled cell may have been hidden for an earlier
            // gift.
            holder.giftTagText.setVisibility(View.VISIBLE);
            holder.giftTagText.setText(gift.getUnit_name());
            if (!TextUtils.isEmpty(gift.getColor())) {
                // Builds a rounded-rect background from the gift's colour string, with the radii
                // passed in the order ChatUtils expects.
                Drawable drawable = ChatUtils.createRoundRectDrawable(gift.getColor(), 0, 5, 0, 5);
                holder.giftTagText.setPadding(DensityUtil.dp2px(5f), DensityUtil.dp2px(1f), DensityUtil.dp2px(5f), DensityUtil.dp2px(1f));
                holder.giftTagText.setBackground(drawable);
                holder.giftTagText.setTextColor(Color.WHITE);
            } else {
                // Background codes 1 to 4 each pick a preset drawable and a text colour that
                // contrasts with it. Any other code hides the tag, even though it has text.
                if (gift.getBg() == 1) {
                    holder.giftTagText.setBackgroundResource(DrawableResources.room_gift_tag1);
                    holder.giftTagText.setTextColor(Color.WHITE);
                } else if (gift.getBg() == 2) {
                    holder.giftTagText.setBackgroundResource(DrawableResources.room_gift_tag2);
                    holder.giftTagText.setTextColor(Color.BLACK);
                } else if (gift.getBg() == 3) {
                    holder.giftTagText.setBackgroundResource(DrawableResources.room_gift_tag3);
                    holder.giftTagText.setTextColor(Color.BLACK);
                } else if (gift.getBg() == 4) {
                    holder.giftTagText.setBackgroundResource(DrawableResources.room_gift_tag4);
                    holder.giftTagText.setTextColor(Color.WHITE);
                } else {
                    holder.giftTagText.setVisibility(View.GONE);
                }
            }
        } else {
            holder.giftTagText.setVisibility(View.GONE);
        }
        holder.giftNameText.setText(gift.getName());
        String url = null;
        // Backpack entries carry their own picture and a held count, for example num 3 shows "×3",
        // in place of a price.
        if (gift instanceof BackpackGetResponse.BackpackGet) {
            BackpackGetResponse.BackpackGet backpack = (BackpackGetResponse.BackpackGet) gift;
            url = backpack.getPic();
            holder.giftEnergyText.setText(String.valueOf("×" + backpack.getNum()));
        } else {
            url = gift.getGiftUrl();
            // Effect 0 labels the price in gold coins and effect 1 in silver coins, for example
            // coin 10 with effect 1 shows "10银币".
            if (gift.getEffect() == 0) {
                holder.giftEnergyText.setText(String.valueOf(gift.getCoin() + "金币"));
            } else if (gift.getEffect() == 1) {
                holder.giftEnergyText.setText(String.valueOf(gift.getCoin() + "银币"));
            }
        }

        // Loading is skipped when there is no URL, so the image view keeps whatever it showed
        // before.
        if (url != null) {
            new ImageLoaderClient().loadWebp(holder.giftImg, url);
        }
        return convertView;
    }

    class Holder {
        ImageView giftImg;
        TextView giftNameText;
        TextView giftEnergyText;
        TextView giftTagText;
    }
}
