/*
 * Draws a background in a selected or unselected colour that is shared by every instance, with a
 * 28dp square icon centred over it. The icon comes from assets or is loaded remotely. setIcon
 * skips reloading when the address is unchanged, and the remote drawable has not been recycled.
 * Otherwise it deactivates the previous remote drawable before loading the new one. A remote
 * drawable invalidates the view through a weakly held callback, and onLayout works out the
 * centring offsets that onDraw uses.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.valnezo.sdk.util.DpUtil;
import com.valnezo.sdk.util.RemoteDrawable;
import com.valnezo.sdk.widget.drawable.AssetDrawable;

import java.lang.ref.WeakReference;

public class SelectableIconView extends View {
    private final Paint paint = new Paint();
    private final float iconSize;
    private int offsetY = 0;
    private int offsetX = 0;
    private boolean fromAssets = true;
    private String iconUrl;
    private Drawable icon;
    private static SelectionColors selectionColors;

    private static class InvalidateCallback implements Drawable.Callback {
        /**
         * Held weakly so the drawable's callback does not keep the view in memory; only
         * invalidation is passed on, and scheduling is ignored.
         */
        private final WeakReference<SelectableIconView> viewRef;

        private InvalidateCallback(SelectableIconView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {

        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {

        }
    }

    public interface SelectionColors {
        int getUnselectedColor();

        int getSelectedColor();
    }

    public SelectableIconView(Context context) {
        super(context);
        this.iconSize = DpUtil.dpToPxFloat(context, 28f);
    }

    public void setIcon(boolean fromAssets, String url) {
        if (icon != null) {
            // The check depends on where the current icon came from; for a remote icon, a recycled
            // drawable is reloaded even if the address matches.
            if (this.fromAssets) {
                if (TextUtils.equals(url, iconUrl)) {
                    //没有变化不需要设置
                    return;
                }
            } else {
                if (icon instanceof RemoteDrawable) {
                    RemoteDrawable drawable = (RemoteDrawable) icon;
                    if (TextUtils.equals(url, iconUrl) && !drawable.isRecycled()) {
                        return;
                    }
                    // The outgoing remote drawable is deactivated before it is replaced.
                    drawable.setActive(false);
                }
            }
        }

        if (fromAssets) {
            this.iconUrl = url;
            this.icon = AssetDrawable.fromAssets(getContext(), url);
        } else {
            this.iconUrl = url;
            this.icon = RemoteDrawable.load(
                    url,
                    getResources(),
                    true,
                    null,
                    true,
                    null,
                    null);
            if (icon != null) {
                icon.setCallback(new InvalidateCallback(this));
            }
        }
        // Stored last so that the next call compares against this icon's source.
        this.fromAssets = fromAssets;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //绘制背景色
        SelectionColors colors = selectionColors;
        // With no colours registered, no background is drawn.
        if (colors != null) {
            if (isSelected()) {
                paint.setColor(colors.getSelectedColor());
            } else {
                paint.setColor(colors.getUnselectedColor());
            }
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }

        if (icon != null) {
            int sizeRounded = Math.round(iconSize);
            canvas.save();
            canvas.translate(offsetX, offsetY);
            // Bounds are reset on every draw to a square at the translated origin.
            icon.setBounds(0, 0, sizeRounded, sizeRounded);
            icon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // For example, a 100x80 view with a 56 px icon gives offsets of 22 and 12.
            offsetY = Math.round((bottom - top - iconSize) / 2f);
            offsetX = Math.round((right - left - iconSize) / 2f);
        }
    }

    public void setDrawable(Drawable value) {
        this.icon = value;
        this.fromAssets = false;
        // Clearing the address makes the next setIcon load a new icon; this method does not
        // invalidate the view itself.
        this.iconUrl = null;
    }

    public static void setSelectionColors(SelectionColors colors) {
        // Static, so it applies to every instance from the next draw onwards.
        selectionColors = colors;
    }
}
