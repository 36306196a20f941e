/*
 * Draws a rounded download button that shows one of three states, normal, downloading or
 * downloaded, and while downloading a bar filled from the left beneath the label. Each measure
 * pass posts RedrawTask to the background handler to build the rounded frame bitmap, and each
 * progress update posts BufferTask to build the progress bitmap; onDraw paints the current state
 * into the frame bitmap and copies it to the screen. startLoading hands a DownloadTask to
 * PackageFetcher; once that task gets the download manager it registers a DownloadCallbackAdapter
 * and applies the current progress, after which the manager's callbacks call the state setters.
 */
package com.valnezo.store.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.core.task.WeakResource;
import com.valnezo.core.task.WeakResourceTask;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.collection.EmojiPackageManager;
import com.valnezo.sdk.util.DpUtil;
import com.ixdetec.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmsdk.util.ResourceHelper;
import com.ixdetec.bqmmsdk.resourceutil.ResourceDefaults;

public class DownloadButtonView extends View {
    /**
     * Shared by the frame mask and the outline so both follow the same corners.
     */
    final int cornerRadius = DensityUtils.dpToPx(8f);
    /**
     * Set by DownloadTask.attach to the listener it registers with the download manager; each
     * attach replaces it.
     */
    EmojiPackageManager.DownloadListener resourceCallback;
    private final RectF bounds = new RectF();
    private int backgroundColor = 0xffffffff;
    private int textColor = 0xff1ac6df;
    private int progressColor = 0xff1ac6df;
    /**
     * Starts at 0, fully transparent, so no outline shows until a ButtonStyle supplies a stroke
     * color.
     */
    private int strokeColor;
    /**
     * Stays null until a state setter runs, and onDraw draws nothing while it is null.
     */
    private DownloadState state = null;
    private String label = ResourceDefaults.Labels.NORMAL_LABEL;
    /**
     * Fraction of the width to fill, 0 to 1 while downloading; setDownloaded stores 100, but only
     * the DOWNLOADING state draws the bar.
     */
    private float progress = 0f;
    /**
     * Each pair is a bitmap and a canvas drawing into it: frameBuffer is the image copied to
     * screen, progressBuffer holds the bar and its label.
     */
    private Pair<Bitmap, Canvas> progressBuffer, frameBuffer;
    private RedrawTask redrawTask = new RedrawTask(this);
    private final Paint fillPaint = new Paint(), strokePaint;
    private final float textSize;
    /**
     * Shared by every button; while it is null, state changes keep whichever colors are current.
     */
    private static ButtonStyle buttonStyle;

    public DownloadButtonView(Context context) {
        super(context);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        // SRC_ATOP makes strokePaint draw only over pixels already painted in the target bitmap,
        // so the frame's rounded rectangle masks the body, text, outline and progress image.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        strokePaint.setAntiAlias(true);
        textSize = DpUtil.toSp(context, 14f);
    }

    /**
     * Builds a new bitmap at the measured size and paints a rounded rectangle with fillPaint to
     * serve as that mask. While either dimension is zero it returns early and keeps the previous
     * frame. postInvalidate is used because this runs from RedrawTask on the background handler.
     */
    private void createFrameBuffer() {
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (width <= 0 || height <= 0) return;
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas frameCanvas = new Canvas(frameBitmap);
        frameCanvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, fillPaint);
        frameBuffer = new Pair<>(frameBitmap, frameCanvas);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each field is read once, so a task replacing it during the draw cannot mix two buffers
        // or two states in one frame.
        Pair<Bitmap, Canvas> frameBuffer = this.frameBuffer;
        DownloadState state = this.state;
        if (state == null || frameBuffer == null) return;
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        switch (state) {
            case NORMAL:
            case DOWNLOADED:
                drawBody(width, height, frameBuffer.second, false);
                break;
            case DOWNLOADING:
                drawBody(width, height, frameBuffer.second, true);
                // Requests the next frame right away, so the bar keeps repainting for as long as
                // the state is DOWNLOADING.
                invalidate();
                break;
            default:
                break;
        }
        // Drawn last so the outline sits over the body in every state.
        drawStroke(width, height, frameBuffer.second);
        canvas.drawBitmap(frameBuffer.first, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each measure pass queues a rebuild of the frame bitmap at the new size, reusing the same
        // RedrawTask.
        TaskScheduler.backgroundHandler.post(redrawTask);
    }

