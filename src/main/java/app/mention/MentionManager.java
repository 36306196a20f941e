/*
 * Tracks mentions by key, each a MentionTag with its spans, and passes every text insert or delete
 * to all tags so that their positions follow the text. A tag is dropped as soon as an edit leaves
 * it without an unmodified span.
 */
package app.mention;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MentionManager {
    private Map<String, MentionTag> mentions = new HashMap<>();

    public void addMention(String key, String name, int connector, int start) {
        // A repeated key reuses the existing tag, so its first name and connector stay and only a
        // new span is added.
        MentionTag mention = mentions.get(key);
        if (mention == null) {
            mention = new MentionTag(key, name, connector);
            mentions.put(key, mention);
        }

        mention.addSpan(start);
    }

    /**
     * HashMap order picks the tag tried first when spans of several tags end at the same place.
     */
    public MentionTag.MentionSpan findSpan(int cursor) {
        for (String key : mentions.keySet()) {
            MentionTag mention = mentions.get(key);

            MentionTag.MentionSpan span = mention.findSpan(cursor);
            if (span != null) {
                return span;
            }
        }

        return null;
    }

    public List<MentionTag> getValidMentions() {
        List<MentionTag> result = new ArrayList<>();
        for (String key : mentions.keySet()) {
            MentionTag mention = mentions.get(key);
            // Keeps only tags built with connector 2, the value the watcher passes, that still
            // have an unmodified span.
            if (mention.end != 2) {
                continue;
            }
            if (!mention.hasUnmodifiedSpan()) {
                continue;
            }
            result.add(mention);
        }
        return result;
    }

    public void onDelete(int cursor, int delta) {
        // Removing through the iterator keeps the key walk valid while tags are dropped.
        Iterator<String> iterator = mentions.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            MentionTag mention = mentions.get(key);
            mention.onDelete(cursor, delta);
            if (!mention.hasUnmodifiedSpan()) {
                iterator.remove();
            }
        }
    }

    public void onInsert(int cursor, String inserted) {
        Iterator<String> iterator = mentions.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            MentionTag mention = mentions.get(key);
            mention.onInsert(cursor, inserted);
            if (!mention.hasUnmodifiedSpan()) {
                iterator.remove();
            }
        }
    }

    public void clear() {
        mentions.clear();
    }

}
