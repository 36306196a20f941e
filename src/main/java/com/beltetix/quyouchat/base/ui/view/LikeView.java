package com.beltetix.quyouchat.base.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like heart: toggle() switches it (a pop when it becomes liked), setCheckedWithoutAnimator
 * sets it quietly. Liked shows the selected state of its drawable.
 */
public class LikeView extends AppCompatImageView {

    private boolean checked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckedWithoutAnimator(boolean value) {
        checked = value;
        setSelected(value);
    }

    public void toggle() {
        setCheckedWithoutAnimator(!checked);
        if (checked) {
            AnimatorSet pop = new AnimatorSet();
            pop.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.3f, 1f),
                    ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.3f, 1f));
            pop.setDuration(300);
            pop.start();
        }
    }
}
