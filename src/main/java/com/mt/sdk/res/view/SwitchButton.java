/*
 * Draws a two-state switch whose whole state is the checked field, read from XML in the
 * constructor and changed afterwards only through setChecked. A click calls toggle, which calls
 * setChecked with the opposite value. setChecked returns early when the value is unchanged, so a
 * redraw is asked for and the listener is told only on a real change. onDraw repaints from checked
 * and the three colours alone.
 */
package com.mt.sdk.res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.widget.res.StyleableRes;

/**
 * On/off switch: a rounded track with a round button at its left (off) or right (on) end. A tap
 * toggles it and tells the listener; setChecked changes it and tells the listener only when the
 * state changes.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private int checkedColor;
    private int uncheckColor;
    private int buttonColor;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An attribute missing from the XML falls back to the hard-coded colour or to false. The
        // TypedArray is recycled right after reading, as Android requires.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.cb_SwitchButton);
        checked = array.getBoolean(StyleableRes.cb_SwitchButton_cb_sb_checked, false);
        checkedColor = array.getColor(StyleableRes.cb_SwitchButton_cb_sb_checked_color, 0xFFFC5C9C);
        uncheckColor = array.getColor(StyleableRes.cb_SwitchButton_cb_sb_background, 0xFFDDDDDD);
        buttonColor = array.getColor(StyleableRes.cb_SwitchButton_cb_sb_button_color, 0xFFFFFFFF);
        array.recycle();
        setClickable(true);
        // Every tap goes through toggle, so it always flips the state and notifies the listener.
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // The early return also keeps a listener that sets the same value again from calling back
        // into itself.
        if (this.checked == checked) {
            return;
        }
        // The state is stored before the listener runs, so isChecked inside the callback already
        // returns the new value.
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 42 x 24 dp, which resolveSize keeps unless the parent sets an exact
        // size or a smaller limit. At density 3.0 that is 126 x 72 px.
        int width = resolveSize((int) (42 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track ends semicircles and lets the button fill
        // the height, so a 72 px tall view gets a radius of 36.
        float radius = h / 2f;
        paint.setColor(checked ? checkedColor : uncheckColor);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(buttonColor);
        // When off, the button centre sits one radius from the left end, and when on, one radius
        // from the right, so cx is 36 or 90 in a 126 px wide view. The radius - 2 leaves a 2 px
        // ring of track colour around the button.
        float cx = checked ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
