package com.beltetix.quyouchat.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before each test (META-INF/services): every test's taps are checked, the
 * tests that make no AppBoot too.
 */
public final class TapCheck implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppBoot.watchTaps();
    }
}
