/*
 * Lays out exactly two children, a TextView and a second view, so that the second view sits after
 * the text when there is room within maxWidth and drops below the text otherwise. onMeasure wraps
 * the text with a StaticLayout at maxWidth and stores the line count, the last line's top and
 * right edge and the unwrapped width in fields. It then picks a layoutMode of 1, 2 or 3 and sets
 * its own size. onLayout reads those fields and the mode to place both children, so it relies on
 * onMeasure having run first. Sizes are in pixels.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class CustomTextViewLayout extends ViewGroup {

    /**
     * Wrap width for the text, and the width the view measures to in modes 2 and 3; defaults to
     * 216dp.
     */
    private int maxWidth = ScreenUtil.dip2px(216);
    private int leftOffset = 0;
    /**
     * lineCount through singleLineWidth are written by layoutText during onMeasure and read back
     * in onLayout to place the second view.
     */
    private int lineCount;
    private int lastLineTop;
    private float lastLineRight;
    private float singleLineWidth;
    /**
     * 1 puts text and second view on one row, 2 puts the second view at the end of the wrapped
     * text's last line, and 3 puts it on its own row below; while it is still 0, onLayout places
     * nothing.
     */
    private int layoutMode;


    public CustomTextViewLayout(Context context) {
        this(context, null, 0);
    }

    public CustomTextViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the text at width with 3dp of extra line spacing and records the geometry of the last
     * line.
     */
    private void layoutText(CharSequence text, int width, int textViewWidth, TextPaint paint) {
        StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1,
                ScreenUtil.dip2px(3), false);
        lineCount = staticLayout.getLineCount();
        lastLineTop = staticLayout.getLineTop(lineCount - 1);
        staticLayout.getLineBottom(lineCount - 1);
        lastLineRight = staticLayout.getLineRight(lineCount - 1);

        // For one line, the text's own measured width sizes the layout, and the right edge becomes
        // the smaller of width and textViewWidth, which is the TextView's width from its previous
        // measure because this runs before measureChildren.
        if (lineCount <= 1) {
            singleLineWidth = paint.measureText(text.toString());
            lastLineRight = Math.min(width, textViewWidth);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftWith = 0;
        TextView textView = (TextView) getChildAt(0);
        View right = (View) getChildAt(1);
        int childTextViewHeight = textView.getMeasuredHeight();
        if (layoutMode == 1) {
            leftWith += (int) singleLineWidth + leftOffset;
            textView.layout(0, 0, leftWith, childTextViewHeight);
            if (right.getVisibility() == View.VISIBLE) {
                // The second view overlaps the end of the text by 2dp and sits 1dp down from the
                // top.
                right.layout(leftWith - ScreenUtil.dip2px(2), ScreenUtil.dip2px(1), leftWith + right.getMeasuredWidth() - ScreenUtil.dip2px(2),
                        right.getMeasuredHeight() + ScreenUtil.dip2px(1));
            }
        } else if (layoutMode == 2) {
            leftWith += maxWidth;
            textView.layout(0, 0, leftWith, childTextViewHeight);
            if (right.getVisibility() == View.VISIBLE) {
                int margin = (int) lastLineRight;
                // The top of the second view lines up with the top of the text's last line,
                // starting 2dp before that line's right edge.
                right.layout(margin - ScreenUtil.dip2px(2), lastLineTop, margin + right.getMeasuredWidth() - ScreenUtil.dip2px(2),
                        lastLineTop + right.getMeasuredHeight());
            }
        } else if (layoutMode == 3) {
            leftWith += maxWidth;
            textView.layout(0, 0, leftWith, childTextViewHeight);
            int margin = 0;
            // In this mode the second view is placed whether or not it is visible, flush left
            // under the text.
            right.layout(margin, childTextViewHeight, margin + right.getMeasuredWidth(),
                    childTextViewHeight + right.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        MeasureSpec.getSize(widthMeasureSpec);
        if (childCount != 2) {
            throw new RuntimeException("CustomLayout child count must is 2");
        }
        if (!(getChildAt(0) instanceof TextView)) {
            throw new RuntimeException("CustomLayout first child view not a TextView");
        }

        View firstChild = getChildAt(0);
        TextView firstChildTextView = (TextView) firstChild;

        // Wrapping is decided before measureChildren so that setSingleLine already matches the
        // line count when the TextView measures its height.
        layoutText(firstChildTextView.getText(), maxWidth, firstChildTextView.getMeasuredWidth(), firstChildTextView.getPaint());
        if (lineCount > 1) {
            firstChildTextView.setSingleLine(false);
        } else {
            firstChildTextView.setSingleLine(true);
        }


        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int firstChildMeasureHeight = firstChild.getMeasuredHeight();
        View secondChild = getChildAt(1);
        if (secondChild.getVisibility() == View.GONE) {
            if (lineCount > 1) {
                setMeasuredDimension(maxWidth, firstChildMeasureHeight);
                layoutMode = 2;
            } else {
                setMeasuredDimension((int) singleLineWidth + leftOffset, firstChildMeasureHeight);
                layoutMode = 1;
            }
        } else {
            int secondChildMeasureWidth = secondChild.getMeasuredWidth();
            int secondChildMeasureHeight = secondChild.getMeasuredHeight();

            if (lineCount > 1) {
                // With maxWidth 500, a last line ending at 300 and a 40-wide second view, 340
                // fits, so it is mode 2 and the height is the larger of the text height and
                // lastLineTop plus 40.
                if ((int) lastLineRight + secondChildMeasureWidth <= maxWidth) {
                    int height = Math.max(firstChildMeasureHeight, lastLineTop + secondChildMeasureHeight);
                    setMeasuredDimension(maxWidth, height);
                    layoutMode = 2;
                } else {
                    setMeasuredDimension(maxWidth, firstChildMeasureHeight + secondChildMeasureHeight);
                    layoutMode = 3;
                }
            } else {
                // With text 150 wide, a 40-wide second view and maxWidth 500, the width is 190, so
                // it is mode 1; at 480 plus 40 it would become mode 3.
                int layoutWidth = (int) singleLineWidth + leftOffset + secondChildMeasureWidth;
                if (layoutWidth <= maxWidth) {
                    setMeasuredDimension(layoutWidth, Math.max(firstChildMeasureHeight, secondChildMeasureHeight));
                    layoutMode = 1;
                } else {
                    setMeasuredDimension(maxWidth, firstChildMeasureHeight + secondChildMeasureHeight);
                    layoutMode = 3;
                }
            }
        }
    }

    /**
     * Only stores the value; it is used at the next measure pass.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setLeftMargin(int left) {

    }

}
