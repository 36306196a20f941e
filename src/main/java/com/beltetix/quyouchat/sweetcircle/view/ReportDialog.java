/*
 * Lets the user pick one report reason for the item identified by dynamicId and submit it.
 * setupDialog inflates the layout, wires the buttons and list, then fetches the reason strings,
 * which the ReportAdapter shows as selectable rows. Tapping a row toggles the shared
 * selectedReason field and redraws the list. The confirm button posts that reason and dismisses
 * the dialog when the server result is 1. The close button dismisses it at any time.
 */
package com.beltetix.quyouchat.sweetcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.SweetCircleReportResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;
import java.util.List;

public class ReportDialog extends Dialog{

    private Context context;
    private String dynamicId;
    /**
     * Holds the one chosen reason, or null when nothing is chosen. It is written by row taps and
     * read at submit time.
     */
    private String selectedReason = null;

    private ReportAdapter adapter;

    public ReportDialog(Context context, String dynamicId) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.dynamicId = dynamicId;
        setupDialog();
    }

    /**
     * Posts the auth params to the reasons endpoint. On result 1 with a non-empty list, the
     * adapter shows the strings. Any other result shows the server message, and a network failure
     * shows a generic error toast.
     */
    private void loadReasons(){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        String url = ServerUrls.getApiUrl("/feed/users/reportrs");
        SignedApi.post(url, params, new JsonHttpResponseHandler(SweetCircleReportResponse.class) {
            @Override
            public void onFailure(Throwable exception) {
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                if (httpBaseResponse.getResult() == 1) {
                    SweetCircleReportResponse sweetCircleReportResponse = (SweetCircleReportResponse) httpBaseResponse;
                    if(sweetCircleReportResponse.getData() != null && sweetCircleReportResponse.getData().size() > 0){
                        adapter.setReasons(sweetCircleReportResponse.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ChatUtils.showToast(httpBaseResponse.getMsg());
                }

            }
        });
    }

    /**
     * initViews must run before loadReasons, because the response callback uses the adapter
     * created there.
     */
    private void setupDialog() {
        Window window = getWindow();
        if(window != null) {
            window.setContentView(LayoutRes.dialog_sweet_circle_report);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            initViews();
            // The dialog can't be cancelled by back or an outside tap, so the close button is the
            // only exit besides a successful submit.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            loadReasons();
        }
    }

    private void initViews() {
        findViewById(ViewIds.dialog_sweet_circle_report_ok_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSubmit();
            }
        }));

        findViewById(ViewIds.dialog_close_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));

        /**
         * 列表
         */
        RecyclerView recyclerView = findViewById(ViewIds.dialog_sweet_circle_report_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts empty, with a count of 0 while reasons is null, until loadReasons fills
        // it.
        recyclerView.setHasFixedSize(true);
        adapter = new ReportAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sends dynamicId and the selected reason. The server message is shown whatever the result,
     * and only result 1 closes the dialog.
     */
    private void submitReport(){
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("dynamic_id",dynamicId);
        params.put("reason", selectedReason);
        String url = ServerUrls.getApiUrl("/feed/users/report");
        SignedApi.post(url, params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable exception) {
                ChatUtils.showToast(context.getResources().getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                ChatUtils.showToast(httpBaseResponse.getMsg());
                if (httpBaseResponse.getResult() == 1) {
                    ReportDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Blocks the submit with a prompt until a reason is chosen.
     */
    private void confirmSubmit(){
        if(selectedReason == null){
            ChatUtils.showToast("请选择举报类型");
            return;
        }else {
            submitReport();
        }
    }

    /**
     * The title and icon fields are filled in onCreateViewHolder, not in this constructor.
     */
    private class ReportViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ImageView iconView;

        public ReportViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ReportAdapter extends RecyclerView.Adapter<ReportViewHolder> {

        private LayoutInflater inflater;
        private List<String> reasons;

        ReportAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(ReportViewHolder holder, int position) {
            // Any exception while binding is logged, and that row is left as it is.
            try {
                final String reason = reasons.get(position);
                holder.itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the selected row clears the choice. Tapping any other row moves
                        // the selection there, so at most one reason is ever selected.
                        if(selectedReason != null && selectedReason.equals(reason)){
                            selectedReason = null;
                        }else {
                            selectedReason = reason;
                        }
                        // Redraws every row, because the previously selected row's icon also has
                        // to go back to the empty circle.
                        notifyDataSetChanged();
                    }
                }));
                holder.titleView.setText(reason);
                // The row whose text equals selectedReason shows the check icon, and every other
                // row shows the outlined circle.
                if(selectedReason != null && selectedReason.equals(reason)){
                    holder.iconView.setImageResource(DrawableResources.item_select);
                }else {
                    holder.iconView.setImageResource(DrawableResources.shape_oval_transparent_stroke_1dp_999999);
                }
            } catch (Exception e){
                Logger.getInstance().logException(e);
            }
        }

        @Override
        public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = inflater.inflate(LayoutRes.avchat_video_report_item_layout, parent, false);

            ReportViewHolder holder = new ReportViewHolder(v);

            holder.titleView = v.findViewById(ViewIds.avchat_video_report_item_text);
            holder.iconView = v.findViewById(ViewIds.avchat_video_report_item_icon);

            return holder;
        }

        /**
         * Only stores the list. The caller triggers the redraw with notifyDataSetChanged.
         */
        public void setReasons(List<String> reasons){
            this.reasons = reasons;
        }

        @Override
        public int getItemCount()
        {
            if (reasons == null) {
                return 0;
            }
            return reasons.size();
        }
    }
}
