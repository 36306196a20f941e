package com.beltetix.quyouchat.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (mvn -B -q test -Pstart -pl app -am -Dscreen=...): runs StartScreen under
 * Robolectric and exits with its outcome.
 */
public final class StartLauncher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure f : result.getFailures()) {
            System.out.println("[start] failed: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
