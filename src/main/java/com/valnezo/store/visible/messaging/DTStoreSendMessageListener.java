package com.valnezo.store.visible.messaging;

import com.valnezo.sdk.model.DTImage;

/**
 * The app's sender for what the user picks on the keyboard: a GIF or a sticker.
 */
public interface DTStoreSendMessageListener {
    void onSendDTImage(DTImage image);

    void onSendSticker(DTStoreSticker sticker);
}
