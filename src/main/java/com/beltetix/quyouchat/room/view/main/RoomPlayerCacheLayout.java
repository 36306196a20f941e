package com.beltetix.quyouchat.room.view.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltetix.quyouchat.DrawableResources;

/**
 * A side page of the live room's vertical pager: what shows while a swipe to the previous or next
 * room settles, before that room is loaded into the middle page.
 */
public class RoomPlayerCacheLayout extends FrameLayout {

    public RoomPlayerCacheLayout(Context context) {
        super(context);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setImageResource(DrawableResources.room_loading);
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
