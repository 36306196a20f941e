/*
 * Runs a liveness check on the front camera and hands the captured face image to a subclass.
 * onCreate sets the layout, lets the subclass read its intent and wires camera frames to a worker
 * thread. It then starts detection only if the view model reports a valid license and an
 * initialized SDK. Each preview frame is posted to the worker thread for processFrame once the
 * detector exists and 1.5 seconds have passed since view setup. The detector reports prompts and
 * results through a listener that updates the text and background on the UI thread. A finished
 * result with an image path shows progress and calls onFaceImageReady, which subclasses implement.
 */
package com.beltetix.quyouchat.livedetection.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.facedetect.detector.LivenessDetector;
import com.beltetix.quyouchat.facedetect.thread.WorkThread;
import com.beltetix.quyouchat.facedetect.ui.viewmodel.LivenessViewModel;
import com.beltetix.quyouchat.livedetection.camera.CameraHelper;
import com.beltetix.quyouchat.livedetection.camera.CameraSurfaceView;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.util.Random;

/**
 *
 * QNLiveDetectionBaseActivity。
 * 启动时check前置条件，之后启动活体检测线程进行活体检测。
 *
 */

public abstract class QNLiveDetectionBaseActivity extends BaseActivity
{
    private ImageView bgImage;
    private LivenessViewModel livenessViewModel;
    /**
     * Four action names; startLiveness picks one at random into currentAction.
     */
    private String[] actions = {"blink", "mouth", "shake", "nod"};
    /**
     * Static, so it holds the action last picked by any instance.
     */
    public static String currentAction;
    private LivenessDetector livenessDetector;
    private WorkThread workThread;
    /**
     * Set once at the end of initView and never updated, so it marks the start of the 1.5 second
     * window.
     */
    private long lastFrameTime = 0;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_live_detection_layout);
        livenessViewModel = ViewModelProviders.of(this).get(LivenessViewModel.class);
        // Runs before initView and the detector start, so subclass fields are set before
        // onFaceImageReady can be called.
        readIntent(getIntent());
        initView();
        checkPrerequisites();
    }
    
    protected abstract void readIntent(Intent intent);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detector exists only if checkPrerequisites passed.
        if (livenessDetector != null)
        {
            livenessDetector.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume stop and restart the camera preview; both do nothing while no camera is
        // open.
        CameraHelper.stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraHelper.startPreview();
    }

    private void checkPrerequisites()
    {
        // A failed check shows a toast and leaves livenessDetector null, so the preview callback
        // drops every frame and detection never starts.
        if (!livenessViewModel.isLicenseValid())
        {
            ChatUtils.showToast("授权失败，请检查文件");
            return;
        }
        if (!livenessViewModel.isSdkInitialized())
        {
            ChatUtils.showToast("人脸SDK初始化失败");
            return;
        }
        startLiveness();
    }

    private void startLiveness()
    {
        livenessDetector = LivenessDetector.getInstance();
        livenessDetector.setListener(new LivenessDetector.DetectorListener()
        {
            @Override
            public void onPrompt(String tip)
            {
                // Re-enables detection 800 ms after each prompt, so frames are processed again
                // only after that delay.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        livenessDetector.setDetecting(true);
                    }
                }, 800);

                // View updates go through runOnUiThread, so the views are touched only on the main
                // thread whatever thread the detector calls from.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        resultText.setTextColor(getResources().getColor(ColorRes.color_409eff));
                        bgImage.setImageResource(DrawableResources.live_detect_bg_blue);
                        resultText.setText(tip);
                    }
                });
            }

            @Override
            public void onResult(final boolean done, final String msg, final String path)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        resultText.setText(msg);
                        // A finished check turns the display blue and stops the preview, and a
                        // null path ends there with no upload. A failed check turns it red and
                        // leaves the preview running, so frames keep reaching the detector.
                        if (done)
                        {
                            resultText.setTextColor(getResources().getColor(ColorRes.color_409eff));
                            bgImage.setImageResource(DrawableResources.live_detect_bg_blue);
                            CameraHelper.stopPreview();
                            if (path != null)
                            {
                                // Shows progress before the subclass starts its upload; subclasses
                                // dismiss it in their upload callbacks.
                                loading();
                                onFaceImageReady(path);
                            }
                        }
                        else
                        {
                            resultText.setTextColor(getResources().getColor(ColorRes.color_ff5240));
                            bgImage.setImageResource(DrawableResources.live_detect_bg_red);
                        }
                    }
                });
            }
        });
        // nextInt(4) yields 0 to 3, one index for each entry in actions.
        currentAction = actions[new Random().nextInt(4)];
    }

    protected abstract void onFaceImageReady(String imageFilePath);

    private void initView()
    {
        View backBtn = findViewById(ViewIds.back_btn);
        backBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        }));
        bgImage = findViewById(ViewIds.image_bg);
        resultText = findViewById(ViewIds.text_result);
        CameraSurfaceView cameraSurfaceView = findViewById(ViewIds.surface_view);
        // Must run before the surface opens the camera, because CameraHelper.open applies the
        // orientation stored here.
        CameraHelper.computeDisplayOrientation(this);
        CameraHelper.setPreviewCallback(new Camera.PreviewCallback()
        {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera)
            {
                // skip frames during the first 1.5 seconds after the view is set up
                if (livenessDetector == null || System.currentTimeMillis() - lastFrameTime < 1500)
                {
                    return;
                }
                // Moves frame processing off the camera callback's thread onto the worker thread.
                workThread.getHandler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        livenessDetector.processFrame(data);
                    }
                });

            }
        });
        workThread = new WorkThread("UI_update");
        lastFrameTime = System.currentTimeMillis();
    }

}
