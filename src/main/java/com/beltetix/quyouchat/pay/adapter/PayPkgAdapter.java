/*
 * Shows a list of purchasable packages, each row with a title, a countdown, a price and up to four
 * detail cells. onCreateViewHolder looks up each row's views once and keeps them in PkgViewHolder,
 * and onBindViewHolder fills them from the package at that position. When a row's countdown
 * expires, the package is removed from the same list object passed to the constructor, and the
 * affected rows are rebound. Tapping the row calls the listener's payByPackage directly, while
 * tapping the tips view opens a PayConfirmDialog with the same package and listener. Any exception
 * during binding is logged rather than thrown.
 */
package com.beltetix.quyouchat.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.base.ui.view.FontTextView;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse.PayPkg;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.pay.view.PayConfirmDialog;
import com.beltetix.quyouchat.pay.view.PayTimeView;
import com.beltetix.quyouchat.listener.PayActionListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class PayPkgAdapter extends RecyclerView.Adapter<PayPkgAdapter.PkgViewHolder> {
    /**
     * Held by reference, not copied, so timeout removals also change the caller's list; the
     * caller's later edits show up here too.
     */
    private List<PayPkg> pkgs;
    private Context context;
    private PayActionListener listener;
    private LayoutInflater inflater;


    public PayPkgAdapter(Context context, List<PayPkg> data, PayActionListener listener) {
        this.pkgs = data;
        this.context = context;
        this.listener = listener;
        // The inflater is created once and reused for every row.
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void onBindViewHolder(PkgViewHolder holder, int position) {
        // An exception thrown partway through leaves the row partly bound; it is only logged.
        try {
            final PayPkg pkg = pkgs.get(position);

            holder.titleText.setText(pkg.getTitle());
            if (!TextUtils.isEmpty(pkg.getBgcolor())) {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                // The eight values are x/y radius pairs for the top-left, top-right, bottom-right
                // and bottom-left corners, so only the two top corners are rounded by 15dp.
                gd.setCornerRadii(new float[]{ScreenUtil.dip2px(15),ScreenUtil.dip2px(15),ScreenUtil.dip2px(15),ScreenUtil.dip2px(15),0,0,0,0});
                // parseColor throws on an unparseable string. The default background is then
                // used, and the rest of this row's binding goes on.
                try {
                    gd.setColor(Color.parseColor(pkg.getBgcolor()));
                    holder.titleText.setBackground(gd);
                } catch (IllegalArgumentException e) {
                    holder.titleText.setBackgroundResource(DrawableResources.shape_rect_corners_15_main_top);
                }
            } else {
                holder.titleText.setBackgroundResource(DrawableResources.shape_rect_corners_15_main_top);
            }
            // The package's current position is looked up when its timer expires. After removal,
            // the rows from that position to the end are rebound so their timers pick up their new
            // positions. For example, with 5 packages and position 1, the size becomes 4 and rows
            // 1 to 3 are rebound.
            holder.timeView.bind(pkg.getSubtitle(), pkg.getCountdown(), pkg.getCountdownGetTime(), position, new PayTimeView.TimeoutListener() {
                @Override
                public void onTimeout(int idx) {
                    // The package is found by object rather than by the idx passed in, because
                    // earlier removals may have shifted it. A result of -1 means it is already
                    // gone, so a repeated timeout for the same package does nothing.
                    int cur = pkgs.indexOf(pkg);
                    if (cur < 0)
                        return;
                    pkgs.remove(cur);
                    PayPkgAdapter.this.notifyItemRemoved(cur);
                    PayPkgAdapter.this.notifyItemRangeChanged(cur, pkgs.size() - cur);
                }
            });

            // The currency prefix is fixed, so a paycoin of 30 is shown as "¥ 30".
            String curMoneyType = "¥ ";

            holder.priceText.setText(String.valueOf(curMoneyType+pkg.getPaycoin()));

            // Clear all cells settings
            List<PayPkgResponse.PayPkgDetail> details = pkg.getDetail();
            // A recycled holder may still show cells from another package, so all four are hidden
            // first and only the ones needed are shown again.
            for (LinearLayout l : holder.cellLayouts)
                l.setVisibility(View.GONE);

            // INVISIBLE keeps the icon's space in the layout, and no branch below makes it
            // visible.
            holder.addIconView.setVisibility(View.INVISIBLE);
            if (details != null && details.size() > 0) {
                int detailCount = details.size();

                // The first detail always goes into cell 0, whatever the count.
                holder.cellLayouts[0].setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceholder(holder.cellIcons[0], details.get(0).getPic(), DrawableResources.default_im_gift_icon);
                holder.cellEnergyTexts[0].setText(details.get(0).getInfo());

                // With exactly one detail, only cell 0 is shown.
                if (detailCount == 2) {
                    // Two items use the first and the third cell
                    holder.cellLayouts[2].setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageWithPlaceholder(holder.cellIcons[2], details.get(1).getPic(), DrawableResources.default_im_gift_icon);
                    holder.cellEnergyTexts[2].setText(details.get(1).getInfo());
                    holder.addIconView.setVisibility(View.INVISIBLE);

                } else if (detailCount > 2) {
                    // Capped at the four cells; cell 0 is already filled, so the loop starts at 1.
                    // With 3 details, cells 0 to 2 are shown; with 6 details, count is 4 and
                    // details 4 and 5 are not shown.
                    int count = Math.min(detailCount, holder.cellLayouts.length);
                    for (int i = 1; i < count; ++i) {
                        holder.cellLayouts[i].setVisibility(View.VISIBLE);
                        // These cells are loaded through Glide directly with the application
                        // context and RESOURCE disk caching, instead of the helper used for cells
                        // 0 and 2.
                        Glide.with(AppContext.getContext()).load(details.get(i).getPic())
                                .apply(new RequestOptions().placeholder(DrawableResources.default_im_gift_icon)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                .into(holder.cellIcons[i]);
                        holder.cellEnergyTexts[i].setText(details.get(i).getInfo());
                    }
                    holder.addIconView.setVisibility(View.INVISIBLE);
                }
            }
            holder.tipsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PayConfirmDialog(context, pkg, listener).show();
                }
            }));
            holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, tapping the row does nothing.
                    if (listener != null)
                        listener.payByPackage(pkg.getPaycoin(), pkg);
                }
            }));

        } catch (Exception e) {
            Logger.getInstance().logError(e);
        }

    }

    @Override
    public PkgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = inflater.inflate(LayoutRes.pay_gift_pkg_item_layout, parent, false);
        PkgViewHolder holder = new PkgViewHolder(view);

        holder.titleText = view.findViewById(ViewIds.recharge_gift_pkg_item_title);
        holder.timeView = view.findViewById(ViewIds.recharge_gift_pkg_item_time);
        holder.priceText = view.findViewById(ViewIds.recharge_gift_pkg_item_price);
        holder.addIconView = view.findViewById(ViewIds.recharge_gift_pkg_item_add_icon);
        holder.tipsView = view.findViewById(ViewIds.recharge_gift_pkg_item_tips);

        // Cells 1 to 4 of the layout fill indexes 0 to 3 in order, and the binding logic depends
        // on that order.
        holder.cellLayouts[0] = (LinearLayout) view.findViewById(ViewIds.recharge_gift_pkg_item_cell1);
        holder.cellIcons[0] = (ImageView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell1_icon);
        holder.cellEnergyTexts[0] = (TextView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell1_energy);

        holder.cellLayouts[1] = (LinearLayout) view.findViewById(ViewIds.recharge_gift_pkg_item_cell2);
        holder.cellIcons[1] = (ImageView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell2_icon);
        holder.cellEnergyTexts[1] = (TextView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell2_energy);

        holder.cellLayouts[2] = (LinearLayout) view.findViewById(ViewIds.recharge_gift_pkg_item_cell3);
        holder.cellIcons[2] = (ImageView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell3_icon);
        holder.cellEnergyTexts[2] = (TextView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell3_energy);

        holder.cellLayouts[3] = (LinearLayout) view.findViewById(ViewIds.recharge_gift_pkg_item_cell4);
        holder.cellIcons[3] = (ImageView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell4_icon);
        holder.cellEnergyTexts[3] = (TextView) view.findViewById(ViewIds.recharge_gift_pkg_item_cell4_energy);

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so onBindViewHolder is never called with it.
        return pkgs != null ? pkgs.size() : 0;
    }

    static class PkgViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        PayTimeView timeView;
        FontTextView priceText;
        View tipsView;
        View addIconView;

        /**
         * The array size of 4 is the cap used when binding more than two details.
         */
        LinearLayout[] cellLayouts = new LinearLayout[4];
        ImageView[] cellIcons = new ImageView[4];
        TextView[] cellEnergyTexts = new TextView[4];

        PkgViewHolder(View view) {
            super(view);
        }
    }
}
