/*
 * Lists collected live-stream records as expandable rows: each row shows a period with its hour
 * and cash totals, and an arrow button opens a nested list of per-session records. Whether a row
 * is open is kept on the data item through its open tag, so convert reads it on every bind and the
 * state survives scrolling and view recycling. A click flips the tag, updates the arrow and
 * content area at once, then refreshes the whole list so convert rebuilds the nested rows.
 */
package com.beltetix.quyouchat.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.LiveRecordCollectResponse;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class LiveDataCollectAdapter extends BaseQuickAdapter<LiveRecordCollectResponse.LiveRecordCollectData,BaseViewHolder> {

    /**
     * Used only to inflate the nested record rows.
     */
    private Context context;

    public LiveDataCollectAdapter(Context context, List<LiveRecordCollectResponse.LiveRecordCollectData> data) {
        super(LayoutRes.live_room_data_collect_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LiveRecordCollectResponse.LiveRecordCollectData item) {
        helper.setText(ViewIds.live_room_data_collect_item_date, item.getPeriod());
        // If these values are ints, appending "" keeps them off BaseViewHolder's int setText
        // overload, which expects a string resource id, so the number itself is shown.
        helper.setText(ViewIds.live_room_data_collect_item_hour,item.getHour()+"");
        helper.setText(ViewIds.live_room_data_collect_item_cash,item.getCash_num()+"");

        final ImageView openButton = helper.getView(ViewIds.live_room_data_collect_item_btn);
        final LinearLayout contentLayout = helper.getView(ViewIds.live_room_data_collect_item_content);

        // A new listener is set on each bind so it captures the item now shown in this recycled
        // row.
        openButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isOpenTag()) {
                    item.setOpenTag(false);
                    openButton.setImageResource(DrawableResources.live_data_close_ico);
                    contentLayout.setVisibility(View.GONE);
                }else {
                    item.setOpenTag(true);
                    openButton.setImageResource(DrawableResources.live_data_open_ico);
                    contentLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        }));

        if (item.isOpenTag()) {
            openButton.setImageResource(DrawableResources.live_data_open_ico);
            contentLayout.setVisibility(View.VISIBLE);
            if (item.getList()!= null && item.getList().size()>0) {
                contentLayout.setVisibility(View.VISIBLE);
                // Old child rows are cleared first; without this, each rebind would append another
                // copy of the records to a reused layout.
                contentLayout.removeAllViews();
                for (LiveRecordCollectResponse.LiveRecordCollectBean bean:item.getList()) {
                    View childView = LayoutInflater.from(context).inflate(LayoutRes.live_room_data_collect_item_data_layout, null);
                    TextView date = childView.findViewById(ViewIds.live_room_data_collect_item_data_date);
                    TextView hour = childView.findViewById(ViewIds.live_room_data_collect_item_data_hour);
                    TextView cash = childView.findViewById(ViewIds.live_room_data_collect_item_data_cash);
                    date.setText(bean.getLivetime()+"");
                    hour.setText(bean.getHour()+"");
                    cash.setText(bean.getCash_num()+"");
                    contentLayout.addView(childView);
                }
            }else {
                // An open row with a null or empty list still shows the open arrow but hides the
                // content area.
                contentLayout.setVisibility(View.GONE);
            }
        }else {
            openButton.setImageResource(DrawableResources.live_data_close_ico);
            contentLayout.setVisibility(View.GONE);
        }
    }


}
