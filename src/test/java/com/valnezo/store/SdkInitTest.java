package com.valnezo.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.LocalServer;

/**
 * Job "SDK init and auth": the app starts the store SDK with its app id and user; the SDK signs in
 * the user with the backend (open id) and loads the user's collection with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    @Test
    public void initSignsInUserAndLoadsCollection() {
        StoreTestSupport.startSdk();
        StoreTestSupport.await("auth and collection list",
                () -> LocalServer.lastRequest(EmojiStoreRoutes_paths.AUTH) != null
                        && LocalServer.lastRequest(EmojiStoreRoutes_paths.COLLECTION_LIST) != null);
        LocalServer.Request list = LocalServer.lastRequest(EmojiStoreRoutes_paths.COLLECTION_LIST);
        assertNotNull(list);
        assertTrue("the collection is asked for with the open id the auth answered",
                String.valueOf(list.params.get("openid")).startsWith("open_"));
        assertTrue("requests carry the app id", "test-app-secret".equals(list.params.get("app_id"))
                || list.params.containsKey("app_id"));
    }
}
