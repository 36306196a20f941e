package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

/**
 * The core service registry: a module reaches another through the ARouter providers
 * (/core/CoreService, /family/service), and those open their pages by route. The family links of
 * an H5 page go that way: handleLink -> CoreServices -> IFamilyService -> /activity/family/*.
 *
 * One test in this class: ARouter is set up once per process with the Application of the first
 * test (the app's process), so its pages open from that one.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private static Intent next(AppBoot boot) {
        Intent i = boot.runUntilStarted();
        if (i == null) throw new AssertionError("no screen is opened");
        return i;
    }

    @Test
    public void familyLinksOpenTheirPagesThroughTheServices() {
        AppBoot boot = new AppBoot();
        Activity from = boot.launch();

        LinkRouter.handleLink(new WeakReference<Context>(from), "family_home", "f1");
        Intent home = next(boot);
        assertEquals("com.mt.family.activity.FamilyHomeActivity", home.getComponent().getClassName());
        assertEquals("f1", home.getStringExtra("familyId"));

        LinkRouter.handleLink(new WeakReference<Context>(from), "family_chat", "f1,s1");
        Intent chat = next(boot);
        assertEquals("com.mt.family.activity.FamilyMessageActivity", chat.getComponent().getClassName());
        assertEquals("f1", chat.getStringExtra("familyId"));
        assertEquals("s1", chat.getStringExtra("sessionId"));
    }
}
