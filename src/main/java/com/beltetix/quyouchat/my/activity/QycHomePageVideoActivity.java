/*
 * Lets the user pick one video and preview it, then uploads it and submits the resulting url for
 * review. The pick result arrives in onActivityResult and stores videoPath, and upload refuses to
 * start without it. The FileUploader callback hands the uploaded url to submit, which posts
 * /live/approve/add. One progress dialog spans both steps: upload shows it, and it is dismissed on
 * upload failure or on either outcome of the post. The player is released in onDestroy.
 */
package com.beltetix.quyouchat.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.http.HomePageVideoResponse;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.videoplayer.view.EmptyControlVideo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 个人主页视频 (link "homepage_video", reached once /live/approve/get said yes): the user picks a
 * video, it is uploaded and sent for review (/live/approve/add). The extra "data" holds the
 * real-person state the server sent.
 */
public class QycHomePageVideoActivity extends BaseActivity {

    /**
     * This is the request code onActivityResult checks for the picker result; replies with any
     * other code are ignored.
     */
    private static final int PICK_VIDEO = 188;

    private TextView statusText;
    private EmptyControlVideo preview;
    /**
     * Null until a video is picked. A later pick replaces it, so only the last pick is uploaded.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_video);
        ((TextView) findViewById(R.id.top_title)).setText("主页视频");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        statusText = findViewById(R.id.home_page_video_status);
        preview = findViewById(R.id.home_page_video_player);
        HomePageVideoResponse.HomePageVideo data =
                (HomePageVideoResponse.HomePageVideo) getIntent().getSerializableExtra("data");
        // A missing extra or any value other than 2 gets the plain prompt. Only 2 adds the wording
        // about passed real-person verification.
        if (data != null && data.getRealpersonverify() == 2) {
            statusText.setText("已通过真人认证，上传一段视频展示在个人主页");
        } else {
            statusText.setText("上传一段视频展示在个人主页");
        }
        findViewById(R.id.home_page_video_pick).setOnClickListener(v -> MediaPickHelper.pickSingleVideo(this, null));
        findViewById(R.id.home_page_video_submit).setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or an empty selection leaves the previous videoPath and
        // preview untouched.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            if (picked != null && picked.size() > 0) {
                // Only the first picked item is used; any further items are ignored.
                videoPath = MediaPickHelper.getMediaPath(picked.get(0));
                // Points the preview at the picked file and starts playback so the user sees what
                // will be uploaded.
                preview.setUp(videoPath, false, "");
                preview.startPlayLogic();
            }
        }
    }

    private void upload() {
        if (videoPath == null) {
            ChatUtils.showToast("请先选择视频");
            return;
        }
        // The dialog shown here stays up through the upload and the post that follows; submit
        // makes no loading call of its own.
        loading();
        FileUploader uploader = new FileUploader(new UploadCallbackAdapter() {
            @Override
            public void onUploaded(String url) {
                submit(url);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                ChatUtils.showToast("上传失败");
            }
        });
        // The uploader is marked as a video upload before uploadFile starts it.
        uploader.setVideoType();
        uploader.uploadFile(videoPath);
    }

    private void submit(String url) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("video", url);
        SignedApi.post(ServerUrls.getApiUrl("/live/approve/add"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                // Success only updates the status text. The screen stays open and the picked video
                // remains, so submit can be pressed again.
                if (response.getResult() == 1) {
                    statusText.setText("视频已提交，等待审核");
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releasing the player before super.onDestroy stops playback tied to this screen.
        preview.release();
        super.onDestroy();
    }
}
