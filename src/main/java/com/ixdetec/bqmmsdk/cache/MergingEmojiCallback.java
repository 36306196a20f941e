package com.ixdetec.bqmmsdk.cache;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.core.EmojiFetchCallback;
import com.ixdetec.bqmmsdk.core.EmojiLoadCallback;
import com.ixdetec.bqmmsdk.storage.EventStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the emojis fetched from the store with those already cached, keeps the fetched ones in
 * the EventStore, and hands the listener one emoji per code of the original request. On failure
 * the listener still gets the cached ones (codes not found stay bare).
 */
class MergingEmojiCallback implements EmojiFetchCallback {
    private final List<Emoji> cachedEmojis;
    private final EmojiLoadCallback listener;
    private final List<String> emojiCodes;

    MergingEmojiCallback(List<Emoji> cachedEmojis, EmojiLoadCallback listener, List<String> emojiCodes) {
        this.cachedEmojis = cachedEmojis;
        this.listener = listener;
        this.emojiCodes = emojiCodes;
    }

    @Override
    public void onEmojisFetched(List<Emoji> emojis) {
        List<Emoji> all = new ArrayList<>(cachedEmojis);
        EventStore store = EventStore.getInstance();
        for (Emoji emoji : emojis) {
            store.addEmoji(emoji);
            all.add(emoji);
        }
        listener.onEmojisLoaded(EmojiUtils.matchEmojis(emojiCodes, all));
    }

    @Override
    public void onFetchFailed(int code, String message) {
        listener.onEmojisLoaded(EmojiUtils.matchEmojis(emojiCodes, cachedEmojis));
    }
}
