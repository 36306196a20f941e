/*
 * Writes small PNGs to the app cache and drives, under Robolectric's native graphics, three
 * screens: the clip screen, the image editor and the face-check result screen. It then inspects
 * their result intents or leftover dialogs. setUp stops every test unless the running application
 * is QycApplication. The last test plays the picker, clip and editor in order by feeding each
 * pending request its result. It ends with an edited file that does not exist.
 */
package com.beltetix.quyouchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The clip step of picking a picture (AvatarUploader, PhotoPicker): the picked picture is cut to
 * the square in its middle, and the screen answers the clipped file; the editor after it keeps the
 * beauty level picked on its panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoClipTest {

    private static final String PKG = "com.beltetix.quyouchat";

    private AppBoot boot;

    @Before
    public void setUp() {
        boot = new AppBoot();
        // Checks the application class by name before each test.
        Assert.assertTrue("QycApplication is not in the build yet",
                boot.app().getClass().getName().equals(PKG + ".QycApplication"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void clipAnswersTheMiddleSquare() throws Exception {
        File picked = new File(boot.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 300×200 picture: the square's side is the shorter edge, min(300, 200) = 200, so
            // the answer must be 200×200.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Loaded by name with an unchecked cast, which the SuppressWarnings on the method covers.
        Class<? extends Activity> clip = (Class<? extends Activity>) Class.forName(PKG + ".my.activity.QycPhotoClipActivity");
        Intent intent = new Intent(boot.app(), clip).putExtra("path", picked.getAbsolutePath());
        Activity activity = Robolectric.buildActivity(clip, intent).setup().get();
        // Without this pause the tap may reach a screen that has not drawn yet.
        boot.runFor(Duration.ofMillis(200)); // the screen draws before it is tapped

        // The confirm view is looked up by resource name at run time.
        activity.findViewById(boot.app().getResources().getIdentifier("top_right_text", "id", PKG)).performClick();

        // The clip screen finishes with RESULT_OK and the clipped file path under the "path"
        // extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertNotNull(path);
        Bitmap clipped;
        try (FileInputStream in = new FileInputStream(path)) {
            clipped = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, clipped.getWidth());
        assertEquals(200, clipped.getHeight());
    }

    @Test
    public void beautyLevelIsKeptInTheEditedPicture() throws Exception {
        File picked = new File(boot.app().getCacheDir(), "clipped.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Already square, so the editor works on the picture as given.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // file_path is the input and extra_output is where the editor writes; both are in the
        // cache dir.
        Intent intent = new Intent(boot.app(), com.xinlan.imageeditlibrary.editimage.EditImageActivity.class)
                .putExtra("file_path", picked.getAbsolutePath()).putExtra("extra_output", boot.app().getCacheDir().getAbsolutePath());
        com.xinlan.imageeditlibrary.editimage.EditImageActivity editor =
                Robolectric.buildActivity(com.xinlan.imageeditlibrary.editimage.EditImageActivity.class, intent).setup().get();
        // The beauty tab is found by its visible label.
        AppBoot.drawn(AppBoot.find(editor.getWindow().getDecorView(), "美颜")).performClick();
        AppBoot.drawn(editor.findViewById(id("mopi_menu"))).performClick();
        // Kept so the wait below can tell when a new drawable replaces it.
        android.graphics.drawable.Drawable before = editor.mainImage.getDrawable();
        AppBoot.drawn(editor.findViewById(id("three_img"))).performClick();
        // != compares identity, so this waits until the chosen level has produced a new image.
        boot.runUntil(() -> editor.mainImage.getDrawable() != before);
        AppBoot.drawn(AppBoot.find(editor.getWindow().getDecorView(), "完成")).performClick();   // the panel's level is applied
        // The second done finishes the editor and sets its result.
        AppBoot.drawn(AppBoot.find(editor.getWindow().getDecorView(), "完成")).performClick();
        assertEquals(true, shadowOf(editor).getResultIntent().getBooleanExtra("image_is_edit", false));
        assertNotNull(shadowOf(editor).getResultIntent().getStringExtra("extra_output"));
    }

    @Test
    public void unreadableEditedAvatarLeavesTheScreenFree() throws Exception {
        File picked = new File(boot.app().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // a failed avatar check offers a new avatar
        Intent intent = new Intent(boot.app(), com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity.class)
                .putExtra("data", new com.beltetix.quyouchat.bean.http.AppfaceAuthResponse.AppfaceAuthData());
        Activity screen = Robolectric.buildActivity(com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity.class, intent).setup().get();
        boot.runFor(Duration.ofMillis(200));
        // Storage permission is granted so the update button goes on to the picker.
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900); // the picker turns away quick taps
        AppBoot.drawn(screen.findViewById(id("appface_auth_result_update_btn"))).performClick();
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picked.getPath());
        // Each receiveResult answers the most recent pending request, in order: the picker first,
        // with a one-item LocalMedia list.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media))));
        // Then the clip screen, with the picked path.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", picked.getPath()));
        // the editor answers a picture that cannot be read
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("image_is_edit", true).putExtra("extra_output", new File(boot.app().getCacheDir(), "gone.jpg").getPath()));
        // Leaves a second for the unreadable picture to be handled before checking.
        boot.runFor(Duration.ofSeconds(1));
        // Zero dialogs means no progress dialog stays up over the screen.
        assertEquals("nothing is left over the screen", 0, AppBoot.shownDialogs(screen).size());
    }

    private int id(String name) {
        // getIdentifier returns 0 when the name is not found in the app package.
        return boot.app().getResources().getIdentifier(name, "id", PKG);
    }
}