    /**
     * Acts only on the first call and ignores repeats. It drops the progress bitmap, disables the
     * button and applies the downloaded colors.
     */
    public void setDownloaded() {
        if (state != DownloadState.DOWNLOADED) {
            state = DownloadState.DOWNLOADED;
            progressBuffer = null;
            setEnabled(false);
            label = ResourceDefaults.Labels.DOWNLOADED_LABEL;
            progress = 100f;
            ButtonStyle style = buttonStyle;
            if(style != null) {
                backgroundColor = style.downloadedBackgroundColor();
                strokeColor = style.downloadedStrokeColor();
                textColor = style.downloadedTextColor();
            }
            invalidate();
        }
    }

    /**
     * The view changes only later, once the task receives the manager through useResource.
     */
    public void startLoading(String resourceName) {
        PackageFetcher.fetch(new DownloadTask(this, resourceName));
    }

    public static void setStyle(ButtonStyle style) {
        buttonStyle = style;
    }

    /**
     * Counterpart of setDownloaded for NORMAL, but it re-enables the button; dropping the progress
     * bitmap means a later download starts on a new blank one.
     */
    public void setNormal() {
        if (state != DownloadState.NORMAL) {
            state = DownloadState.NORMAL;
            progressBuffer = null;
            setEnabled(true);
            label = ResourceDefaults.Labels.NORMAL_LABEL;
            progress = 0f;
            ButtonStyle style = buttonStyle;
            if(style != null) {
                backgroundColor = style.normalBackgroundColor();
                strokeColor = style.normalStrokeColor();
                textColor = style.normalTextColor();
            }
            invalidate();
        }
    }

    /**
     * The first call after another state switches to DOWNLOADING, disables the button and applies
     * the downloading colors. Every call then refreshes the label and progress and queues
     * BufferTask, which creates the progress bitmap only if it is missing or the wrong size.
     */
    public void setDownloadProgress(float progress) {
        if (state != DownloadState.DOWNLOADING) {
            state = DownloadState.DOWNLOADING;
            setEnabled(false);
            ButtonStyle style = buttonStyle;
            if(style != null) {
                backgroundColor = style.downloadingBackgroundColor();
                strokeColor = style.downloadingStrokeColor();
                progressColor = style.progressColor();
                textColor = style.downloadingTextColor();
            }
            invalidate();
        }

        // The number formatted is the progress as a rounded percentage, e.g. 0.426 gives 43.
        label = ResourceHelper.getString("bqmm_downloaded", " %s %%", Math.round(progress * 100f));
        this.progress = progress;
        TaskScheduler.backgroundHandler.post(new BufferTask(this));
    }

    private void drawStroke(int width, int height, Canvas canvas) {
        // Inset by half a pixel so the 1-pixel line falls on whole pixels inside the bitmap
        // instead of being cut at the edges.
        bounds.set(.5f, .5f, width - .5f, height - .5f);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
    }

    /**
     * Fills the whole bitmap with the background color and centers the label, both clipped to the
     * rounded frame by SRC_ATOP. The bar is added only when showProgress is set, progress is
     * positive and the progress bitmap exists.
     */
    private void drawBody(int width, int height, Canvas canvas, boolean showProgress) {
        float centerX = -1f, centerY = -1f;
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(backgroundColor);
        bounds.set(0, 0, width, height);
        canvas.drawRect(bounds, strokePaint);
        strokePaint.setTextSize(textSize);

        if (label != null) {
            centerX = (width - strokePaint.measureText(label)) / 2f;
            // ascent is negative, so this centers the text box vertically; e.g. height 40, ascent
            // -13 and descent 3 put the baseline at (40 - 3 + 13) / 2 = 25.
            centerY = (height - strokePaint.descent() - strokePaint.ascent()) / 2f;
            strokePaint.setColor(textColor);
            canvas.drawText(label, centerX, centerY, strokePaint);
        }

        // the filled part of the progress bar repeats the label in the background color
        Pair<Bitmap, Canvas> progressBuffer = this.progressBuffer;
        if (showProgress && progress > 0f && progressBuffer != null) {
            fillPaint.setColor(progressColor);
            // The bar width is the fraction times the width, e.g. 0.25 on a 200-pixel button fills
            // 50 pixels.
            progressBuffer.second.drawRect(new RectF(0f, 0f, progress * width, height), fillPaint);

            if (label != null) {
                strokePaint.setColor(backgroundColor);
                // strokePaint is still SRC_ATOP, so this text appears only over the filled part of
                // the bar, not over its empty part.
                progressBuffer.second.drawText(label, centerX, centerY, strokePaint);
            }
            // Drawing with SRC_ATOP clips the bar image to the frame's rounded corners as well.
            canvas.drawBitmap(progressBuffer.first, 0f, 0f, strokePaint);
        }
    }

