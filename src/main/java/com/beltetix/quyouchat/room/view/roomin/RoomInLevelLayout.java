package com.beltetix.quyouchat.room.view.roomin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner for a user whose level earns a coloured entry: a level badge (wealth level for men, charm
 * level for women) and "nickname 进入了房间" on the colour the server sends. It shows itself and
 * hides again after three seconds; a newer entrant restarts the timer.
 */
public class RoomInLevelLayout extends LinearLayout {

    static final long SHOW_MILLIS = 3000;

    private final TextView levelView;
    private final TextView textView;
    private final Runnable hide = () -> setVisibility(INVISIBLE);

    public RoomInLevelLayout(Context context) {
        this(context, null);
    }

    public RoomInLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int h = (int) (8 * density);
        int v = (int) (4 * density);
        setPadding(h, v, h, v);
        levelView = new TextView(context);
        levelView.setTextColor(Color.WHITE);
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        levelView.setPadding(h / 2, 0, h / 2, 0);
        addView(levelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(h / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    /**
     * Shows the entrant: sex 1 is a man (blue badge), anything else a woman (pink badge); bgColor
     * is a colour string such as "#FF8800" (an unreadable one falls back to translucent black).
     */
    public void showEntrant(int sex, int level, String nickname, String bgColor, String royalMsg) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(sex == 1 ? 0xFF4A90E2 : 0xFFFF5A8C);
        badge.setCornerRadius(8 * density);
        levelView.setBackground(badge);
        levelView.setText("Lv." + level);
        String name = nickname == null ? "" : nickname;
        textView.setText(TextUtils.isEmpty(royalMsg) ? name + " 进入了房间" : name + " " + royalMsg);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(parseColor(bgColor));
        bg.setCornerRadius(12 * density);
        setBackground(bg);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }

    private static int parseColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return 0x66000000;
    }
}
