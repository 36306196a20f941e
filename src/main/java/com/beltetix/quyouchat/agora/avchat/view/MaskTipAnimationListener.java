/*
 * Plays the second step of the mask tip: when the bounce animation ends, it slides the tip from
 * -20 dp back to 0 over 500 ms and passes the end of that slide to MaskTipHideListener.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.scwang.smartrefresh.layout.util.DensityUtil;

class MaskTipAnimationListener extends AnimatorListenerAdapter {
    /**
     * view and prefs are read by MaskTipHideListener through its owner reference.
     */
    final View view;
    final PrefsStore prefs;

    MaskTipAnimationListener(AgoraVideoChatView owner, View tip, PrefsStore prefs) {
        this.view = tip;
        this.prefs = prefs;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2px(-20.0F), 0.0F);
        hideAnimator.setDuration(500);
        hideAnimator.start();
        hideAnimator.addListener(new MaskTipHideListener(this));
    }
}
