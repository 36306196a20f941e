/*
 * Handles the outcome of one emoji load. Results are merged into EmojiCache's map and success is
 * reported on the main handler, while a failure schedules a retry after maxDelay. The user
 * callback is reached through a weak reference, so once it has been collected there is no
 * notification and no further retry.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.core.CompletionCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.promotion.Promotion;
import com.valnezo.search.MapCallback;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;

final class EmojiLoadCallback implements MapCallback {

    final WeakReference reference;
    final int maxDelay;
    final Context context;
    final HashSet keywords;

    EmojiLoadCallback(WeakReference reference, int maxDelay, Context context, HashSet keywords) {
        this.reference = reference;
        this.maxDelay = maxDelay;
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public void onWordMap(Map<String, Promotion> map) {
        EmojiCache.emojiMap.putAll(map);
        TaskScheduler.mainHandler.post(() -> notifySuccess(reference));
    }

    @Override
    public void onFailure(final int code, final String reason) {
        // The wait before a retry is the delay of the attempt that just failed, not the doubled
        // one.
        TaskScheduler.mainHandler.postDelayed(() -> retryOrFail(reference, maxDelay, context, keywords, code, reason), maxDelay);
    }

    private static void notifySuccess(WeakReference<CompletionCallback> reference) {
        CompletionCallback callback = reference.get();
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Starting from 3000 ms, failed attempts wait 3000, 6000 and so on up to 192000 ms, and each
     * wait is followed by a fetch with double the delay. When the fetch with 384000 fails, the
     * 384000 ms wait ends in onFailure instead of another fetch.
     */
    private static void retryOrFail(WeakReference<CompletionCallback> reference, int maxDelay, Context context, HashSet keywords, int code, String reason) {
        final CompletionCallback callback = reference.get();
        if (callback != null) {
            // Retry with a doubled delay until it reaches five minutes
            if (maxDelay < 300000) {
                EmojiCache.fetchEmojis(context, keywords, reference, maxDelay * 2);
            } else {
                callback.onFailure(code, reason);
            }
        }
    }
}
