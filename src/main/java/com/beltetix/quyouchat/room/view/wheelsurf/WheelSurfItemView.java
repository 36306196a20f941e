/*
 * One cell of the prize panel: it inflates its own layout and shows a gift icon loaded as WebP, a
 * name, and an optional type badge. It also keeps the gift id that the panel compares with the
 * spin target. setFocus toggles the overlay that marks the moving highlight, and setSelect blinks
 * that overlay and then reports the end of the spin through a callback.
 */
package com.beltetix.quyouchat.room.view.wheelsurf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageloader.ImageLoaderClient;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;

public class WheelSurfItemView extends FrameLayout{

    private ImageView iconView;
    private TextView textView;
    private ImageView typeView;
    private View overlayView;
    /**
     * Stays 0 until setInfo is called; the panel matches it against the server's target gift id.
     */
    private int giftId;

    public WheelSurfItemView(Context context) {
        this(context, null);
    }


    public WheelSurfItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutRes.wheel_surf_item_layout, this);
        iconView = findViewById(ViewIds.wheel_surf_item_icon);
        textView = findViewById(ViewIds.wheel_surf_item_text);
        typeView = findViewById(ViewIds.wheel_surf_item_type);
        overlayView = findViewById(ViewIds.wheel_surf_item_overlay);
    }

    public int getGiftId(){
        return giftId;
    }

    /**
     * 设置是否是焦点
     */
    public void setFocus(boolean focus){
        if(overlayView!=null){
            // INVISIBLE rather than GONE keeps the overlay's space in the layout, so the cell does
            // not resize as the highlight moves.
            overlayView.setVisibility(focus?VISIBLE:INVISIBLE);
        }
    }

    public void setInfo(int giftId, String url, String name,int type){
        this.giftId = giftId;
        // A null url skips loading and leaves whatever icon the view already shows.
        if(url!=null){
            ImageLoaderClient imgloader = new ImageLoaderClient();
            imgloader.loadWebp(iconView,url);
        }
        textView.setText(name);
        // A type above 3 shows the badge without changing the image it already has.
        if(type>0){
            typeView.setVisibility(VISIBLE);
            if(type==1){
                typeView.setImageResource(DrawableResources.wheel_surf_item_type1);
            }else if(type==2){
                typeView.setImageResource(DrawableResources.wheel_surf_item_type2);
            }else if(type==3){
                typeView.setImageResource(DrawableResources.wheel_surf_item_type3);
            }
        }else{
            typeView.setVisibility(GONE);
        }
    }

    /**
     * A linear fade from 1.0 to 0.2 alpha over 100 ms, repeated 7 times in REVERSE mode, gives 8
     * passes of about 800 ms in all, ending back at full alpha; the callback runs when the blink
     * finishes.
     */
    public void setSelect(final SpinEndCallback callback){
        Animation animation = new AlphaAnimation(1.0f, 0.2f);
        animation.setDuration(100);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(7);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(callback!=null){
                    callback.onSpinEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        overlayView.startAnimation(animation);
    }
}
