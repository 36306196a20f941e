/*
 * Launches each of the fourteen listed activities through AppBoot and checks three things. The
 * activity must be the named class in this package, and its content root must hold a single child.
 * That child must match a fresh inflation of the paired layout in root view class and in total
 * view count. PAGES pairs each simple class name with a layout resource name.
 */
package cn.cynevel.qt.upage.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The 14 static pages of cn.cynevel.qt.upage: each is declared in the manifest and starts showing
 * its own layout.
 */
@RunWith(RobolectricTestRunner.class)
public class UpagePagesTest {

    /**
     * LinkedHashMap keeps launch order the same as insertion order.
     */
    private static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        // Entries are listed in alphabetical order of class name.
        PAGES.put("PageEightActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_amrxri8");
        PAGES.put("PageElevenActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_ykxopl11");
        PAGES.put("PageFiveActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_obbxcf5");
        PAGES.put("PageFourActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_mutxge4");
        PAGES.put("PageNineActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_xvjmrj9");
        PAGES.put("PageOneActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_topdvb1");
        PAGES.put("PageSevenActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_bgsiqh7");
        PAGES.put("PageSixActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_sgplkg6");
        PAGES.put("PageTenActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_eustbk10");
        PAGES.put("PageThirteenActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_dvdqzn13");
        PAGES.put("PageThreeActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_dmtccd3");
        PAGES.put("PageTwelveActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_otkvjm12");
        PAGES.put("PageTwoActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_rmgakc2");
        PAGES.put("PageZeroActivity", "hay_cn_cynevel_qt_upage_jpphehc59_activity_muwima0");
    }

    @Test
    public void eachPageStartsWithItsLayout() {
        // One AppBoot is reused to launch every page in turn.
        AppBoot boot = new AppBoot();
        for (Map.Entry<String, String> page : PAGES.entrySet()) {
            Activity shown = boot.launch(page.getKey());
            // The expected name is built from PageZeroActivity's package plus the key.
            assertEquals(PageZeroActivity.class.getPackage().getName() + "." + page.getKey(), shown.getClass().getName());
            ViewGroup content = shown.findViewById(android.R.id.content);
            // The key is passed as the message so a failure names the page.
            assertEquals(page.getKey(), 1, content.getChildCount());
            // The layout is looked up by name; an unknown name gives 0 and the inflate then fails.
            int layout = shown.getResources().getIdentifier(page.getValue(), "layout", shown.getPackageName());
            // Attaching to a throwaway FrameLayout returns that frame, so child 0 is the layout's
            // root.
            ViewGroup expected = (ViewGroup) shown.getLayoutInflater().inflate(layout, new android.widget.FrameLayout(shown), true);
            assertNotNull(page.getKey(), expected.getChildAt(0));
            assertEquals(page.getKey(), expected.getChildAt(0).getClass(), content.getChildAt(0).getClass());
            // Structure is compared only by view count, not by ids or attributes.
            assertEquals(page.getKey(), countViews(expected.getChildAt(0)), countViews(content.getChildAt(0)));
        }
    }

    /**
     * Counts v plus all its descendants; a LinearLayout holding two TextViews gives 3.
     */
    private static int countViews(android.view.View v) {
        int n = 1;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += countViews(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }
}
