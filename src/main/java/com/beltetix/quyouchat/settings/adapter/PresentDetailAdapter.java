/*
 * Lists withdrawal records, one row each with date, amount, payout mode and a colored status
 * label. Row views are reused through a PresentDetailHolder kept in the view's tag. Text fields
 * are cleared when their value is empty, so a reused row does not show stale text.
 */
package com.beltetix.quyouchat.settings.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.PresentDetailResponse;

import java.util.ArrayList;

public class PresentDetailAdapter extends BaseAdapter {

	private Context context;
	
	/**
	 * 提现记录数据集合
	 */
	private ArrayList<PresentDetailResponse.PresentDetail> details;
	
	
	public PresentDetailAdapter(Context context, ArrayList<PresentDetailResponse.PresentDetail> details) {
		this.details = details;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// details is not null-checked here, so the adapter must be given a non-null list.
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PresentDetailHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PresentDetailHolder();
			convertView = LayoutInflater.from(context).inflate(LayoutRes.present_detail_item_layout, null);
			viewHolder.date = convertView.findViewById(ViewIds.present_detail_date);
			viewHolder.price = convertView.findViewById(ViewIds.present_detail_price);
			viewHolder.type = convertView.findViewById(ViewIds.present_detail_type);
			viewHolder.state = convertView.findViewById(ViewIds.present_detail_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PresentDetailHolder) convertView.getTag();
		}
		PresentDetailResponse.PresentDetail detail = details.get(position);
		// A null record leaves the row as it was, which for a reused view means the previous
		// record's content stays visible.
		if (detail != null) {
			// getDatetime must be non-null; only the text before the first space is kept, so a
			// value like "D T" shows "D".
			setTextIfNotEmpty(detail.getDatetime().split(" ")[0], viewHolder.date);
			// Concatenating with "" turns the amount into its string form before the empty check.
			setTextIfNotEmpty(detail.getMoney() + "", viewHolder.price);
			setTextIfNotEmpty(detail.getMode(), viewHolder.type);
			// Status codes map to labels: 0 processing (blue), 1 success (green), 2 failed and -1
			// rejected (both red). Any other code sets nothing, so a reused row keeps its old
			// label and color.
			if (detail.getState() == 0) {
				viewHolder.state.setText("处理中");
				viewHolder.state.setTextColor(context.getResources().getColor(ColorRes.color_43b1fd));
			} else if (detail.getState() == 1) {
				viewHolder.state.setText("提现成功");
				viewHolder.state.setTextColor(context.getResources().getColor(ColorRes.color_10e000));
			} else if (detail.getState() == 2) {
				viewHolder.state.setText("操作失败");
				viewHolder.state.setTextColor(context.getResources().getColor(ColorRes.color_fd4343));
			}else if (detail.getState() == -1) {
				viewHolder.state.setText("已驳回");
				viewHolder.state.setTextColor(context.getResources().getColor(ColorRes.color_fd4343));
			}
		
		}
		return convertView;
	}

	class PresentDetailHolder {

		/**
		 * 价格
		 */
		TextView price;
		
		/**
		 * 日期
		 */
		TextView date;
		
		/**
		 * 方式
		 */
		TextView type;
		
		/**
		 * 状态
		 */
		TextView state;
			
	}
	
	/**
	 * Null or empty text clears the view, so a recycled row does not keep an earlier record's
	 * text.
	 */
	private void setTextIfNotEmpty(String text, TextView textView) {
		if (!TextUtils.isEmpty(text)) {
			textView.setText(text);
		} else {
			textView.setText("");
		}
	}
	
	
}
