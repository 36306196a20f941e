/*
 * Renders a message either as text with emoji images or as a sticker image, inside a TextView.
 * showText walks the text by code point and lays an ImageSpan over each symbol or surrogate
 * character for which ValnezoStore supplies a drawable. showSticker first shows the raw code as
 * text, then on a new thread decodes the session token, looks up the emojis in EventStore and
 * decodes the first loadable image. It posts that image back to the main thread. currentSticker
 * ties the two calls together: a posted result is dropped unless the view still shows that code.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.session.SessionToken;

import java.util.List;

/**
 * Shows a chat message body: plain text (unicode emojis drawn with the app's emoji images when it
 * has them), or a sticker given by its code (plain or in a session token), drawn from the
 * sticker's cached image. A sticker
 * with no cached image shows its code as text.
 */
public class DTStoreMessageView extends TextView {
    /**
     * Hands decoded bitmaps from the loader thread back to the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A value of 0 means the bitmap's own width is used.
     */
    private int stickerSize;
    /**
     * Holds the code of the last showSticker call, or null after showText, so that stale loads can
     * be recognised.
     */
    private String currentSticker;

    public DTStoreMessageView(Context context) {
        super(context);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStickerSize(int size) {
        this.stickerSize = size;
    }

    public void showText(CharSequence text) {
        // Clearing this stops a pending sticker load from overwriting the new text.
        currentSticker = null;
        if (text == null) {
            setText("");
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        String s = text.toString();
        int i = 0;
        // For example, 40 px text gives 48 px square emoji.
        int size = (int) (getTextSize() * 1.2f);
        while (i < s.length()) {
            int cp = s.codePointAt(i);
            int n = Character.charCount(cp);
            // For a surrogate pair charAt(i) is the high surrogate and n is 2, so the span covers
            // both chars even when the type is not OTHER_SYMBOL.
            if (Character.getType(cp) == Character.OTHER_SYMBOL || Character.isSurrogate(s.charAt(i))) {
                Drawable d = ValnezoStore.getUnicodeEmojiDrawable(s.substring(i, i + n));
                if (d != null) {
                    // Copies the drawable through its constant state, so setBounds does not resize
                    // a shared instance; without a state the same drawable is used.
                    d = d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d;
                    d.setBounds(0, 0, size, size);
                    sb.setSpan(new ImageSpan(d), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Steps by char count so that i stays on code point boundaries.
            i += n;
        }
        setText(sb);
    }

    public void showSticker(final String code) {
        currentSticker = code;
        // The code stays visible as text until an image arrives, and for good if none is found.
        setText(code == null ? "" : code);
        if (code == null || code.isEmpty()) {
            return;
        }
        new Thread(() -> {
            // A sent sticker carries its code wrapped in a session token (SessionToken.encode).
            List<Emoji> emojis = EventStore.getInstance().getEmojis(SessionToken.decode(code).content);
            Bitmap bitmap = null;
            for (Emoji emoji : emojis) {
                // A local path is preferred over the main image.
                String path = emoji.getPathofImage() != null ? emoji.getPathofImage() : emoji.getMainImage();
                if (path != null) {
                    // Paths starting with "http" go through DTImageView.decode; any other path is
                    // read as a file.
                    bitmap = path.startsWith("http") ? com.valnezo.sdk.widget.DTImageView.decode(path)
                            : BitmapFactory.decodeFile(path);
                }
                // Stops at the first emoji whose image decodes.
                if (bitmap != null) break;
            }
            final Bitmap found = bitmap;
            MAIN.post(() -> {
                // Nothing is applied when no bitmap was found or the view has since moved to other
                // text or another sticker.
                if (found != null && code.equals(currentSticker)) {
                    BitmapDrawable d = new BitmapDrawable(getResources(), found);
                    // With stickerSize 0 and a bitmap 240 px wide, the bounds are 240 by 240.
                    int size = stickerSize > 0 ? stickerSize : found.getWidth();
                    d.setBounds(0, 0, size, size);
                    SpannableStringBuilder sb = new SpannableStringBuilder(code);
                    // The span covers the whole code, so the image replaces all of its text.
                    sb.setSpan(new ImageSpan(d), 0, code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(sb);
                }
            });
        }, "dt-sticker").start();
    }
}
