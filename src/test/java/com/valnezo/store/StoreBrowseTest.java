/*
 * Opens the package list activity and waits for the adapter of its expandable list. It checks what
 * the local routes serve: one group with two children, the first named 猫咪. It then clicks the
 * first row's download button and polls the event store until the "cat" package is saved with its
 * stickers. Last, it opens the detail activity for "dog" through the "EmojiPackages" extra and
 * waits for the package's name and intro texts. findList and hasText walk the view tree
 * depth-first from a root.
 */
package com.valnezo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.adapter.PackageListAdapter;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.valnezo.store.activity.DTStorePackageDetailActivity;
import com.valnezo.store.activity.DTStorePackageListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job "Browse and download emoji packages": the store page lists the store's categories and
 * packages; a package's detail page shows its name; tapping download on the list fetches the
 * package and keeps it (with its stickers) on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreBrowseTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    /**
     * Returns the first ExpandableListView in the tree, root included, or null.
     */
    private static ExpandableListView findList(View root) {
        if (root instanceof ExpandableListView) return (ExpandableListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True if any TextView in the tree shows exactly this text.
     */
    private static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listShowsPackagesAndDownloadKeepsOne() {
        StoreTestSupport.startSdk();
        ActivityController<DTStorePackageListActivity> controller =
                Robolectric.buildActivity(DTStorePackageListActivity.class).setup();
        DTStorePackageListActivity activity = controller.get();
        final ExpandableListView list = findList(activity.getWindow().getDecorView());
        assertNotNull(list);
        StoreTestSupport.await("store list", () -> list.getExpandableListAdapter() != null);

        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 is the only category; its children are the packages, each an EmojiPackage.
        assertEquals("one category", 1, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        EmojiPackage cat = (EmojiPackage) adapter.getChild(0, 0);
        assertEquals("猫咪", cat.getName());

        // The download button of the first package row, as the list shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only visible rows are children of the list, so the packed position (group 0, child 0) is
        // turned into a flat position and offset by the first visible one. For example, with the
        // group header at flat 0 and the list scrolled to the top, the first package row is child
        // 1.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        assertNotNull("the first package's row is on screen", row);
        // DOWNLOAD_BUTTON_ID is the id the list adapter gives to each row's download button.
        View button = row.findViewById(PackageListAdapter.DOWNLOAD_BUTTON_ID);
        assertTrue(button.performClick());
        // Scans all saved packages, because the store is searched by guid here.
        StoreTestSupport.await("package saved", () -> {
            for (EmojiPackage p : EventStore.getInstance().getAllPackages()) {
                if ("cat".equals(p.getGuid())) return true;
            }
            return false;
        });
        // Eight emojis must be stored under the package guid.
        assertEquals("its 8 stickers are kept", 8, EventStore.getInstance().getEmojis("cat").size());
        assertNotNull("sticker images are on the device",
                EventStore.getInstance().getEmojis("cat_1").get(0).getPathofImage());

        // Detail page of the package.
        Intent intent = new Intent(activity, DTStorePackageDetailActivity.class);
        // The package guid is passed in the "EmojiPackages" extra; "dog" is the second package of
        // the list.
        intent.putExtra("EmojiPackages", "dog");
        DTStorePackageDetailActivity detail = Robolectric.buildActivity(DTStorePackageDetailActivity.class, intent)
                .setup().get();
        View detailRoot = detail.getWindow().getDecorView();
        // The name marks the detail as loaded; the intro is then checked without a further wait.
        StoreTestSupport.await("detail", () -> hasText(detailRoot, "狗狗"));
        assertTrue("the intro is shown", hasText(detailRoot, "汪汪汪"));
    }
}
