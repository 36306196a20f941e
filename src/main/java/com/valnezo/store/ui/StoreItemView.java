/*
 * Shows one collected message item as a tile: its image inset inside the tile, with a selection
 * marker over the top-right corner. The constructor picks and loads the image and loads both
 * marker icons. onLayout places the icons and the image from the current size, and dispatchDraw
 * paints the marker that matches selected after the image.
 */
package com.valnezo.store.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnezo.sdk.util.DpUtil;
import com.valnezo.sdk.widget.drawable.AssetDrawable;
import com.valnezo.store.data.model.message.EmojiContent;
import com.valnezo.store.emoji.model.content.GifContent;
import com.valnezo.store.emoji.model.collect.MessageContent;
import com.ixdetec.bqmmsdk.cache.ImageCache;

import java.io.IOException;

public class StoreItemView extends ViewGroup {
    public final MessageContent item;
    private final ImageView imageView;
    /**
     * Read by dispatchDraw and isItemSelected; a change shows only after the view redraws.
     */
    boolean selected = false;
    private Drawable unselectedIcon;
    private Drawable selectedIcon;

    public StoreItemView(Context context, MessageContent item) {
        super(context);

        this.item = item;

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (item != null) {
            // For gif items, the first non-null of gifPath, thumbPath and imagePath is loaded. A
            // null item, or a type other than gif or emoji, leaves the image empty.
            if (TextUtils.equals(item.type,"gif")) {
                try {
                    GifContent content = (GifContent) item.content;
                    if (content.gifPath != null) {
                        ImageCache.with(this.imageView).load((Object) content.gifPath);
                    } else if (content.thumbPath != null) {
                        ImageCache.with(this.imageView).load((Object) content.thumbPath);
                    } else if (content.imagePath != null) {
                        ImageCache.with(this.imageView).load((Object) content.imagePath);
                    }
                } catch (Exception ex) {
                    // Content of the wrong class ends up here as a ClassCastException and leaves
                    // the image empty.
                    ex.printStackTrace();
                }
            } else if (TextUtils.equals(item.type,"emoji")){
                try {
                    EmojiContent content = (EmojiContent) item.content;
                    ImageCache.with(this.imageView).load((Object) content.path);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        addView(imageView);

        imageView.setOnClickListener(new ItemClickListener(this));

        try {
            // An IOException leaves the icon being loaded, and any after it, null; dispatchDraw
            // and onLayout skip null icons.
            unselectedIcon = new AssetDrawable(getResources(), "dtstore_collection_des.png");
            selectedIcon = new AssetDrawable(getResources(), "dtstore_collection_sel.png");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The marker is drawn after the children so it stays on top of the image.
        super.dispatchDraw(canvas);
        if ((!selected) && unselectedIcon != null) unselectedIcon.draw(canvas);
        if (selected && selectedIcon != null) selectedIcon.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getWidth(), height = getHeight();
        // At density 1 on a 200-pixel-wide tile, the icon bounds come to left 175, top 3, right
        // 197 and bottom 25. That is a 22-pixel square 3 pixels from the top and right edges.
        int selectionIconSize = DpUtil.toPx(getContext(), 25f), selectionIconMargin = DpUtil.toPx(getContext(), 3f);

        // selection marker sits in the top-right corner
        if (unselectedIcon != null)
            unselectedIcon.setBounds(
                    width - selectionIconSize,
                    selectionIconMargin,
                    width - selectionIconMargin,
                    selectionIconSize
            );

        if (selectedIcon != null)
            selectedIcon.setBounds(
                    width - selectionIconSize,
                    selectionIconMargin,
                    width - selectionIconMargin,
                    selectionIconSize
            );

        // Both margins come from the width: a 200 by 200 tile gives 20 and 10, which places the
        // image from 20, 10 to 180, 190.
        int marginHorizontal = Math.round(0.1f * width), marginVertical = Math.round(0.05f * width);
        width -= marginHorizontal;
        height -= marginVertical;

        imageView.layout(marginHorizontal, marginVertical, width, height);
    }

    public boolean isItemSelected() {
        return selected;
    }
}
