package com.beltetix.quyouchat.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import localserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does, with Robolectric as the host: the Application from the
 * manifest is already created by the runner; this opens the launcher activity (or a named screen),
 * follows the activities each screen starts, and reads what is on screen.
 */
public final class AppBoot {

    /** Backend stand-in (stubs/server); each part adds its paths in a localserver.*Routes class. */
    private static final String BACKEND_CLASS = "localserver.LocalServer";

    private static final int MAX_HOPS = 8;

    private final Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private Activity current;

    public AppBoot() {
        this.app = RuntimeEnvironment.getApplication();
        // Frames run as the looper's clock reaches them: a screen that keeps asking for frames
        // (a countdown, a marquee) does not push the app's clock, and its timers, ahead.
        ShadowChoreographer.setPaused(true);
        watchTaps();
    }

    private static final View.OnClickListener TAP_CHECK = AppBoot::checkTap;

    /**
     * Checks every tap of the running test (see checkTap). TapCheck calls this before each test,
     * also for the tests that make no AppBoot; Robolectric forgets the hook after each test.
     */
    public static void watchTaps() {
        ShadowView.removeGlobalPerformClickListener(TAP_CHECK);
        ShadowView.addGlobalPerformClickListener(TAP_CHECK);
    }

    /**
     * A tap that a test (or this class) makes must land where a person could tap: on a control
     * that is shown, has a width and a height, and lies in sight on its window. A click the app
     * makes itself is left alone.
     */
    private static void checkTap(View v) {
        if (!tappedByTest()) return;
        String problem = unseen(v);
        if (problem != null) throw new AssertionError("a tap on " + describe(v) + ", which " + problem);
    }

    /** A finger lands on no control under 8 dp on either side. */
    private static final float MIN_TAP_DP = 8;

    /** Why a person could not tap v now, or null when it is shown, big enough for a finger and in sight. */
    private static String unseen(View v) {
        float dp = v.getResources().getDisplayMetrics().density;
        return !v.isShown() ? "is not shown"
                : v.getWidth() < MIN_TAP_DP * dp || v.getHeight() < MIN_TAP_DP * dp
                        ? "is too small for a finger (" + v.getWidth() + "x" + v.getHeight() + " px)"
                : !v.getGlobalVisibleRect(new Rect()) ? "is out of sight" : null;
    }

    /**
     * Lets the screen, dialog or popup holding v draw its frames (at most 3 s of app time) until v
     * is in sight, as a person looks before tapping; answers v. A control the layout never shows
     * stays unseen, and the tap fails.
     */
    public static <T extends View> T drawn(T v) {
        for (int i = 0; i < 30 && unseen(v) != null; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return v;
    }

    /**
     * A finger's tap at the centre of a list's item (a grid's gift), sent to the list as a touch:
     * a list answers touches, not clicks. Fails, as a tap does, where a person could not tap.
     */
    public static void touchItem(View item) {
        String problem = unseen(drawn(item));
        if (problem != null) throw new AssertionError("a touch on " + describe(item) + ", which " + problem);
        touch((View) item.getParent(), item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    /** A finger's tap at (x, y) of v's own area (a link in a text), sent to v as a touch. */
    public static void touch(View v, float x, float y) {
        String problem = unseen(drawn(v));
        if (problem != null) throw new AssertionError("a touch on " + describe(v) + ", which " + problem);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + (action == android.view.MotionEvent.ACTION_UP ? 50 : 0), action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // a list answers a tap once its press shows
    }

    /** Seen (as {@link #seen}) and at least 8 dp on either side: a mark or word a person makes out. */
    public static boolean seenAtSize(View v) {
        return seen(v) && Math.min(v.getWidth(), v.getHeight()) >= MIN_TAP_DP * v.getResources().getDisplayMetrics().density;
    }

    /** Shown and laid out since its last change: what a person sees and can tap. */
    public static boolean seen(View v) {
        if (v == null || !v.isShown()) return false;
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isLayoutRequested()) return false;
        }
        return true;
    }

    /** Whether the performClick now running was called from a test class (one of target/test-classes). */
    private static boolean tappedByTest() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        int i = 0;
        while (i < stack.length && !stack[i].getMethodName().contains("performClick")) i++;
        while (i < stack.length && (stack[i].getMethodName().contains("performClick")
                || stack[i].getClassName().startsWith("org.robolectric.") || stack[i].getClassName().startsWith("java.lang.invoke.")
                || stack[i].getClassName().startsWith("jdk.internal."))) i++;
        if (i >= stack.length) return false;
        java.net.URL caller = AppBoot.class.getClassLoader().getResource(stack[i].getClassName().replace('.', '/') + ".class");
        return caller != null && caller.toString().contains("/test-classes/");
    }

