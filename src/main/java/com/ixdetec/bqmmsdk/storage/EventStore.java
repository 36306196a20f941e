package com.ixdetec.bqmmsdk.storage;

import android.text.TextUtils;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.sop.api.models.open.forms.BQMMEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The SDK's local store: queued usage events waiting for upload, and the cached packages and
 * emojis. Kept in memory for the life of the process.
 */
public class EventStore {
    private static final EventStore INSTANCE = new EventStore();

    private final List<BQMMEvent> events = new ArrayList<>();
    private final LinkedHashMap<String, EmojiPackage> packages = new LinkedHashMap<>();
    private final LinkedHashMap<String, Emoji> emojis = new LinkedHashMap<>();

    public static EventStore getInstance() {
        return INSTANCE;
    }

    public synchronized void saveEvent(BQMMEvent event) {
        events.add(event);
    }

    public synchronized void addEvents(List<BQMMEvent> list) {
        events.addAll(list);
    }

    public synchronized long countEvents() {
        return events.size();
    }

    /**
     * Takes up to max of the oldest events out of the store. A failed upload adds them back.
     */
    public synchronized List<BQMMEvent> fetchEvents(int max) {
        int n = Math.min(max, events.size());
        List<BQMMEvent> out = new ArrayList<>(events.subList(0, n));
        events.subList(0, n).clear();
        return out;
    }

    public synchronized void addPackage(EmojiPackage emojiPackage) {
        if (emojiPackage != null && emojiPackage.getGuid() != null) {
            packages.put(emojiPackage.getGuid(), emojiPackage);
        }
    }

    public synchronized void updateEmojiPackage(EmojiPackage emojiPackage) {
        addPackage(emojiPackage);
    }

    public synchronized List<EmojiPackage> getAllPackages() {
        return new ArrayList<>(packages.values());
    }

    public List<EmojiPackage> getEmojiPackages() {
        return getAllPackages();
    }

    public synchronized void addEmoji(Emoji emoji) {
        if (emoji != null) {
            String key = emoji.getGuid() != null ? emoji.getGuid() : emoji.getPackageId() + "/" + emoji.getEmoCode();
            emojis.put(key, emoji);
        }
    }

    public void saveEmoji(Emoji emoji) {
        addEmoji(emoji);
    }

    public synchronized List<Emoji> getAllEmojis() {
        return new ArrayList<>(emojis.values());
    }

    /**
     * The emojis whose code is the given code, or that belong to the package with that guid.
     */
    public synchronized List<Emoji> getEmojis(String codeOrPackageId) {
        List<Emoji> out = new ArrayList<>();
        for (Emoji e : emojis.values()) {
            if (TextUtils.equals(e.getEmoCode(), codeOrPackageId) || TextUtils.equals(e.getPackageId(), codeOrPackageId)) {
                out.add(e);
            }
        }
        return out;
    }
}
