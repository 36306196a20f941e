/*
 * Drives the one-key phone login SDK in either bind or login mode, fixed at construction by
 * bindMode. The constructor starts SDK init, and a successful init triggers a phone-info prefetch
 * whose outcome sets authState. requestAuth opens the SDK auth page only once that prefetch has
 * succeeded. A login-mode request made before then is remembered in pendingAuth and replayed by
 * the prefetch callback. The token returned on success goes either to LoginManager or to a signed
 * server call, and failure paths close the caller's AuthListener through clearListener.
 */
package com.beltetix.quyouchat.onetap;

import android.app.Activity;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.LoadingDialog;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.DesUtil;
import com.beltetix.quyouchat.analytics2.LoginEvents;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import java.util.HashMap;

public class OneTapLoginHelper {

    /**
     * initState follows SDK init and authState follows the phone-info prefetch; both start at Not
     * and move through Being to Success or Fail.
     */
    private enum AuthState {
        Not,
        Being,
        Success,
        Fail
    }

    private AuthState initState = AuthState.Not;
    private AuthState authState = AuthState.Not;
    /**
     * Static, so all helpers share it; it is false from the start of requestAuth until the auth
     * page reports its status, and releaseSdk acts only while it is true.
     */
    private static boolean sdkReady;
    private boolean pendingAuth;
    private AuthListener listener;
    private PrefsStore prefs;
    private boolean bindMode;
    private LoadingDialog loadingDialog;

    public OneTapLoginHelper(boolean bindMode) {
        this.bindMode = bindMode;
        initSdk();
    }

    /**
     * Closing and then nulling means a second call finds no listener and does nothing.
     */
    private void clearListener() {
        if (listener != null) {
            listener.close();
            listener = null;
        }
    }

    private void onOneTapResult(int code, String result) {
        // On success the result carries the login token, so it stays out of the log
        Logger.getInstance().log("SyHelper", "点击一键登录code=" + code + ",result==" + (code == 1000 ? "***" : result));
        if (code == 1000) {
            if (bindMode) {
                // The loading dialog cannot be dismissed by the user; only hideLoading or
                // onLoginFailed removes it.
                loadingDialog = new LoadingDialog(ActivityStack.getCurrentActivity());
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                LoginManager.getInstance().loginByFlash(new LoginManager.LoginView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void onLoginSuccess() {

                    }

                    @Override
                    public void onLoginFailed() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        clearListener();
                    }

                    @Override
                    public void hideLoading() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public Activity getActivity() {
                        // Prefers the activity of the caller's listener and falls back to the
                        // current one once the listener has been cleared.
                        return listener != null ? listener.getActivity() : ActivityStack.getCurrentActivity();
                    }
                }, result);
            } else {
                loginWithFlashToken(result);
            }
        } else if (code != 1011) {
            clearListener();
        }
    }

    public static void releaseSdk() {
        // Calls made before the auth page has reported back do nothing.
        if (sdkReady) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
        }
    }

    private void initSdk() {
        // Resetting here drops any request queued by an earlier attempt.
        pendingAuth = false;
        // The Not check makes init run once per helper; later calls return at once.
        if (initState == AuthState.Not) {
            initState = AuthState.Being;
            OneKeyLoginManager.getInstance().init(AppContext.getContext(), DesUtil.decrypt("DCAA7272C29F744A8FCDAE4688AABC82"), new InitListener() {
                @Override
                public void getInitStatus(int code, String result) {
                    Logger.getInstance().log("SyHelper", "初始化code=" + code + ",result==" + result);
                    if (code == 1022) {
                        initState = AuthState.Success;
                        authState = AuthState.Being;
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                Logger.getInstance().log("SyHelper", "预取号code=" + code + ",result=" + result);
                                // Only 1022 counts as a successful prefetch; any other code marks
                                // authState Fail.
                                if (code == 1022) {
                                    authState = AuthState.Success;
                                } else {
                                    authState = AuthState.Fail;
                                }
                                // A queued login-mode request is replayed with null, which keeps
                                // the listener stored when it was queued. authState is now Success
                                // or Fail, so the replay cannot queue again and clearing the flag
                                // afterwards is enough.
                                if (!bindMode && pendingAuth) {
                                    requestAuth(null);
                                    pendingAuth = false;
                                }
                            }
                        });
                    } else {
                        // A failed init also fails authState, so every later requestAuth takes the
                        // closing branch.
                        initState = AuthState.Fail;
                        authState = AuthState.Fail;
                        if (pendingAuth) {
                            clearListener();
                            pendingAuth = false;
                        }
                    }
                }
            });
        }
    }

    private void loginWithFlashToken(String token) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        // The token is added to the common auth parameters under flash_str.
        params.put("flash_str", token);
        SignedApi.post(ServerUrls.getApiUrl("/passport/flash_bdphone"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // A result of 1 sets VIP level 1 and keeps the listener open; any other result
                // closes it. The SDK page is released and the server message is shown either way.
                if (response.getResult() == 1) {
                    AppConfig.getInstance().setVipLevel(1);
                } else {
                    clearListener();
                }
                releaseSdk();
                ChatUtils.showToast(response.getMsg());
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed request closes the listener, releases the SDK page and shows the
                // unstable-network toast.
                clearListener();
                releaseSdk();
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }

    public void requestAuth(AuthListener listener) {
        // Cleared first, so releaseSdk does nothing until the page opened by this request reports
        // back.
        sdkReady = false;
        // A null argument keeps the stored listener, which is how a replayed request reaches the
        // original caller.
        if (listener != null) {
            this.listener = listener;
        }

        if (!bindMode) {
            prefs = PrefsStore.get(AppContext.getContext(), "version_sp");
            // Already shown once: skip the one-tap page
            if ((boolean) prefs.get(AppConfig.getInstance().getGender() + "shanyan_show", false)) {
                clearListener();
                return;
            }
        }

        // While the prefetch is pending, bind mode gives up at once, while login mode queues the
        // request for the prefetch callback.
        if (authState == AuthState.Being || authState == AuthState.Not) {
            if (bindMode) {
                clearListener();
            } else {
                pendingAuth = true;
            }
        } else if (authState == AuthState.Success) {
            if (bindMode) {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthDialogFactory.buildOneTapLoginDialog(AppContext.getContext()));
            } else {
                OneKeyLoginManager.getInstance().setAuthThemeConfig(AuthDialogFactory.buildBindPhoneDialog(AppContext.getContext()));
            }
            OneKeyLoginManager.getInstance().openLoginAuth(false,
                    new OpenLoginAuthListener() {
                        @Override
                        public void getOpenLoginAuthStatus(int code, String result) {
                            // Any code but 1000 closes the listener, and 1000 in login mode
                            // records the shown flag; the visit is reported and sdkReady is set
                            // whatever the code.
                            if (code != 1000) {
                                clearListener();
                            } else {
                                if (!bindMode) {
                                    prefs.put(AppConfig.getInstance().getGender() + "shanyan_show", true);
                                }
                            }
                            LoginEvents.reportOneKeyLoginVisit();
                            sdkReady = true;
                            Logger.getInstance().log("SyHelper", "getAuthCode=" + code + ",result=" + result);
                        }
                    }, new OneKeyLoginListener() {
                        @Override
                        public void getOneKeyLoginStatus(int code, String result) {
                            onOneTapResult(code, result);
                        }
                    });
        }else{
            // A failed prefetch closes the listener without opening the page.
            clearListener();
        }
    }
}
