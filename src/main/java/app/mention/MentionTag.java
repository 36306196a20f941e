/*
 * Holds the "@name" text of one mention and each place it occurs as a span with an inclusive start
 * and end. Edits before a span shift it, edits inside it mark it modified, and a delete covering
 * its start removes it.
 */
package app.mention;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MentionTag {
    public String key;

    public String tag;

    public int end;

    public List<MentionSpan> spans = new ArrayList<>();

    public MentionTag(String key, String name, int end) {
        this.key = key;
        tag = "@" + name;
        this.end = end;
    }

    public MentionSpan findSpan(int cursor) {
        // Matches the span that ends just before the cursor: cursor 15 finds a span ending at 14.
        cursor--;
        for (MentionSpan span : spans) {
            if (span.modified) {
                continue;
            }
            if (span.end == cursor) {
                return span;
            }
        }

        return null;
    }

    public void onInsert(int cursor, String inserted) {
        if (inserted == null) {
            return;
        }

        int move = inserted.length();
        for (MentionSpan span : spans) {
            // A span 10..14 grows to 10..16 and is marked modified when 2 characters go in at 12;
            // inserting at 10 or before shifts it to 12..16 unchanged.
            if (cursor > span.start && cursor <= span.end) {
                span.end = span.end + move;
                span.modified = true;
                continue;
            }

            if (cursor <= span.start) {
                span.start = span.start + move;
                span.end = span.end + move;
            }
        }
    }

    public void onDelete(int cursor, int delta) {
        // Deletes from start up to cursor, exclusive: a range covering the span's start removes
        // it, one starting inside it marks it modified and shrinks its end by delta, one starting
        // after it changes nothing, and one ending at or before its start shifts it left.
        int start = cursor - delta;

        Iterator<MentionSpan> iterator = spans.iterator();

        while (iterator.hasNext()) {
            MentionSpan span = iterator.next();
            int spanStart = span.start;

            if (cursor > spanStart) {
                if (start <= spanStart) {
                    iterator.remove();
                } else if (start <= span.end) {
                    span.modified = true;
                    span.end = span.end - delta;
                }

                continue;
            }
            if (cursor <= spanStart) {
                span.start = spanStart - delta;
                span.end = span.end - delta;
            }
        }
    }

    public MentionSpan addSpan(int start) {
        // End is inclusive: tag "@Ann " of length 5 placed at 10 covers 10..14.
        int end = start + tag.length() - 1;

        MentionSpan span = new MentionSpan(tag, start, end);
        spans.add(span);

        return span;
    }

    public boolean hasUnmodifiedSpan() {
        // An empty span list counts as having no intact mention.
        if (spans.size() == 0) {
            return false;
        }

        for (MentionSpan span : spans) {
            if (!span.modified) {
                return true;
            }
        }

        return false;
    }

    public static class MentionSpan {
        public String text;

        public int start;

        public int end;

        public boolean modified = false;

        public MentionSpan(String text, int start, int end) {
            this.text = text;
            this.start = start;
            this.end = end;
        }
    }

}
