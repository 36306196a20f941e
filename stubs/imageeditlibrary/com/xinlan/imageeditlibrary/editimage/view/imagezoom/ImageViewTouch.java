// Stand-in for the image editor library com.xinlan.imageeditlibrary (siwangqishiq/ImageEditor-Android), under
// its own names; its BeautyFragment and R come from the app.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Pinch to zoom, when scaling is enabled. */
public class ImageViewTouch extends ImageViewTouchBase {
    private boolean scaleEnabled = true;
    private final ScaleGestureDetector detector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                userMatrix.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean getScaleEnabled() {
        return scaleEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scaleEnabled) {
            return super.onTouchEvent(event);
        }
        // This stub handles only pinch zoom, while the library's view also pans on drag and zooms
        // on double tap.
        detector.onTouchEvent(event);
        return true;
    }
}
