package com.beltetix.quyouchat.mission.activity;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.AnchorLiveResponse;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.beltetix.quyouchat.mission.view.GirlVideoMatchTipsDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

/**
 * Video matching of a girl: her camera preview (the live stream's GL view); "start" asks the
 * server for a push address and goes on air so that boys can be matched with her, "close" takes
 * her off air, "help" shows the tips of matching. Leaving while on air keeps the stream in the
 * floating window (LiveStreamManager).
 * Extra "from_window": opened from that floating window (the stream is already set up).
 */
public class QycGirlVideoMatchActivity extends BaseActivity implements LiveStreamManager.StreamCallback {

    private ViewGroup previewParent;
    private View startLayout;
    private TextView startButton;
    private TextView tipsText;
    private boolean matching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_video_match);
        previewParent = findViewById(ViewIds.activity_girl_video_match_preview_parent);
        startLayout = findViewById(ViewIds.activity_girl_video_match_window);
        startButton = findViewById(ViewIds.activity_girl_video_match_start);
        tipsText = findViewById(ViewIds.activity_girl_video_match_tips);

        LiveStreamManager manager = LiveStreamManager.getInstance();
        boolean fromWindow = getIntent().getBooleanExtra("from_window", false);
        if (!fromWindow || manager.getGlView() == null) {
            manager.initStreaming();
        }
        matching = manager.isStreaming();
        manager.setCallback(this);
        attachPreview(manager.getGlView());

        startButton.setOnClickListener(v -> startMatch());
        findViewById(ViewIds.activity_girl_video_match_start_close).setOnClickListener(v -> {
            stopMatch();
            finish();
        });
        findViewById(ViewIds.activity_girl_video_match_beauty).setOnClickListener(v ->
                LiveStreamManager.getInstance().showBeautyPanel(previewParent));
        findViewById(ViewIds.activity_girl_video_match_help).setOnClickListener(v -> new GirlVideoMatchTipsDialog(this).show());
        showMatching(matching);
    }

    private void attachPreview(GLSurfaceView glView) {
        if (glView == null) {
            return;
        }
        if (glView.getParent() instanceof ViewGroup) {
            ((ViewGroup) glView.getParent()).removeView(glView);
        }
        previewParent.addView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showMatching(boolean on) {
        startLayout.setVisibility(on ? View.GONE : View.VISIBLE);
        tipsText.setText(on ? "正在为你匹配..." : "开启后将为你匹配视频聊天");
    }

    /** Asks for the push address, then goes on air; the result comes back as a StreamCallback. */
    private void startMatch() {
        if (matching) {
            return;
        }
        // Matching from the tap on, so a second tap asks no second time; a failure or stopMatch
        // ends it, and an answer that comes after that or after the screen is left starts nothing.
        matching = true;
        SignedApi.post(ServerUrls.getApiUrl("/live/videopa/up_wheat"), ChatUtils.getAuthParams(),
                new JsonHttpResponseHandler(AnchorLiveResponse.class) {
                    @Override
                    public void onSuccess(HttpBaseResponse response) {
                        if (!matching || isFinishing()) {
                            return;
                        }
                        AnchorLiveResponse.AnchorLive data = response.getResult() == 1 ? ((AnchorLiveResponse) response).getData() : null;
                        if (data == null || data.getRtmp() == null) {
                            matching = false;
                            ChatUtils.showToast(response.getMsg());
                            return;
                        }
                        if (!LiveStreamManager.getInstance().startPushAsync(data.getRtmp())) {
                            matching = false;
                            ChatUtils.showToast("摄像头尚未准备好，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        matching = false;
                        ChatUtils.showNetworkUnstableToast();
                    }
                });
    }

    /** Off air (the server is told by the manager); the camera preview stays. */
    public void stopMatch() {
        matching = false;
        LiveStreamManager.getInstance().stopLiveMatch(false);
        if (!isFinishing()) {
            showMatching(false);
        }
    }

    @Override
    public void onStartSucceeded() {
        runOnUiThread(() -> {
            matching = true;
            showMatching(true);
        });
    }

    @Override
    public void onStartFailed() {
        runOnUiThread(() -> {
            matching = false;
            showMatching(false);
            ChatUtils.showToast("开启匹配失败");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LiveStreamManager.getInstance().resumeStream();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveStreamManager.getInstance().pauseStream();
    }

    @Override
    protected void onDestroy() {
        LiveStreamManager manager = LiveStreamManager.getInstance();
        previewParent.removeAllViews();
        if (matching && manager.isStreaming()) {
            // still on air: the stream goes on in the floating window
            manager.showFloatingWindow();
        } else {
            manager.stopLiveMatch(true);
        }
        super.onDestroy();
    }
}
