/*
 * Shows a promotion image inside custom padding, with a close button pinned to the top-right
 * corner of where the image is drawn. loadImage records the image's aspect ratio, and
 * layoutCloseButton uses it to find that corner whenever the image or the view's bounds change.
 * setFixedSize can force the measured size.
 */
package com.ixdetec.bqmmsdk.ui.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnezo.sdk.util.DisplayUtils;
import com.valnezo.sdk.view.ViewHelper;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.widget.PromotionImageView;
import com.valnezo.sdk.widget.drawable.AssetDrawable;

import java.io.IOException;

public class PromotionView extends ViewGroup {

    public final PromotionImageView imageView;
    public final View closeButton;
    /**
     * Width over height from the last loadImage. It is 0 until then, which places the close button
     * as if a zero-width image sat in the center.
     */
    private float aspectRatio;

    private final int closeSize;
    private final int closeMargin;
    private final int closeTopMargin;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private int fixedWidth = -1;
    private int fixedHeight = -1;

    public PromotionView(Context context) {
        super(context);

        imageView = new PromotionImageView(context);
        addView(imageView);

        closeButton = new View(context);
        addView(closeButton);

        try {
            ViewHelper.setBackground(closeButton, new AssetDrawable(getResources(), "dt_promotion_close.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        closeSize = DisplayUtils.dpToPx(context, 28.0f);
        closeMargin = DisplayUtils.dpToPx(context, 16.0f);
        closeTopMargin = DisplayUtils.dpToPx(context, 14.0f);
    }

    public void loadImage(String url, int width, int height, DTOutcomeListener listener) {
        imageView.loadImage(url, width, height, listener);
        aspectRatio = (float) width / (float) height;
        // Moves the close button at once using the current size, without waiting for a layout
        // pass.
        layoutCloseButton(getWidth(), getHeight());
    }

    /**
     * Stores the padding in its own fields without calling super, so View's own padding stays
     * unchanged and only this class's layout uses these values.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            int width = r - l;
            int height = b - t;
            imageView.layout(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
            layoutCloseButton(width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values must be set above -1 to take effect; otherwise the default ViewGroup
        // measuring applies.
        if (fixedWidth > -1 && fixedHeight > -1) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Finds the letterbox offsets of an image with the stored aspect ratio, fitted and centered in
     * the padded area, then places the button closeMargin in from its right edge and
     * closeTopMargin below its top. For a 300x400 area and ratio 1.5, 400 * 1.5 exceeds 300, so
     * the image is 300x200 and drawTop is (400 - 200) / 2 = 100.
     */
    private void layoutCloseButton(int width, int height) {
        int drawWidth = width - paddingLeft - paddingRight;
        int drawHeight = height - paddingTop - paddingBottom;
        int drawTop = 0;
        int drawLeft = 0;
        if (drawHeight * aspectRatio > drawWidth) {
            drawTop = Math.round((drawHeight - drawWidth / aspectRatio) / 2.0f);
        } else {
            drawLeft = Math.round((drawWidth - drawHeight * aspectRatio) / 2.0f);
        }
        int right = width - paddingRight - drawLeft - closeMargin;
        int top = paddingTop + drawTop + closeTopMargin;
        closeButton.layout(right - closeSize, top, right, top + closeSize);
    }
}
