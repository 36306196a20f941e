// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ui.imageview.BaseZoomableImageView;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;

/**
 * Shows the picture at "ImageFilePath" with send and cancel. Send answers RESULT_OK with the
 * same extras ("ImageFilePath", "OrigImageFilePath") and "is_original" false.
 */
public class PreviewImageFromCameraActivity extends Activity {
    public static final String EXTRA_IMAGE_FILE_PATH = "ImageFilePath";
    public static final String EXTRA_ORIG_IMAGE_FILE_PATH = "OrigImageFilePath";
    public static final String EXTRA_IS_ORIGINAL = "is_original";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        BaseZoomableImageView image = new BaseZoomableImageView(this);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        Button send = new Button(this);
        send.setText("发送");
        bar.addView(cancel);
        bar.addView(send);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        final String path = getIntent().getStringExtra(EXTRA_IMAGE_FILE_PATH);
        if (path != null) {
            image.setImageBitmap(BitmapDecoder.decodeSampledForDisplay(path));
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra(EXTRA_IMAGE_FILE_PATH, path);
                result.putExtra(EXTRA_ORIG_IMAGE_FILE_PATH, getIntent().getStringExtra(EXTRA_ORIG_IMAGE_FILE_PATH));
                result.putExtra(EXTRA_IS_ORIGINAL, false);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
