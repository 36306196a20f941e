/*
 * Renders one lucky-gift win as a row of avatar, one-line text and gift image over a gradient
 * background. show builds the text from the item's plain content followed by each rich message in
 * its own colour, loads the images and makes the row visible; hide only clears the item and makes
 * the row invisible, with no animation. isShowing is what GiftWinController checks to find a free
 * banner.
 */
package com.beltetix.quyouchat.gift.widget.giftwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.room.bean.RichMessage;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * A lucky-gift win banner: the winner's avatar, the coloured rich text of the win and the gift's
 * picture. setGiftBg picks the banner colour (1 in one-to-one chats).
 */
public class GiftWinFrameLayout extends LinearLayout {
    private final ImageView avatarView;
    private final TextView textView;
    private final ImageView giftView;
    private GiftWinItem item;

    public GiftWinFrameLayout(Context context) {
        this(context, null);
    }

    public GiftWinFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        // Vertical padding is half the horizontal one, 3 dp against 6 dp.
        setPadding(pad, pad / 2, pad, pad / 2);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(dp(32), dp(32)));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the text take the space left between the two images, and
        // the single line ends in an ellipsis when it runs long.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        giftView = new ImageView(context);
        addView(giftView, new LayoutParams(dp(32), dp(32)));
        setGiftBg(0);
        setVisibility(INVISIBLE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setGiftBg(int style) {
        // Style 1 picks one colour pair and any other value the other; each runs left to right
        // from the colour at alpha 0xCC to the same colour fully transparent.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                style == 1 ? new int[]{0xCCFF5B9C, 0x00FF5B9C} : new int[]{0xCCFFA61E, 0x00FFA61E});
        bg.setCornerRadius(dp(20));
        setBackground(bg);
    }

    public boolean isShowing() {
        return item != null;
    }

    public GiftWinItem getItem() {
        return item;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void show(GiftWinItem newItem) {
        item = newItem;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(newItem.getContent())) {
            text.append(newItem.getContent());
        }
        if (newItem.getMessages() != null) {
            for (RichMessage message : newItem.getMessages()) {
                // A null message, or one with null content, adds nothing, not even an empty span.
                if (message == null || message.getContent() == null) {
                    continue;
                }
                int start = text.length();
                text.append(message.getContent());
                int color = parseColor(message.getColor());
                // Zero means no span, so that piece keeps the view's white; a colour that parses
                // to 0 is treated the same way.
                if (color != 0) {
                    text.setSpan(new ForegroundColorSpan(color), start, text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(text);
        // An empty avatar or giftUrl leaves whatever image the view showed before.
        if (!TextUtils.isEmpty(newItem.getAvatar())) {
            GlideImageLoader.loadCircleImage(avatarView, newItem.getAvatar());
        }
        if (!TextUtils.isEmpty(newItem.getGiftUrl())) {
            GlideImageLoader.loadImageWithoutPlaceholder(giftView, newItem.getGiftUrl());
        }
        setVisibility(VISIBLE);
    }

    private static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            // A missing '#' is added, so "FF5B9C" and "#FF5B9C" parse alike; an unparseable value
            // falls back to 0.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public void hide() {
        item = null;
        setVisibility(INVISIBLE);
    }
}
