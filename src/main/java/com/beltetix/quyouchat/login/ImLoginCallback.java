/*
 * Handles the result of an IM SDK login started by LoginManager.imLogin, keeping the mode, IM
 * credentials, login data and phone key of that attempt so it can either finish the session or try
 * again. On success it stores the IM account and token. For modes other than 4 that carry login
 * data, it then persists the session, binds the push alias and crash-report ids, and opens profile
 * completion (mode 1), the minor-lock screen (lockState 1) or the main screen. On failure or
 * exception it reports the reason to the server. While LoginManager.retryCount is below maxRetries
 * it posts a delayed retry runnable that bumps that shared counter and calls imLogin again;
 * otherwise it tells the view the login failed. Mode 4, or missing login data, only re-registers
 * the kick-out listener.
 */
package com.beltetix.quyouchat.login;

import android.app.Activity;
import android.content.Intent;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.beltetix.quyouchat.bean.http.login.LoginResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.login.activity.PerfectDataActivity;
import com.beltetix.quyouchat.onetap.OneTapLoginHelper;
import com.beltetix.quyouchat.push.PushAliasHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.NIMInitManager;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.bugly.crashreport.CrashReport;

import app.async.ThreadUtils;

class ImLoginCallback implements RequestCallback<LoginInfo> {
    final LoginManager loginManager;
    final LoginInfo loginInfo;
    /**
     * LoginManager passes 0 for a "login" response, 1 for a "reg" response, and 4 for token
     * relogins from loginWithToken and reloginIm, which carry null loginData.
     */
    final int mode;
    final LoginResponse.LoginData loginData;
    /**
     * For modes 0 and 1 LoginManager passes the uid as a string here, not a phone number;
     * persistSession uses it as both the session token and the UserCache key.
     */
    final String phone;

    ImLoginCallback(LoginManager loginManager, LoginInfo loginInfo, int mode,
                    LoginResponse.LoginData loginData, String phone) {
        this.loginManager = loginManager;
        this.loginInfo = loginInfo;
        this.mode = mode;
        this.loginData = loginData;
        this.phone = phone;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        Logger.getInstance().info("IM登录成功");
        // Saved before the mode check, so even a mode 4 login leaves the account and token that
        // reloginIm and LoginManager.init read back.
        LoveClubPrefs.setImAccount(loginInfo.getAccount());
        LoveClubPrefs.setImToken(loginInfo.getToken());

        // Mode 4 calls have null loginData, so nothing is persisted and no screen changes; they
        // reach the else branch and only re-arm the kick-out listener.
        if (mode != 4 && loginData != null){
            // The phone argument is the uid string, so the session is cached under the same key as
            // the IM account saved above, which is what LoginManager.init looks up at the next
            // start.
            loginManager.persistSession(loginData, phone);
            AppContext.setUserId("" + loginData.getUid());
            PushAliasHelper.bindAliasOnStart(loginManager.context);
            CrashReport.setUserId(loginInfo.getAccount());
            // Mode 1 is the registration path, so new users go to PerfectDataActivity instead of
            // the main screen; no navigation happens when no view is bound.
            if (mode == 1){
                if (loginManager.view != null) {
                    loginManager.view.hideLoading();
                    loginManager.view.onLoginSuccess();
                    Intent intent = new Intent(loginManager.context, PerfectDataActivity.class);
                    // reg_model 1 pre-fills the profile screen with the avatar and nickname from
                    // the login data, and loginType 3 (WeChat) also marks it as third-party.
                    if (loginData.getReg_model() == 1){
                        intent.putExtra("appface", loginData.getAppface());
                        intent.putExtra("nickname", loginData.getNickname());
                        if (loginManager.loginType == 3){
                            intent.putExtra("fromThird", true);
                        }
                    }
                    ActivityStack.getCurrentActivity().startActivity(intent);
                }
            } else {
                // lockState was copied from the response's lock field in requestLogin. It is reset
                // to 0 before use so a later login cannot inherit it, and the prefs flag is
                // written before the lock screen starts.
                if (loginManager.lockState == 1){
                    loginManager.lockState = 0;
                    if (loginManager.view != null) {
                        loginManager.view.hideLoading();
                        Activity activity = ActivityStack.getCurrentActivity();
                        AppConfig.getInstance().getPrefs().put("minor_lock_start", true);
                        LinkRouter.startMinorLockActivity(activity);
                        activity.finish();
                    }
                } else{
                    Intent intent  = new Intent(loginManager.context, QycMainActivity.class);
                    if (loginManager.view != null)
                    {
                        loginManager.view.hideLoading();
                        Activity activity = ActivityStack.getCurrentActivity();
                        // The current activity starts the main screen with a fade and then
                        // finishes itself, so Back does not return to the login screen.
                        activity.startActivity(intent);
                        activity.overridePendingTransition(AnimResources.alpha_in, AnimResources.alpha_out);
                        activity.finish();
                    }
                }
            }
            // Every non-mode-4 outcome in this class releases the one-tap SDK, whether the login
            // succeeded, failed or threw.
            OneTapLoginHelper.releaseSdk();
        } else {
            NIMInitManager.getInstance().registerKickOutListener(true);
        }
    }

