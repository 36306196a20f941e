/*
 * The login chooser. onCreate wires every choice to onClick, which branches on the tapped view's
 * id. The phone and password choices open their own screens, WeChat and guest ask the shared
 * LoginManager to log in, the two text links open web pages, and one-tap goes through
 * OneTapLoginHelper. The WeChat button starts hidden and is shown only when an asynchronous switch
 * answers 1. The LoginView methods map LoginManager's loading calls onto BaseActivity's progress
 * dialog, and onDestroy clears the manager's listener.
 */
package com.beltetix.quyouchat.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beltetix.quyouchat.AppInitHelper;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.analytics.PageTimer;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.onetap.AuthListener;
import com.beltetix.quyouchat.onetap.OneTapLoginHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 登录方式选择页
 * <p>
 * One-tap (carrier) login, SMS code login, password login, WeChat login (when the server's
 * WeChat switch is on) and guest login. LoginManager reports back through LoginView; on success
 * ImLoginCallback opens the next screen and finishes this one.
 */
public class QycLoginActivity extends BaseActivity implements View.OnClickListener, LoginManager.LoginView {

    private View wechatButton;
    private OneTapLoginHelper oneTapLoginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyc_login);
        PageTimer.markLoginPageShown();
        PageTimer.reportStartupTimingsIfReady();

        // Each clickable view gets the listener that getDotOnclickListener builds around this
        // activity, so every tap reaches onClick.
        findViewById(R.id.activity_login_btn_one_tap).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(ViewIds.login_phone_btn).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(R.id.activity_login_btn_password).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(R.id.activity_login_btn_guest).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(R.id.activity_login_tv_agreement).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        findViewById(R.id.activity_login_tv_privacy).setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        wechatButton = findViewById(ViewIds.login_wechat_btn);
        wechatButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        // WeChat login is offered only while the server's switch is 1.
        wechatButton.setVisibility(View.GONE);
        // The fetch answers later, so the callback first checks isFinishing and leaves a closing
        // screen alone. A null answer or any value but 1 keeps the button GONE: 0 gives GONE and 1
        // gives VISIBLE.
        AppInitHelper.Companion.fetchWechatSwitch(value -> {
            if (!isFinishing()) {
                wechatButton.setVisibility(value != null && value == 1 ? View.VISIBLE : View.GONE);
            }
            // The callback is a Kotlin function that returns Unit, so this Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void onClick(View v) {
        // Ids come from both R and ViewIds. An id that matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.activity_login_btn_one_tap) {
            loginOneTap();
        } else if (id == ViewIds.login_phone_btn) {
            startActivity(new Intent(this, QycPhoneLoginActivity.class));
        } else if (id == R.id.activity_login_btn_password) {
            startActivity(new Intent(this, QycUserLoginActivity.class));
        } else if (id == ViewIds.login_wechat_btn) {
            LoginManager.getInstance().loginWechat(this);
        } else if (id == R.id.activity_login_btn_guest) {
            LoginManager.getInstance().loginAsGuest(this);
        } else if (id == R.id.activity_login_tv_agreement) {
            // Both pages open through LinkRouter with a fixed title and a path turned into a full
            // address by ServerUrls.getApiUrl.
            LinkRouter.openWebPage(this, "用户协议", ServerUrls.getApiUrl("/h5/guide/license/soul"));
        } else if (id == R.id.activity_login_tv_privacy) {
            LinkRouter.openWebPage(this, "隐私政策", ServerUrls.getApiUrl("/h5/guide/privacyPolicy"));
        }
    }

    /**
     * The carrier page logs in by itself (LoginManager.loginByFlash); when it can't be shown the
     * helper closes the listener and the other ways stay on offer.
     */
    private void loginOneTap() {
        // The helper is built on the first tap and reused on later taps, so repeated taps share
        // one instance.
        if (oneTapLoginHelper == null) {
            oneTapLoginHelper = new OneTapLoginHelper(true);
        }
        oneTapLoginHelper.requestAuth(new AuthListener() {
            @Override
            public void close() {
                // close() can arrive after the user has left, so the toast is shown only while the
                // activity is alive.
                if (!isFinishing()) {
                    ChatUtils.showToast("一键登录暂不可用，请选择其他登录方式");
                }
            }

            @Override
            public Activity getActivity() {
                // The helper gets this screen as its host activity.
                return QycLoginActivity.this;
            }
        });
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are LoginManager's hooks into the progress dialog of
        // BaseActivity.
        loading();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Activity getActivity() {
        // LoginManager uses this as the context of the login it runs.
        return this;
    }

    /**
     * ImLoginCallback opens the next screen and finishes the current activity.
     */
    @Override
    public void onLoginSuccess() {
    }

    /**
     * The chooser stays; LoginManager has shown the reason.
     */
    @Override
    public void onLoginFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener on the shared LoginManager so that later login results are no longer
        // handed to this destroyed screen.
        LoginManager.getInstance().setListener(null);
    }
}
