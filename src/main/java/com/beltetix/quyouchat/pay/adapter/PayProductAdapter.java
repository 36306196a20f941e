/*
 * Lists recharge products followed by one footer row that is always the last position.
 * getItemCount adds the footer, and getItemViewType marks the last position as type 1.
 * onCreateViewHolder inflates a different layout for each type, and onBindViewHolder fills the
 * footer with the agreement and customer-service text, or fills a product row. Tapping a product
 * row passes that product to the listener's payByProduct.
 */
package com.beltetix.quyouchat.pay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.listener.PayActionListener;
import com.tendcloud.dot.DotOnclickListener;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import lib.span.simplify.listener.SpanClickListener;

import java.util.ArrayList;

public class PayProductAdapter extends RecyclerView.Adapter<PayProductAdapter.ProductViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<PayProduct> products;
    private PayActionListener listener;

    public PayProductAdapter(Context context, ArrayList<PayProduct> products, PayActionListener listener) {
        this.products = products;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    private SpanClickListener tipClickListener = new SpanClickListener() {
        @Override
        public void onSpanClick(TextView tv, String content) {
        }
    };

    @Override
    public PayProductAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 is the footer with the recharge tips
        if (viewType == 1) {
            // The footer holder fills only tipsText, so its other fields stay null and the footer
            // branch of the binding must not touch them.
            View view = inflater.inflate(LayoutRes.recharge_item_bottom_layout, parent, false);
            ProductViewHolder holder = new ProductViewHolder(view);
            holder.tipsText = view.findViewById(ViewIds.recharge_item_bottom_tips);
            return holder;

        } else {
            View view = inflater.inflate(LayoutRes.recharge_item_layout, parent, false);

            ProductViewHolder holder = new ProductViewHolder(view);
            holder.energyText = view.findViewById(ViewIds.recharge_item_energy);
            holder.priceText = view.findViewById(ViewIds.recharge_item_price);
            holder.tipsText= view.findViewById(ViewIds.recharge_item_tips);
            holder.firstChargeTipsText = view.findViewById(ViewIds.recharge_item_first_charge_tips);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        try {
            // The type is checked the same way the holder was chosen, so a footer holder is always
            // bound as a footer.
            if(getItemViewType(position) == 1){
                // 当前类型为底部tips
                SimplifySpanBuild spannableStringBuilder = new SimplifySpanBuild();
                SpecialTextUnit tipsPrefix = new SpecialTextUnit("1.充值：充值即代表同意", Color.parseColor("#999999"));
                spannableStringBuilder.append(tipsPrefix);

                SpecialTextUnit agreement = new SpecialTextUnit("《用户充值协议》", Color.parseColor("#FF346F"));
                // Only the agreement unit and the customer-service unit are clickable, and both
                // attach to tipsText with the same listener.
                agreement.setClickableUnit(new SpecialClickableUnit(holder.tipsText, this.tipClickListener));
                spannableStringBuilder.append(agreement);

                SpecialTextUnit semicolon = new SpecialTextUnit("；充值遇到问题请及时", Color.parseColor("#999999"));
                spannableStringBuilder.append(semicolon);

                SpecialTextUnit customerService = new SpecialTextUnit("联系客服 >", Color.parseColor("#FF346F"));
                customerService.setClickableUnit(new SpecialClickableUnit(holder.tipsText, this.tipClickListener));
                spannableStringBuilder.append(customerService);

                holder.tipsText.setText(spannableStringBuilder.build());

                holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            }else {

                // The footer takes the last position, so here position is always below
                // products.size(). When products is null, the only row is the footer, and this
                // line is never reached.
                final PayProduct product = products.get(position);
                if(product == null) return;

                holder.energyText.setText(product.getReference_name());
                holder.priceText.setText(product.getPrice_name());
                // Empty tips hide the view, so a recycled row does not show the previous product's
                // tips.
                if(!TextUtils.isEmpty(product.getTips())) {
                    holder.tipsText.setVisibility(View.VISIBLE);
                    holder.tipsText.setText(product.getTips());
                }else {
                    holder.tipsText.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.payByProduct(product);
                        }
                    }
                }));
                // The recharge tips follow the same rule: empty hides the view, and otherwise the
                // text is set before it is made visible.
                if (TextUtils.isEmpty(product.getRecharge_tips())) {
                    holder.firstChargeTipsText.setVisibility(View.GONE);
                } else {
                    holder.firstChargeTipsText.setText(product.getRecharge_tips());
                    holder.firstChargeTipsText.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e) {
            Logger.getInstance().logError(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 products the count is 4, so position 3 is the footer; with a null list the count
        // is 1, so position 0 is the footer.
        return (position == getItemCount() - 1) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, which is present even when there are no products.
        return products != null ? products.size() + 1 : 1;
    }

    /**
     * Both layouts use this holder; only the fields their layout fills are non-null.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView energyText;
        TextView priceText;
        TextView tipsText;
        TextView firstChargeTipsText;

        ProductViewHolder(View view) {
            super(view);
        }
    }
}
