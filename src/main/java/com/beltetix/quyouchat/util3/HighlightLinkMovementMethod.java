/*
 * A TextView movement method gives visual press feedback on ClickableSpan links. On touch down, it
 * finds the span under the finger, selects that span's text and covers it with a background-colour
 * span in the highlight colour. On touch up, it calls the first span's onClick and removes the
 * highlight. Other actions except move also clear the highlight. activeSpans and highlightSpan
 * carry state from the down event to the later events. Every event is then passed to
 * Touch.onTouchEvent, which handles scrolling.
 */
package com.beltetix.quyouchat.util3;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.app.AppContext;

public class HighlightLinkMovementMethod extends BaseMovementMethod {

    private static final int TRANSPARENT_COLOR;
    private static final int GRAY_COLOR;
    private ClickableSpan[] activeSpans;
    private int clearColor;
    private int highlightColor;
    private BackgroundColorSpan highlightSpan;

    static {
        // These hold colour resource IDs, which the constructors turn into actual colour values.
        TRANSPARENT_COLOR = ColorRes.transparent;
        GRAY_COLOR = ColorRes.gray_cc;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are converted into layout coordinates. For example, a touch at
            // x=50 with 10px total left padding and scrollX 30 maps to x=70.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, (float) x);
            // getSpans(off, off) returns the spans that cover the touched character; only the
            // first one is used below.
            activeSpans = (ClickableSpan[])  buffer.getSpans(off, off, ClickableSpan.class);
            if (this.activeSpans.length > 0) {
                this.setHighlighted(false);
                Selection.setSelection(buffer, buffer.getSpanStart(this.activeSpans[0]), buffer.getSpanEnd(this.activeSpans[0]));
                this.highlightSpan = new BackgroundColorSpan(this.highlightColor);
                // The highlight spans exactly the link's range, and EXCLUSIVE_EXCLUSIVE keeps it
                // from growing if text is inserted at either edge.
                buffer.setSpan(this.highlightSpan, buffer.getSpanStart(this.activeSpans[0]), buffer.getSpanEnd(this.activeSpans[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                this.setHighlighted(true);
                // A touch outside any link paints the whole widget with clearColor.
                widget.setBackgroundColor(this.clearColor);
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Precondition: an ACTION_DOWN must reach this instance before ACTION_UP, because
            // activeSpans is set only on ACTION_DOWN.
            if (this.activeSpans.length > 0) {
                this.activeSpans[0].onClick(widget);
                if (this.highlightSpan != null) {
                    buffer.removeSpan(this.highlightSpan);
                }
            }

            Selection.removeSelection(buffer);
            widget.setBackgroundResource(ColorRes.transparent);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (this.highlightSpan != null) {
                buffer.removeSpan(this.highlightSpan);
            }
            widget.setBackgroundResource(ColorRes.transparent);
        }

        // The return value comes from the framework's Touch helper, not from whether a link was
        // hit.
        return Touch.onTouchEvent(widget, buffer, event);
    }


    private void setHighlighted(boolean swap) {

    }

    public HighlightLinkMovementMethod() {
        // Both colours are resolved through the application context, so no activity is needed to
        // construct this object.
        this.clearColor = AppContext.getContext().getResources().getColor(TRANSPARENT_COLOR);
        this.highlightColor = AppContext.getContext().getResources().getColor(GRAY_COLOR);
    }

    /**
     * color must be a resolved colour value, not a resource ID, unlike the resource-backed default
     * highlight.
     */
    public HighlightLinkMovementMethod(int color) {
        this.highlightColor = color;
        this.clearColor = AppContext.getContext().getResources().getColor(TRANSPARENT_COLOR);
    }
}
