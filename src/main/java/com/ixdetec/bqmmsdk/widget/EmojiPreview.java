/*
 * Shows one sticker image drawn into a centered square. render takes the code from the first row
 * of the data and looks for a downloaded sticker with that code in EventStore; if none is found it
 * asks EmojiCodeRequest. Either path ends in load, which decodes the image off the main thread.
 * The code field is the shared token: a decoded image is drawn only while it still names the
 * latest request, so a slow older load cannot replace a newer one.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.valnezo.core.ValueCallback2;
import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.emoji.model.Emoticon;
import com.valnezo.store.remote.request.EmojiCodeRequest;

import org.json.JSONArray;

import java.util.List;

/**
 * Big preview of one sticker, given as message data [[code, "2"], ...] (the first row is shown):
 * the image of a downloaded sticker, else the image the store has for that code.
 */
public class EmojiPreview extends TextView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private String code;
    /**
     * Side in pixels forced in onMeasure; 0 or less leaves normal measuring.
     */
    private int size;

    public EmojiPreview(Context context) {
        super(context);
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public void setData(JSONArray data) {
        render(data);
    }

    public void render(JSONArray data) {
        // Clears the old image first, so a bad or unknown code shows nothing instead of the
        // previous sticker.
        bitmap = null;
        code = null;
        invalidate();
        try {
            // Null data, an empty array, or a first row without a string ends here with nothing
            // shown. code then stays null, so pending loads are dropped too.
            code = data.getJSONArray(0).getString(0);
        } catch (Exception e) {
            return;
        }
        final String wanted = code;
        List<Emoji> local = EventStore.getInstance().getEmojis(wanted);
        for (Emoji emoji : local) {
            // The image path is preferred over the main image, and the first entry whose code
            // matches exactly and has a path wins.
            String path = emoji.getPathofImage() != null ? emoji.getPathofImage() : emoji.getMainImage();
            if (path != null && wanted.equals(emoji.getEmoCode())) {
                load(wanted, path);
                return;
            }
        }
        // When nothing is found locally the store is asked; a failure or a null result leaves the
        // preview empty.
        EmojiCodeRequest.loadEmojiByCode(wanted, new ValueCallback2<Emoticon>() {
            @Override
            public void onValue(Emoticon emoticon) {
                if (emoticon != null) load(wanted, emoticon.mainImage);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void load(final String forCode, final String url) {
        if (url == null) return;
        new Thread(() -> {
            final Bitmap b = DTImageView.decode(url);
            MAIN.post(() -> {
                // Drops the bitmap if it failed to decode or if render has since moved on to
                // another code.
                if (b != null && forCode.equals(code)) {
                    bitmap = b;
                    invalidate();
                }
            });
        }, "emoji-preview").start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size > 0) {
            // Forces a size × size square, ignoring the parent's measure specs.
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            // Largest centered square inside the padding: 300 × 200 content gives side 200, left
            // 50, top 0. The bitmap is scaled into it whatever its own aspect.
            int side = Math.min(w, h);
            int left = getPaddingLeft() + (w - side) / 2;
            int top = getPaddingTop() + (h - side) / 2;
            canvas.drawBitmap(bitmap, null, new Rect(left, top, left + side, top + side), paint);
        }
    }
}
