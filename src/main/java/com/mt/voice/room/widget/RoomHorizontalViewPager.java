/*
 * A ViewPager that never intercepts touches from its children and only scrolls by touch after
 * setNeedIntercept(true).
 */
package com.mt.voice.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class RoomHorizontalViewPager extends ViewPager {

    private boolean needIntercept = false;

    public RoomHorizontalViewPager(Context context){
        this(context, null);
    }

    public RoomHorizontalViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When needIntercept is false this returns false, so the touch is not consumed and passes
        // back up to the parent.
        return needIntercept && super.onTouchEvent(ev);
    }
}
