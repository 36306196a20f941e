/*
 * Ends the mask tip: 3000 ms after the slide-back finishes, it hides the tip and stores FALSE
 * under agora_mask_tips, so showMaskTip skips the tip from then on.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.beltetix.quyouchat.common.utils.PrefsStore;

class MaskTipHideListener extends AnimatorListenerAdapter {

    final MaskTipAnimationListener owner;

    MaskTipHideListener(MaskTipAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final View tip = owner.view;
        final PrefsStore prefs = owner.prefs;
        tip.postDelayed(() -> {
            tip.setVisibility(View.GONE);
            prefs.put("agora_mask_tips", Boolean.FALSE);
        }, 3000);
    }
}
