package com.valnezo.store.ui.model;

import com.valnezo.store.emoji.model.collect.MessageContent;

/**
 * One cell of the collection/store grid on the keyboard: the settings button (first cell of the
 * collection page) or a collected item; hidden cells are not drawn.
 */
public class StoreItem {
    public final boolean settingsButton;
    public final MessageContent content;
    public final MessageContent message;
    public boolean hidden;

    public StoreItem(boolean settingsButton, MessageContent content) {
        this.settingsButton = settingsButton;
        this.content = content;
        this.message = content;
    }
}
