/*
 * Downloads two packages straight through the SDK, then drives the settings and sorting activities
 * as a user would. download and order turn callback-based SDK calls into blocking ones by polling
 * with StoreTestSupport.await. Each call to order queries the saved guid order afresh, so before
 * and after are separate snapshots. List views here have no child rows until they are measured and
 * laid out, hence the explicit 1080×1920 measure and layout before rows or texts are looked for.
 */
package com.valnezo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.bqmmsdk.widget.dragsort.SortableListView;
import com.valnezo.core.ValueCallback2;
import com.valnezo.store.activity.DTStorePackageSettingActivity;
import com.valnezo.store.activity.DTStorePackageSortingActivity;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.request.PackageDetailRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job "Manage and sort my packages": "my emojis" lists the downloaded packages; on the sorting
 * page a package dragged to another place keeps that place after "完成".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManagePackagesTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    /**
     * Depth-first search for the first view of the given type, root included; returns null if
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * contentEquals compares characters with any CharSequence, so styled text matches as well as a
     * plain String.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fetches the package detail and downloads the model inside the callback. The failure branch
     * is empty, so a failed fetch shows up only as await timing out after 15 s. The wait ends once
     * the event store holds at least one emoji for the guid.
     */
    private static void download(String guid) {
        PackageDetailRequest.loadPackageDetail(guid, new ValueCallback2<PackageModel>() {
            @Override
            public void onValue(PackageModel model) {
                PackageStore.download(model);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        StoreTestSupport.await("download " + guid, () -> !EventStore.getInstance().getEmojis(guid).isEmpty());
    }

    private static ArrayList<String> order() {
        AtomicReference<ArrayList<String>> order = new AtomicReference<>();
        // queryGuidOrder hands its list to order::set; the reference stays null until then.
        PackageFetcher.withManager(m -> m.queryGuidOrder(order::set, null));
        StoreTestSupport.await("order", () -> order.get() != null);
        return order.get();
    }

    @Test
    public void myPackagesAreListedAndCanBeReordered() {
        StoreTestSupport.startSdk();
        download("cat");
        download("dog");
        // Both guids must be in the saved order before the screens open; each poll runs two fresh
        // queries.
        StoreTestSupport.await("both in my packages", () -> order().contains("cat") && order().contains("dog"));

        DTStorePackageSettingActivity settings = Robolectric.buildActivity(DTStorePackageSettingActivity.class).setup().get();
        ListView list = find(settings.getWindow().getDecorView(), ListView.class);
        // At least 4 adapter rows are awaited before the two package names are searched for below.
        StoreTestSupport.await("my packages", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        View root = settings.getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue("猫咪 is listed", findText(root, "猫咪") != null);
        assertTrue("狗狗 is listed", findText(root, "狗狗") != null);

        // Snapshot taken before the sorting page opens; the wait below needs the adapter count to
        // equal its size, so the page shows exactly the saved packages.
        ArrayList<String> before = order();
        DTStorePackageSortingActivity sorting = Robolectric.buildActivity(DTStorePackageSortingActivity.class).setup().get();
        SortableListView sortable = find(sorting.getWindow().getDecorView(), SortableListView.class);
        StoreTestSupport.await("sorting list", () -> sortable.getAdapter() != null && sortable.getAdapter().getCount() == before.size());
        sortable.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sortable.layout(0, 0, 1080, 1920);
        // getChildAt is only meaningful after the layout above; children 0 and 1 are the first two
        // visible rows.
        View first = sortable.getChildAt(0);
        View second = sortable.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Down 5 px below the top of the first row, then up 5 px below the top of the second row
        // 100 ms later, with no move events in between; the reorder asserted below comes from this
        // pair alone.
        sortable.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, first.getTop() + 5, 0));
        sortable.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, second.getTop() + 5, 0));

        TextView done = findText(sorting.getWindow().getDecorView(), "完成");
        assertTrue(done.performClick());
        // Saving may finish later, so the wait polls order() until it differs from the snapshot.
        StoreTestSupport.await("order saved", () -> !order().equals(before));
        ArrayList<String> after = order();
        // A swap of the first two entries: for example before [a, b, …] must become [b, a, …].
        assertEquals("the first package moved to second place", before.get(0), after.get(1));
        assertEquals(before.get(1), after.get(0));
    }
}
