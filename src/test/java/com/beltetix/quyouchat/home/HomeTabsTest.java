/*
 * Drives the home activity under Robolectric against a local HTTP server that starts once for the
 * class. The tests check that the bottom tabs follow the server's home_tabs list and that tab taps
 * move the view pager. They also check that the square tab lists a seeded moment and that the
 * message tab's search mode comes and goes. Two helpers open the screen: boot starts only the app
 * core, and home then opens the main activity on an optional tab. shown lays out and draws the
 * window so lists bind their rows, then texts collects what is visible. Server state is shared
 * across tests, so the test that edits home_tabs puts it back in a finally block.
 */
package com.beltetix.quyouchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.HomeRoutes;
import localserver.LocalServer;

/**
 * The home shell (QycMainActivity with its bottom tabs) against the backend stand-in: the tabs
 * shown follow those the backend lists at sign-in (initCfg's new_icon) and a tap switches the page; the square tab lists the
 * recommended moments (/feed/dynamic/recommend).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Views are looked up by resource name through getIdentifier under this package, so the
     * helpers need no generated R class.
     */
    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once before any test here; every test then reads or edits the state of the same running
     * server.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /**
     * Starts the app core on a fresh AppBoot without opening any screen; home builds the main
     * activity on top of it.
     */
    private static AppBoot boot() {
        AppBoot boot = new AppBoot();
        boot.startCore();
        return boot;
    }

    /**
     * Opens the main activity on the given tab extra (null keeps the activity's default), then
     * runs the app in 3-second slices. It stops the first time runFor answers null and runs at
     * most six slices, so 18 s of app time at most.
     */
    private static Activity home(AppBoot boot, String tab) {
        Intent intent = new Intent(boot.app(), QycMainActivity.class);
        if (tab != null) intent.putExtra("tab", tab);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the app is run.
        Activity main = Robolectric.buildActivity(QycMainActivity.class, intent).setup().get();
        for (int i = 0; i < 6; i++) {
            if (boot.runFor(Duration.ofSeconds(3)) == null) break;
        }
        return main;
    }

    private static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", PKG));
    }

    /**
     * Lays the screen out on the phone's screen (lists bind their rows only when laid out), draws it
     * (a pager's swipe moves on as it draws) and lets it settle.
     */
    static List<String> shown(AppBoot boot, Activity a) {
        // Four rounds, each running the app for a second and sleeping 300 ms of real time. Each
        // round then measures, lays out and draws the whole window and idles the main looper. Rows
        // bound in one round are laid out and drawn in the next.
        for (int i = 0; i < 4; i++) {
            boot.runFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the round still carries
                // on.
                Thread.currentThread().interrupt();
            }
            View decor = a.getWindow().getDecorView();
            android.util.DisplayMetrics screen = a.getResources().getDisplayMetrics();
            // EXACTLY at the display's size makes the decor fill the whole screen whatever size
            // the window had before.
            decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
            // Draws onto an offscreen ARGB bitmap of screen size; nothing is shown, but views that
            // move on during draw get to do so.
            decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, android.graphics.Bitmap.Config.ARGB_8888)));
            // Runs the tasks posted to the main looper by the layout and draw just done.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return texts(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Walks the tree depth first in child order and skips the whole subtree of any view that is
     * INVISIBLE or GONE. It appends the text of each visible TextView with a non-empty text, which
     * includes buttons and edit fields, since they are TextViews.
     */
    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void shellShowsTabsByKeywordsAndSwitches() throws Exception {
        // LocalServer.list answers the list held in the server's state, so removing from it
        // changes what the server answers at sign-in.
        List<String> tabs = LocalServer.list("home_tabs");
        tabs.remove("news"); // the operator turns the news tab off
        AppBoot boot = new AppBoot();
        Activity main;
        try {
            // Signs in as a guest while news is absent from the list, so the tabs are built
            // without it.
            main = boot.guestHome();
        } finally {
            // Puts news back at index 3 even if sign-in throws, so later tests see the list they
            // expect.
            tabs.add(3, "news");
        }
        assertEquals(View.VISIBLE, view(main, "home_bottom_live").getVisibility());
        assertEquals("the news tab is not listed", View.GONE, view(main, "home_bottom_msg").getVisibility());
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view(main, "vp_tab_widget");
        // Pages run live (0), find (1), square (2), as the later taps on square and live show.
        assertEquals("find is selected first", 1, pager.getCurrentItem());
        view(main, "home_bottom_square").performClick();
        // Lets the click's page change settle before the index is read.
        boot.runFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        view(main, "home_bottom_live").performClick();
        boot.runFor(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void squareShowsRecommendedMoments() throws Exception {
        // Seeds one user and two moments; only d8201's text is checked in the square list.
        HomeRoutes.addUser("8201", "晨跑的阿杰", 1, "上海");
        HomeRoutes.addDynamic("d8201", "8201", "晨跑的阿杰", "今天跑了十公里");
        HomeRoutes.addDynamic("d8202", "8202", "路人", "随便说说");
        AppBoot boot = boot();
        // The "square" tab extra opens the home directly on the square page.
        Activity main = home(boot, "square");
        // Without the layout in shown the recommend list would hold no bound rows and the text
        // would not be found.
        List<String> shown = shown(boot, main);
        assertTrue(shown.toString(), shown.contains("今天跑了十公里"));
    }

    /**
     * The search field is entered by a real touch, not performClick, which is why the screen is
     * drawn in native graphics mode.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, as the start command: in touch mode
    public void messageTabOpensOnItsListAndCancelLeavesSearch() throws Exception {
        AppBoot boot = new AppBoot();
        Activity main = boot.guestHome();
        // The msg button opens the message page; its list must be visible and the search cancel
        // hidden before the search starts.
        view(main, "home_bottom_msg").performClick();
        boot.runFor(Duration.ofSeconds(2));
        View list = view(main, "fragment_msg_msg_list");
        assertTrue("the message tab opens on its list", list.isShown());
        assertTrue("not in search mode", !view(main, "fragment_msg_search_cancel").isShown());

        // A tap in the search box goes into search mode; 取消 brings the list back.
        View search = view(main, "fragment_msg_search_et");
        long t = android.os.SystemClock.uptimeMillis();
        // Sends a down and an up 50 ms apart at (5,5) inside the field, so listeners that react to
        // touch events run, not only click listeners.
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // Gives the switch to search mode a second to hide the list.
        boot.runFor(Duration.ofSeconds(1));
        assertTrue("searching hides the list", !list.isShown());
        Thread.sleep(600); // past the app's shared tap throttle
        view(main, "fragment_msg_search_cancel").performClick();
        boot.runFor(Duration.ofSeconds(1));
        assertTrue("取消 shows the list again", list.isShown());
    }
}
