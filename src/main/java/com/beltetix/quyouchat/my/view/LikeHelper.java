/*
 * Sends a like to the server for a user and plays a floating gift animation over a host view.
 * sendLike reports a click event, posts the target id with the auth params, and on reply either
 * hands the returned gift id to one callback or shows a dialog or toast and calls the other. A
 * static flag shared by all calls allows one like request in flight at a time. showLikeAnimation
 * takes a gift id and runs on its own, independent of any request.
 */
package com.beltetix.quyouchat.my.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.acitivity.ActivityViewHost;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.GiftHttpResponse;
import com.beltetix.quyouchat.bean.GiftInfo;
import com.beltetix.quyouchat.beauty2.Callback;
import com.beltetix.quyouchat.my.dialog.FirstChargeDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class LikeHelper {
    /**
     * True from just before the post until either response handler runs; while set, sendLike
     * returns at once without reporting or posting.
     */
    private static boolean liking;

    /**
     * type 0 or 1 picks which click event is reported; other values report nothing but still send
     * the like. voidCallback may be null, and a network failure calls neither callback.
     */
    public static void sendLike(int type, String userId, final Callback<Integer> intCallback, final Callback<Void> voidCallback) {
        if (liking) {
            return;
        }

        if (type == 0) {
            PageEvents.reportDiscoverLikeClick(userId);
        } else if (type == 1) {
            PageEvents.reportPersonalLikeClick(userId);
        }

        liking = true;
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", userId);

        SignedApi.post(ServerUrls.getApiUrl("/social/like/sendLike"), params, new JsonHttpResponseHandler(GiftHttpResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                liking = false;
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                super.onSuccess(response);
                // Cleared before any callback or dialog, so a callback may start another like.
                liking = false;
                // Result 1 passes the gift id to intCallback and returns early, so voidCallback
                // runs only after the -5, -88 or other-code branches.
                if (response.getResult() == 1) {
                    GiftInfo giftInfo = ((GiftHttpResponse) response).getData();
                    intCallback.onResult(giftInfo.getGiftId());
                    return;
                } else if (response.getResult() == -5) {
                    // Both dialogs attach to whichever activity is current when the reply arrives.
                    final CommonDialog dialog = new CommonDialog(ActivityStack.getCurrentActivity());
                    dialog.setTopTitle("余额不足");
                    dialog.setMessage("金币余额不足,无法继续喜欢小姐姐,现在充值享受超值优惠哦~");
                    dialog.setPositiveButton("立即充值", (View v) -> {
                        QycPayActivity.launch(ActivityStack.getCurrentActivity());
                        dialog.dismiss();
                    });
                    dialog.setNegativeButton("我要单身", (View v) -> dialog.dismiss());
                    dialog.show();
                } else if (response.getResult() == -88) {
                    new FirstChargeDialog(ActivityStack.getCurrentActivity()).show();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }

                if (voidCallback != null) {
                    voidCallback.onResult(null);
                }
            }
        });
    }

    public static void showLikeAnimation(final ActivityViewHost host, int giftId) {
        final ImageView imageView = new ImageView(AppContext.getContext());
        host.addView(imageView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70.0F), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(70.0F));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(params);
        imageView.setVisibility(View.VISIBLE);
        GlideImageLoader.loadImageWithPlaceholder(imageView, ServerUrls.getImgiftUrl(giftId + ""), ColorRes.transparent);
        // Truncated to int, then halved with integer division: with a 1921-pixel screen the
        // midpoint target is -960 and the end target -1921.
        int screenHeight = (int) ScreenMetrics.screenHeight;
        // Rise to mid-screen, pulse twice, then rise off the top
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "translationY", -imageView.getHeight(), (float) (-screenHeight / 2));
        // The view has not been laid out yet here, so getHeight() normally returns 0 and the rise
        // starts from the bottom anchor.
        animator1.setDuration(1500);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1, 2, 1);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1, 2, 1);
        animator2.setDuration(800);
        animator3.setDuration(800);
        // One repeat plays the 1→2→1 pulse twice at 800 ms each, giving 1600 ms of pulsing at
        // mid-screen.
        animator2.setRepeatCount(1);
        animator3.setRepeatCount(1);
        final AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(animator2, animator3);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(imageView, "translationY", (float) (-screenHeight / 2), (float) -screenHeight);
        animator4.setDuration(1500);
        final AnimatorSet animatorSet3 = new AnimatorSet();
        // Rise, pulse and rise run in order: 1500 + 1600 + 1500 = 4600 ms in total.
        animatorSet3.playSequentially(animator1, animatorSet2, animator4);
        animatorSet3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches the temporary view so repeated likes do not pile up image views in the
                // host.
                host.removeView(imageView);
            }
        });
        animatorSet3.start();
    }

}
