package com.beltetix.quyouchat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start as a user meets it: the launcher from the manifest asks for consent first, and
 * once consent is given (and stored) it goes on to the login chooser (no account is stored).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    @Before
    public void setUp() {
        boot = new AppBoot();
    }

    private static Dialog protocolDialog() {
        for (Dialog d : AppBoot.shownDialogs()) {
            if (d.getClass().getName().equals(PKG + ".login.view.ProtocolDialog")) return d;
        }
        return null;
    }

    @Test
    public void launcherShowsConsentDialog() {
        assertEquals(PKG + ".start.activity.QycStartActivity", boot.launcherComponent().getClassName());
        Activity shown = boot.launch();
        assertEquals(PKG + ".start.activity.QycStartActivity", shown.getClass().getName());
        assertFalse("the splash waits for consent", shown.isFinishing());
        assertNotNull("consent dialog is showing", protocolDialog());
    }

    @Test
    public void afterConsentLauncherGoesToNextScreen() throws Exception {
        boot.launch();
        assertNotNull(protocolDialog());
        Activity next = boot.agreeToConsent();
        assertEquals(PKG + ".login.activity.QycLoginActivity", next.getClass().getName());
        boolean accepted = (Boolean) Class.forName(PKG + ".QycApplication").getMethod("hasAcceptedProtocol").invoke(null);
        assertTrue("consent is stored", accepted);

        // Started again, the launcher no longer asks and goes straight on.
        Activity again = new AppBoot().launch();
        assertEquals(PKG + ".login.activity.QycLoginActivity", again.getClass().getName());
    }
}
