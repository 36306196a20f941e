/*
 * Shows the result of a wheel draw in a dialog sized to its content that cannot be cancelled by
 * back press or outside touch, so only its button closes it. The constructor passes the gift list
 * and sum to initWindow, which sets the layout and then calls bindContent. bindContent picks one
 * of three views: a sorry message for a null or empty list, a single-gift panel for one entry, or
 * a RecyclerView backed by GiftListAdapter and GiftViewHolder for two or more entries.
 */
package com.beltetix.quyouchat.room.view.wheelsurf;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoaderClient;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.WheelSurfGift;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class WheelSurfAwardDialog extends Dialog {
    /**
     * Kept because the multi-gift branch needs it to build the list's LinearLayoutManager.
     */
    private Context context;
    private TextView title;
    private TextView num;
    private View line;
    private TextView name;
    private View bottomTips;
    private ImageView icon;
    private ViewGroup oneLayout;
    private TextView tips;
    private View button;
    private RecyclerView list;


    /**
     * sum is shown only in the multi-gift case and is printed as given; it is not derived from the
     * gifts or their counts.
     */
    public WheelSurfAwardDialog(Context context,List<WheelSurfGift> gifts,int sum) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        initWindow(gifts,sum);
    }

    /**
     * If getWindow() returns null, nothing is inflated or bound, and the dialog keeps its default
     * cancelable settings.
     */
    private void initWindow(List<WheelSurfGift> gifts,int sum) {
        Window window = getWindow();
        if (window != null) {
            window.setContentView( LayoutRes.dialog_wheel_surf_award);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // bindContent must run after setContentView, because its findViewById lookups search
            // the window content set just above.
            bindContent(gifts,sum);

            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void bindContent(List<WheelSurfGift> gifts,int sum) {
        title = findViewById(ViewIds.dialog_wheel_surf_award_title);
        num = findViewById(ViewIds.dialog_wheel_surf_award_num);
        bottomTips= findViewById(ViewIds.dialog_wheel_surf_award_bottom_tips);


        //单个中奖
        oneLayout = findViewById(ViewIds.dialog_wheel_surf_award_one_layout);
        icon = findViewById(ViewIds.dialog_wheel_surf_award_icon);
        name = findViewById(ViewIds.dialog_wheel_surf_award_name);
        tips = findViewById(ViewIds.dialog_wheel_surf_award_tips);


        //多个中奖
        list = findViewById(ViewIds.dialog_wheel_surf_award_list);
        line = findViewById(ViewIds.dialog_wheel_surf_award_line);

        // Each branch sets title, num, oneLayout, list, line and bottomTips explicitly; the empty
        // case makes bottomTips INVISIBLE rather than GONE, so it still takes up space.
        if (gifts == null || gifts.size() == 0) {
            title.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
            oneLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadResourceImage(icon, DrawableResources.dialog_wheel_surf_sorry);
            name.setText("手气不佳，本次没中奖");
            tips.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bottomTips.setVisibility(View.INVISIBLE);

        } else if (gifts.size() == 1) {
            WheelSurfGift gift = gifts.get(0);
            title.setVisibility(View.VISIBLE);
            title.setText("恭喜中奖");
            num.setVisibility(View.GONE);
            oneLayout.setVisibility(View.VISIBLE);
            // With no pic, no image is requested and the icon keeps whatever the layout gives it.
            if (gift.getPic() != null) {
                ImageLoaderClient mImageLoader = new ImageLoaderClient();
                mImageLoader.loadWebp(icon, gift.getPic());
            }
            name.setText(gift.getName());
            // tips is only hidden here and never made visible, so a non-empty tip relies on the
            // layout showing it by default.
            if (!TextUtils.isEmpty(gift.getTips())) {
                tips.setText(gift.getTips());
            } else {
                tips.setVisibility(View.GONE);
            }
            list.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            bottomTips.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText("恭喜中奖");
            num.setVisibility(View.VISIBLE);
            // For sum 5 the label reads （共5个礼物）; zero or negative values are printed unchanged.
            num.setText(String.valueOf("（共" + sum + "个礼物）"));
            oneLayout.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            bottomTips.setVisibility(View.VISIBLE);

           // Uses the constructor's context and lays out one gift per row, scrolling vertically.
           LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            //设置线管理器 有LinearLayoutManager（列表）、GridLayoutManager（网格）、StaggeredGridLayoutManager（瀑布流）
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(layoutManager);
            GiftListAdapter adapter = new GiftListAdapter();
            adapter.setGifts(gifts);
            list.setAdapter(adapter);

        }

        button = findViewById(ViewIds.dialog_wheel_surf_award_btn);

        // The click only dismisses; with cancelling disabled, this button is how the dialog
        // closes.
        button.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

    }


    /**
     * Keeps the list reference given to setGifts without copying it, and binds rows straight from
     * that list.
     */
    private class GiftListAdapter extends RecyclerView.Adapter {

        private List<WheelSurfGift> gifts;

        public void setGifts(List<WheelSurfGift> gifts) {
            this.gifts = gifts;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of throwing.
            return gifts == null ? 0 : gifts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates GiftViewHolder.
            GiftViewHolder hh = (GiftViewHolder) holder;
            WheelSurfGift gift = gifts.get(position);
            if (gift.getPic() != null) {
                ImageLoaderClient mImageLoader = new ImageLoaderClient();
                mImageLoader.loadWebp(hh.icon, gift.getPic());
            } else {
                // Clearing the drawable stops a recycled row from still showing the previous
                // gift's image.
                hh.icon.setImageDrawable(null);
            }
            // For a gift named Rose with count 3 the row reads "Rose x 3"; a null name is printed
            // as the text null.
            hh.name.setText(String.valueOf(gift.getName() + " x " + gift.getCount()));
            if (!TextUtils.isEmpty(gift.getTips())) {
                hh.tips.setText(gift.getTips());
                // Visibility is set both ways because rows are recycled and may arrive with tips
                // hidden by an earlier bind.
                hh.tips.setVisibility(View.VISIBLE);
            } else {
                hh.tips.setVisibility(View.GONE);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row layout params from the XML
            // without adding it; RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.dialog_wheel_surf_award_item_layout, parent, false);
            return new GiftViewHolder(view);
        }
    }

    /**
     * Looks up the row's three views once per inflated row, so binds don't repeat the lookups.
     */
    private class GiftViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView tips;

        GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.dialog_wheel_surf_award_item_icon);
            name = itemView.findViewById(ViewIds.dialog_wheel_surf_award_item_name);
            tips = itemView.findViewById(ViewIds.dialog_wheel_surf_award_item_tips);
        }
    }

}
