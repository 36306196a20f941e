// Stand-in for the image editor library com.xinlan.imageeditlibrary (siwangqishiq/ImageEditor-Android), under
// its own names; its BeautyFragment and R come from the app.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.xinlan.imageeditlibrary.editimage.beauty.BaseEditFragment;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: shows the image, offers the beauty panel, and answers with extras "file_path" (the
 * source), "extra_output" (the saved result), "image_is_edit" and "is_show" (pick another image).
 * start(activity, path, output, requestCode) starts it.
 */
public class EditImageActivity extends FragmentActivity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";
    public static final String IS_SHOW = "is_show";
    public static final int MODE_NONE = 0;
    public static final int MODE_BEAUTY = 7;

    public int mode = MODE_NONE;
    public Bitmap mainBitmap;
    public ImageViewTouch mainImage;

    private String filePath;
    private String outputPath;
    private boolean edited;
    private BaseEditFragment beautyFragment;
    private int panelId;

    public static void start(Activity context, String editImagePath, String outputPath, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(FILE_PATH, editImagePath);
        intent.putExtra(EXTRA_OUTPUT, outputPath);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra(FILE_PATH);
        outputPath = getIntent().getStringExtra(EXTRA_OUTPUT);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mainImage = new ImageViewTouch(this);
        root.addView(mainImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        FrameLayout panel = new FrameLayout(this);
        panelId = View.generateViewId();
        panel.setId(panelId);
        bottom.addView(panel);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xCC000000);
        bar.addView(button("重选", v -> repick()), weight());
        // Only the beauty panel is offered in this stub, while the library's editor also has
        // panels such as crop, rotate, filters, text and paint.
        bar.addView(button("美颜", v -> openBeauty()), weight());
        bar.addView(button("完成", v -> done()), weight());
        bottom.addView(bar);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(bottom, lp);
        setContentView(root);

        mainBitmap = load(filePath);
        if (mainBitmap != null) {
            mainImage.setImageBitmap(mainBitmap);
        }
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 36, 0, 36);
        t.setOnClickListener(listener);
        return t;
    }

    private Bitmap load(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        int max = Math.max(bounds.outWidth, bounds.outHeight);
        while (max / sample > 2048) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        opts.inMutable = true;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** Replaces the image being edited (a panel commits its result). */
    public void changeMainBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        mainBitmap = bitmap;
        mainImage.setImageBitmap(bitmap);
        edited = true;
    }

    private void openBeauty() {
        if (mainBitmap == null || beautyFragment != null) {
            return;
        }
        beautyFragment = newBeautyPanel();
        if (beautyFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().add(panelId, beautyFragment).commitNow();
        beautyFragment.showFitToScreen();
    }

    // The beauty panel (BeautyFragment) is built with the app's resources, so it is found by name.
    private static BaseEditFragment newBeautyPanel() {
        try {
            return (BaseEditFragment) Class.forName(
                    "com.xinlan.imageeditlibrary.editimage.beauty.BeautyFragment")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private void closeBeauty(boolean apply) {
        if (beautyFragment == null) {
            return;
        }
        if (apply) {
            beautyFragment.applyBeauty();
        } else {
            beautyFragment.resetBeauty();
        }
        getSupportFragmentManager().beginTransaction().remove(beautyFragment).commitNow();
        beautyFragment = null;
    }

    private void repick() {
        Intent data = new Intent();
        data.putExtra(FILE_PATH, filePath);
        data.putExtra(IMAGE_IS_EDIT, false);
        data.putExtra(IS_SHOW, true);
        setResult(RESULT_OK, data);
        finish();
    }

    private void done() {
        if (beautyFragment != null) {
            closeBeauty(true);
            return;
        }
        Intent data = new Intent();
        data.putExtra(FILE_PATH, filePath);
        if (edited && mainBitmap != null && outputPath != null) {
            File out = new File(outputPath);
            if (out.isDirectory()) {
                out = new File(out, System.currentTimeMillis() + ".jpg");
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                mainBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                data.putExtra(EXTRA_OUTPUT, out.getAbsolutePath());
                data.putExtra(IMAGE_IS_EDIT, true);
            } catch (IOException e) {
                data.putExtra(IMAGE_IS_EDIT, false);
            }
        } else {
            data.putExtra(IMAGE_IS_EDIT, false);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (beautyFragment != null) {
            closeBeauty(false);
            return;
        }
        super.onBackPressed();
    }
}