    @Override
    public void onFailed(int code) {
        // This toast comes before the mode check, so it appears on every failure, including each
        // retried attempt and mode 4 relogins.
        ChatUtils.showToast("Nim login failed : " + code);
        Logger.getInstance().debug("nim login onFailed:" + code);
        if (mode != 4 && loginData != null){
            loginManager.reportNimLoginFail("" + loginData.getUid(), loginData.getToken(), loginData.getNetease_token(), "onFailed:" + code);
            // requestLogin resets retryCount to 1 and maxRetries is 3. A failing login therefore
            // retries at count 1, then at count 2, and the third failure (count 3) reaches the
            // else branch.
            if (loginManager.retryCount < loginManager.maxRetries){
                // The runnable waits retryDelayMs (1000 ms) and increments the counter on
                // LoginManager rather than here, because each retry gets a new callback from
                // imLogin.
                ThreadUtils.postDelayed(new RetryOnFailed(this), loginManager.retryDelayMs);
            }else  {
                if (loginManager.view != null) {
                    loginManager.view.hideLoading();
                    loginManager.view.onLoginFailed();
                }
                ChatUtils.showToast("IM登录失败" + code);
            }
            OneTapLoginHelper.releaseSdk();
        } else {
            NIMInitManager.getInstance().registerKickOutListener(true);
        }
    }

    @Override
    public void onException(Throwable e) {
        Logger.getInstance().debug("nim login onException:" + e.getMessage());
        if (mode != 4 && loginData != null) {
            // Same retry rules as onFailed; the exception's toString becomes the reason sent to
            // the server.
            loginManager.reportNimLoginFail("" + loginData.getUid(), loginData.getToken(), loginData.getNetease_token(), "onException:" + e.toString());
            if (loginManager.retryCount < loginManager.maxRetries) {
                ThreadUtils.postDelayed(new RetryOnException(this), loginManager.retryDelayMs);
            } else  {
                if (loginManager.view != null) {
                    loginManager.view.hideLoading();
                    loginManager.view.onLoginFailed();
                }
                ChatUtils.showToast("IM登录异常");
                Logger.getInstance().debug(e.toString());
            }
            OneTapLoginHelper.releaseSdk();
        }else {
            NIMInitManager.getInstance().registerKickOutListener(true);
        }
    }

    /**
     * Posted by onFailed. It increments the shared retry counter before calling imLogin, which
     * creates a fresh callback with the same mode, credentials, data and phone.
     */
    class RetryOnFailed implements Runnable {
        final ImLoginCallback imLoginCallback;

        RetryOnFailed(ImLoginCallback imLoginCallback) {
            this.imLoginCallback = imLoginCallback;
        }

        @Override
        public void run() {
            ImLoginCallback parent = imLoginCallback;
            LoginManager loginManager = parent.loginManager;
            loginManager.retryCount += 1;
            loginManager.imLogin(parent.mode, parent.loginInfo, parent.loginData, parent.phone);
        }
    }

    /**
     * Works the same way as RetryOnFailed but is posted by onException.
     */
    class RetryOnException implements Runnable {
        final ImLoginCallback imLoginCallback;

        RetryOnException(ImLoginCallback imLoginCallback) {
            this.imLoginCallback = imLoginCallback;
        }

        @Override
        public void run() {
            ImLoginCallback parent = imLoginCallback;
            LoginManager loginManager = parent.loginManager;
            loginManager.retryCount += 1;
            loginManager.imLogin(parent.mode, parent.loginInfo, parent.loginData, parent.phone);
        }
    }
}
