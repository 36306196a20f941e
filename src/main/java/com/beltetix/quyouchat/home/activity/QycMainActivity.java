package com.beltetix.quyouchat.home.activity;

import android.content.Intent;
import android.os.Bundle;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.analytics.PageTimer;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.push.PushMessageDispatcher;
import com.beltetix.quyouchat.room.bean.MarqueeMessage;
import com.beltetix.quyouchat.room.view.marquee.MarqueeSystemFrameLayout;
import com.beltetix.quyouchat.startup.StartupTasks;
import com.common.diff.view.HomePanelViewPagerV2;
import com.tendcloud.dot.DotOnclickListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 首页
 * <p>
 * Hosts the six bottom tabs (HomePanelViewPagerV2). The "tab" extra (my, recommend, video_show,
 * square, live, msg) selects a tab, on start and on each new intent. Starts the home startup
 * tasks, and shows the system marquee that NIM system messages carry.
 */
public class QycMainActivity extends BaseActivity {

    private HomePanelViewPagerV2 homePanel;
    private MarqueeSystemFrameLayout systemMarquee;
    private boolean stackCleared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        homePanel = new HomePanelViewPagerV2(this);
        getLifecycle().addObserver(homePanel);

        systemMarquee = findViewById(R.id.room_marquee_system_layout);
        systemMarquee.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            MarqueeMessage message = systemMarquee.getOriginHead();
            if (message != null) {
                LinkRouter.handleLink(new WeakReference<>(this), message.getUri_type(), message.getUri_params());
            }
        }));

        selectTab(getIntent());
        handlePushPayload();
        new StartupTasks().initHome();
        PageTimer.markHomePageShown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
        handlePushPayload();
    }

    /**
     * A push notification's payload ("data": {uri_type, uri_param}) opens what it links to.
     */
    private void handlePushPayload() {
        if (!PushMessageDispatcher.hasPayload(this)) {
            return;
        }
        String data = getIntent().getStringExtra("data");
        getIntent().removeExtra("data");
        try {
            JSONObject payload = new JSONObject(data);
            LinkRouter.handleLink(new WeakReference<>(this), payload.optString("uri_type"), payload.optString("uri_param"));
        } catch (JSONException e) {
            Logger.getInstance().error(e);
        }
    }

    /**
     * Home is the root once shown: the splash and login screens below it are closed.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!stackCleared) {
            stackCleared = true;
            ActivityStack.finishActivitiesAbove(this);
        }
    }

    private void selectTab(Intent intent) {
        String tab = intent == null ? null : intent.getStringExtra("tab");
        if (tab == null) {
            return;
        }
        switch (tab) {
            case "my":
                homePanel.selectMyTab();
                break;
            case "recommend":
                homePanel.selectFindTab();
                break;
            case "video_show":
            case "square":
                homePanel.selectSquareTab();
                break;
            case "live":
                homePanel.selectLiveTab();
                break;
            case "msg":
                homePanel.selectMsgTab();
                break;
            default:
                break;
        }
    }

    /**
     * The first-charge gift offer.
     */
    public void showGiftDialog() {
        LinkRouter.openFirstRecharge(this);
    }

    /**
     * The quick recharge dialog.
     */
    public void showRechargeDialog() {
        LinkRouter.openPayDialog(null);
    }

    /**
     * Queues a marquee line from a NIM system message.
     */
    public void showMarquee(MarqueeMessage message) {
        if (message != null && systemMarquee != null) {
            systemMarquee.addMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        if (systemMarquee != null) {
            systemMarquee.release();
        }
        super.onDestroy();
    }
}
