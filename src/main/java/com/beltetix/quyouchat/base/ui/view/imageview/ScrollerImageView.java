/*
 * Shows a resource image that can scroll vertically in a loop. readAttributes decodes the image,
 * joins it with itself through BitmapUtil, and reads the speed and the auto-scroll flag.
 * onSizeChanged fits the joined bitmap to the content width with a matrix and starts the scroll
 * runnable, which shifts the image matrix every 15 ms and jumps back once the offset reaches
 * maxOffset. On the first draw the bitmap is downsampled if it exceeds the canvas limits, and
 * detaching from the window stops the runnable.
 */
package com.beltetix.quyouchat.base.ui.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.util2.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ScrollerImageView extends AppCompatImageView {

    private float scrollSpeed;  //滚动的像素
    private Bitmap bitmap;
    private Boolean autoScroll;
    private int scrollInterval = 15;//滚动的时间间隔
    private float scale;
    private boolean isScaled;
    /**
     * Pixels moved so far in the current loop, compared with maxOffset to decide when to jump
     * back.
     */
    private double scrollOffset = 0;
    private double maxOffset = 0;

    public ScrollerImageView(Context context){
        this(context, null);
    }

    public ScrollerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollSpeed = 1;
        scale = 1;
        readAttributes(context, attrs);
    }

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            Matrix imageMatrix = getImageMatrix();
            //假如滚动到结尾的话重上面开始
            if (scrollOffset >= maxOffset){
                imageMatrix.postTranslate(0, (float)maxOffset);
                scrollOffset = 0;
            } else {
                imageMatrix.postTranslate(0, -scrollSpeed);//实现移动
                scrollOffset += scrollSpeed;
            }
            setImageMatrix(imageMatrix);
            invalidate();//刷新
            //安排下一次滚动
            getHandler().postDelayed(this, scrollInterval);
        }
    };

    /**
     * Runs once, on the first draw, because the maximum bitmap size is only known from a Canvas;
     * isScaled is set afterwards whether or not shrinking was needed.
     */
    private void downscaleBitmap(Canvas canvas) {
        if (isScaled || bitmap == null) {
            return;
        }
        int maxBitmapWidth = canvas.getMaximumBitmapWidth();//画布宽度
        int maxBitmapHeight = canvas.getMaximumBitmapHeight();//画布高度
        int bitmapWidth = bitmap.getWidth();//图片宽度
        int bitmapHeight = bitmap.getHeight();//图片高度
        if ((bitmapWidth > maxBitmapWidth) || (bitmapHeight > maxBitmapHeight)) {
            // The sample size is the larger of the two rounded ratios, raised to 2 when it is 1 so
            // that the result actually shrinks. Example with a 4096 limit: 3000 by 9000 gives
            // round(0.73)=1 and round(2.20)=2, so 2 is used; 5000 by 2000 gives 0 and 1, so 2 is
            // used.
            int scaleFactor = Math.round((float)bitmapHeight / (float) maxBitmapHeight);
            int ratio = Math.round((float)bitmapWidth / (float) maxBitmapWidth);
            int max = Math.max(ratio, scaleFactor);
            scaleFactor = max == 1 ? 2 : max;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The bitmap is re-encoded as JPEG at quality 100 and decoded again with inSampleSize.
            // setupMatrix then recomputes scale and maxOffset for the smaller bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scaleFactor;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            setupMatrix();
        }
        isScaled = true;
    }

    private void readAttributes(Context context, AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.ScrollerImageView);
        int bitmapId = typedArray.getResourceId(StyleableRes.ScrollerImageView_scrollerImage, -1);
        autoScroll = typedArray.getBoolean(StyleableRes.ScrollerImageView_autoScroller, false);
        scrollSpeed = typedArray.getFloat(StyleableRes.ScrollerImageView_scrollerSpeed, 1);
        Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(), bitmapId);
        // Only the joined bitmap is kept in the field; the decoded source is recycled once it has
        // been joined.
        bitmap = BitmapUtil.concatBitmaps(originBitmap, originBitmap, true);
        if ((originBitmap != null) && !originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        typedArray.recycle();
    }

    private void startScroll(){
        // Removing first keeps at most one pending scroll callback when both onSizeChanged and
        // onAttachedToWindow start scrolling.
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, scrollInterval);
    }

    private void stopScroll(){
        removeCallbacks(scrollRunnable);
    }

    private void setupMatrix(){
        if (bitmap == null){
            return;
        }
        setImageBitmap(bitmap);
        // The MATRIX scale type lets the matrix set here, plus the translations added by the
        // scroll runnable, decide where the image is placed.
        setScaleType(ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        int height = getHeight();//控件高度
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int width = getWidth() - left - right; //减去 左右padding
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float floatWidth = width;
        // The scale fits the bitmap to the content width, and maxOffset is half the scaled height.
        // Example: 1080 pixels of content and a 540 by 2000 bitmap give scale 2 and maxOffset
        // 2000.
        scale = floatWidth / bitmapWidth;
        maxOffset = bitmap.getHeight() * scale / 2;//滑动的最大距离
        matrix.setScale(scale, scale);//缩放尺寸
        setImageMatrix(matrix);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();//停止滚动
        // The bitmap is kept, because the view may be attached again and still draws it.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a later attach the size may not change, so scrolling is restarted here.
        if (autoScroll && getWidth() > 0) {
            startScroll();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws first. A downscale here swaps the bitmap through setImageBitmap, so
        // the change shows in later frames.
        super.onDraw(canvas);
        downscaleBitmap(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change rebuilds the matrix from scratch for the new width.
        setupMatrix();
        if (autoScroll) {
            startScroll();
        }
    }
}
