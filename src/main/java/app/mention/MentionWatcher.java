/*
 * Keeps mention spans in step with an edited text and acts on mentions. Each edit passes through
 * beforeTextChanged and onTextChanged, and then afterTextChanged hands the stored start and counts
 * to handleChange and on to the manager. Typing "@" fires the click listener when name is set or
 * alwaysClick is true. Deleting the last character of an intact mention asks the listener to
 * delete the whole mention, and addMention inserts a name at the last cursor. internalChange is
 * set while the listener runs, so text callbacks it causes skip the manager, which is then updated
 * directly.
 */
package app.mention;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.List;

public class MentionWatcher implements TextWatcher {
    private MentionListener listener;

    private int start;
    private int addedCount;
    private int removedCount;
    private int cursor;

    private String name;
    private boolean deleting;
    private boolean alwaysClick;
    private boolean internalChange = false;
    private MentionManager manager;
    private View.OnClickListener clickListener;

    public MentionWatcher(Context context, String title, String name, boolean alwaysClick, View.OnClickListener clickListener) {
        this.name = name;
        this.alwaysClick = alwaysClick;
        this.clickListener = clickListener;
        this.manager = new MentionManager();
    }

    private void handleChange(Editable text, int start, int delta, boolean deleting) {
        if (deleting) {
            // cursor keeps the caret position after the edit and is updated even for internal
            // changes, so addMention inserts where the last edit ended.
            cursor = start;
        } else {
            cursor = start + delta;
        }

        if (internalChange) {
            return;
        }

        if (deleting) {
            // For a delete this is the end of the removed range: deleting 1 character at 14 gives
            // 15.
            int cursor = start + delta;
            if (deleteMention(cursor, delta)) {
                return;
            }

            manager.onDelete(cursor, delta);
        } else {
            if (delta > 0) {
                if (text.length() >= start + delta) {
                    CharSequence text_input = text.subSequence(start, start + delta);
                    if (text_input == null) {
                        return;
                    }

                    if (text_input.toString().equals("@")) {
                        if (!TextUtils.isEmpty(name) || alwaysClick) {
                            clickListener.onClick(null);
                        }
                    }
                    manager.onInsert(start, text_input.toString());
                }
            }
        }
    }


    /**
     * Removes a whole mention at once when a single character at its end is deleted.
     */
    private boolean deleteMention(int start, int delta) {
        boolean result = false;

        if (delta != 1) {
            return result;
        }

        // Only single-character deletes reach here; with start 15 a span 10..14 matches, delta
        // becomes 5, and the listener is asked to delete 5 characters from 10.
        MentionTag.MentionSpan span = manager.findSpan(start);
        if (span != null) {
            int spanStart = span.start;
            delta = start - spanStart;
            if (listener != null) {
                internalChange = true;
                listener.onSpanDeleted(spanStart, delta);
                internalChange = false;
            }

            // The widened delta removes the span and shifts later spans left by the mention's
            // length.
            manager.onDelete(start, delta);
            result = true;
        }

        return result;
    }

    private void insertMention(String key, String name, int connector, int start, boolean insert_at) {
        name = name + " ";

        String text;
        if (insert_at) {
            text = "@" + name;
        } else {
            text = name;
        }

        if (listener != null) {
            internalChange = true;
            listener.onSpanInserted(text, start, text.length());
            internalChange = false;
        }

        // Shifts existing spans before the new one is added, so the new span is not moved by its
        // own insertion.
        manager.onInsert(start, text);

        if (!insert_at) {
            // Without "@" in the text, the span starts one position earlier, so "Ann " inserted at
            // 5 gives a span 4..8 for tag "@Ann ".
            start = start - 1;
        }

        manager.addMention(key, name, connector, start);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.addedCount = count;
        this.removedCount = before;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A replacement that removes no more than it adds has deleting false, so its removed part
        // is applied here first: replacing 2 characters at 5 with 3 calls onDelete(7, 2).
        if (!deleting && removedCount > 0 && !internalChange) {
            manager.onDelete(start + removedCount, removedCount);
        }
        handleChange(s, start, deleting ? removedCount : addedCount, deleting);
    }


    public void setListener(MentionListener listener) {
        this.listener = listener;
    }

    public void reset() {
        manager.clear();
        internalChange = false;
        cursor = 0;
    }

    public void addMention(String key, String name, boolean insert_at) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(name)) {
            insertMention(key, name, 2, cursor, insert_at);
        }
    }

    public List<MentionTag> getMentions() {
        return manager.getValidMentions();
    }
}
