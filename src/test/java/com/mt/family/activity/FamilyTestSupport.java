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

    static int id(String name) {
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
