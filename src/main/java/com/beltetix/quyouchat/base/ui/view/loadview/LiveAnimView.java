/*
 * Draws three vertical rounded bars whose top edges rise and fall while their bottoms stay fixed,
 * like a level meter. The constructor reads sizes and timing from styled attributes, builds the
 * paint and seeds each bar's top, bottom and direction. startAnimation posts a runnable that moves
 * every top by a fixed step, redraws and re-posts itself after animationDuration milliseconds.
 * onDraw and onMeasure read the same bar array, so its row count sets both how many bars are drawn
 * and the measured width.
 */
package com.beltetix.quyouchat.base.ui.view.loadview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.beltetix.quyouchat.StyleableRes;

/**
 * 直播间动画音谱线
 */

public class LiveAnimView extends View {

    private Paint linePaint;

    private int lineColor;
    private int lineWidth;
    private int lineGap;
    private int maxHeight;
    private int minHeight;
    private int roundHeight;
    private int animationStep;
    private int animationDuration;

    //第一个值表示线段顶部的坐标，第二个值表示线段底部的坐标，第三个值表示动画方向（0表示向下，1表示向上）
    private int[][] barHeights;

    private boolean running;

    /**
     * Each tick changes only the top coordinate; the bottom stays at maxHeight, so a larger top
     * means a shorter bar.
     */
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            // With defaults (max 56, min 28) the tops start at 14, 56 and 28 against a bottom of
            // 56. The first and third move down and shrink, and the middle starts at zero length
            // and moves up.
            for (int i = 0; i < barHeights.length; i++) {
                int barHeight = barHeights[i][0];
                // With step 2, a top moving down reaches 56 (zero length), then on the next tick
                // is set to 54 and turns. Moving up it reaches 28, then is set to 30 and turns, so
                // a bar's length swings between 0 and 28 px.
                if (barHeights[i][2]==0){
                    //小于最大高度
                    if(barHeight+animationStep>maxHeight){
                        barHeight = maxHeight-animationStep;
                        barHeights[i][2]=1;
                    }else {
                        barHeight = barHeight+animationStep;
                    }
                    barHeights[i][0] = barHeight;
                }else {
                    //大于最小高度
                    if(barHeight-animationStep<minHeight){
                        barHeight = minHeight+animationStep;
                        barHeights[i][2]=0;
                    }else {
                        barHeight = barHeight-animationStep;
                    }
                    barHeights[i][0] = barHeight;
                }
            }
            invalidate();
            // Re-posting from inside run keeps the loop going with no further calls; running only
            // stops startAnimation from queuing a second loop.
            postDelayed(animationTask, animationDuration);
        }
    };

    public LiveAnimView(Context context) {
        this(context, null);
    }

    public LiveAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the view is built from code, attrs is null, so every value below falls back to its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.LiveAnimView);

        lineColor = typedArray.getColor(StyleableRes.LiveAnimView_lav_lineColor, 0xFF0000FF);
        // Dimension defaults are used as raw pixels, not scaled by screen density.
        lineWidth = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_lineWidth, 8);
        maxHeight = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_maxHeight, 56);
        minHeight = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_minHeight, 28);
        lineGap = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_diver, 16);
        roundHeight = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_roundHeight, 4);
        animationStep = (int) typedArray.getDimension(StyleableRes.LiveAnimView_lav_animationDiver, 2);
        animationDuration = typedArray.getInteger(StyleableRes.LiveAnimView_lav_animationDuration, 20);

        typedArray.recycle();

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);

        //3条线段
        barHeights = new int[][]{
                {(maxHeight - minHeight) / 2, maxHeight,0},
                {maxHeight, maxHeight,1},
                {(maxHeight - minHeight) / 2 * 2, maxHeight,0}};

    }

    public void startAnimation() {
        if (!running) {
            running = true;
            // post puts the first tick on the view's message queue; later ticks come from
            // postDelayed inside the runnable.
            post(animationTask);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < barHeights.length; i++) {
            // x is the centre of bar i. With width 8 and gap 16 the centres are 4, 28 and 52;
            // lineWidth/2 is integer division, so an odd width rounds down.
            float x = lineWidth/2+i*(lineWidth+lineGap);
            // Shifting both ends down by roundHeight leaves room for the round cap, which reaches
            // half the stroke width past each end point; the defaults give 4 px for both.
            float y1 = barHeights[i][0]+roundHeight;
            float y2 = barHeights[i][1]+roundHeight;
            canvas.drawLine(x,y1,x,y2,linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size super computes is replaced whatever the parent allows. Width is 3*8+2*16 = 56
        // and height is maxHeight plus roundHeight above and below, 56+8 = 64, with defaults.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //自定义View的宽高
        setMeasuredDimension((barHeights.length*lineWidth) + (barHeights.length-1)*lineGap,maxHeight+roundHeight*2);
    }

}
