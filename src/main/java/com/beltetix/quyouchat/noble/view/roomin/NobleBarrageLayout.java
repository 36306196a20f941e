package com.beltetix.quyouchat.noble.view.roomin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.beltetix.quyouchat.room.view.marquee.MarqueeSendGiftLayout;

/**
 * The room's noble marquee: a noble's line runs behind the badge of the noble level, and a click
 * on the bar enters the noble's room.
 */
public class NobleBarrageLayout extends MarqueeSendGiftLayout {

    public NobleBarrageLayout(Context context) {
        super(context);
    }

    public NobleBarrageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NobleBarrageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createIconView(MarqueeMessage message) {
        if (message.getNobility_level() <= 0) {
            return null;
        }
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(NobleHelper.getNobleIcon(message.getNobility_level()));
        return icon;
    }
}
