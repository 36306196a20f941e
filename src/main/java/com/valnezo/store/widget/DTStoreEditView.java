package com.valnezo.store.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat input the store keyboard types into: emojis picked on the keyboard are inserted at the
 * cursor, replacing any selection.
 */
public class DTStoreEditView extends EditText {

    public DTStoreEditView(Context context) {
        super(context);
    }

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTStoreEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addEmoji(SpannableString emoji) {
        Editable text = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, emoji);
    }
}
