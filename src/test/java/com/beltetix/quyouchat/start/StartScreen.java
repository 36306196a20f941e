package com.beltetix.quyouchat.start;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * The start command's one run (not a test of its own; StartLauncher runs it): boots the app,
 * opens the screen named by -Dscreen (empty: the launcher), saves target/screen-*.png and prints
 * the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartScreen {

    @BeforeClass
    public static void backend() {
        String url = AppBoot.startBackend();
        System.out.println("[start] backend stand-in: " + (url == null ? "not in the build" : url));
    }

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "");
        AppBoot boot = new AppBoot();
        Activity shown = boot.launch(screen);
        String name = shown.getClass().getSimpleName();
        File png = boot.screenshot(new File(System.getProperty("start.out", "target"), "screen-" + name + ".png"));
        System.out.println("[start] screen: " + shown.getClass().getName());
        System.out.println("[start] screenshot: " + png.getAbsolutePath());
        System.out.println("[start] texts on screen:");
        for (String t : boot.texts()) {
            System.out.println("  " + t.replace('\n', ' '));
        }
    }
}
