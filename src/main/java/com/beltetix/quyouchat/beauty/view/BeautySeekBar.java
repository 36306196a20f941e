/*
 * Labeled seek bar that reads its title and level from XML attributes and inflates its own layout.
 * It throws at construction when the title is empty or the level lies outside 1 to 5. Touches
 * anywhere on a surrounding parent view are redirected to the bar, which makes the strip easier to
 * drag. Progress goes to one OnProgressListener: every change is reported with touch=false, and
 * one more call with touch=true follows when the user lets go.
 */
package com.beltetix.quyouchat.beauty.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.ViewIds;

public class BeautySeekBar extends LinearLayout implements View.OnClickListener {

    /**
     * Upper bound for the level attribute; init rejects any level above it or at or below 0.
     */
    private int maxLevel = 5;
    private String title;
    private int level;
    private TextView titleView;
    private View parentView;
    private SeekBar seekBar;

    private OnProgressListener progressListener;

    public BeautySeekBar(Context context) {
        this(context, null);
    }

    public BeautySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeautySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinearLayout skips drawing by default; this turns drawing back on for the view.
        setWillNotDraw(false);
        // The attributes are read before init runs, because init checks title and level and throws
        // if they are invalid.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BeautyProgressStyle, defStyleAttr, 0);
        title = typedArray.getString(StyleableRes.BeautyProgressStyle_beautyTitle);
        level = typedArray.getInteger(StyleableRes.BeautyProgressStyle_beautyLevel, 0);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the returned view is this layout and the lookups
        // below search its new children.
        View view = LayoutInflater.from(context).inflate(LayoutRes.beauty_progress, this, true);
        titleView = view.findViewById(ViewIds.beauty_progress_title);
        parentView = view.findViewById(ViewIds.beauty_seekbar_parent);
        seekBar = view.findViewById(ViewIds.beauty_seekbar);
        seekBar.setProgress(0);
        if (TextUtils.isEmpty(title)) {
            throw new RuntimeException("the title is Empty");
        }
        titleView.setText(title);
        if (level > maxLevel || level <= 0) {
            throw new RuntimeException("the level is illegal");
        }
        // The listener sits on the parent view, so a touch near the bar, not only on it, can move
        // the thumb.
        parentView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Rect rect = new Rect();
                seekBar.getHitRect(rect);
                // Accepts touches up to 500 px above or below the bar's hit rectangle; touches
                // farther away return false and are left to other views.
                if (motionEvent.getY() >= (rect.top - 500) && motionEvent.getY() <= (rect.bottom + 500)) {
                    // Pins y to the vertical centre of the hit rectangle, so a touch far above or
                    // below still lands on the track.
                    float y = rect.top + (rect.height() / 2);
                    // x is made relative to the bar's left edge and clamped to 0 through the bar
                    // width. With left 40 and width 600, a touch at 700 becomes 600 (the far end)
                    // and one at 10 becomes 0.
                    float x = motionEvent.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    // A new event carries the original timing and action with the adjusted
                    // coordinates, so the bar handles down, move and up as its own touch.
                    MotionEvent e = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), motionEvent.getAction(), x, y, motionEvent.getMetaState());
                    return seekBar.onTouchEvent(e);
                }
                return false;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    // Fires for every progress change, including drags and setProgress calls,
                    // always with touch=false.
                    progressListener.onProgress(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reads the final position once the finger lifts and reports it with touch=true,
                // so listeners can tell a completed drag from intermediate changes.
                int progress = seekBar.getProgress();
                if (progressListener != null) {
                    progressListener.onProgress(progress, true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Goes through the same change listener, so a registered listener also gets a touch=false
     * callback for this.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public interface OnProgressListener {
        void onProgress(int progress, boolean touch);
    }
}
