// Stand-in for GiftSurfaceView (com.king.view.giftsurfaceview, jenly1314/GiftSurfaceView), with the
// obfuscated names the app calls.
package com.king.view.giftsurfaceview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a gift bitmap at each point of a list (a count spelled in gifts): the copies appear one
 * after another over the run time, then the listener hears a() (z() starts the run).
 */
public class GiftSurfaceView extends SurfaceView {
    /** Told when a run is over. */
    public interface d_2 {
        void a();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private float bitmapScale = 1f;
    private float pointScale = 1f;
    private int offsetX;
    private int offsetY;
    private int runTime = 3000;
    private List<Point> points = new ArrayList<>();
    private d_2 listener;
    private volatile Thread runner;

    public GiftSurfaceView(Context context) {
        this(context, null);
    }

    public GiftSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public void setImageBitmap(Bitmap bitmap, float scale) {
        this.bitmap = bitmap;
        this.bitmapScale = scale;
    }

    public void setListener(d_2 listener) {
        this.listener = listener;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public void setPointScale(float scale, int offsetX, int offsetY) {
        this.pointScale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setListPoint(List<Point> points) {
        setListPoint(points, false);
    }

    /** The second argument is kept by the stand-in; the copies are drawn in list order. */
    public void setListPoint(List<Point> points, boolean flag) {
        this.points = points == null ? new ArrayList<Point>() : points;
    }

    /** Starts a run. */
    public void z() {
        final List<Point> pts = new ArrayList<>(points);
        final Bitmap bmp = bitmap;
        final int duration = runTime;
        Thread t = new Thread(() -> {
            // Paced with the wall clock, as the surface's own thread is: it keeps no app timer.
            long start = System.nanoTime() / 1000000;
            long now;
            while ((now = System.nanoTime() / 1000000 - start) < duration && runner == Thread.currentThread()) {
                int shown = pts.isEmpty() ? 0 : (int) Math.min(pts.size(), pts.size() * now * 2 / Math.max(1, duration) + 1);
                drawFrame(bmp, pts.subList(0, shown));
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    break;
                }
            }
            drawFrame(null, new ArrayList<Point>());
            if (runner == Thread.currentThread()) {
                runner = null;
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.a();
                    }
                });
            }
        }, "gift-surface");
        runner = t;
        t.start();
    }

    private void drawFrame(Bitmap bmp, List<Point> shown) {
        SurfaceHolder holder = getHolder();
        Canvas canvas;
        try {
            canvas = holder.lockCanvas();
        } catch (RuntimeException e) {
            return;
        }
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (bmp != null) {
                Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                Matrix m = new Matrix();
                for (Point p : shown) {
                    m.reset();
                    m.setScale(bitmapScale, bitmapScale);
                    m.postTranslate(p.x * pointScale + offsetX, p.y * pointScale + offsetY);
                    canvas.drawBitmap(bmp, m, paint);
                }
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        runner = null;
    }
}
