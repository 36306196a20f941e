/*
 * Singleton that drives app login. Each public login method binds a LoginView, sets loginType and
 * calls requestLogin, which posts to the passport endpoint for that type. A successful reg or
 * login response goes to loadConfigAndImLogin: it requests both init configs, applies initCfg to
 * AppConfig, prefs and core services, then starts the IM SDK login, whose result ImLoginCallback
 * handles with the retry fields kept here. init(context, channel) must run first, because
 * ensureInit throws while the context or channel is unset. The class also handles logout, session
 * persistence through UserCache, WeChat authorization and cached device values used when building
 * requests.
 */
package com.beltetix.quyouchat.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.login.LoginResponse;
import com.beltetix.quyouchat.bean.http.pay.InitCfgResponse;
import com.beltetix.quyouchat.bean.http.pay.InitCfgSyncResponse;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.ChatBackgroundHelper;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.dialog.MainDialogHelper;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.settings.SettingsApi;
import com.beltetix.quyouchat.event.video.VideoConfig;
import com.beltetix.quyouchat.login.activity.QycLoginActivity;
import com.beltetix.quyouchat.AppInitHelper;
import com.beltetix.quyouchat.onetap.OneTapLoginHelper;
import com.beltetix.quyouchat.push.PushAliasHelper;
import com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager;
import com.beltetix.quyouchat.room.view.gift.GiftTips;
import com.beltetix.quyouchat.sense.SenseManager;
import com.beltetix.quyouchat.sense.RiderDownloadManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.DeviceUtils;
import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.TalkingDataTracker;
import com.beltetix.quyouchat.antifraud.AntiFraud;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.mt.sdk.core.service.IUserService;
import com.netease.nim.uikit.NIMInitManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import lib.kit.common.ui.image.loader.ImageLoaderStore;
import app.core.CoreServices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    Context context;
    LoginView view;

    /**
     * Each login entry point sets this before requestLogin, which uses it to choose the endpoint;
     * ImLoginCallback and persistSession read it after the response arrives.
     */
    int loginType = 0;   // 0 = 游客，1 = 手机密码登录，3 = 微信登录，4 = 一键登录，5 = 验证码登录，6 = 手机注册
    /**
     * Set only by init; ensureInit rejects 0, so it must be non-zero before any login or logout.
     */
    private int channel = 0;
    /**
     * Copied from the login response's lock field; a value of 1 sends ImLoginCallback to the
     * minor-lock screen.
     */
    int lockState;
    /**
     * Created on first use by ensureInit from the stored context.
     */
    private UserCache userCache;

    int maxRetries = 3; // 最大重试次数
    int retryDelayMs = 1000; // 每次重试延迟（1秒）
    /**
     * Shared by every ImLoginCallback created during one login attempt; only requestLogin resets
     * it.
     */
    int retryCount = 0; // 当前重试次数，初始化为0

    /**
     * Callbacks to the login screen. Response handlers check view for null first, but requestLogin
     * calls showLoading directly.
     */
    public interface LoginView {
        void showLoading();

        void hideLoading();

        Activity getActivity();

        void onLoginSuccess();

        void onLoginFailed();
    }

    private LoginManager() {
    }

    /**
     * ensureInit runs first, so a manager that was never initialized throws before the view is
     * replaced.
     */
    private void bindListener(LoginView listener) {
        ensureInit();
        view = listener;
    }

    private void loadConfigAndImLogin(final int mode, final  LoginResponse.LoginData loginData, final String phone) {

        // The sync config is requested without waiting for it; its data is applied whenever it
        // arrives, and only the initCfg response below decides whether the IM login starts.
        fetchInitCfgSync("" + loginData.getUid(), loginData.getToken());

        HashMap params = ChatUtils.getAuthParams();
        params.put("uid", "" + loginData.getUid());
        params.put("token", loginData.getToken());

        SignedApi.post(ServerUrls.getApiUrl("/cfg/initCfg"), params,  new JsonHttpResponseHandler(InitCfgResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                InitCfgResponse initCfgResponse  = (InitCfgResponse)response;
                // applyInitCfg runs before imLogin. When the config has an imtoken, it also starts
                // its own mode 4 IM login ahead of the one below.
                if(response.getResult() == 1 && initCfgResponse.getData() != null) {
                    // 初始化接口
                    getInstance().applyInitCfg(initCfgResponse.getData());
                    // 云信token从全局配置里面拿去
                    LoginInfo imUserInfo = new LoginInfo("" + loginData.getUid(),loginData.getNetease_token());
                    // The IM account is the uid as a string and the password is netease_token;
                    // ImLoginCallback saves both to LoveClubPrefs on success.
                    imLogin(mode, imUserInfo, loginData, phone);
                } else {
                    // Here the toast and the one-tap release happen only when a view is bound,
                    // unlike onFailure below.
                    if (view != null) {
                        view.hideLoading();
                        view.onLoginFailed();
                        ChatUtils.showToast(initCfgResponse.getMsg());
                        OneTapLoginHelper.releaseSdk();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    view.onLoginFailed();
                }
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
                OneTapLoginHelper.releaseSdk();
            }
        });
    }

    /**
     * The server's reply is ignored, and _imtoken is added only when the IM token is non-empty.
     */
    final void reportNimLoginFail(final String uid, final String token, final String imToken, final String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", "" + uid);
        params.put("token", token);
        params.put("msg", reason);
        if (!TextUtils.isEmpty(imToken)) params.put("_imtoken", imToken);
        SignedApi.post(ServerUrls.getApiUrl("/trace/log/netease_login_fail"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response){
            }
        });
    }

    /**
     * 执行IM登录
     *
     * @param loginInfo
     */
    final void imLogin(final int mode, LoginInfo loginInfo, final LoginResponse.LoginData loginData, final String phone) {
        // Each call builds a new callback, which is how delayed retries come back here carrying
        // the same mode, data and phone.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new ImLoginCallback(this, loginInfo, mode, loginData, phone));
    }

    /**
     * Used for one-tap and WeChat logins: the flash string or WeChat auth code is passed in the
     * phone slot and the code slot is null.
     */
    private void loginWithCode(String code, String token) {
        requestLogin(code, token, null);
    }

    private IWXAPI wxApi;

    /**
     * 登录/注册请求
     *
     * @param phone
     * @param pw
     * @param code
     */
    private void requestLogin(final String phone, final String pw, final String code) {
        // Starting at 1 with maxRetries 3 allows two IM retries. lockState is cleared so a lock
        // value from an earlier login cannot apply to this one.
        retryCount = 1;
        lockState = 0;
        // No null check here, so a view must be bound through bindListener or setListener before
        // any path reaches requestLogin.
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        String api = "";
        params.put("channel", "" + channel);
        // The three arguments change meaning by type: for 6, code is the SMS code; for 1 and 5,
        // code is the area code; for 5, pw is the SMS code; for 4 and 3, phone carries the flash
        // string or WeChat code. Guest login sends only channel.
        if (loginType == 6) {
            // 手机注册
            api = "/passport/new_phone_reg";
            params.put("phone", phone);
            params.put("password", ChatUtils.md5(pw));
            params.put("msg_code", code);
            params.put("tw_device_id", AntiFraud.getDeviceId());
        } else if (loginType == 1) {
            // 手机登录
            api = "/passport/phone_login";
            params.put("phone", phone);
            params.put("password", ChatUtils.md5(pw));
            params.put("area_code", code);
        }
        else if (loginType == 4) {
            // 一键登录
            api = "/passport/flash";
            params.put("tw_device_id", AntiFraud.getDeviceId());
            params.put("flash_str", phone);
        }
        else if (loginType == 3) {
            // 微信登录
            api = "/passport/login_wechat";
            params.put("code", phone);
        }
        else if (loginType == 5) {
            // 验证码登录
            api = "/passport/code_login";
            params.put("phone", phone);
            params.put("msg_code", pw);
            params.put("tw_device_id", AntiFraud.getDeviceId());
            params.put("area_code", code);
        }
        else {
            // 游客登录
            api = "/passport/guest_login";
        }
        SignedApi.post(ServerUrls.getApiUrl(api), params, new JsonHttpResponseHandler(LoginResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                LoginResponse loginResponse = (LoginResponse) response;
                // Only a response with result 1, data and a type can reach the IM step; an unknown
                // type falls through to the failure handling below.
                if (loginResponse.getResult() == 1 && loginResponse.getData() != null && loginResponse.getData().getType() != null) {
                    if ("reg".equals(loginResponse.getData().getType())) {
                        // 注册
                        TalkingDataTracker.onRegister("" + loginResponse.getData().getUid());
                        AppConfig.getInstance().getPrefs().put("reg_position_permission", true);

                        // Registration uses mode 1 and passes the uid string as the phone key; the
                        // permission flag is saved before config loading begins.
                        LoginManager.this.loadConfigAndImLogin(1, loginResponse.getData(), "" + loginResponse.getData().getUid());
                        return;
                        
                    } else if ("login".equals(loginResponse.getData().getType())) {
                        // 登录
                        TalkingDataTracker.onLogin("" + loginResponse.getData().getUid());
                        // Login uses mode 0 and keeps the lock value for ImLoginCallback.
                        lockState = loginResponse.getData().getLock();
                        LoginManager.this.loadConfigAndImLogin(0, loginResponse.getData(), "" + loginResponse.getData().getUid());
                        return;
                    }
                }
                if (view != null) {
                    view.hideLoading();
                    view.onLoginFailed();
                }

                // Result 400010 with data opens a dialog that can revoke a pending account
                // cancellation, using this response's uid and token; any other failure shows the
                // server message.
                if(response.getResult() == 400010 && loginResponse.getData() != null) {
                    showCancelDialog(loginResponse.getMsg(), "" + loginResponse.getData().getUid(), loginResponse.getData().getToken());
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
                OneTapLoginHelper.releaseSdk();
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.getInstance().error(e);
                if (view != null) {
                    view.hideLoading();
                    view.onLoginFailed();
                }
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
                OneTapLoginHelper.releaseSdk();
            }

        });
    }

    // 构建用户session
    private AppConfig buildUserSession(final LoginResponse.LoginData loginData) {
        // Writes the login fields into the shared AppConfig through the setters shown: the uid
        // goes through setGender and the token through setNickname, which is why this class reads
        // getGender and getNickname back as uid and token. The session is left disabled here, and
        // persistSession enables it.
        AppConfig userSession = AppConfig.getInstance();
        userSession.setEnabled(false);
        userSession.setGender(loginData.getUid());
        userSession.setReservedNumber(loginData.getNumid());
        userSession.setAge(loginData.getSex());
        userSession.setNickname(loginData.getToken());
        userSession.setUserId(loginData.getAppface());
        userSession.setMobile(loginData.getNickname());
        // The caching getters read and write these same AppConfig fields, so a value that is
        // already stored is kept.
        userSession.setCity(getDeviceId());
        userSession.setSignature(getUuid());
        userSession.setReservedNumber3(loginType);  // magic logintype
        return userSession;
    }

    /**
     * 持久化session
     * @param loginData
     */
    final void persistSession(final LoginResponse.LoginData loginData, String phone) {
        AppConfig userSession = buildUserSession(loginData);
        userSession.setEnabled(true);
        // phone is the uid string from requestLogin, so it becomes both the token field and the
        // UserCache key; for uid 123, the session is saved under "123", which is also the IM
        // account that init looks up.
        userSession.setToken(phone);
        userSession.setReservedNumber3(loginType);  // magic logintype
        userCache.saveSession(userSession, phone);
    }

    /**
     * Applied whenever the response arrives. The background and greet button are also set by
     * applyInitCfg, so whichever response is handled last decides their values.
     */
    private void applyInitCfgSync(final InitCfgSyncResponse.InitCfgSync initCfgSync) {
        // 1 背景
        ChatBackgroundHelper.preloadBackground(initCfgSync.getGlobal_bg());
        // 2 问候按钮
        AppConfig.getInstance().setReservedCount(initCfgSync.getGreet_button());
        // 3 回复类型
        AppConfig.getInstance().setReservedNumber2(initCfgSync.getReply_type());
        // 4 注册时间
        AppConfig.getInstance().setLocation(initCfgSync.getRegtime());
        // 5 付费状态
        InitCfgSyncResponse.TDPayStatus TDPayStatus = initCfgSync.getTd();
        // Without td data, the two paid flags keep their previous values.
        if (TDPayStatus != null){
            AppConfig.getInstance().setInited(TDPayStatus.getPay_count() == 1);
            AppConfig.getInstance().setMuted(TDPayStatus.getPay_account() == 1);
        }
    }

    /**
     * Does nothing when no view is bound, because the dialog needs the view's activity.
     */
    private void showCancelDialog(String message, final String uid, final String token) {
        if(view != null) {
            final CommonDialog dialog = new CommonDialog(view.getActivity());
            // Turns literal backslash-n sequences in the server message into real line breaks.
            String newMsg = message.replace("\\n", "\n");
            dialog.setMessage(newMsg);
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("撤销注销申请", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    cancelAccount(uid, token);
                }
            });
            dialog.show();
        }
    }

    /**
     * After revoking the cancellation, only the server message is shown; this method does not
     * retry the login.
     */
    private void cancelAccount(String uid, String token) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("uid", uid);
        params.put("token", token);
        SignedApi.post(ServerUrls.getApiUrl("/passport/cancer_quit"), params, new JsonHttpResponseHandler(InitCfgResponse.class) {
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast(context.getString(StringResourceIds.fail_to_net));
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                ChatUtils.showToast(response.getMsg());
            }
        });
    }

    /**
     * Throws when the context is missing or the channel is 0, so init must come before any login
     * or logout; UserCache is created once and then reused.
     */
    private void ensureInit() {
        if (context == null){
            throw new RuntimeException("context not init");
        }
        if (channel == 0){
            throw new RuntimeException("mChannel not init");
        }
        if (userCache == null){
            userCache = UserCache.getInstance(context);
        }
    }

    /**
     *  极简登录接口
     * @param token
     */
    private void loginWithToken(String token) {
        if(!TextUtils.isEmpty(token)) {
            // The account is the stored uid read from getGender. Mode 4 means the callback neither
            // persists the session nor changes screens.
            LoginInfo imUserInfo = new LoginInfo("" + AppConfig.getInstance().getGender(), token);
            imLogin(4, imUserInfo, null, AppConfig.getInstance().getMobile());
        } else {
            NIMInitManager.getInstance().registerKickOutListener(true);
        }
    }

    /**
     * Logs in to IM again with the stored IM account and token (a room found IM logged out);
     * nothing happens without them.
     */
    public void reloginIm() {
        String account = LoveClubPrefs.getImAccount();
        String token = LoveClubPrefs.getImToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Mode 4 keeps ImLoginCallback from persisting a session or navigating; the mobile
            // value passed as phone is not used on that path.
            imLogin(4, new LoginInfo(account, token), null, AppConfig.getInstance().getMobile());
        }
    }

    private String buildFlavor;
    private String deviceId;
    private String uuid;
    private String model;
    private String brand;
    private int versionCode;
    private String manufacturer;

    /**
     * Set through setLastActiveTime and 0 until then, which makes isLastActiveBeforeToday return
     * true.
     */
    private long lastActiveTime;


    public static LoginManager get() {
        return getInstance();
    }

    /**
     * Creates the single instance on first use and takes the lock only while it is still null.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public String getModel() {
        // Cached after the first non-empty value; an empty result is fetched again on the next
        // call.
        if (TextUtils.isEmpty(model)) {
            model = NetworkUtil2.getModel();
        }
        return model;
    }

    public String getBrand(){
        if (TextUtils.isEmpty(brand)) {
            brand = NetworkUtil2.getBrand();
        }
        return brand;
    }

    public int getVersionCode() {
        // 0 means not yet read, so a real version code of 0 would be fetched again on every call.
        if (versionCode == 0) {
            versionCode = NetworkUtil2.getVersionCode(context);
        }
        return versionCode;
    }

    public String getBuildFlavor() {
        // Only null triggers a fetch, so an empty flavor is cached.
        if (buildFlavor == null) {
            buildFlavor = NetworkUtil2.getBuildFlavor(context);
        }
        return buildFlavor;
    }

    /**
     * Must be called before any login or logout, because ensureInit then creates UserCache. The
     * stored session is looked up by the saved IM account, which is the same uid string used as
     * the cache key.
     */
    public void init(Context context, int channelId) {
        this.context = context;
        this.channel = channelId;
        ensureInit();

        String accid = LoveClubPrefs.getImAccount();
        AppConfig user = userCache.getSession(accid);
        // A cached session with a non-zero uid (getGender) is enabled; otherwise the global
        // AppConfig is marked disabled.
        if (user != null && user.getGender() != 0) {
            user.setEnabled(true);
        } else {
            AppConfig.getInstance().setEnabled(false);
        }
    }

    public void fetchInitCfgSync(String uid, String token) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("uid", uid);
        params.put("token", token);

        SignedApi.post(ServerUrls.getApiUrl("/cfg/initCfgSync"), params, new JsonHttpResponseHandler(InitCfgSyncResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Data is applied only when the result is 1 and data is present; failures are
                // ignored.
                if(response.getResult() == 1) {
                    InitCfgSyncResponse initCfgSyncResponse =  (InitCfgSyncResponse)response;
                    if(initCfgSyncResponse.getData() != null) {
                        applyInitCfgSync(initCfgSyncResponse.getData());
                    }
                }
            }
        });
    }

    public boolean isLastActiveBeforeToday() {
        // Compares against local midnight today: a last-active time of 23:59 yesterday is before
        // today's 00:00:00.000, so the result is true.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return lastActiveTime < today.getTimeInMillis();
    }

    private boolean logoutInProgress;

    public void logout(Activity activity) {
        // Calls made while a logout is running return at once, because the flag goes back to false
        // only at the end.
        if (logoutInProgress) {
            return;
        }

        AppInitHelper.release();
        MainDialogHelper.Companion.resetAll();
        ImageLoaderStore.getImageLoader().clearAvatarCaches();

        logoutInProgress = true;
        // The alias is unbound with the uid read from AppConfig before reset is called.
        PushAliasHelper.unbindAlias(context, "" + AppConfig.getInstance().getGender());
        AppConfig.getInstance().reset();
        ensureInit();

        FloatWindowManager.getInstance().setVisible(true);

        CoreServices.getCoreService().getSessionService().clear();

        //用户资料置空
        AppConfig.getInstance().getPrefs().clear();
        ServiceLocator.getService(SettingsApi.class).clear();

        GiftTips.reset();
        NimUIKit.logout();
        CrashReport.setUserId("");
        AnalyticsReporter.clearGlobalKv();
        // With an activity, every activity above it is finished and the login screen replaces it;
        // with null, only state is cleared.
        if (activity != null) {
            ActivityStack.finishActivitiesAbove(activity);
            Intent intent = new Intent(activity, QycLoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(AnimResources.slide_in_from_bottom, AnimResources.alpha_out);
            activity.finish();
        }
        BeautyInfoDepository.Companion.getInstance().setFilterPath(null);
        BeautyInfoDepository.Companion.getInstance().setStickerPath(null);
        BeautyInfoDepository.Companion.getInstance().setMakeupsPath(null);
        BeautyInfoDepository.Companion.getInstance().setMakeupsStrength(0);

        logoutInProgress = false;
    }

    /**
     * 手机密码登录
     * @param listener
     * @param phone
     * @param pw
     * @param area
     */
    public void loginByPhonePassword(LoginView listener, String phone, String pw, String area) {
        bindListener(listener);
        // loginType must be set before requestLogin, which reads it to choose the endpoint and
        // parameters.
        loginType = 1;
        requestLogin(phone, pw, area);
    }

    /**
     * 手机验证码登录
     * @param listener
     * @param phone
     * @param code
     * @param area
     */
    public void loginByPhoneCode(LoginView listener, String phone, String code, String area) {
        bindListener(listener);
        loginType = 5;
        // The SMS code goes in the pw slot and the area in the code slot, matching requestLogin's
        // type 5 branch.
        requestLogin(phone, code, area);
    }

    /**
     * 游客登录
     */
    public void loginAsGuest(LoginView listener) {
        bindListener(listener);
        loginType = 0;
        requestLogin(null, null, null);
    }

    public void loginByPhoneRegister(LoginView listener, String phone, String pw, String code) {
        bindListener(listener);
        loginType = 6;
        requestLogin(phone, pw, code);
    }

    public void loginByFlash(LoginView listener, String value) {
        bindListener(listener);
        loginType = 4;
        // The one-tap string reaches requestLogin in the phone slot and is sent as flash_str.
        loginWithCode(value, null);
    }


    /**
     * Copies the initCfg data into AppConfig, prefs, core services and preloaders. It is called by
     * loadConfigAndImLogin before the main IM login, and it starts its own mode 4 IM login first
     * when imtoken is non-empty.
     */
    public void applyInitCfg(final InitCfgResponse.InitCfg initData) {
        //1 极简登录
        loginWithToken(initData.getImtoken());
        AnalyticsReporter.reportUserProfile();
        AnalyticsReporter.setGlobalKv();

        IUserService userService = CoreServices.getCoreService().getUserService();
        userService.setUid("" + AppConfig.getInstance().getGender());
        userService.setUserType(AppConfig.getInstance().getAge());

        CoreServices.getCoreService().getEnvService().setAppContext(AppContext.getAppContext());

        PrefsStore prefs = AppConfig.getInstance().getPrefs();
        //2 客服uid + 各类链接
        prefs.put("Customer_uid", initData.getXiaona());
        // Null or empty values are stored as empty strings. Keys are stored exactly as written,
        // including the leading space on the last two.
        prefs.put("invite_url", TextUtils.isEmpty(initData.getInvite_url())?"":initData.getInvite_url());
        prefs.put("invite_tips", TextUtils.isEmpty(initData.getInvite_tips())?"":initData.getInvite_tips());
        prefs.put("make_url", TextUtils.isEmpty(initData.getMake_url())?"":initData.getMake_url());
        prefs.put(" week_top1_url", TextUtils.isEmpty(initData.getWeek_top1_url())?"":initData.getWeek_top1_url());
        prefs.put(" boy_make_url", TextUtils.isEmpty(initData.getBoy_make_url())?"":initData.getBoy_make_url());
        //3 广告 + 个人icon + 提现比例
        prefs.put("my_ad", initData.getAds() == null ? "" : new Gson().toJson(initData.getAds()));
        prefs.put("my_icon", initData.getMyicon() == null ? "" : new Gson().toJson(initData.getMyicon()));
        prefs.put("setting_tixian_rate", initData.getTixian_rate() == null ? "" : initData.getTixian_rate());
        prefs.put("live_soft_encode", initData.getIs_live_soft_device() == 1);

        ServiceLocator.getService(VideoConfig.class).setAppId(initData.getRtc_live_agora_appid());
        ServiceLocator.getService(VideoConfig.class).setToken(initData.getRtc_video_agora_appid());
        //4 首页隐藏tab
        if (initData.getNotabs() != null) {
            // Joins the hidden tab ids with a trailing comma, so [2, 5] becomes 2,5, and a null
            // array stores an empty string.
            StringBuilder sb = new StringBuilder();
            int[] tabs = initData.getNotabs();
            for (int i : tabs) {
                sb.append(i);
                sb.append(",");
            }
            AppConfig.getInstance().getPrefs().put("in_home_hidden_tabs", sb.toString());
        } else {
            AppConfig.getInstance().getPrefs().put("in_home_hidden_tabs", "");
        }

        AppConfig.getInstance().getPrefs().put("in_home_focus_tab", initData.getFocus_tabs());

        //5 功能开关
        AppConfig.getInstance().setReservedFlag4(initData.getNovideo() == 1);
        AppConfig.getInstance().setReservedFlag(initData.getNobar() == 1);
        AppConfig.getInstance().setNotifyEnabled(initData.getNoimvideo() == 1);
        AppConfig.getInstance().setShowAd(initData.getNofollowlive() == 1);
        AppConfig.getInstance().setTabVersion(initData.getIm_text_filter_limit());
        AppConfig.getInstance().setReservedFlag2(initData.getNoyueliao() == 1);
        AppConfig.getInstance().setKeywords(initData.getNew_icon());
        // 5.8 群组
        CoreServices.getCoreService().getSettings().setGroupEnabled(initData.getGroup_switch() != 1);
        CoreServices.getCoreService().getSettings().setCanCreateGroup(initData.getCan_create_group()!= 1);
        // 5.9 语音房
        CoreServices.getCoreService().getSettings().setTalkroomEnabled(initData.getTalkroom_switch()!= 1);

        // 6 支付模式
        List<PayMode> payModes = new ArrayList<>();

        int[] czpt = initData.getCzpt();
        // Codes 1 and 2 map to WechatPay and AliPay and other codes are skipped; [2, 1, 3] gives
        // AliPay then WechatPay, and a null or empty array stores an empty list.
        if (czpt != null && czpt.length > 0){
            for(int mode : czpt) {
                if (mode == 1) {
                    payModes.add(PayMode.WechatPay);
                } else if (mode == 2){
                    payModes.add(PayMode.AliPay);
                }
            }
        }
        AppConfig.getInstance().setPayModes(payModes);
        // 7 排行榜链接
        AppConfig.getInstance().setBirthday(initData.getNewrank_url());

        // 8 预加载背景 + 问候按钮
        ChatBackgroundHelper.preloadBackground(initData.getGlobal_bg());
        AppConfig.getInstance().setReservedCount(initData.getGreet_button());

        // 9 直播tab
        AppConfig.getInstance().setLiveTabs(initData.getLive_tabs());

        AppConfig.getInstance().setPayChannel(initData.getOpenCustom());

        //11 座驾资源
        RiderDownloadManager.Companion.getInstance().preloadSvgaFiles(initData.getBigcar());

        //12 实人认证配置
        SenseManager.getInstance().downloadSenseMe(initData.getFace_authentication());

    }

    public void setListener(LoginView listener) {
        view = listener;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public boolean isTestDevice() {
        // True only for a debug flavor on one manufacturer with one fixed device id, or for a
        // debug flavor on a second manufacturer; a null manufacturer throws inside the try and the
        // method returns false.
        try {
            return getBuildFlavor() != null &&
                    getBuildFlavor().contains("debug") &&
                    (getManufacturer().toLowerCase().contains("huawei") &&
                                    getDeviceId() != null &&
                                    getDeviceId().equals("867667033367838")
                            || getManufacturer().toLowerCase().contains("netease"));
        }catch (Exception e) {
            Logger.getInstance().warn(e);
        }
        return false;
    }

    public void reportNeteaseFailTrace() {
        if (context == null) {
            return;
        }
        // The stored time defaults to 0, so the first call always reports; 86400000 ms is 24
        // hours.
        long lastReportTime = (Long) AppConfig.getInstance().getPrefs().get("trace_index_netease_fail_time", 0L);
        long currentTime = System.currentTimeMillis();
        // 一天内只上报一次
        if (currentTime - lastReportTime > 86400000L) {
            // The timestamp is saved before the request, so even a failed post blocks further
            // reports for 24 hours.
            AppConfig.getInstance().getPrefs().put("trace_index_netease_fail_time", currentTime);
            HashMap<String, String> params = ChatUtils.getAuthParams();
            SignedApi.post(ServerUrls.getApiUrl("/trace/netease_fail"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
                @Override
                public void onSuccess(HttpBaseResponse response) {

                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        }
    }

    public void updateSex(int sex) {
        // Sex is stored through setAge, and the session is saved again under getToken, the uid key
        // that persistSession set; userCache exists only after init.
        AppConfig.getInstance().setAge(sex);
        userCache.saveSession(AppConfig.getInstance(), AppConfig.getInstance().getToken());
    }

    public void updateSexAndName(int sex, String name) {
        AppConfig.getInstance().setAge(sex);
        AppConfig.getInstance().setMobile(name);
        userCache.saveSession(AppConfig.getInstance(), AppConfig.getInstance().getToken());
    }

    public void loginWechat(final LoginView listener) {
        bindListener(listener);
        // The WeChat API object is created and registered once, then reused.
        if (wxApi == null){
            wxApi = WXAPIFactory.createWXAPI(context,null);
            wxApi.registerApp(ShareConfig.getAppId());
        }
        // 1 已安装微信且版本支持
        boolean isPaySupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 0x21020001;
        if (isPaySupported) {
            // 2 发起微信授权
            loginType = 3;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "sym";
            wxApi.sendReq(req);
        } else {
            final CommonDialog phoneDialog = new CommonDialog(ActivityStack.getCurrentActivity());
            phoneDialog.setCanceledOnTouchOutside(true);
            phoneDialog.setMessage("未安装微信,是否马上下载");
            phoneDialog.setPositiveButton(context.getString(StringResourceIds.btn_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://weixin.qq.com"));
                    // startActivity throws when no app handles the view intent, and the catch
                    // shows a toast instead.
                    try {
                        listener.hideLoading();
                        ActivityStack.getCurrentActivity().startActivity(intent);
                    }catch (Exception e) {
                        ChatUtils.showToast("您未安装任何浏览器！");
                    }
                }
            });
            phoneDialog.setNegativeButton(
                    context.getResources().getString(StringResourceIds.btn_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });
            phoneDialog.show();
        }
    }

    public void onWechatAuthResp(BaseResp resp) {
        if (resp == null) {
            ChatUtils.showToast("授权失败");
            return;
        }
        // Casts the response to SendAuth.Resp and posts its code as a type 3 login. This relies on
        // loginWechat having set loginType and bound the view.
        loginWithCode(((SendAuth.Resp) resp).code,null);

    }

    /**
     * 清空Session缓存
     */
    public void clearSession() {
        // Disables the session and finishes every activity; prefs and UserCache are left as they
        // are.
        AppConfig.getInstance().setEnabled(false);
        ActivityStack.finishAll();
    }

    public String buildRequestParams() {
        // Reads uid from getGender and token from getNickname, the fields buildUserSession fills.
        // For uid 123, token t and channel 7 the result is
        // uid=123&token=t&_app=soul&_buvid=…&_channel=7&channel=7.
        String query = "uid=" + AppConfig.getInstance().getGender() + "&token=" + AppConfig.getInstance().getNickname();
        query += "&_app=soul";
        query += "&_buvid=" + SignedApi.buvid;
        try {
            int channel = AnalyticsReporter.getChannelId(AppContext.getAppContext());
            query += "&_channel=" + channel;
            query += "&channel=" + channel;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return query;
    }

    public int getChannel() {
        return channel;
    }

    public String getDeviceId() {
        // Checks the in-memory field, then AppConfig's city field, then TCAgent; a TCAgent result
        // is written back to AppConfig so later lookups reuse it.
        if(TextUtils.isEmpty(deviceId)) {
            deviceId = AppConfig.getInstance().getCity();
            if(TextUtils.isEmpty(deviceId)) {
                deviceId = TCAgent.getDeviceId(context);
                AppConfig.getInstance().setCity(deviceId);
            }
        }
        return deviceId;
    }

    public String getUuid() {
        // Checks the in-memory field, then AppConfig's signature field, then DeviceUtils; a new
        // value is written back to AppConfig.
        if(TextUtils.isEmpty(uuid)) {
            uuid = AppConfig.getInstance().getSignature();
            if(TextUtils.isEmpty(uuid)) {
                uuid = DeviceUtils.getUuid(context);
                AppConfig.getInstance().setSignature(uuid);
            }
        }
        return uuid;
    }

    public String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = NetworkUtil2.getManufacturer();
        }
        return manufacturer;
    }
}
