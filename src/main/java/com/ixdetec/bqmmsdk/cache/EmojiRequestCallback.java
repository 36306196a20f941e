package com.ixdetec.bqmmsdk.cache;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.core.EmojiFetchCallback;
import com.valnezo.core.SuccessCallback;
import com.valnezo.store.emoji.model.Emoticon;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the store's answer to EmojiCodeRequest.loadEmojisByCodes into cache Emojis. A null list
 * (no codes asked) gives an empty list.
 */
class EmojiRequestCallback implements SuccessCallback<List<Emoticon>> {
    private final EmojiFetchCallback listener;

    EmojiRequestCallback(EmojiFetchCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(List<Emoticon> emoticons) {
        List<Emoji> emojis = new ArrayList<>();
        if (emoticons != null) {
            for (Emoticon emoticon : emoticons) {
                if (emoticon == null) {
                    continue;
                }
                Emoji emoji = new Emoji();
                emoji.setGuid(emoticon.guid);
                emoji.setEmoCode(emoticon.emoCode);
                emoji.setEmoText(emoticon.emoText);
                emoji.setMainImage(emoticon.mainImage);
                emoji.setThumbail(emoticon.thumbnail);
                emoji.setPackageId(emoticon.packageId);
                emojis.add(emoji);
            }
        }
        listener.onEmojisFetched(emojis);
    }

    @Override
    public void onFailure(int failureCode, String info) {
        listener.onFetchFailed(failureCode, info);
    }
}
