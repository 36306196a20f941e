package com.mt.voice.room.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.gift.view.GiftItemAdapter2;
import com.beltetix.quyouchat.gift.view.GiftViewPager;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room's gift panel: opening it lists the room gifts the backend serves, the count
 * picker sets how many are sent, and tapping the selected gift sends it to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceGiftPanelTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    static class Sent implements GiftClickListener {
        final List<String> sends = new ArrayList<>();

        @Override
        public void sendGift(String targetId, int num, int targetType, String giftId, int giftType) {
            sends.add(targetId + "x" + num + ":" + giftId);
        }

        @Override
        public void userProps(String uid, String giftId) {
        }

        @Override
        public void sendAVChatVideo() {
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<GiftItemAdapter2> tabAdapters(GiftViewPager pager, int tab) throws Exception {
        java.lang.reflect.Field f = GiftViewPager.class.getDeclaredField("giftAdapters");
        f.setAccessible(true);
        return ((java.util.Map<Integer, List<GiftItemAdapter2>>) f.get(pager)).get(tab);
    }

    @Test
    public void listsGiftsAndSendsTheChosenCount() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Sent sent = new Sent();
        VoiceMultiGiftDialog dialog = new VoiceMultiGiftDialog(activity, sent);
        dialog.show();
        GiftViewPager pager = dialog.findViewById(ViewIds.dialog_gift_viewpager);
        waitFor(() -> {
            try {
                return tabAdapters(pager, 0) != null;
            } catch (Exception e) {
                return false;
            }
        });
        List<GiftItemAdapter2> pages = tabAdapters(pager, 0);
        assertNotNull("the gift tab is filled from the backend", pages);
        GiftItemAdapter2 gifts = pages.get(0);
        assertEquals("玫瑰", gifts.getItem(0).getName());

        // pick 66 in the count list
        dialog.findViewById(ViewIds.dialog_gift_num).performClick();
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(ViewIds.gift_select_num4).performClick();
        assertEquals("66", ((TextView) dialog.findViewById(ViewIds.dialog_gift_num)).getText().toString());

        // the first gift is preselected, so one tap sends it (the listener gets, in order: the
        // gift id, the count, the price, the name, the tab category)
        gifts.getOnItemClickListener().onItemClick(gifts, null, 0);
        assertEquals("[401x66:玫瑰]", sent.sends.toString());
    }
}
