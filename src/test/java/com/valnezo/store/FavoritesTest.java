/*
 * Drives the store SDK's collection calls against the local server and checks what the server
 * received. Each test starts the SDK first. addSticker turns the asynchronous addCollection call
 * into a plain string: it polls StoreTestSupport.await until one of the callbacks has filled an
 * AtomicReference. The first test then asks the SDK whether the sticker is collected. The second
 * test first replaces the auth route so that the first sign-in fails.
 */
package com.valnezo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.visible.callback.CollectionExistsCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/**
 * Job "Favorite emojis": adding a sticker to the user's collection sends it to the backend, and
 * the SDK then reports it as collected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesTest {

    /**
     * Runs once per class, so the local server and its routes are up before any test starts the
     * SDK.
     */
    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    @Test
    public void addedStickerIsInCollection() {
        StoreTestSupport.startSdk();
        assertEquals("ok", addSticker("cat_3"));
        // The add request must carry the sticker id as emoji_data; the latest request on that path
        // is the one addSticker just made.
        assertEquals("cat_3", LocalServer.lastRequest("/private/v2/user/collect/add").params.get("emoji_data"));

        // Null means no answer yet; await polls for non-null, so an answer of false still ends the
        // wait.
        final AtomicReference<Boolean> exists = new AtomicReference<>();
        StoreFacade.checkCollectionExists(CollectionManager.CollectionType.STICKER, "cat_3",
                new CollectionExistsCallback() {
                    @Override
                    public void onSuccess(boolean found) {
                        exists.set(found);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failure counts as not collected, so the assertTrue below fails instead
                        // of the wait running out its 15 s.
                        exists.set(false);
                    }
                });
        StoreTestSupport.await("exists", () -> exists.get() != null);
        assertTrue(exists.get());
    }

    /** A sign-in that fails at first (no network) is tried again, then with the user the app set. */
    @Test
    public void signInRetriedWithTheUser() {
        // Counts auth requests, so only the first one (0 before the increment) gets the 503.
        AtomicInteger signIns = new AtomicInteger();
        // The first call answers 503 with an empty map; later calls answer status 0 with an open
        // id, so the add succeeds only if the SDK tries the sign-in again.
        LocalServer.route("/private/v2/user/auth", request -> signIns.getAndIncrement() == 0
                ? LocalServer.Reply.json(503, LocalServer.map())
                : LocalServer.Reply.json(200, LocalServer.map("status", 0, "msg", "", "data", LocalServer.map("openid", "open_1"))));
        StoreTestSupport.startSdk();
        assertEquals("ok", addSticker("dog_2"));
        // The retried sign-in must send "tester", the third argument startSdk passes to
        // setUserInfo.
        assertEquals("tester", LocalServer.lastRequest("/private/v2/user/auth").params.get("name"));
    }

    /** Adds the sticker to the collection and answers "ok" or the failure. */
    private static String addSticker(String sticker) {
        // Stays null until a callback runs; await keeps idling the main looper meanwhile, so
        // callbacks posted to the main thread get delivered.
        final AtomicReference<String> added = new AtomicReference<>();
        StoreFacade.addCollection(CollectionManager.CollectionType.STICKER, sticker, new DTOutcomeListener() {
            @Override
            public void onSuccess() {
                added.set("ok");
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure becomes "fail <code> <message>", so the assertEquals against "ok"
                // prints the reason.
                added.set("fail " + code + " " + message);
            }
        });
        StoreTestSupport.await("add", () -> added.get() != null);
        return added.get();
    }
}
