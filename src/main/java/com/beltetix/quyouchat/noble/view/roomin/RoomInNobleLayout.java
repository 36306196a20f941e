/*
 * A horizontal banner built in code and hidden at first, used when a noble enters a room.
 * showEntrant fills in the icon and the line "title nickname 进入了房间", makes the bar visible and
 * reposts the one shared hide runnable. Because the pending hide is replaced each time, every new
 * entrant restarts the three-second timer instead of adding another hide.
 */
package com.beltetix.quyouchat.noble.view.roomin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.NobleInRoomBean;
import com.beltetix.quyouchat.noble.NobleHelper;

/**
 * Banner for a noble entering a room: the noble's icon and "title nickname 进入了房间" on a golden
 * bar. It hides itself again after three seconds; a newer noble restarts the timer.
 */
public class RoomInNobleLayout extends LinearLayout {

    /**
     * How long the bar stays up after the latest entrant, in milliseconds.
     */
    static final long SHOW_MILLIS = 3000;

    private final ImageView iconView;
    private final TextView textView;
    /**
     * A single runnable instance, so removeCallbacks can find and drop the pending hide before a
     * new one is posted.
     */
    private final Runnable hide = () -> setVisibility(GONE);

    public RoomInNobleLayout(Context context) {
        this(context, null);
    }

    public RoomInNobleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Paddings, corner radius and icon size are given in dp and scaled by density, e.g. 8dp
        // becomes 16px at density 2.
        float density = getResources().getDisplayMetrics().density;
        int h = (int) (8 * density);
        int v = (int) (4 * density);
        setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xCCB8860B, 0x33B8860B});
        bg.setCornerRadius(14 * density);
        setBackground(bg);
        iconView = new ImageView(context);
        int size = (int) (24 * density);
        addView(iconView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(h / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Stays hidden until showEntrant is first called.
        setVisibility(GONE);
    }

    /** Shows the noble who entered. */
    public void showEntrant(NobleInRoomBean bean) {
        if (bean == null) {
            return;
        }
        int icon = NobleHelper.getNobleIcon(bean.getNoble());
        // A level without an icon (0) hides the image view, so no icon left over from an earlier
        // entrant stays on screen.
        if (icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        // A null nickname becomes an empty string, so the line never reads "null".
        String name = bean.getNickName() == null ? "" : bean.getNickName();
        textView.setText(NobleHelper.getNobleTitle(bean.getNoble()) + " " + name + " 进入了房间");
        setVisibility(VISIBLE);
        // The previous entrant's hide is dropped first; otherwise it would fire early and cut this
        // banner short.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
