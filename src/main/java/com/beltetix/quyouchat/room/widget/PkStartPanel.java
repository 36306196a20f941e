/*
 * Shows the countdown before an anchor PK starts, inside a ViewStub that the host supplies through
 * setViews. bind inflates the stub on first use and shows it again later. It puts the current
 * room's anchor on the left, counts down ready_time seconds, then hides itself and calls the
 * DismissListener. destroy stops any running countdown and hides the panel.
 */
package com.beltetix.quyouchat.room.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.RoomPKStartResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.ui.DismissListener;
import com.beltetix.quyouchat.room.ui.ViewStubPanel;
import com.beltetix.quyouchat.util2.GlideImageLoader;

/**
 *
 *
 * 描述： 主播PK开始倒计时面板
 */
public class PkStartPanel implements ViewStubPanel<RoomPKStartResponse.RoomPKStartData> {

    private View rootView;
    private ViewStub viewStub;

    /**
     * A ViewStub can be inflated only once, so later binds just make it visible again instead of
     * inflating.
     */
    private boolean initialized = false;
    private ImageView leftAvatar;
    private ImageView rightAvatar;

    private TextView leftNick;
    private TextView rightNick;
    private TextView timerText;

    private CountDownTimer countDownTimer;

    public PkStartPanel() {

    }

    @Override
    public void setViews(ViewStub viewStub, View rootView) {
        this.viewStub = viewStub;
        this.rootView = rootView;
    }

    /**
     * Cancelling the timer first stops a later onFinish from hiding the panel or calling the
     * listener after destroy.
     */
    @Override
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (viewStub != null) {
            viewStub.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(RoomPKStartResponse.RoomPKStartData data, DismissListener listener) {
        if (!initialized) {
            this.initialized = true;
            viewStub.inflate();

            // The child views are looked up in rootView after inflation, so rootView must be the
            // view that receives the inflated layout.
            this.leftAvatar = rootView.findViewById(ViewIds.dialog_room_pk_start_left_appface);
            this.rightAvatar = rootView.findViewById(ViewIds.dialog_room_pk_start_right_appface);
            this.leftNick = rootView.findViewById(ViewIds.dialog_room_pk_start_left_nickname);
            this.rightNick = rootView.findViewById(ViewIds.dialog_room_pk_start_right_nickname);
            this.timerText = rootView.findViewById(ViewIds.dialog_room_pk_start_timer);
        } else {
            viewStub.setVisibility(View.VISIBLE);
        }
        // Any countdown from an earlier bind is stopped so two timers never write the text or both
        // call the listener.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // If the current room id ends with the from-user's uid, that user goes on the left.
        // Otherwise the to-user goes on the left. For example, room id "r123" with from-user uid
        // "123" puts the from-user on the left.
        if (RoomManager.getInstance().getRoomId().endsWith(data.getFuser().getUid())) {
            GlideImageLoader.loadImageWithoutPlaceholder(leftAvatar, data.getFuser().getAppface());
            leftNick.setText(data.getFuser().getNick());
            GlideImageLoader.loadImageWithoutPlaceholder(rightAvatar, data.getTuser().getAppface());
            rightNick.setText(data.getTuser().getNick());
        } else {
            GlideImageLoader.loadImageWithoutPlaceholder(leftAvatar, data.getTuser().getAppface());
            leftNick.setText(data.getTuser().getNick());
            GlideImageLoader.loadImageWithoutPlaceholder(rightAvatar, data.getFuser().getAppface());
            rightNick.setText(data.getFuser().getNick());
        }


        timerText.setText(String.valueOf("开始倒计时..." + data.getReady_time() + "s"));
        // ready_time is in seconds; it is turned into milliseconds and ticks once per second.
        countDownTimer = new CountDownTimer(data.getReady_time() * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 200 ms before dividing absorbs tick lateness: at 4990 ms left,
                // (4990+200)/1000 = 5, so it shows 5s rather than 4s.
                timerText.setText(String.valueOf("开始倒计时..." + (millisUntilFinished + 200) / 1000 + "s"));
            }

            @Override
            public void onFinish() {
                // The panel hides itself at the end; the listener is optional.
                viewStub.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDismiss();
                }
            }



        }.start();
    }



}
