/*
 * Renders both kinds of chat message content in a bare activity. The GIF part loads the first GIF
 * URL from the local route data into a DTImageView and waits until it has a drawable. The sticker
 * part downloads the "dog" package and waits until the event store holds "dog_2" with an image
 * path. It then shows that sticker in a DTStoreMessageView and waits for an ImageSpan in the
 * view's text.
 */
package com.valnezo.store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import com.ixdetec.bqmmsdk.download.PackageStore;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.valnezo.core.ValueCallback2;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.request.PackageDetailRequest;
import com.valnezo.store.widget.DTStoreMessageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job "Render sticker/GIF messages": a GIF message's image is loaded into the chat row's image
 * view; a sticker message shows the sticker's image (of a downloaded package).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageRenderTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    @Test
    public void gifAndStickerMessagesShowImages() {
        StoreTestSupport.startSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        String gifUrl = String.valueOf(localserver.EmojiStoreRoutes.GIFS.get(0).get("main"));
        DTImageView gifView = new DTImageView(activity);
        // Gives the view explicit 10×10 layout params, while loadImageInto is asked for 120×120.
        gifView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        ValnezoStore.loadImageInto(gifView, gifUrl, "gif_1", 120, 120);
        StoreTestSupport.await("gif image", () -> gifView.getDrawable() != null);

        PackageDetailRequest.loadPackageDetail("dog", new ValueCallback2<PackageModel>() {
            @Override
            public void onValue(PackageModel model) {
                PackageStore.download(model);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // The message view is created only after the image path is set, so showSticker has a
        // stored image to draw.
        StoreTestSupport.await("sticker downloaded", () -> !EventStore.getInstance().getEmojis("dog_2").isEmpty()
                && EventStore.getInstance().getEmojis("dog_2").get(0).getPathofImage() != null);
        DTStoreMessageView stickerView = new DTStoreMessageView(activity);
        stickerView.setStickerSize(120);
        stickerView.showSticker("dog_2");
        // The text stays "dog_2", as checked below, with an ImageSpan laid over it, so the
        // sticker's image is drawn in place of its code.
        StoreTestSupport.await("sticker image", () -> stickerView.getText() instanceof Spanned
                && ((Spanned) stickerView.getText()).getSpans(0, stickerView.getText().length(), ImageSpan.class).length > 0);
        assertNotNull(gifView.getDrawable());
        assertTrue(stickerView.getText().toString().equals("dog_2"));
    }
}
