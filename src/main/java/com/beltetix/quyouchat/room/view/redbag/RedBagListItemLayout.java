/*
 * Renders one red bag as a page: the sender's circular photo, nickname, title and task tip, and
 * then either a snatched marker or a snatch button held back by a countdown. bindBag fills the
 * views and decides whether the bag can be snatched now, later or not at all. The button forwards
 * to a BagActionListener only when canSnatch is set, and the tip forwards only when the task id is
 * 2. The view owns a running CountDownTimer and cancels it on rebind and on detach.
 */
package com.beltetix.quyouchat.room.view.redbag;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.http.RedBagListResponse;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.tendcloud.dot.DotOnclickListener;

public class RedBagListItemLayout extends RelativeLayout {

    private ImageView photoView;
    private TextView nicknameView;
    private TextView titleView;
    private TextView tipsView;
    private View snatchedView;
    private View snatchButtonView;
    private TextView snatchView;
    private TextView timerView;
    /**
     * Live countdown, created only on the first page; null otherwise.
     */
    private CountDownTimer countDownTimer;
    private int bagId;
    /**
     * Gate read by the snatch button; only setCanSnatch changes it.
     */
    private boolean canSnatch;
    private BagActionListener listener;

    public RedBagListItemLayout(Context context) {
        this(context, null);
    }

    public RedBagListItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedBagListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.dialog_red_bag_list_item_layout, this);
        photoView = view.findViewById(ViewIds.dialog_red_bag_item_photo);
        nicknameView = view.findViewById(ViewIds.dialog_red_bag_item_nickname);
        titleView = view.findViewById(ViewIds.dialog_red_bag_item_title);
        tipsView = view.findViewById(ViewIds.dialog_red_bag_item_tips);
        snatchedView = view.findViewById(ViewIds.dialog_red_bag_item_snatched);
        snatchButtonView = view.findViewById(ViewIds.dialog_red_bag_item_btn);
        snatchView = view.findViewById(ViewIds.dialog_red_bag_item_snatch);
        timerView = view.findViewById(ViewIds.dialog_red_bag_item_timer);
        // Clicks while the countdown is still running, or before a bag is bound, do nothing.
        snatchButtonView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSnatch) {
                    if (listener != null) {
                        listener.onSnatch(bagId);
                    }
                }
            }
        }));
    }

    /**
     * Keeps the flag and the visible state in step: the snatch label shows when snatching is
     * allowed, the timer text otherwise.
     */
    private void setCanSnatch(boolean value) {
        canSnatch = value;
        if (value) {
            snatchView.setVisibility(VISIBLE);
            timerView.setVisibility(GONE);
        } else {
            snatchView.setVisibility(GONE);
            timerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Cancels any earlier timer first, so two timers never write to the same text. A null bag
     * leaves the view untouched. An empty nickname, title or task title keeps whatever text the
     * view already had.
     */
    public void bindBag(RedBagListResponse.RedBag bag, int position, final BagActionListener listener) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (bag != null) {
            this.listener = listener;
            this.bagId = bag.getId();
            GlideImageLoader.loadCircleImage(this.photoView, bag.getAppface());
            if (!TextUtils.isEmpty(bag.getNickname())) this.nicknameView.setText(bag.getNickname());
            if (!TextUtils.isEmpty(bag.getTitle())) {
                this.titleView.setText(bag.getTitle());
            }
            if (!TextUtils.isEmpty(bag.getTasktitle())) {
                this.tipsView.setText(bag.getTasktitle());
            }
            if (bag.getSnatched() == 1) {
                this.snatchedView.setVisibility(VISIBLE);
                this.snatchButtonView.setVisibility(GONE);
            } else {
                this.snatchedView.setVisibility(GONE);
                this.snatchButtonView.setVisibility(VISIBLE);
                int countdown = bag.getCountdown();
                // Only position 0 can count down into a snatchable state; later positions show
                // their remaining time frozen and stay disabled. Countdown 0 on page 0 enables the
                // button at once. Countdown 10 on page 0 starts a 10 s timer that ticks each
                // second. Countdown 10 on page 1 just shows the formatted 10000 ms.
                if (position == 0) {
                    if (countdown <= 0) {
                        setCanSnatch(true);
                    } else {
                        setCanSnatch(false);
                        // The seconds value is scaled to milliseconds for the total, and the tick
                        // is one second.
                        countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // shift by one second so the display never shows zero while still counting
                                timerView.setText(TimeUtil.formatTime(millisUntilFinished + 1 * 1000));
                            }

                            @Override
                            public void onFinish() {
                                // Shows the final one-second value, in line with the shifted tick
                                // display, before enabling the button.
                                timerView.setText(TimeUtil.formatTime(1000));
                                setCanSnatch(true);
                            }
                        };
                        countDownTimer.start();
                    }
                } else {
                    timerView.setText(TimeUtil.formatTime(countdown * 1000));
                    setCanSnatch(false);
                }
            }
            // Only task id 2 gets a clickable tip, and a tap asks the host to close the list.
            if (bag.getTaskid() == 2) {
                tipsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RedBagListItemLayout.this.listener != null) {
                            RedBagListItemLayout.this.listener.onTaskClick();
                        }
                    }
                }));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public interface BagActionListener {
        void onSnatch(int bagId);

        void onTaskClick();
    }
}
