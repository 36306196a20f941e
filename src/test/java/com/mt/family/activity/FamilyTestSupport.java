package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.start.AppBoot;

import java.util.Map;

import localserver.FamilyRoutes;
import localserver.LocalServer;

/** Shared steps of the family tests: a guest signs in through the login screen; backend state. */
public final class FamilyTestSupport {

    static final String PKG = "com.beltetix.quyouchat";

    private FamilyTestSupport() {
    }

    public static int id(String name) {
        return RuntimeEnvironmentHolder.app().getResources().getIdentifier(name, "id", PKG);
    }

    /** Launches the app, gives consent, signs in as a guest from the login chooser; the uid. */
    static String signInAsGuest(AppBoot boot) {
        routeFromThisApp();
        // Signed in by an earlier test of the class (the session outlives it): the launcher would
        // go straight to the home screen, another part's.
        if (AppConfig.getInstance().getUid() != 0) return me();
        boot.launch();
        Activity login = boot.agreeToConsent();
        assertEquals(PKG + ".login.activity.QycLoginActivity", login.getClass().getName());
        login.findViewById(id("activity_login_btn_guest")).performClick();
        // Signed in, the app starts its home screen (another part's); the family screens are
        // opened from here instead.
        android.content.Intent next = boot.runFor(java.time.Duration.ofSeconds(8));
        assertNotNull("the guest login finishes", next);
        assertNotNull(AppConfig.getInstance().getToken());
        return me();
    }

    /** The signed-in user's uid. */
    static String me() {
        return String.valueOf(AppConfig.getInstance().getUid());
    }

    /** Signs in as a guest (signInAsGuest) who then heads a new family of that name: its gid. */
    static String headOfNewFamily(AppBoot boot, String name) {
        return FamilyRoutes.createFamily(signInAsGuest(boot), name, "");
    }

    /**
     * A new guest (the login chooser's 游客) creates a family of that name from home: the 消息 tab's
     * family row opens the plaza, whose 创建家族 leads through the agreement to the create screen
     * (the picker answers the avatar, family.jpg in the cache); once created, the app opens the
     * family's chat, answered here.
     */
    public static Activity chatOfNewFamily(AppBoot boot, String name) throws java.io.IOException {
        routeFromThisApp();
        Activity home = boot.guestHome();
        home.findViewById(id("home_bottom_msg")).performClick();
        boot.runUntil(() -> viewWithText(home.getWindow().getDecorView(), "家族群聊") != null);
        View row = viewWithText(home.getWindow().getDecorView(), "家族群聊");
        assertNotNull("the message list has the family row", row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity plaza = boot.settle();
        assertEquals(FamilySpaceActivity.class, plaza.getClass());

        plaza.findViewById(id("family_space_create")).performClick();
        Activity create = boot.settle();
        Dialog agreement = dialog(app.family.dialog.AgreementDialog.class);
        if (agreement != null) {
            // The first time (the device keeps the answer): read to the bottom, then accepted.
            agreement.findViewById(id("dialog_user_webview")).scrollTo(0, 1);
            agreement.findViewById(id("dialog_user_yes")).performClick();
            create = boot.settle();
        }
        assertEquals(FamilyCreateActivity.class, create.getClass());
        org.robolectric.Shadows.shadowOf(boot.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        create.findViewById(id("activity_family_create_img")).performClick();
        android.content.Intent picker = boot.runFor(java.time.Duration.ofSeconds(5));
        assertNotNull("the image picker opens", picker);
        java.io.File image = new java.io.File(create.getCacheDir(), "family.jpg");
        org.robolectric.Shadows.shadowOf(create).receiveResult(picker, Activity.RESULT_OK, pickerAnswer(image));
        ((android.widget.EditText) create.findViewById(id("activity_family_create_name"))).setText(name);
        create.findViewById(id("activity_family_create_create")).performClick();
        Activity chat = boot.settle();
        assertEquals("the new family's chat opens", FamilyMessageActivity.class, chat.getClass());
        return chat;
    }

    /** What another user's phone sends to the backend (a form post). */
    static void otherPhonePosts(String path, String form) throws Exception {
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(LocalServer.baseUrl() + path))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(java.net.http.HttpRequest.BodyPublishers.ofString(form)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
    }

    /** The family the chat is of (its familyId extra). */
    static String gidOf(Activity chat) {
        return chat.getIntent().getStringExtra("familyId");
    }

    /** The backend's families: gid -> family. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> families() {
        return (Map<String, Map<String, Object>>) LocalServer.state.get("families");
    }

    static Map<String, Object> family(String gid) {
        return families() == null ? null : families().get(gid);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> part(String gid, String name) {
        return (Map<String, Map<String, Object>>) family(gid).get(name);
    }

    /** The image picker's answer (PictureSelector's extra_result_media): one JPEG written there. */
    static android.content.Intent pickerAnswer(java.io.File image) throws java.io.IOException {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(image.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        return new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked);
    }

    /** The showing dialog of that class, or null. */
    static Dialog dialog(Class<?> cls) {
        Dialog found = null;
        for (Dialog d : AppBoot.shownDialogs()) {
            if (cls.isInstance(d)) found = d;
        }
        return found;
    }

    /**
     * ARouter is set up once per JVM, with the Application of the class's first test: routes
     * started without a context go to this test's Application instead, as in a fresh process.
     */
    public static void routeFromThisApp() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            if (context.get(null) != null) context.set(null, RuntimeEnvironmentHolder.app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown text view holding the text, or null. */
    public static View viewWithText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = viewWithText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The first shown list holding rows, or null. */
    static androidx.recyclerview.widget.RecyclerView firstList(View v) {
        if (!v.isShown()) return null;
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((android.view.ViewGroup) v).getChildCount() > 0) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The texts shown in the view and its children. */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static final class RuntimeEnvironmentHolder {
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
