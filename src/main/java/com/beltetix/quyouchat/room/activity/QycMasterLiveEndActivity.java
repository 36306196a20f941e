/*
 * Ends the anchor's live once, while the screen is created, by posting the auth parameters to one
 * of two end-live paths, then fills six text views from the reply. The isVideo extra picks the
 * path and defaults to true, so a launch without it ends a video live. The reply arrives in the
 * handler's callbacks, which write to the views found in onCreate. The empty-state view is hidden
 * only when a summary arrives.
 */
package com.beltetix.quyouchat.room.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * The anchor's screen after a live (QycRoomStartLiveActivity.openLiveEnd, extra isVideo): ends
 * the live on the server and shows what it brought: the duration, the viewers, the new fans and
 * the beans earned.
 */
public class QycMasterLiveEndActivity extends BaseActivity {

    /** The end-of-live summary the server answers with. */
    public static class LiveEndResponse extends HttpBaseResponse {
        /**
         * Filled from the reply by the JsonHttpResponseHandler that was given
         * LiveEndResponse.class. It may be null, and onSuccess checks that before it touches any
         * view.
         */
        private LiveEndData data;

        public LiveEndData getData() {
            return data;
        }
    }

    public static class LiveEndData {
        /**
         * The enclosing activity reads these private fields directly, which Java allows for a
         * nested class. live_time is shown as the server sends it; the other five fields are int
         * counts.
         */
        private String live_time;
        private int viewer_num;
        private int fans_num;
        private int bean;
        private int silver_bean;
        private int pay_num;
    }

    private TextView timeView;
    private TextView viewerView;
    private TextView fansView;
    private TextView beanView;
    private TextView silverBeanView;
    private TextView payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_live_end);
        timeView = findViewById(ViewIds.room_end_live_time);
        viewerView = findViewById(ViewIds.room_end_live_num);
        fansView = findViewById(ViewIds.room_end_live_fans);
        beanView = findViewById(ViewIds.room_end_live_bean);
        silverBeanView = findViewById(ViewIds.room_end_live_silver_bean);
        payView = findViewById(ViewIds.room_end_live_pay_num);
        findViewById(ViewIds.room_end_live_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> finish()));
        endLive(getIntent().getBooleanExtra("isVideo", true));
    }

    private void endLive(boolean isVideo) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        String path = isVideo ? "/live/anchor/end_live" : "/live/liveradio/end_live";
        SignedApi.post(ServerUrls.getApiUrl(path), params, new JsonHttpResponseHandler(LiveEndResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                // A network failure shows only a toast, so the counters keep their layout defaults
                // and the empty view stays.
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                LiveEndData data = ((LiveEndResponse) response).getData();
                // Success needs both result 1 and a data object. Otherwise the server's msg is
                // toasted if there is one, and a null msg ends silently.
                if (response.getResult() == 1 && data != null) {
                    timeView.setText(data.live_time);
                    // String.valueOf is needed because TextView.setText(int) would treat a count
                    // such as 12 as a string resource id.
                    viewerView.setText(String.valueOf(data.viewer_num));
                    fansView.setText(String.valueOf(data.fans_num));
                    beanView.setText(String.valueOf(data.bean));
                    silverBeanView.setText(String.valueOf(data.silver_bean));
                    payView.setText(String.valueOf(data.pay_num));
                    findViewById(ViewIds.room_end_live_empty).setVisibility(View.GONE);
                } else if (response.getMsg() != null) {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }
}
