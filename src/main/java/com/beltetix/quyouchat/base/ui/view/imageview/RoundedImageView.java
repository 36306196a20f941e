/*
 * Draws its image with rounded corners by masking it. onMeasure rebuilds a bitmap mask holding a
 * filled round rectangle whenever the measured size changes, and setRoundValue rebuilds it for new
 * radii. onDraw renders the drawable into an offscreen layer, then draws the mask over it with
 * DST_IN so only the pixels under the mask remain. Nothing is drawn until a mask exists, and
 * building one needs a positive measured size.
 */
package com.beltetix.quyouchat.base.ui.view.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.common.utils.Logger;

/**
 * 圆角图片
 */
public class RoundedImageView extends AppCompatImageView {

    private Paint paint = new Paint();

    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Bitmap roundedBitmap = null;

    /**
     * Horizontal and vertical corner radii in pixels. The attribute constructor defaults each to
     * 10dp, while the Context-only constructor leaves them at 0 until setRoundValue is called.
     */
    private int roundWidth;
    private int roundHeight;

    /**
     * Last measured size, kept so that the mask is only reallocated when the size changes.
     */
    private int lastWidth;
    private int lastHeight;

    private RectF rect = new RectF();

    private void initPaint(){
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        paint.setAntiAlias(true);//平滑边缘
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.RoundedImageView, defStyle, 0);

        // handler the attribute by self

        roundWidth = a.getDimensionPixelSize(StyleableRes.RoundedImageView_roundWidth, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        roundHeight = a.getDimensionPixelSize(StyleableRes.RoundedImageView_roundHeight, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

        a.recycle();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context) {
        super(context);
        initPaint();
    }

    @Override
    protected void onDraw(Canvas canvas){
        Drawable drawable = getDrawable();//获取图像
        if (drawable == null){
            return;
        }

        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }

        if (roundedBitmap == null){
            return;
        }

        // The offscreen layer confines DST_IN to this view's own pixels, so the area outside the
        // rounded corners becomes transparent instead of erasing what lies beneath; restoreToCount
        // then composites the layer. ALL_SAVE_FLAG is passed from API 28 on, and 0 below it.
        int saveFlags = Build.VERSION.SDK_INT >= 28 ? Canvas.ALL_SAVE_FLAG : 0;
        int saveCount = canvas.saveLayer(0f, 0f, (float)this.getWidth(), (float)this.getHeight(),
                null, saveFlags);
        // The image matrix is applied inside save/restore so that the mask drawn afterwards uses
        // plain view coordinates, matching rect.
        canvas.save();

        Matrix matrix = getImageMatrix();
        if (matrix != null){
            canvas.concat(matrix);
        }

        drawable.draw(canvas);
        canvas.restore();

        paint.setXfermode(xfermode);
        canvas.drawBitmap(roundedBitmap, null, rect, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // rect follows every measure, but the mask is rebuilt only when the size changes and both
        // sides are positive; a change to zero keeps the old mask.
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());//绘图区域
        if ((this.lastWidth != getMeasuredWidth()) || (this.lastHeight != getMeasuredHeight())){
            this.lastWidth = getMeasuredWidth();
            this.lastHeight = getMeasuredHeight();

            if ((this.lastWidth > 0) && (this.lastHeight > 0)){
                createMask(this.lastWidth, this.lastHeight);
            }
        }
    }

    /**
     * The previous mask is recycled before the new one is allocated. The mask is ARGB_8888 at four
     * bytes per pixel, so a 200 by 100 view costs 80,000 bytes. If allocation runs out of memory,
     * the error is logged and the mask stays null, so onDraw draws nothing.
     */
    private void createMask(int w, int h){
        if ((this.roundedBitmap != null) && !this.roundedBitmap.isRecycled()){
            this.roundedBitmap.recycle();
            this.roundedBitmap = null;
        }
        try {
            this.roundedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(this.roundedBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x00000000);
            canvas.drawRoundRect(new RectF(0, 0, w, h), roundWidth, roundHeight, this.paint);
        } catch (OutOfMemoryError e){
            Logger.INSTANCE().logError(e);
        }

    }

    /**
     * 设置圆角裁剪程度：
     * @param round 圆角半径
     */
    public void setRoundValue(int round){
        this.roundHeight = round;
        this.roundWidth = round;
        // Before the first positive measure only the radii change, and onMeasure builds the mask
        // later.
        if ((this.lastWidth > 0) && (this.lastHeight > 0)){
            createMask(this.lastWidth, this.lastHeight);
        }
        invalidate();
    }

}