    public enum DownloadState {
        NORMAL, DOWNLOADING, DOWNLOADED;

        /**
         * Returns a new array holding the three states in declaration order.
         */
        public static DownloadState[] copyValues() {
            return (DownloadState[]) values().clone();
        }
    }

    /**
     * Links one button to the download manager for resourceName and reaches the view only through
     * withResource.
     */
    static class DownloadTask extends WeakResource<DownloadButtonView> implements ResourceConsumer {
        final String resourceName;

        private DownloadTask(DownloadButtonView view, String resourceName) {
            super(view);
            this.resourceName = resourceName;
        }

        public void bindResource(EmojiPackageManager manager) {
            withResource(view -> attach(manager, view));
        }

        /**
         * Registers the listener before reading the current progress. The result is applied
         * through TaskScheduler.runOnUi because the state setters change view state and call
         * invalidate.
         */
        private void attach(EmojiPackageManager manager, DownloadButtonView view) {
            manager.addDownloadListener(view.resourceCallback = new DownloadCallbackAdapter(this));
            float progress = manager.getProgress(resourceName);
            TaskScheduler.runOnUi(() -> updateProgress(progress));
        }

        private void updateProgress(float progress) {
            withResource(view -> applyProgress(progress, view));
        }

        @Override
        public void useResource(Object resource) {
            // Throws ClassCastException if given anything other than an EmojiPackageManager.
            bindResource((EmojiPackageManager) resource);
        }

        /**
         * Maps a raw value to a state: below 0 resets to normal, above 1 marks downloaded, and 0
         * to 1 inclusive shows the bar. E.g. -1 resets, 1.0 draws a full bar at 100, and 1.5 marks
         * downloaded.
         */
        private static void applyProgress(float progress, DownloadButtonView view) {
            if (progress < 0) view.setNormal();
            else if (progress > 1) view.setDownloaded();
            else view.setDownloadProgress(progress);
        }
    }

    /**
     * The normal and downloaded setters read the background, stroke and text colors, and the
     * downloading setter also reads the progress color.
     */
    public interface ButtonStyle {
        int normalBackgroundColor();

        int normalTextColor();

        int normalStrokeColor();

        int downloadingBackgroundColor();

        int downloadingTextColor();

        int downloadingStrokeColor();

        int progressColor();

        int downloadedBackgroundColor();

        int downloadedTextColor();

        int downloadedStrokeColor();
    }

    // recreates the progress buffer whenever the measured size changes
    private static class BufferTask extends WeakResourceTask<DownloadButtonView> {
        private BufferTask(DownloadButtonView resource) {
            super(resource);
        }

        @Override
        public void process(DownloadButtonView view) {
            int width = view.getMeasuredWidth(), height = view.getMeasuredHeight();
            // Skips work until the view has been measured, leaving any existing bitmap in place.
            if (width <= 0 || height <= 0) return;
            if (view.progressBuffer == null || view.progressBuffer.first.getWidth() != width || view.progressBuffer.first.getHeight() != height) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.progressBuffer = new Pair<>(bitmap, canvas);
            }
        }
    }

    /**
     * Rebuilds the frame bitmap when onMeasure posts it.
     */
    private static class RedrawTask extends WeakResourceTask<DownloadButtonView> {
        private RedrawTask(DownloadButtonView resource) {
            super(resource);
        }

        @Override
        public void process(DownloadButtonView mView) {
            mView.createFrameBuffer();
        }
    }
}
