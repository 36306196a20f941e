/*
 * Feeds a ListView with recharge records: the date part of the timeline, the coin amount and the
 * payment method. getView reuses convertView, storing a DetailViewHolder in its tag so each view
 * is looked up only once.
 */
package com.beltetix.quyouchat.pay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.http.pay.RechargeDetailResponse.RechargeDetail;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;

import java.util.ArrayList;

public class RechargeDetailAdapter extends BaseAdapter {
    private ArrayList<RechargeDetail> details;
    private Context context;

    public RechargeDetailAdapter(Context c, ArrayList<RechargeDetail> details) {
        this.details = details;
        this.context = c;
    }

    @Override
    public int getCount() {
        // The list must be non-null; unlike the other adapters, null is not treated as empty.
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    /**
     * An empty value clears the field, so a recycled row does not keep the previous record's
     * text in that field.
     */
    private void setTextIfNotEmpty(String value, TextView textView) {
        if(!TextUtils.isEmpty(value))
            textView.setText(value);
        else
            textView.setText("");
    }
    
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailViewHolder holder;
        if (convertView == null) {
            holder = new DetailViewHolder();
            // Inflating with a null root means the row root's layout_* attributes from the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.recharge_detail_item_layout, null);
            holder.dateText = (TextView) convertView
                    .findViewById(ViewIds.gold_detail_date);
            holder.contentText = (TextView) convertView
                    .findViewById(ViewIds.gold_detail_content);
            holder.balanceText = (TextView) convertView
                    .findViewById(ViewIds.gold_detail_balance);
            // The holder is kept in the tag so a recycled convertView skips the lookups in the
            // else branch below.
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }

        RechargeDetail detail = details.get(position);
        if (detail != null) {
            // Display only the part of the timeline before the first space
            setTextIfNotEmpty(detail.getTimeline().split(" ")[0], holder.dateText);
            // The coin value is concatenated into text, so a coin of 100 is shown as "100".
            setTextIfNotEmpty(detail.getCoin() + "", holder.contentText);
            // An empty payment method clears the field instead of leaving the recycled row's old
            // text.
            setTextIfNotEmpty(detail.getPaymethod(), holder.balanceText);
        }

        return convertView;
    }

    class DetailViewHolder {
        TextView dateText;
        TextView contentText;
        TextView balanceText;
    }
}
