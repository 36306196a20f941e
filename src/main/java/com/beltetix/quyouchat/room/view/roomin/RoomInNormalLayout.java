/*
 * Builds one white, single-line, end-ellipsized TextView on a rounded translucent black background
 * and fills it with the entrant's name; showEntrant changes only the text.
 */
package com.beltetix.quyouchat.room.view.roomin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Banner for a plain user entering a room: "nickname 进入了房间" on a rounded translucent bar. The
 * caller shows and hides it; royalMsg, when given, replaces the default entry text.
 */
public class RoomInNormalLayout extends FrameLayout {

    private final TextView textView;

    public RoomInNormalLayout(Context context) {
        this(context, null);
    }

    public RoomInNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal padding of 12dp and vertical padding of 4dp, converted to pixels with the
        // screen density.
        int h = (int) (12 * density);
        int v = (int) (4 * density);
        textView.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(12 * density);
        textView.setBackground(bg);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        // INVISIBLE rather than GONE keeps the banner's space in the parent's layout while it is
        // hidden.
        setVisibility(INVISIBLE);
    }

    /** Shows who entered. */
    public void showEntrant(String nickname, String royalMsg) {
        // A null nickname becomes empty, so the text still reads " 进入了房间".
        String name = nickname == null ? "" : nickname;
        // An empty or null royalMsg with nickname "A" gives "A 进入了房间"; royalMsg "驾到" gives "A 驾到".
        textView.setText(TextUtils.isEmpty(royalMsg) ? name + " 进入了房间" : name + " " + royalMsg);
    }
}
