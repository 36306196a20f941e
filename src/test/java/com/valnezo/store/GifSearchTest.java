/*
 * Builds a bare activity holding only a DTStoreEditView and wires it into ValnezoStore as the edit
 * text, the popup anchor and the send listener, then types a query. Search results appear
 * asynchronously. The test therefore waits until Robolectric's latest popup window is showing and
 * holds a DTImageView, then checks that the query reached the local server. Finally it clicks that
 * first image and waits for the listener to receive it as a DTImage.
 */
package com.valnezo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valnezo.sdk.model.DTImage;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreEditView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import localserver.LocalServer;

/**
 * Job "GIF search": typing in the chat input shows matching GIFs above it; tapping one hands it to
 * the app's sender as a DTImage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GifSearchTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    /**
     * Depth-first search in child order, the root itself included; returns the first DTImageView,
     * or null when the tree has none.
     */
    private static DTImageView firstImage(View root) {
        if (root instanceof DTImageView) return (DTImageView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DTImageView found = firstImage(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typedTextFindsGifAndTapSendsIt() {
        StoreTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        DTStoreEditView input = new DTStoreEditView(activity);
        root.addView(input);
        activity.setContentView(root);

        final AtomicReference<DTImage> sent = new AtomicReference<>();
        // All three setters run before any text is typed, because typing is what starts the
        // search.
        ValnezoStore.setEditText(input);
        ValnezoStore.setupSearchPopupAboveView(root, input);
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendDTImage(DTImage image) {
                // Only the DTImage path is captured; onSendSticker stays empty because a GIF tap
                // is expected to arrive here.
                sent.set(image);
            }

            @Override
            public void onSendSticker(DTStoreSticker sticker) {
            }
        });

        input.setText("晚安");
        StoreTestSupport.await("gif results", () -> {
            // Robolectric tracks popups on the application's shadow; the latest one is the search
            // popup, since nothing else in this test opens one.
            PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && firstImage(popup.getContentView()) != null;
        });
        assertEquals("晚安", LocalServer.lastRequest("/private/v2/gifs/search/promotion").params.get("q"));

        // The popup is looked up again because the wait's result stayed inside the lambda.
        DTImageView gif = firstImage(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(gif.performClick());
        StoreTestSupport.await("gif sent", () -> sent.get() != null);
        // "gif_3" is the id expected for the first result the local routes return for this query.
        assertEquals("gif_3", sent.get().getId());
        assertNotNull(sent.get().getImage());
    }
}
