package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Clips a picked picture to a square (the frame over the middle of the picture). Takes the
 * picture's file as the "path" extra; answers RESULT_OK with the clipped file's "path", or no
 * data when the user backs out (AvatarUploader and PhotoPicker stop their chain there).
 */
public class QycPhotoClipActivity extends BaseActivity {

    /** Longest side the picture is decoded at; the clip is never larger. */
    private static final int MAX_SIDE = 1080;

    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_clip);
        ((TextView) findViewById(ViewIds.clip_title)).setText("裁剪");
        findViewById(ViewIds.top_back).setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> finish()));
        TextView done = findViewById(ViewIds.top_right_text);
        done.setText("完成");
        done.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> clip()));

        String path = getIntent().getStringExtra("path");
        bitmap = TextUtils.isEmpty(path) ? null : decode(path);
        if (bitmap == null) {
            ChatUtils.showToast("图片加载失败");
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.clip_image)).setImageBitmap(bitmap);
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decodeFile(path, options);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    /** Cuts the middle square out of the picture, writes it as JPEG and answers its path. */
    private void clip() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File dir = new File(AppContext.getContext().getCacheDir(), "clip_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            ChatUtils.showToast("图片保存失败");
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", out.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
