package com.valnezo.store.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.view.ViewGroup;

import com.valnezo.sdk.widget.GifView;
import com.valnezo.sdk.widget.drawable.AssetDrawable;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.emoji.model.content.GifContent;
import com.valnezo.store.ui.model.StoreItem;
import com.ixdetec.bqmmsdk.cache.ImageCache;

/**
 * One cell of the keyboard's 4 x 2 sticker grid: a sticker image (emojiView) or a GIF (gifView),
 * one of them visible, both filling the cell. The collection's settings button shows its own
 * icon. start plays a short press bounce when the cell is tapped.
 */
public class StickerCell extends ViewGroup {
    public final ImageView emojiView;
    public final GifView gifView;

    public StickerCell(Context context) {
        super(context);
        emojiView = new ImageView(context);
        emojiView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(emojiView);
        gifView = new GifView(context);
        gifView.setVisibility(GONE);
        addView(gifView);
    }

    /**
     * Shows the item: a hidden or null item leaves the cell empty; a "gif" message loads its url
     * into gifView, an "emoji" message its image (local path first) into emojiView.
     */
    public void bind(StoreItem item) {
        emojiView.setImageDrawable(null);
        if (item == null || item.hidden) {
            emojiView.setVisibility(GONE);
            gifView.setVisibility(GONE);
            return;
        }
        if (item.settingsButton) {
            gifView.setVisibility(GONE);
            emojiView.setVisibility(VISIBLE);
            emojiView.setImageDrawable(AssetDrawable.load(getContext(), "dt_icon_collection_setting.png"));
            return;
        }
        if (item.message != null && TextUtils.equals(item.message.type, "gif")
                && item.message.content instanceof GifContent) {
            GifContent content = (GifContent) item.message.content;
            emojiView.setVisibility(GONE);
            gifView.setVisibility(VISIBLE);
            String url = content.thumbnailUrl != null ? content.thumbnailUrl : content.url;
            gifView.load(url, -1, -1, null);
        } else if (item.message != null && item.message.content instanceof EmojiContent) {
            EmojiContent content = (EmojiContent) item.message.content;
            gifView.setVisibility(GONE);
            emojiView.setVisibility(VISIBLE);
            ImageCache.with(emojiView).load((Object) (content.path != null ? content.path : content.url));
        } else {
            emojiView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        }
    }

    /** Tap feedback: the cell shrinks a little and springs back. */
    public void start() {
        animate().cancel();
        setScaleX(0.85f);
        setScaleY(0.85f);
        animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        emojiView.layout(0, 0, w, h);
        gifView.layout(0, 0, w, h);
    }
}