    private static String describe(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = "#" + Integer.toHexString(v.getId());
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + (text == null || text.length() == 0 ? "" : " \"" + text + "\"");
    }

    /**
     * Starts the backend stand-in (once per JVM) and installs every part's routes (the static
     * install() of each localserver.*Routes class); returns its base URL, or null when the
     * stand-in is not in the build.
     */
    public static String startBackend() {
        try {
            Class<?> server = Class.forName(BACKEND_CLASS);
            Object url = server.getMethod("start").invoke(null);
            for (String name : routeClasses(server)) {
                try {
                    Method install = Class.forName(name).getDeclaredMethod("install");
                    install.setAccessible(true);
                    install.invoke(null);
                } catch (NoSuchMethodException e) {
                    // not a route set
                }
            }
            return url == null ? null : url.toString();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The localserver.*Routes classes beside the server class (a classes folder or a jar). */
    private static List<String> routeClasses(Class<?> server) {
        List<String> out = new ArrayList<>();
        java.net.URL here = server.getResource(server.getSimpleName() + ".class");
        if (here == null) return out;
        try {
            if ("file".equals(here.getProtocol())) {
                File dir = new File(here.toURI()).getParentFile();
                String[] names = dir.list();
                if (names != null) {
                    for (String n : names) {
                        if (n.endsWith("Routes.class")) out.add("localserver." + n.substring(0, n.length() - 6));
                    }
                }
            } else if ("jar".equals(here.getProtocol())) {
                java.net.JarURLConnection jar = (java.net.JarURLConnection) here.openConnection();
                java.util.Enumeration<java.util.jar.JarEntry> entries = jar.getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String n = entries.nextElement().getName();
                    if (n.startsWith("localserver/") && n.endsWith("Routes.class") && n.indexOf('$') < 0) {
                        out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (Exception e) {
            // no listing: only the defaults
        }
        java.util.Collections.sort(out);
        return out;
    }

    public Application app() {
        return app;
    }

    public Activity current() {
        return current;
    }

    /** The activity the manifest names for MAIN/LAUNCHER. */
    public ComponentName launcherComponent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> list = app.getPackageManager().queryIntentActivities(main, 0);
        if (list.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        ResolveInfo info = list.get(0);
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Opens the launcher activity as the home screen does and follows the screens it opens. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcherComponent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open(intent);
        return settle();
    }

    /**
     * Opens a screen by name: an activity class (full name, or a name relative to the app's
     * package), else a LinkRouter link key ("key" or "key:value") handled from the screen the
     * launcher reaches.
     */
    public Activity launch(String screen) {
        if (screen == null || screen.trim().isEmpty()) {
            return launch();
        }
        screen = screen.trim();
        Class<?> cls = activityClass(screen);
        if (cls != null) {
            open(new Intent(app, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return settle();
        }
        Activity from = launch();
        String link = screen;
        String value = "";
        int colon = screen.indexOf(':');
        if (colon > 0) {
            link = screen.substring(0, colon);
            value = screen.substring(colon + 1);
        }
        try {
            Class<?> router = Class.forName(app.getPackageName() + ".media.LinkRouter");
            router.getMethod("handleLink", WeakReference.class, String.class, String.class)
                    .invoke(null, new WeakReference<>(from), link, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no activity and no link named " + screen, e);
        }
        return settle();
    }

    private Class<?> activityClass(String name) {
        String[] tries = name.startsWith(".")
                ? new String[]{app.getPackageName() + name}
                : new String[]{name, app.getPackageName() + "." + name};
        List<String> names = new ArrayList<>(java.util.Arrays.asList(tries));
        try {
            // a simple name ("QycMainActivity") names the manifest's activity of that name
            android.content.pm.ActivityInfo[] declared = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities;
            if (declared != null && name.indexOf('.') < 0) {
                for (android.content.pm.ActivityInfo info : declared) {
                    if (info.name.endsWith("." + name)) names.add(0, info.name);
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // no package info: full names only
        }
        for (String n : names) {
            try {
                Class<?> c = Class.forName(n, false, app.getClassLoader());
                if (Activity.class.isAssignableFrom(c)) return c;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                // not a class name
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, app.getClassLoader());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            controllers.add(c);
            c.setup();
            current = c.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + intent.getComponent(), e);
        }
    }

    /**
     * Lets the main looper, timers and background work (HTTP to the backend stand-in) run, and
     * opens each activity the current screen starts, until nothing new is started.
     */
    public Activity settle() {
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            Intent next = runFor(Duration.ofSeconds(4));
            if (next == null) break;
            ComponentName cn = next.getComponent();
            if (cn == null || !app.getPackageName().equals(cn.getPackageName()) && activityClass(cn.getClassName()) == null) {
                System.out.println("[start] leaves the app: " + next);
                break;
            }
            open(next);
        }
        return current;
    }

    /** Runs the looper for about [d] of app time, giving background threads real time too. */
    public Intent runFor(Duration d) {
        long steps = Math.max(1, d.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            try {
                Thread.sleep(10);
                // A call on its way gets up to 2 s more real time, so a loaded machine answers in time.
                for (int wait = 0; wait < 200 && httpCallRunning(); wait++) Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** OkHttp names the thread that runs a call after its URL until the call is done. */
    private static boolean httpCallRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
        }
        return false;
    }

    /** Runs the app until [done] holds or 30 s of real time pass (background HTTP is slow on a loaded machine). */
    public void runUntil(java.util.function.BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < deadline) runFor(Duration.ofMillis(200));
    }

    /** Runs the app until it starts an activity or 30 s of real time pass; answers its intent, or null. */
    public Intent runUntilStarted() {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        Intent next = null;
        while (next == null && System.nanoTime() < deadline) next = runFor(Duration.ofMillis(200));
        return next;
    }

    /** Taps "agree" on the consent dialog the launcher shows and follows the screens that opens. */
    public Activity agreeToConsent() {
        for (Dialog d : shownDialogs()) {
            View agree = d.findViewById(app.getResources().getIdentifier("dialog_protocol_btn_agree", "id", app.getPackageName()));
            if (agree != null) agree.performClick();
        }
        return settle();
    }

    /**
     * Signs in as a guest from the login chooser (opened as the splash opens it for a signed-out
     * user) and follows the screens that opens: home.
     */
    public Activity guestHome() {
        tapGuest();
        return settle();
    }

    /** Signs in as a guest from the login chooser and answers the screen it starts next, not opened. */
    public Intent signInAsGuest() {
        tapGuest();
        return runUntilStarted();
    }

    private void tapGuest() {
        Activity chooser = launch(".login.activity.QycLoginActivity");
        chooser.findViewById(app.getResources().getIdentifier("activity_login_btn_guest", "id", app.getPackageName())).performClick();
    }

    private static int phones;

    /**
     * Signs up from the login chooser with a new phone (the code the backend texts it) and
     * completes the profile as a man or a woman born 2000-05-20; follows the screens that opens: home.
     */
    @SuppressWarnings("unchecked")
    public Activity signUp(boolean man) {
        String phone = String.format("1375500%04d", ++phones);
        Activity chooser = launch(".login.activity.QycLoginActivity");
        drawn(view(chooser, "login_phone_btn")).performClick();
        Activity login = settle();
        ((TextView) view(login, "activity_login_by_phone_et_input_phone")).setText(phone);
        drawn(view(login, "activity_login_by_phone_tv_code_tips")).performClick();
        java.util.function.Supplier<String> code = () -> ((java.util.Map<String, String>) LocalServer.state
                .getOrDefault("sms_codes", java.util.Collections.emptyMap())).get(phone);
        runUntil(() -> code.get() != null);
        ((TextView) view(login, "activity_login_by_phone_et_input_code")).setText(code.get());
        drawn(view(login, "activity_login_by_phone_commit")).performClick();
        Activity profile = settle();
        drawn(view(profile, man ? "perfect_data_boy_layout" : "perfect_data_girl_layout")).performClick();
        drawn(view(profile, "perfect_data_birthday_layout")).performClick();
        List<Dialog> dialogs = shownDialogs();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialogs.get(dialogs.size() - 1);
        picker.updateDate(2000, 4, 20);
        drawn(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        TextView commit = view(profile, "perfect_data_commit");
        runUntil(() -> "提交".equals(commit.getText().toString()));
        drawn(commit).performClick();
        return settle();
    }

    private <T extends View> T view(Activity a, String id) {
        return a.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
    }

    /**
     * What the app's core start-up task does first: the router (which reads the app's version
     * name, left out of the test manifest) and the sign-in state.
     */
    public void startCore() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ARouter.init(app);
        LoginManager.getInstance().init(app, 1);
    }

    /**
     * From [home], opens the live tab and taps the row of [nickname]'s room, as a viewer enters a
     * room; answers the room once it is entered on the server.
     */
    public QycRoomPlayerActivity enterLiveRoom(Activity home, String nickname) {
        home.findViewById(app.getResources().getIdentifier("home_bottom_live", "id", app.getPackageName())).performClick();
        View[] row = new View[1];
        runUntil(() -> (row[0] = rowOf(home.getWindow().getDecorView(), nickname)) != null);
        if (row[0] == null) throw new IllegalStateException("the live tab lists no room of " + nickname);
        Object entered = LocalServer.lastRequest("/live/room/user_chatroom_info");
        row[0].performClick();
        Intent next = runUntilStarted();
        if (next == null) throw new IllegalStateException("a tap on the row of " + nickname + " opened no room");
        QycRoomPlayerActivity room = (QycRoomPlayerActivity) open(next);
        runUntil(() -> LocalServer.lastRequest("/live/room/user_chatroom_info") != entered);
        return room;
    }

    /** The list row under v that shows [text], as the screen has laid it out (lists bind their rows only then). */
    private static View rowOf(View v, String text) {
        View found = find(v, text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        return found;
    }

    /** The view under v that is shown and shows [text], or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The dialogs showing now, oldest first. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.add(d);
        }
        return out;
    }

    /** The dialogs showing now over [activity] (not those of the screens beneath it), oldest first. */
    public static List<Dialog> shownDialogs(Activity activity) {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : shownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (c == activity) out.add(d);
        }
        return out;
    }

    /** The texts visible on the current screen: the activity, then each dialog showing over it. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current != null) collect(current.getWindow().getDecorView(), out);
        for (Dialog d : shownDialogs(current)) {
            if (d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            } else {
                CharSequence h = ((TextView) v).getHint();
                if (h != null && h.toString().trim().length() > 0) out.add("(" + h.toString().trim() + ")");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The texts of every text view under v, shown or not. */
    public static List<String> allTexts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Draws the current screen (activity, then the dialogs showing over it, centred) into a PNG. */
    public File screenshot(File file) throws IOException {
        View decor = current.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w <= 0 || h <= 0) {
            w = app.getResources().getDisplayMetrics().widthPixels;
            h = app.getResources().getDisplayMetrics().heightPixels;
            layout(decor, w, h, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog d : shownDialogs(current)) {
            if (d.getWindow() == null) continue;
            View dv = d.getWindow().getDecorView();
            if (dv.getWidth() <= 0 || dv.getHeight() <= 0) layout(dv, w, h, false);
            canvas.drawColor(0x99000000);
            int save = canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void layout(View v, int w, int h, boolean exact) {
        int mode = exact ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
