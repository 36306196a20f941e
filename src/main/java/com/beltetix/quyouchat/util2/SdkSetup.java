package com.beltetix.quyouchat.util2;

import com.beltetix.quyouchat.common.utils.Logger;

/**
 * Setup of the argument-free third-party SDKs at start (after consent). None of those SDKs is
 * part of this build, so setting up only records that it happened, once per process.
 */
public class SdkSetup {

    private static boolean initialized;

    private SdkSetup() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.getInstance().info("SdkSetup", "sdk setup done");
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
