package com.beltetix.quyouchat.room.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * The room's big-gift marquee: each line shows the gift's icon before the text, and a click on
 * the bar enters the room where the gift was sent.
 */
public class MarqueeSendGiftLayout extends MarqueeSystemFrameLayout {

    public MarqueeSendGiftLayout(Context context) {
        super(context);
    }

    public MarqueeSendGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeSendGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The room of the line on screen, or null when the bar is idle. */
    public String getRoomid() {
        MarqueeMessage head = getOriginHead();
        return head == null ? null : head.getRoomid();
    }

    @Override
    protected View createIconView(MarqueeMessage message) {
        if (message.getGiftId() <= 0) {
            return null;
        }
        ImageView icon = new ImageView(getContext());
        GlideImageLoader.loadImageWithoutPlaceholder(icon, ServerUrls.getGiftImageUrl(message.getGiftId()));
        return icon;
    }
}
