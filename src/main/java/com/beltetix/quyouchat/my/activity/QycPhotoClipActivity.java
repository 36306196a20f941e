package com.beltetix.quyouchat.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.util2.ChatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 裁剪照片: shows the picture at the extra "path" and, on confirm, cuts the largest centred square
 * out of it (at most 1080 px a side), saves it as a JPEG and returns its path in the result extra
 * "path". Cancel returns no result.
 */
public class QycPhotoClipActivity extends BaseActivity {

    private static final int MAX_SIDE = 1080;

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_clip);
        ((TextView) findViewById(R.id.top_title)).setText("裁剪照片");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.photo_clip_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.photo_clip_confirm).setOnClickListener(v -> clip());
        source = decode(getIntent().getStringExtra("path"));
        if (source == null) {
            ChatUtils.showToast("图片无法打开");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.photo_clip_image)).setImageBitmap(source);
    }

    /** Decodes the picture, scaled down by powers of two while its shorter side exceeds MAX_SIDE. */
    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void clip() {
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        if (side > MAX_SIDE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true);
        }
        File out = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            Logger.getInstance().logException(e);
            ChatUtils.showToast("保存失败");
            return;
        }
        Intent result = new Intent();
        result.putExtra("path", out.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }
}
