package com.ixdetec.bqmmsdk.core;

import com.ixdetec.bqmmsdk.bean.Emoji;

import java.util.List;

/**
 * Receives the emojis of a list of codes (EmojiUtils.downloadEmojis), one per code in the order
 * asked; a code the store does not know gives an Emoji holding only that code.
 */
public interface EmojiLoadCallback {
    void onEmojisLoaded(List<Emoji> emojis);
}
