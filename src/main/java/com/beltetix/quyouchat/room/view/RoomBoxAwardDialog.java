/*
 * Room treasure-box dialog that moves through three states: counting down, ready to claim, and
 * showing the claimed reward. The constructor's remaining time picks the first state through
 * bindAward. After that, the owner calls updateCountdown with fresh remaining times, and these
 * calls only take effect while isCountingDown is set. Once the time reaches zero the button claims
 * the box through requestAward. A successful reply rebinds the dialog with the reward, locks it
 * until the user taps the button, and notifies the BoxAwardListener.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.RoomBoxGetResponse;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.HashMap;

/*
 * 房间宝箱领取弹窗
 * */
public class RoomBoxAwardDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView tipsView;
    private ImageView iconView;
    private TextView actionButton;
    /**
     * Set by bindAward for a positive time; cleared when the reward is shown or when the time is
     * already zero.
     */
    private boolean isCountingDown;//是否正在进行倒计时

    private BoxAwardListener awardListener;

    public RoomBoxAwardDialog(Context context, long time) {
        super(context, StyleRes.msDialogTheme);
        initView(time);
    }

    public void setAwardListener(BoxAwardListener listener) {
        this.awardListener = listener;
    }

    /**
     * Expects the remaining time in milliseconds. A positive time refreshes the label; zero or
     * less turns the button into a claim button. The flag stays set afterwards, so each later tick
     * at zero sets the same label and listener again.
     */
    public void updateCountdown(long time) {
        if (!isCountingDown) return;
        if (time > 0L) {
            // One second is added before formatting, so 4,500 ms left is formatted as 5,500 ms.
            actionButton.setText(String.valueOf("领取时间剩余" + TimeUtil.formatTime(time + 1000L)));
        } else {
            actionButton.setText("领取");
            actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAward();
                }
            }));
        }
    }

    private void requestAward() {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The room id comes from RoomManager's current room, not from anything passed to this
        // dialog.
        params.put("roomid", RoomManager.getInstance().getRoomId());
        SignedApi.post(ServerUrls.getApiUrl("/live/box/award"), params, new JsonHttpResponseHandler(RoomBoxGetResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse httpBaseResponse) {
                RoomBoxGetResponse response = (RoomBoxGetResponse) httpBaseResponse;
                // Only a result of 1 with data shows the reward; any other reply shows the server
                // message. Network failures are not handled here, so the button stays as it was.
                if (response.getResult() == 1 && response.getData() != null) {
                    // The time argument is ignored whenever an award is given.
                    bindAward(0, response.getData());
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });

    }

    private void initView(long time) {
        Window window = this.getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_room_box_award);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            titleView = this.findViewById(ViewIds.dialog_room_box_award_title);/*标题*/
            iconView = this.findViewById(ViewIds.dialog_room_box_award_icon);/*宝箱图标*/
            contentView = this.findViewById(ViewIds.dialog_room_box_award_content);/*宝箱内容*/
            tipsView = this.findViewById(ViewIds.dialog_room_box_award_tips);/*提示*/
            actionButton = this.findViewById(ViewIds.dialog_room_box_award_get_btn);/*领取*/

            /*绑定宝箱*/
            bindAward(time, null);
        }
    }

    /*award 不为空时显示领取结果；否则 time>0 倒计时，time<=0 可领取*/
    private void bindAward(long time, RoomBoxGetResponse.RoomBoxGet award) {
        // A reward takes priority over the time. The dialog becomes non-cancelable, and only the
        // OK button closes it.
        if (award != null) {
            //已领取，显示奖励
            isCountingDown = false;//取消倒计时标识
            this.titleView.setVisibility(View.VISIBLE);//标题
            this.tipsView.setVisibility(View.VISIBLE);//提示
            this.contentView.setText(award.getMsg());/*显示宝箱内容*/
            GlideImageLoader.loadImageWithPlaceholder(iconView, award.getImg(), ColorRes.transparent);/*加载宝箱图*/
            this.tipsView.setText(award.getTips());/*普通提示语*/
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            this.actionButton.setText("好的");
            actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            // The listener must be set before the reply arrives in order to be told that the
            // reward is shown.
            if (awardListener != null) awardListener.onAwardShown();
        } else {
            // Before claiming, the title and tips are hidden, and a default box image is shown
            // with the fixed prompt "watch the live stream to open the box".
            this.titleView.setVisibility(View.GONE);//标题
            this.iconView.setImageResource(DrawableResources.dialog_vip_login_award_box);/*默认宝箱*/
            this.tipsView.setVisibility(View.GONE);//提示
            this.contentView.setText("观看直播开宝箱");/*宝箱内容*/
            // The countdown branch attaches no click listener. The claim listener is attached only
            // here for a zero time, or later by updateCountdown.
            if (time > 0L) {
                isCountingDown = true;/*启动倒计时*/
                actionButton.setText(String.valueOf("领取时间剩余" + TimeUtil.formatTime(time + 1000L)));
            } else {
                isCountingDown = false;//取消倒计时
                actionButton.setText("领取");
                actionButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAward();
                    }
                }));
            }
        }
    }

    public interface BoxAwardListener {
        void onAwardShown();
    }
}
