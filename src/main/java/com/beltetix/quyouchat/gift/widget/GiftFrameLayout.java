package com.beltetix.quyouchat.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 * A gift banner that slides in from the left: sender avatar and name, what was sent, the gift
 * image and "x count". A banner showing the same sender's same gift adds to its count.
 */
public class GiftFrameLayout extends LinearLayout {
    /** How long a banner stays after its last gift. */
    public static final long SHOW_MILLIS = 3000;

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView textView;
    private final ImageView giftView;
    private final TextView numView;
    private GiftFrameItem item;
    private int count;
    private long hideAt;
    private ObjectAnimator fadeOut;

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(dp(36), dp(36)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#FFE36C"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        texts.addView(nameView);
        texts.addView(textView);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        giftView = new ImageView(context);
        addView(giftView, new LayoutParams(dp(40), dp(40)));
        numView = new TextView(context);
        numView.setTextColor(Color.parseColor("#FFE36C"));
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(INVISIBLE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public boolean isShowing() {
        return item != null;
    }

    public GiftFrameItem getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /** True once the banner has shown its last gift for SHOW_MILLIS. */
    public boolean isExpired(long now) {
        return item != null && now >= hideAt;
    }

    /** Shows a new banner, or adds item's count when it continues this banner's combo. */
    public void show(GiftFrameItem newItem, long now) {
        if (sameCombo(item, newItem)) {
            count += Math.max(1, newItem.getGiftNum());
        } else {
            item = newItem;
            count = Math.max(1, newItem.getGiftNum());
            bindNames(newItem);
            textView.setText(newItem.getContent());
            if (!TextUtils.isEmpty(newItem.getAvatar())) {
                GlideImageLoader.loadCircleImage(avatarView, newItem.getAvatar());
            }
            if (!TextUtils.isEmpty(newItem.getGiftUrl())) {
                GlideImageLoader.loadImageWithoutPlaceholder(giftView, newItem.getGiftUrl());
            }
            if (fadeOut != null) {
                fadeOut.cancel();
            }
            setVisibility(VISIBLE);
            setTranslationX(-getWidth());
            ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -Math.max(getWidth(), dp(200)), 0f)
                    .setDuration(300).start();
        }
        numView.setText("x" + count);
        hideAt = now + SHOW_MILLIS;
    }

    protected void bindNames(GiftFrameItem item) {
        setNames(item.getNickname());
    }

    protected void setNames(CharSequence names) {
        nameView.setText(names);
    }

    /** The same sender sending the same gift (to the same receiver) continues a banner's combo. */
    public static boolean sameCombo(GiftFrameItem a, GiftFrameItem b) {
        return a != null && b != null && TextUtils.equals(a.getGiftId(), b.getGiftId())
                && TextUtils.equals(a.getUid(), b.getUid()) && TextUtils.equals(a.getToUid(), b.getToUid());
    }

    /** Fades the banner out and frees it for the next gift. */
    public void hide() {
        if (item == null) {
            return;
        }
        item = null;
        count = 0;
        ObjectAnimator out = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).setDuration(300);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (item == null) {
                    setVisibility(INVISIBLE);
                }
                setAlpha(1f);
            }
        });
        fadeOut = out;
        out.start();
    }

    /** Hides the banner at once, with no animation. */
    public void clear() {
        item = null;
        count = 0;
        setVisibility(INVISIBLE);
    }
}
