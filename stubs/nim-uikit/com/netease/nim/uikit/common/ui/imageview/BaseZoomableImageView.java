// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows one picture fitted to the view (no pinch zoom on this host). */
public class BaseZoomableImageView extends ImageView {
    public BaseZoomableImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public BaseZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    /** Drops the picture. */
    public void clear() {
        super.setImageBitmap(null);
    }
}
