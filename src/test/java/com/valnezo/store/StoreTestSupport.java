package com.valnezo.store;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import localserver.EmojiStoreRoutes;
import localserver.LocalServer;

/**
 * Shared set-up of the store SDK tests: the backend stand-in with the SDK's routes, the SDK
 * started as the app starts it (ValnezoStore.initConfig, setUserInfo), and waiting for the SDK's
 * background work while the main looper runs.
 */
final class StoreTestSupport {
    private StoreTestSupport() {
    }

    static void startBackend() {
        String url = LocalServer.start();
        System.setProperty("qyc.server", url);
        EmojiStoreRoutes.install();
    }

    static void startSdk() {
        ValnezoStore.initConfig(org.robolectric.RuntimeEnvironment.getApplication(), "test-app-id", "test-app-secret");
        ValnezoStore.setUserInfo("1", "user-1", "tester", null, null, null, null);
    }

    /** Runs the main looper until the condition holds (or fails after 15 s). */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
