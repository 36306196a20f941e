/*
 * A single-line text view that scrolls its content leftward, drawing either one plain string in
 * one color or a list of RichMessage pieces, each in its own parsed color. setContent stores and
 * measures the text and flags reinitialization, and the next onDraw computes the scroll limit and
 * the start offset. startScroll posts a runnable that lowers the offset by textSpeed every 10 ms
 * and requests a redraw. After drawing, onDraw stops scrolling and notifies the ScrollEndListener
 * once a running scroll reaches the limit. onMeasure sets the width to the text width plus
 * padding, capped at maxWidth.
 */
package com.beltetix.quyouchat.noble.view.roomin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.room.bean.RichMessage;

import java.util.List;

/**
 *
 * 直播间，文字滚动条.
 */
public class RoomMarqueeView extends View {

    private int textColor = Color.BLACK;
    /**
     * Value in dp; initPaint and setTextSize convert it to pixels through dpToPx.
     */
    private float textSize = 12;
    private float textSpeed = 1;
    /**
     * Fraction of the view width at which the text starts; onDraw clamps it to 0..1, so 0.5 with a
     * width of 400 starts the text 200 px in.
     */
    private float startDistance = 1;
    private int textWidth;
    /**
     * Half the font's top-to-bottom span, refreshed on every measureTextWidth call; onDraw uses
     * half of it to lower the baseline from the vertical center.
     */
    private float contentHeight;
    private TextPaint textPaint;

    /**
     * Horizontal shift of the text from the left padding, in pixels; it starts at width times
     * startDistance and falls by textSpeed on each tick.
     */
    private float scrollOffset = 0;
    private int scrollLimit;
    private ScrollEndListener scrollEndListener;

    private boolean running = false;
    private boolean needsInit = true;
    private List<RichMessage> richMessages;

    private String content;

    private String text = "";
    private int maxWidth=Integer.MAX_VALUE;
    /**
     * Pixel gap between rich pieces; onDraw halves it with integer division, so the default 5 adds
     * 2 px.
     */
    private int richSpacing = 5;

    //0代表普通文字，1代表富文本
    private int contentMode = 0;

    public RoomMarqueeView(Context context) {
        this(context, null);
    }

