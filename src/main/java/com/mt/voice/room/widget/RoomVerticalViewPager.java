/*
 * A vertical pager whose swiping can be turned off entirely with setForbiddenHand, or kept from
 * intercepting for the current gesture with setForbiddenIntercept.
 */
package com.mt.voice.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.beltetix.quyouchat.common.utils.Logger;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class RoomVerticalViewPager extends VerticalViewPager {

    private boolean forbiddenIntercept = false;
    private boolean forbiddenHand = false;

    public RoomVerticalViewPager(Context context) {
        this(context, null);
    }

    public RoomVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            //禁止滑动
            if (forbiddenHand) return false;

            // DOWN and UP both clear forbiddenIntercept, so a true value only holds from when it
            // is set until the gesture ends. A value set before a gesture is cleared by that
            // gesture's DOWN.
            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    forbiddenIntercept = false;
                    break;
                case MotionEvent.ACTION_UP:
                    forbiddenIntercept = false;
                    break;
            }

            //禁止拦截
            if (forbiddenIntercept) return false;

            boolean isIntercept = super.onInterceptTouchEvent(ev);
            return !forbiddenIntercept ? isIntercept : false;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While forbiddenHand is true, touches are not consumed, so they return to the parent.
        return !forbiddenHand && super.onTouchEvent(ev);
    }

    /**
     * 是否设置不允许用户手动进行上下滑动房间页面
     */
    public void setForbiddenHand(boolean forbidden) {
        this.forbiddenHand = forbidden;
        Logger.getInstance().debug("setForbiddenHand:" + forbidden);
    }

    /**
     * 禁止上下滑动不拦截事件
     * true 禁止上下滑动
     * false 可以上下滑动切换房间
     */
    public void setForbiddenIntercept(boolean forbidden) {
        this.forbiddenIntercept = forbidden;
    }
}
