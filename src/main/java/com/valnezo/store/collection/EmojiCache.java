/*
 * Keeps a process-wide map from keyword to Promotion that background loads fill and sticker
 * lookups read. preloadEmojis asks only for keywords not yet cached, and EmojiLoadCallback merges
 * each result into this shared map and retries failed loads.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.core.CompletionCallback;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.promotion.Promotion;
import com.valnezo.sdk.PromotionManager;
import com.valnezo.sdk.util.StickerMeta;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public class EmojiCache {

    static HashMap<String, Promotion> emojiMap = new HashMap<>();

    public static void preloadEmojis(Context context, String[] keywords, CompletionCallback callback) {
        // Null keywords and keywords already in emojiMap are dropped. The first attempt uses a
        // 3000 ms retry delay, and the callback is held only weakly.
        final HashSet<String> set = new HashSet<>(keywords.length);
        for (String keyword : keywords) {
            if (keyword != null && !emojiMap.containsKey(keyword)) {
                set.add(keyword);
            }
        }
        fetchEmojis(context, set, new WeakReference<>(callback), 3000);
    }

    static void fetchEmojis(Context context, HashSet<String> keywords, WeakReference<CompletionCallback> reference, int maxDelay) {
        // The application context is kept so that a callback living through long retry delays does
        // not hold the caller's context.
        context = context.getApplicationContext();
        PromotionManager.loadEmojis(
                context, keywords,
                new EmojiLoadCallback(reference, maxDelay, context, keywords));
    }

    public static StickerMeta getEmoji(String keyword) {
        final Promotion promotion = emojiMap.get(keyword);
        // A cached promotion yields a StickerMeta only if it has a guid and PromotionManager
        // allows it for the sticker button; in every other case the result is null.
        if (promotion != null && promotion.guid != null &&
                PromotionManager.shouldShow(ButtonType.STICKER_BUTTON, promotion)) {
            return new StickerMeta(promotion, "emoji");
        } else {
            return null;
        }
    }
}
