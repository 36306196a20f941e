package com.ixdetec.bqmmsdk.core;

import com.ixdetec.bqmmsdk.bean.Emoji;

import java.util.List;

/**
 * Result of asking the store for the emojis of some codes: the emojis it knows (possibly fewer
 * than asked, in any order), or a failure.
 */
public interface EmojiFetchCallback {
    void onEmojisFetched(List<Emoji> emojis);

    void onFetchFailed(int code, String message);
}
