package com.beltetix.quyouchat.sweetcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.beltetix.quyouchat.start.AppBoot;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import localserver.LocalServer;

/**
 * Publishing a moment from the moments screen: the app asks the backend whether the user passed
 * real-name verification first; only a verified user reaches the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private static Intent tapPublish(Activity circle) throws InterruptedException {
        Thread.sleep(900); // the publisher turns away taps that follow each other quickly
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
        circle.findViewById(circle.getResources().getIdentifier("sweet_circle_publish", "id", PKG)).performClick();
        Intent next = new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    private static String shown(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(shown(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void onlyAVerifiedUserReachesThePublishScreen() throws InterruptedException {
        Activity circle = Robolectric.buildActivity(QycSweetCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QycSweetCircleActivity.class)).setup().get();
        new AppBoot().runFor(Duration.ofSeconds(2));

        assertNull("not verified: no publish screen", tapPublish(circle));
        LocalServer.Request asked = LocalServer.lastRequest("/account/verifyInfo_v2");
        assertNotNull("verification was asked for", asked);
        boolean prompted = false;
        for (Dialog d : AppBoot.shownDialogs()) {
            prompted |= shown(d.getWindow().getDecorView()).contains("通过实名认证后");
            d.dismiss();
        }
        assertTrue("asked to verify first", prompted);

        // the user's real-name check has passed on the backend
        Map<String, Map<String, Object>> profiles = (Map<String, Map<String, Object>>) LocalServer.state.get("p8_profiles");
        profiles.get(asked.param("uid", "")).put("realname_state", 1);
        Intent publish = tapPublish(circle);
        assertNotNull("verified: the publish screen opens", publish);
        assertEquals(PKG + ".sweetcircle.activity.QycSweetCirclePublicActivity", publish.getComponent().getClassName());
    }
}
