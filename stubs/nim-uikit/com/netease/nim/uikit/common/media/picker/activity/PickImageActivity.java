// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets one picture from the system gallery (from = 1) or camera (from = 2) and answers with
 * "file_path" (the copy at outPath) and "from_local" (true for the gallery).
 */
public class PickImageActivity extends Activity {
    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;

    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_OUT_PATH = "file_path";
    private static final int REQUEST = 1;

    private int from;
    private String outPath;

    /**
     * This stub puts multiSelect, maxCount, supportOriginal, crop, outputX and outputY into the
     * intent but never reads them, so at most one uncropped picture comes back; the UIKit picker
     * uses these options for multiple selection and cropping.
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean supportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        intent.putExtra("multi_select", multiSelect);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("support_original", supportOriginal);
        intent.putExtra("crop", crop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL);
        outPath = getIntent().getStringExtra(EXTRA_OUT_PATH);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick;
        if (from == FROM_CAMERA) {
            // No output file is given to the camera here, so only the small bitmap that the
            // platform returns in the "data" extra is saved, unlike the UIKit, which has the
            // camera write the full picture to outPath.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(pick, REQUEST);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null) {
            path = from == FROM_CAMERA ? saveCameraPicture(data) : copyPicked(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("file_path", path);
            result.putExtra("from_local", from != FROM_CAMERA);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private File target() {
        if (outPath != null) {
            File f = new File(outPath);
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            return f;
        }
        return new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
    }

    private String saveCameraPicture(Intent data) {
        Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
        if (!(extra instanceof Bitmap)) {
            return null;
        }
        File f = target();
        try (OutputStream out = new FileOutputStream(f)) {
            ((Bitmap) extra).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return f.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private String copyPicked(Uri uri) {
        if (uri == null) {
            return null;
        }
        File f = target();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return f.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
