/*
 * A floating window that hosts the live stream's GL view and can be dragged around the screen by
 * touch. The owner adds this view through a WindowManager and must pass its
 * WindowManager.LayoutParams to setWindowParams or setLayoutParams before any drag. During a drag,
 * onTouchEvent writes x and y into those same params and calls updateViewLayout. A press released
 * with little movement posts LiveStreamManager.openCamera to the main looper. The close button
 * asks LiveStreamManager to stop matching, and clearViews detaches the GL view from its container.
 */
package com.beltetix.quyouchat.mission.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.l0.live.LiveStreamManager;
import com.tendcloud.dot.DotOnclickListener;

import java.lang.reflect.Field;

public class GirlVideoMatchFloatingView extends RelativeLayout {
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FrameLayout parentLayout;
    private ImageView closeButton;

    /**
     * Screen position of the press, with the status bar height subtracted from y so it matches
     * rawY. On release it is compared with rawX and rawY to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Finger position inside this view at press time, so the window's corner keeps the same offset
     * from the finger while dragging.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    private float rawX;
    private float rawY;

    /**
     * Cached status bar height in pixels. A value of 0 means no lookup has succeeded yet, so a
     * failed lookup is tried again on the next call.
     */
    private int statusBarHeight;

    public GirlVideoMatchFloatingView(Context context) {
        super(context);
        initView(context);
    }

    public GirlVideoMatchFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GirlVideoMatchFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(LayoutRes.girl_video_match_floating_window, this);
        parentLayout = findViewById(ViewIds.girl_video_match_float_window_parent);
        closeButton = findViewById(ViewIds.girl_video_match_float_window_close);
        closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveStreamManager.getInstance().stopLiveMatch(true);
            }
        }));
        // Adding the GL view can throw, for example when it already has a parent. The exception is
        // logged and the window is shown without the video.
        try {
            Log.e("TAG", "init: "+LiveStreamManager.getInstance().getGlView() );
            parentLayout.addView(LiveStreamManager.getInstance().getGlView());
        }catch (Exception e){
            Logger.getInstance().logException(e);
        }
    }

    /**
     * Places the window's top-left corner so the finger keeps its press offset. A finger at (300,
     * 500) that pressed 40, 60 into the view gives x = 260 and y = 440.
     */
    private void updateWindowPosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Reads the platform-internal status_bar_height resource id by reflection and resolves it to
     * pixels. Any failure prints the stack trace, so the method returns 0 until a lookup succeeds.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (int) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void clearViews() {
        parentLayout.removeAllViews();
    }

    /**
     * This overloads View.setLayoutParams rather than overriding it, so the view's own layout
     * params are left as they are. updateWindowPosition later changes and reapplies this same
     * object.
     */
    public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setWindowParams(WindowManager.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
    }

    /**
     * Returns true for every action so the view keeps receiving the move and up events of each
     * gesture. ACTION_CANCEL and other actions change nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                rawX = downRawX;
                rawY = downRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                updateWindowPosition();
                break;
            case MotionEvent.ACTION_UP:
                // Uses the last move position, not the up event's own coordinates, and counts a
                // release within 5 px of the press on both axes as a tap. A press at (100, 200)
                // with a last move at (103, 198) qualifies; (106, 200) does not. Nothing happens
                // when DoubleUtils.isFastDoubleClick() returns true.
                if (!DoubleUtils.isFastDoubleClick() && Math.abs(downRawX - rawX) < 5 && Math.abs(downRawY - rawY) < 5) {
                    Handler mHandler = new Handler(context.getMainLooper());
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LiveStreamManager.getInstance().openCamera();
                        }
                    });
                }
                break;
        }
        return true;
    }
}
