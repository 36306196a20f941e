package com.valnezo.sdk.tracking;

import com.valnezo.core.gif.GifItem;
import com.valnezo.sdk.model.DTImage;

/**
 * Turns a sent GIF into what the app receives: the image to send (source url, else preview).
 */
public class DataController {
    public static DTImage build(String sessionId, GifItem item) {
        String url = item.getSourceUrl() != null ? item.getSourceUrl() : item.getPreviewUrl();
        return new DTImage(item.getGifId(), url, item.getWidth(), item.getHeight(), true);
    }
}
