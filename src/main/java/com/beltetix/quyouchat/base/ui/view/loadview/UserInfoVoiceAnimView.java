/*
 * Draws three rounded vertical bars, each centred on the same horizontal axis, that grow and
 * shrink in turn. targetBars holds the resting shape and currentBars the animated one.
 * startAnimation posts a runnable that changes each bar's length by a fixed step, recentres it and
 * re-posts itself. stopAnimation cancels that runnable and swaps in a fresh copy of the resting
 * shape. onDraw and onMeasure both read currentBars.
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
 * 用户信息卡片动画线
 */

public class UserInfoVoiceAnimView extends View {

    private Paint linePaint;

    private int lineColor;
    private int lineWidth;
    private int lineGap;
    private int maxHeight;
    private int minHeight;
    private int roundHeight;
    private int animationStep;
    private int animationDuration;

    private int[][] targetBars;//初始的线段坐标，停止动画时恢复
    private int[][] currentBars;//第一个值表示线段顶部的坐标，第二个值表示线段底部的坐标，第三个值表示动画方向（0表示变长，1表示变短）

    private boolean running;

    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < currentBars.length; i++) {
                // Length is recomputed from the stored ends each tick. With defaults the middle
                // bar starts at length 56 and shrinks: the first tick gives length 54, top 1,
                // bottom 55.
                int barHeight = currentBars[i][1]-currentBars[i][0];
                // Growing, a length that would pass maxHeight is set to maxHeight-step and turns
                // (56 becomes 54). Shrinking, a length that would fall under minHeight is set to
                // minHeight+step and turns (28 becomes 30).
                if (currentBars[i][2]==0){
                    //小于最大高度
                    if(barHeight+animationStep>maxHeight){
                        barHeight = maxHeight-animationStep;
                        currentBars[i][2]=1;
                    }else {
                        barHeight = barHeight+animationStep;
                    }
                    // Both ends are rebuilt around (maxHeight-length)/2 so the bar stays centred.
                    // Integer halving puts an odd leftover below: length 25 gives top 15, bottom
                    // 40.
                    currentBars[i][0] = (maxHeight-barHeight)/2;
                    currentBars[i][1] = (maxHeight-barHeight)/2+barHeight;
                }else {
                    //大于最小高度
                    if(barHeight-animationStep<minHeight){
                        barHeight = minHeight+animationStep;
                        currentBars[i][2]=0;
                    }else {
                        barHeight = barHeight-animationStep;
                    }
                    currentBars[i][0] = (maxHeight-barHeight)/2;
                    currentBars[i][1] = (maxHeight-barHeight)/2+barHeight;
                }
            }
            invalidate();
            // Re-posting from inside run keeps the loop alive until stopAnimation removes the
            // pending tick.
            postDelayed(animationTask, animationDuration);
        }
    };


    public UserInfoVoiceAnimView(Context context) {
        this(context, null);
    }

    public UserInfoVoiceAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoVoiceAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.UserInfoVoiceAnimView);

        lineColor = typedArray.getColor(StyleableRes.UserInfoVoiceAnimView_vav_lineColor, 0xFFFF0000);
        lineWidth = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_lineWidth, 8);
        // Dimension defaults are raw pixels, and the default tick interval here is 28 ms.
        maxHeight = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_maxHeight, 56);
        minHeight = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_minHeight, 28);
        lineGap = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_diver, 16);
        roundHeight = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_roundHeight, 4);
        animationStep = (int) typedArray.getDimension(StyleableRes.UserInfoVoiceAnimView_vav_animationDiver, 2);
        animationDuration = typedArray.getInteger(StyleableRes.UserInfoVoiceAnimView_vav_animationDuration, 28);

        typedArray.recycle();

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);

        //3条线段
        targetBars = new int[][]{
                {(maxHeight - minHeight) / 2, (maxHeight - minHeight) / 2+minHeight*2/3,0},
                {0, maxHeight,1},
                {(maxHeight - minHeight) / 2, (maxHeight - minHeight) / 2+minHeight,0}};
        // With defaults the resting lengths are 18 (28*2/3 in integer math), 56 and 28. The first
        // starts below minHeight but grows, since its direction is 0. The copy keeps ticks from
        // writing into targetBars.
        currentBars = copyBars(targetBars);
    }

    public void startAnimation() {
        if (!running) {
            running = true;
            post(animationTask);
        }
    }

    /**
     * Does nothing unless running. It drops the pending tick, then replaces currentBars with a new
     * copy, so a later start begins again from the resting shape.
     */
    public void stopAnimation() {
        if (running){
            removeCallbacks(animationTask);
            running = false;
            currentBars = copyBars(targetBars);
        }
    }

    /**
     * Clones each row, so the result shares no row arrays with the input; ticks edit currentBars
     * in place, and without this copy the resting shape would be lost.
     */
    private static int[][] copyBars(int[][] bars) {
        int[][] copy = new int[bars.length][];
        for (int i = 0; i < bars.length; i++) {
            copy[i] = bars[i].clone();
        }
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < currentBars.length; i++) {
            // Same layout as the other bars: centres at 4, 28 and 52 px with width 8 and gap 16.
            float x = lineWidth/2+i*(lineWidth+lineGap);
            float y1 = currentBars[i][0]+roundHeight;
            float y2 = currentBars[i][1]+roundHeight;
            canvas.drawLine(x,y1,x,y2,linePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the measured size with 3*8+2*16 = 56 wide and 56+2*4 = 64 high with defaults.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((currentBars.length*lineWidth) + (currentBars.length-1)*lineGap,maxHeight+roundHeight*2);
    }



}
