/*
 * Lets the anchor replace the live cover. The screen shows the current cover and its review state
 * from the extras. PhotoPicker then runs onPicked, upload and onUploaded in turn, and saveCover
 * posts the uploaded URL to /live/anchor/setcover with the current room mode. On result 1 the new
 * URL and state 0 go back through setResult and the screen finishes. The progress dialog that
 * loading() opens on a pick is closed on each outcome: an upload error, a network failure or any
 * server reply.
 */
package com.beltetix.quyouchat.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.live.view.LiveCoverDialog;
import com.beltetix.quyouchat.media.upload.PhotoPicker;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/**
 * The anchor's live cover before going live (QycRoomStartLiveActivity, request 10055): shows the
 * cover of the current mode (extras live_cover_url, live_cover_state), picks, clips and uploads a
 * new one through PhotoPicker, stores it for the room, and returns live_cover_path and
 * live_cover_state (0: the new cover waits for review).
 */
public class QycReplaceLiveCoverActivity extends BaseActivity implements View.OnClickListener {

    private ImageView coverView;
    private TextView stateView;
    private PhotoPicker photoPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_live_cover);
        TextView titleView = findViewById(ViewIds.top_title);
        titleView.setText("更换封面");
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        coverView = findViewById(R.id.replace_live_cover_img);
        stateView = findViewById(R.id.replace_live_cover_state);
        findViewById(R.id.replace_live_cover_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        String url = getIntent().getStringExtra("live_cover_url");
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.loadImageWithoutPlaceholder(coverView, url);
        }
        // A missing extra reads as -1; only state 0 shows the 审核中 label, and every other value
        // hides it.
        showState(getIntent().getIntExtra("live_cover_state", -1));

        // The callbacks refer back to the photoPicker field; it is assigned here in onCreate, and
        // picking only starts later from the button.
        photoPicker = new PhotoPicker(new UploadCallbackAdapter() {
            @Override
            public void onPicked(String filePath) {
                // An empty path ends here, before any preview or progress dialog.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                // The local file is shown as the cover at once, before the upload has finished.
                GlideImageLoader.loadImageWithoutPlaceholder(coverView, filePath);
                loading();
                photoPicker.upload(filePath);
            }

            @Override
            public void onUploaded(String url) {
                saveCover(url);
            }

            @Override
            public void onError() {
                dismissProgressDialog();
            }
        });

        // The cover rules are shown until the anchor ticks "don't show again" (LiveCoverDialog).
        if (!(Boolean) AppConfig.getInstance().getPrefs().get("live_cover", false)) {
            new LiveCoverDialog(this).show();
        }
    }

    private void showState(int state) {
        if (state == 0) {
            stateView.setText("审核中");
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the upload has finished; url is the uploaded location, not the local file.
     */
    private void saveCover(String url) {
        HashMap<String, String> map = ChatUtils.getAuthParams();
        map.put("cover", url);
        // "1" stores the cover for video mode and "2" for the other mode, so the cover belongs to
        // the mode the room is in now.
        map.put("type", RoomManager.getInstance().isVideoMode() ? "1" : "2");
        SignedApi.post(ServerUrls.getApiUrl("/live/anchor/setcover"), map, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // Only result 1 counts as saved. Any other result shows the server's message and
                // keeps the screen open so the anchor can pick again.
                if (response.getResult() == 1) {
                    Intent data = new Intent();
                    // The caller gets the uploaded URL, not the local file path that was
                    // previewed.
                    data.putExtra("live_cover_path", url);
                    // A newly set cover always goes back as 0, the same value showState displays
                    // as 审核中.
                    data.putExtra("live_cover_state", 0);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.top_back) {
            finish();
        } else if (view.getId() == R.id.replace_live_cover_btn) {
            // showPreview starts the pick; its results come back through onActivityResult.
            photoPicker.showPreview(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the picker, so a cancelled pick or clip is dropped without
        // touching it.
        if (resultCode == RESULT_OK) {
            photoPicker.onActivityResult(this, requestCode, data);
        }
    }
}