    public RoomMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
        initPaint();
    }

    /**
     * For example, a font top of -14 and bottom of 4 span 18, which gives 9.
     */
    private float getContentHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.abs(fm.bottom - fm.top) / 2;
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes left unset keep the field defaults. This must run before initPaint, which
        // reads textColor and textSize.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.RoomMarqueeView);
        textColor = ta.getColor(StyleableRes.RoomMarqueeView_roommarqueeview_text_color, textColor);
        textSpeed = ta.getFloat(StyleableRes.RoomMarqueeView_roommarqueeview_text_speed, textSpeed);
        textSize = ta.getFloat(StyleableRes.RoomMarqueeView_roommarqueeview_text_size, textSize);
        startDistance = ta.getFloat(StyleableRes.RoomMarqueeView_roommarqueeview_text_startlocationdistance, startDistance);
        ta.recycle();
    }

    private void initPaint() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(textSize));
    }

    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, so 12 dp at density 1.5 gives
        // 18.5, which becomes 18.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 获取字符串长度
     *
     * @param text 待测长度的字符串
     * @return int 返回长度
     */
    public int measureTextWidth(String text) {
        int distance = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            // Each character's advance is rounded up on its own, so the sum can exceed the exact
            // width: two advances of 6.2 give 14, not 12.4. Every call also refreshes
            // contentHeight, even for null or empty text.
            float[] widths = new float[len];
            textPaint.getTextWidths(text, widths);
            for (int i = 0; i < len; i++) {
                distance += (int) Math.ceil(widths[i]);
            }
        }
        contentHeight=getContentHeight();
        return distance;
    }

    /**
     * <p>开始滚动.</p>
     */
    public void startScroll() {
        // The guard keeps a second runnable chain from being posted, which would move the text
        // twice per tick.
        if (!running) {
            running = true;
            post(scrollRunnable);
        }
    }


    /**
     * 停止滚动.
     *
     * @param isEnd 是否到达尽头
     */
    public void stopScroll(boolean isEnd) {
        // Clearing running stops a runnable that is already executing from reposting, and
        // removeCallbacks drops the one that is queued. The listener hears of every stop, manual
        // stops included.
        running = false;
        removeCallbacks(scrollRunnable);

        if (scrollEndListener != null) {
            scrollEndListener.onScrollEnd(isEnd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (needsInit) {
            // Scroll limit is how far the text must move so its right edge reaches the padded
            // right edge. For example, text 300, width 200 and padding 10+10 give 120. It is
            // computed on the first draw after each setContent call, which sets needsInit again.
            scrollLimit = textWidth - getWidth() + (getPaddingLeft() + getPaddingRight());
            // The clamped value is written back to the field, so later setContent calls use it as
            // well.
            if (startDistance<0) {
                startDistance=0;
            }else if (startDistance>1) {
                startDistance=1;
            }
            // Recomputed here because setContent may run before layout, while getWidth() is still
            // 0.
            scrollOffset = getWidth() * startDistance;
            needsInit = false;
        }

        if (content == null) {
            return;
        }

        // The baseline sits at the vertical center plus half of contentHeight, which is a quarter
        // of the font span below center.
        if (contentMode==0) {
            textPaint.setColor(textColor);
            canvas.drawText(content,
                    scrollOffset + getPaddingLeft(),
                    getHeight()/2+contentHeight/2,
                    textPaint);
        }else {
            // Pieces are drawn one after another, each advancing by its measured width plus
            // richSpacing/2. With widths 40 and 30 at offset 100, they start at 100 and 142.
            float y = scrollOffset + getPaddingLeft();
            for (RichMessage itemRich : richMessages) {
                // The color string is parsed on every frame; Color.parseColor throws
                // IllegalArgumentException for an unrecognized string.
                textPaint.setColor(Color.parseColor(itemRich.getColor()));
                canvas.drawText(itemRich.getContent(),
                        y,
                        getHeight()/2+contentHeight/2,
                        textPaint);
                y += measureTextWidth(itemRich.getContent()) + richSpacing / 2;
            }
        }

        // The offset goes negative as the text moves left, so its negation is compared. The
        // check runs after drawing, so the final frame is shown. A limit of 0 or less means the
        // text already fits, and that stop is reported as the end.
        if (running && -scrollOffset >= scrollLimit) {
            stopScroll(scrollLimit <= 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When content is null, the measured width is 0, so the view is only as wide as its
        // padding; the height always comes from the spec's size.
        int width = measureTextWidth(content) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(Math.min(width,maxWidth), height);
    }

    /**
     * 非富文本
     */
    public void setContent(String content) {
        // Null or empty input is ignored, and the previous content and scroll state remain.
        if (TextUtils.isEmpty(content)) return;
        this.contentMode=0;
        this.needsInit = true;
        // This is only provisional; the next onDraw resets the offset because needsInit is true.
        this.scrollOffset = getWidth() * startDistance;
        this.text = content;
        // Neither overload requests layout or a redraw itself, so the new text appears on the next
        // draw.
        this.textWidth = measureTextWidth(content);
        this.content = content;
    }

    /**
     * 富文本
     */
    public void setContent(List<RichMessage> richMessageList) {
        // A null or empty list is ignored; the list is kept by reference and iterated on every
        // draw.
        if (richMessageList == null || richMessageList.size() == 0) return;
        this.richMessages=richMessageList;
        this.contentMode=1;
        this.needsInit = true;
        this.scrollOffset = getWidth() * startDistance;

        StringBuilder sb = new StringBuilder();
        for (RichMessage itemRich : richMessageList) {
            sb.append(itemRich.getContent());
        }
        this.text = sb.toString();
        this.textWidth = measureTextWidth(text);
        this.content = text;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * 滚动结束监听.
     *
     * @param scrollEndListener 滚动结束监听
     */
    public void setOnScrollEndListener(ScrollEndListener scrollEndListener) {
        this.scrollEndListener = scrollEndListener;
    }

    /**
     * 设置字体颜色.
     *
     * @param textColor 字体颜色
     */
    public void setTextColor(int textColor) {
        // A value of 0, which is Color.TRANSPARENT, is ignored.
        if (textColor != 0) {
            this.textColor = textColor;
            this.textPaint.setColor(textColor);
        }
    }

    /**
     * 设置字体大小.
     *
     * @param textSize 字体大小，单位dp
     */
    public void setTextSize(float textSize) {
        // Non-positive sizes are ignored. textWidth is remeasured, but scrollLimit is only
        // recomputed after the next setContent call sets needsInit.
        if (textSize > 0) {
            this.textSize = textSize;
            textPaint.setTextSize(dpToPx(textSize));
            this.textWidth = measureTextWidth(text);
        }
    }

    /**
     * 设置字体速度
     *
     * @param textSpeed 字体速度
     */
    public void setTextSpeed(float textSpeed) {
        // No bounds are applied; the value is pixels per 10 ms tick, so 1 moves about 100 px per
        // second.
        this.textSpeed = textSpeed;
    }

    /**
     * 滚动任务，每10毫秒移动一次
     */
    private final Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // The chain ends when running is cleared or when text is empty; in the empty case
            // running stays true, so startScroll will not post again.
            if (running && !TextUtils.isEmpty(text)) {
                scrollOffset -= textSpeed;
                postInvalidate();
                postDelayed(scrollRunnable, 10);
            }
        }
    };

    /**
     * 滚动停止监听器
     */
    public interface ScrollEndListener {

        /**
         * 滚动结束监听.
         *
         * @param isEnd 是否到达尽头
         */
        void onScrollEnd(boolean isEnd);
    }

}
