/*
 * Shows a single emoji or gif preview by stacking an EmojiPreview and a GifView on the same
 * centred square. After a show call, at most one of the two is visible. showStoreItem chooses by
 * the message type, while showEmojiItem always uses the emoji view. Any unusable input falls
 * through to giving the gif view a null source and hiding both views.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.valnezo.sdk.widget.GifView;
import com.valnezo.store.data.model.emoji.EmojiItem;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.emoji.model.content.GifContent;
import com.valnezo.store.ui.model.StoreItem;
import com.ixdetec.bqmmsdk.widget.EmojiPreview;

import org.json.JSONArray;

public class EmojiPreviewView extends ViewGroup {
    private GifView gifView;
    private EmojiPreview emojiView;
    private StoreItem item;

    public EmojiPreviewView(Context context) {
        super(context);
        emojiView = new EmojiPreview(context);
        addView(emojiView);
        gifView = new GifView(context);
        addView(gifView);
    }

    public void showStoreItem(StoreItem item) {
        this.item = item;

        if (item != null && item.message != null) {
            // A gif message must carry GifContent. A mismatch throws ClassCastException, which is
            // caught and falls through to the reset at the end.
            if (TextUtils.equals(item.message.type, "gif")) {
                emojiView.setVisibility(GONE);
                gifView.setVisibility(VISIBLE);

                try {
                    GifContent content = (GifContent) item.message.content;
                    gifView.load(content.url, -1, -1, null);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(item.message.type, "emoji")) {
                emojiView.setVisibility(VISIBLE);
                gifView.setVisibility(GONE);
                try {
                    EmojiContent content = (EmojiContent) item.message.content;
                    // The preview takes a nested array holding one pair: the emoji code and the
                    // string "2".
                    JSONArray data = new JSONArray();
                    JSONArray subData = new JSONArray();
                    subData.put(content.code);
                    subData.put("2");
                    data.put(subData);
                    emojiView.setData(data);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for a null item, a null message, an unknown type or a branch whose cast or
        // setData threw.
        gifView.load(null, -1, -1, null);
        gifView.setVisibility(GONE);
        emojiView.setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed here, so they go back to the parent.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!changed) return;

        int w = getWidth(), h = getHeight();
        // Both children get the emoji view's size and are centred. For a 300 by 300 view and size
        // 270, the square runs from 15 to 285 on both axes.
        int size = emojiView.getSize();
        int pl = Math.round((w - size) * 0.5f);
        int pt = Math.round((h - size) * 0.5f);
        int pr = pl + size, pb = pt + size;
        emojiView.layout(pl, pt, pr, pb);
        gifView.layout(pl, pt, pr, pb);
    }

    public void showEmojiItem(EmojiItem item) {
        if (item != null) {
            emojiView.setVisibility(VISIBLE);
            gifView.setVisibility(GONE);

            try {
                JSONArray data = new JSONArray();
                JSONArray subData = new JSONArray();
                subData.put(item.code);
                subData.put("2");
                data.put(subData);
                emojiView.setData(data);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        gifView.load(null, -1, -1, null);
        gifView.setVisibility(GONE);
        emojiView.setVisibility(GONE);
    }

    public void setEmojiSize(int emojiSize) {
        emojiView.setSize(emojiSize);
    }
}
