package com.mt.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.start.AppBoot;
import com.mt.family.activity.FamilyMessageActivity;
import com.mt.family.dialog.FamilyRedBagDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.FamilyRoutes;
import localserver.LocalServer;

/**
 * Handing out a red bag in the family chat: the red-bag item of the chat's toolbar opens the
 * dialog; coins, shares and a greeting are sent for the family, paid from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRedBagTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @SuppressWarnings("unchecked")
    private static void walletHolds(String uid, int coins) {
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state
                .computeIfAbsent("p8_wallets", k -> new ConcurrentHashMap<String, Map<String, Object>>());
        Map<String, Object> wallet = new ConcurrentHashMap<>();
        wallet.put("coin", coins);
        wallet.put("bean", 0);
        wallet.put("gold", 0);
        wallets.put(uid, wallet);
    }

    @Test
    public void redBagFromTheChatToolbarIsSentForTheFamily() {
        AppConfig.getInstance().setGender(300);
        AppConfig.getInstance().setToken("t");
        String gid = FamilyRoutes.createFamily("300", "星光家族", "");
        walletHolds("300", 100);
        AppBoot boot = new AppBoot();
        Intent intent = new Intent(boot.app(), FamilyMessageActivity.class)
                .putExtra("sessionId", "team" + gid)
                .putExtra("familyId", gid);
        Activity chat = Robolectric.buildActivity(FamilyMessageActivity.class, intent).setup().get();
        boot.runFor(java.time.Duration.ofSeconds(2));

        ViewGroup toolbar = chat.findViewById(R.id.family_message_ext_layout);
        toolbar.getChildAt(1).performClick();
        Dialog dialog = null;
        for (Dialog d : AppBoot.shownDialogs()) {
            if (d instanceof FamilyRedBagDialog) dialog = d;
        }
        assertNotNull("the red-bag dialog opens", dialog);
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_coins)).setText("30");
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_num)).setText("3");
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_content)).setText("大家辛苦了");
        dialog.findViewById(R.id.dialog_family_red_bag_send).performClick();
        boot.runFor(java.time.Duration.ofSeconds(2));

        LocalServer.Request sent = LocalServer.lastRequest("/group/redbag/sendRedBag");
        assertNotNull("the red bag was sent", sent);
        assertEquals(gid, sent.param("gid"));
        assertEquals("30", sent.param("coin"));
        assertEquals("3", sent.param("num"));
        assertEquals("大家辛苦了", sent.param("msg"));
        assertTrue("the dialog closes once sent", !dialog.isShowing());
    }
}
