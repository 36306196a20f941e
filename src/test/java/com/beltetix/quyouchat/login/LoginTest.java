/*
 * Robolectric tests drive the app's sign-in and account screens end to end, by tapping real views
 * and then asserting on the activity reached, the toasts shown and the requests the local backend
 * received. The backend is started once for the class, and each test then gets a fresh AppBoot
 * that launches activities, runs the main looper and reports what was started. LocalServer.state
 * is static, so tests read and change it directly: they seed accounts, read the SMS codes it sent
 * and check what it stored. Tests that simulate a restart replace boot and launch again against
 * the same backend state.
 */
package com.beltetix.quyouchat.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import localserver.LocalServer;

/**
 * Signing in as a user does it: from the login chooser (after consent), as a guest or with an SMS
 * code, through the backend stand-in and IM to the next screen; and the minor lock, which a
 * locked account meets at login and only its password opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Base package of the app: both the expected activity class names and the resource lookups in
     * id() are built from it.
     */
    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once before any test in the class, so every test and every AppBoot shares one backend
     * and its state.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /**
     * Assigned in setUp for each test; the logout, minor-lock and kick-out tests assign a new one
     * to simulate the app starting again.
     */
    private AppBoot boot;

    @Before
    public void setUp() {
        boot = new AppBoot();
        // Fails every test at once, with this message, when the application object built for the
        // test is not the app's own application class.
        Assert.assertTrue("QycApplication is not in the build yet",
                boot.app().getClass().getName().equals(PKG + ".QycApplication"));
    }

    /**
     * Resolves a view id by its resource name; getIdentifier answers 0 for an unknown name, so a
     * misspelt name shows up as a null view in view().
     */
    private int id(String name) {
        return boot.app().getResources().getIdentifier(name, "id", PKG);
    }

    /**
     * Fails with the resource name as the message when the screen has no such view, rather than
     * throwing a NullPointerException later at the click.
     */
    private View view(Activity activity, String name) {
        View v = activity.findViewById(id(name));
        assertNotNull(name, v);
        return v;
    }

    /**
     * The login chooser, opened as the splash opens it for a signed-out user (StartTest covers the
     * way there: consent, then no stored account).
     */
    private Activity loginChooser() {
        // Launched directly, so these tests skip the splash and consent steps and start on the
        // chooser.
        Activity chooser = boot.launch(".login.activity.QycLoginActivity");
        assertEquals(PKG + ".login.activity.QycLoginActivity", chooser.getClass().getName());
        return chooser;
    }

    @Test
    public void guestLoginGoesHome() {
        // AppBoot's own guest path; the request check below shows the backend was actually asked.
        Activity next = boot.guestHome();
        assertNotNull("the backend made a guest account", LocalServer.lastRequest("/passport/guest_login"));
        assertEquals(PKG + ".home.activity.QycMainActivity", next.getClass().getName());
    }

    /** Signs in with an SMS code from the phone login screen; answers the screen reached. */
    private Activity smsLogin(String phone) {
        // Each call starts from a new chooser, so the phone and code typed here are the only input
        // the phone screen sees.
        Activity chooser = loginChooser();
        view(chooser, "login_phone_btn").performClick();
        Activity phoneLogin = boot.settle();
        assertEquals(PKG + ".login.activity.QycPhoneLoginActivity", phoneLogin.getClass().getName());
        ((EditText) view(phoneLogin, "activity_login_by_phone_et_input_phone")).setText(phone);
        // The phone must be typed before this tap, because smsCode looks the sent code up under
        // that phone number.
        view(phoneLogin, "activity_login_by_phone_tv_code_tips").performClick();
        ((EditText) view(phoneLogin, "activity_login_by_phone_et_input_code")).setText(smsCode(phone));
        view(phoneLogin, "activity_login_by_phone_commit").performClick();
        // The screen reached depends on the backend: a new phone leads to profile completion, as
        // the tests below expect.
        return boot.settle();
    }

    /** The code the backend sends the phone once the screen has asked for one. */
    @SuppressWarnings("unchecked")
    private String smsCode(String phone) {
        // Re-read on every poll, because the backend creates the sms_codes map only when it first
        // sends a code; until then the lookup answers null rather than throwing.
        java.util.function.Supplier<String> sent = () -> LocalServer.state.get("sms_codes") == null ? null
                : ((Map<String, String>) LocalServer.state.get("sms_codes")).get(phone);
        // Runs the looper until the code request has reached the backend and a code is stored for
        // this phone.
        boot.runUntil(() -> sent.get() != null);
        String code = sent.get();
        assertNotNull("the backend sent a code", code);
        return code;
    }

    @Test
    public void smsCodeLoginRegistersNewPhone() {
        // The number is used by no other test, so the backend treats it as a new phone.
        Activity next = smsLogin("13800000001");
        // a phone not seen before is registered: the new account completes its profile first
        assertEquals(PKG + ".login.activity.PerfectDataActivity", next.getClass().getName());
    }

    @Test
    public void newAccountCompletesProfileThenGoesHome() {
        // Uses a different phone from smsCodeLoginRegistersNewPhone, so the account is new even
        // though backend state is shared across tests.
        Activity next = signUp("13800000002");
        LocalServer.Request sent = LocalServer.lastRequest("/passport/registerUpdate");
        assertNotNull(sent);
        // signUp taps the girl option, which the app sends as sex "2".
        assertEquals("2", sent.param("sex"));
        // The picker was set with month 4; DatePicker months count from 0, so 4 is May and the app
        // sends 2000-05-20.
        assertEquals("2000-05-20", sent.param("birthday"));
        assertEquals(PKG + ".home.activity.QycMainActivity", next.getClass().getName());
    }

    /** Registers a new phone and completes its profile (a girl born 2000-05-20); answers the screen reached. */
    private Activity signUp(String phone) {
        // The profile screen appears only for a phone the backend has not seen, so callers must
        // pass a fresh number.
        Activity profile = smsLogin(phone);
        assertEquals(PKG + ".login.activity.PerfectDataActivity", profile.getClass().getName());
        view(profile, "perfect_data_girl_layout").performClick();
        view(profile, "perfect_data_birthday_layout").performClick();
        // Takes the last DatePickerDialog among the shown dialogs, so an older picker still in the
        // list does not win.
        DatePickerDialog picker = null;
        for (Dialog d : AppBoot.shownDialogs()) {
            if (d instanceof DatePickerDialog) picker = (DatePickerDialog) d;
        }
        assertNotNull("birthday picker", picker);
        // Month is zero-based: (2000, 4, 20) is 20 May 2000.
        picker.updateDate(2000, 4, 20);
        // Lets the dialog lay out its buttons before the positive one is clicked.
        drawn();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the dialog's date callback and its dismissal time on the main looper before the
        // profile is committed.
        boot.runFor(java.time.Duration.ofMillis(200));
        view(profile, "perfect_data_commit").performClick();
        return boot.settle();
    }

    /**
     * No null check here, unlike view(): a missing id fails as a NullPointerException.
     */
    private static void typeCode(Activity activity, int id, String code) {
        ((EditText) activity.findViewById(id)).setText(code);
    }

    @Test
    public void minorLockHoldsTheAccountUntilItsPassword() {
        boot.guestHome();
        Activity lock = boot.launch(".settings.activity.QycMinorLockActivity");
        // The same id name is looked up on the locked start screen later, so one id serves both
        // screens.
        int code = id("activity_minor_lock_set_pwd_codeLayout");
        // The set-password screen gets the same four digits twice before the test expects the
        // locked screen.
        typeCode(lock, code, "1234");
        typeCode(lock, code, "1234");
        Activity locked = boot.settle();
        assertEquals(PKG + ".settings.activity.QycMinorLockStartActivity", locked.getClass().getName());
        assertNotNull("the backend locked the account", LocalServer.lastRequest("/account/minor_lock/open"));
        // started again, the app goes to the locked screen, not home
        boot = new AppBoot();
        Activity again = boot.launch();
        assertEquals(PKG + ".settings.activity.QycMinorLockStartActivity", again.getClass().getName());
        // From here on, assertions refer to the screen shown after the restart, not the one
        // reached before it.
        locked = again;

        // A wrong four-digit code must leave the locked screen in place, as the next checks
        // assert.
        typeCode(locked, code, "0000");
        // Waits for the error toast, so the assertions below run only after the app has handled
        // the wrong code.
        boot.runUntil(() -> "密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("a wrong password keeps the lock", locked, boot.current());
        assertTrue(!locked.isFinishing());

        // The password set above opens the lock and leads home.
        typeCode(locked, code, "1234");
        Activity home = boot.settle();
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
    }

    @Test
    public void passwordLoginRefusesWrongPasswordAndLetsTheRightOneIn() {
        // Seeds account uid 4242 whose password is "abc123"; the third argument, "pw", is only the
        // nickname.
        passwordAccount(4242, "13900000042", "pw");
        Activity chooser = loginChooser();
        view(chooser, "activity_login_btn_password").performClick();
        Activity login = boot.settle();
        assertEquals(PKG + ".login.activity.QycUserLoginActivity", login.getClass().getName());
        ((EditText) view(login, "activity_login_by_user_et_input_phone")).setText("13900000042");
        ((EditText) view(login, "activity_login_by_user_et_input_code")).setText("wrong1");
        view(login, "activity_login_by_user_commit").performClick();
        // Waits until the backend's refusal has come back and been shown as a toast.
        boot.runUntil(() -> "账号或密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNotNull(LocalServer.lastRequest("/passport/phone_login"));
        assertEquals("a wrong password stays on the form", login, boot.current());
        assertTrue(!login.isFinishing());

        ((EditText) view(login, "activity_login_by_user_et_input_code")).setText("abc123");
        view(login, "activity_login_by_user_commit").performClick();
        Activity home = boot.settle();
        // The app sends the md5 hex of the typed password, not the password itself, so the backend
        // compares it with the md5 stored by passwordAccount.
        assertEquals(md5("abc123"), LocalServer.lastRequest("/passport/phone_login").param("password"));
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
    }

    @Test
    public void weChatSignInSendsTheAuthRequestAndTheCodeWeChatAnswersReachesTheBackend() throws Exception {
        // WeChat is installed: its package, signed as the open SDK checks, at an SDK level with auth
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Reads the SDK's own expected signature through reflection, so the fake package passes
        // the SDK's signature check without a hard-coded value.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new android.os.Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        // Registers the package with Robolectric's package manager, so the SDK finds the app
        // installed.
        org.robolectric.Shadows.shadowOf(boot.app().getPackageManager()).installPackage(weChat);

        Activity chooser = loginChooser();
        View weChatButton = view(chooser, "login_wechat_btn");
        // The chooser shows the button only after it has detected the app, which may happen after
        // launch, so the test waits before clicking.
        boot.runUntil(() -> weChatButton.getVisibility() == View.VISIBLE);
        weChatButton.performClick();
        // The intent the app started, or null if nothing was started.
        android.content.Intent sent = boot.runUntilStarted();
        assertNotNull("the auth request goes to WeChat", sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        com.tencent.mm.opensdk.modelmsg.SendAuth.Req req = new com.tencent.mm.opensdk.modelmsg.SendAuth.Req();
        // Decodes the request from the intent extras the same way the SDK encoded it, so its scope
        // and state can be checked.
        req.fromBundle(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // WeChat answers the app's entry activity with an auth code, through the same SDK channel
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = "wx-auth-code";
        // The response carries back the state the request went out with.
        resp.state = req.state;
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        // This extra goes along with the response bundle; the test sends it with the other fields.
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = PKG;
        args.content = "weixin://sendresp";
        args.bundle = answer;
        // Overrides getPackageName so the message appears to come from the WeChat package, which
        // is the sender the app's entry activity expects.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(new android.content.ContextWrapper(boot.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The SDK channel delivers the response to the app's entry activity, which then passes the
        // code on to the backend.
        assertEquals(PKG + ".wxapi.WXEntryActivity", boot.settle().getClass().getName());
        // the backend stand-in declines WeChat codes: the chooser stays and says so
        boot.runUntil(() -> "微信登录暂不可用".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Shows the auth code reached the backend unchanged, even though the backend declines it.
        assertEquals("wx-auth-code", LocalServer.lastRequest("/passport/login_wechat").param("code"));
        assertEquals("微信登录暂不可用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!chooser.isFinishing());
    }

    @Test
    public void logoutFromSettingsReturnsToTheLoginChooser() {
        // The private helper, which also asserts that home was reached.
        guestHome();
        Activity settings = boot.launch(".settings.activity.QycSettingsActivity");
        view(settings, "settings_logout").performClick();
        // The logout confirmation is shown asynchronously, so the test waits for any dialog before
        // drawing and tapping it.
        boot.runUntil(() -> !AppBoot.shownDialogs().isEmpty());
        drawnDialog().findViewById(id("dialog_positive_button")).performClick();
        Activity next = boot.settle();
        assertEquals(PKG + ".login.activity.QycLoginActivity", next.getClass().getName());
        assertTrue(settings.isFinishing());
        // signed out: started again, the app does not go home
        boot = new AppBoot();
        Activity again = boot.launch();
        // Anything but home passes: the splash or the chooser are both acceptable here.
        assertTrue(!again.getClass().getName().endsWith("QycMainActivity"));
    }

    @Test
    public void webPageLinkOpensTheBridgedWebViewWhosePageCanRouteLinks() throws Exception {
        Activity home = boot.guestHome();
        String page = LocalServer.baseUrl() + "/h5/mall";
        // Routes the link as an in-app link would; the WeakReference carries the activity that
        // starts the next screen.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(home), "newWebview", page);
        Activity web = boot.settle();
        assertEquals(PKG + ".live.activity.QycNewH5WebViewActivity", web.getClass().getName());
        // The page URL travels to the web screen in this extra.
        assertEquals(page, web.getIntent().getStringExtra("hall_master_data"));
        android.webkit.WebView webView = (android.webkit.WebView) view(web, "activity_webview");
        // Robolectric keeps the objects added with addJavascriptInterface, so the test can fetch
        // the bridge by its JavaScript name.
        Object bridge = org.robolectric.Shadows.shadowOf(webView).getJavascriptInterface("clientToHtml");
        assertEquals("the page talks to the screen itself", web, bridge);
        // the page asks for another page through the bridge (a JS thread in a real WebView)
        bridge.getClass().getMethod("pageJump", String.class, String.class)
                .invoke(bridge, "newWebview", LocalServer.baseUrl() + "/h5/task");
        Activity next = boot.settle();
        // A second, separate web screen must open for the new page, not the same one reloaded.
        assertEquals(LocalServer.baseUrl() + "/h5/task", next.getIntent().getStringExtra("hall_master_data"));
        assertTrue(next != web);
        // and closes itself
        next.getClass().getMethod("backToPrevious").invoke(next);
        boot.runUntil(next::isFinishing);
        assertTrue(next.isFinishing());
    }

    @Test
    public void forcedUpdateDialogDownloadsTheApk() throws Exception {
        Activity home = boot.guestHome();
        // Must come before the download starts, so the app finds the system download provider
        // installed.
        installDownloadService();
        String apk = LocalServer.baseUrl() + "/download/app.apk";
        // The "|" in the notes is shown as a line break (asserted below); 3 is the type the
        // assertions treat as forced.
        Dialog update = new com.beltetix.quyouchat.dialog.UpdateDialog(home, "修复问题|新功能", "v2.0", 3, apk);
        update.show();
        drawn();
        assertTrue(boot.texts().contains("修复问题\n新功能"));
        assertEquals("a forced update cannot be closed", View.GONE, update.findViewById(id("update_dialog_close")).getVisibility());
        update.findViewById(id("update_dialog_btn")).performClick();
        boot.runUntil(() -> !update.isShowing());
        assertTrue(!update.isShowing());
        android.app.DownloadManager dm = (android.app.DownloadManager) boot.app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        org.robolectric.shadows.ShadowDownloadManager sdm = org.robolectric.Shadows.shadowOf(dm);
        assertEquals(1, sdm.getRequestCount());
        // The id the app stored for the queued download; the cast assumes the preference holds a
        // Long, and the -1 default would find no request.
        long idQueued = ((Long) com.beltetix.quyouchat.common.utils.PrefsStore.getInstance(boot.app(), "version_sp").getValue("download_id", -1L));
        assertEquals(apk, org.robolectric.Shadows.shadowOf(sdm.getRequest(idQueued)).getUri().toString());
        // The newest dialog, which must be a new progress dialog rather than the update dialog.
        Dialog progress = AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1);
        assertTrue("the progress dialog waits for the download", progress != update && progress.isShowing());

        // the system's download service fetches the apk from the backend into the request's file
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request =
                org.robolectric.Shadows.shadowOf(sdm.getRequest(idQueued));
        // The test does the download service's work: it fetches the apk over HTTP from the local
        // backend and writes it where the request asked.
        byte[] bytes;
        try (java.io.InputStream in = new java.net.URL(apk).openStream()) {
            bytes = in.readAllBytes();
        }
        java.io.File file = new java.io.File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), bytes);
        // Total and current sizes are equal, so the app computes 100% when it queries progress.
        request.setTotalSize(bytes.length);
        request.setBytesSoFar(bytes.length);
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        // Notifies observers of the download provider's URI, which makes the app query the
        // progress again and show 100%.
        boot.app().getContentResolver().notifyChange(android.net.Uri.parse("content://downloads/my_downloads"), null);
        boot.runUntil(() -> boot.texts().contains("正在下载:100%"));
        assertTrue(boot.texts().toString(), boot.texts().contains("正在下载:100%"));
        // and announces it to the receivers the manifest names (as Android delivers it): the app
        // opens the installer on the downloaded apk
        android.content.Intent done = new android.content.Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, idQueued);
        // Carries the id read from preferences, so the app can match the broadcast to its own
        // download.
        boot.app().sendBroadcast(done);
        android.content.Intent installer = boot.runUntilStarted();
        assertNotNull("the installer opens " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer gets a content URI from the app's file provider, not a raw file path.
        assertEquals(PKG + ".fileProvider", installer.getData().getAuthority());
        assertTrue(installer.getData().toString(), installer.getData().getPath().endsWith("/app/apk/app_quyouchat.apk"));
    }

    @Test
    public void updateTappedAgainWhileDownloadingKeepsTheDownload() throws Exception {
        Activity home = boot.guestHome();
        installDownloadService();
        String apk = LocalServer.baseUrl() + "/download/app.apk";
        Dialog update = new com.beltetix.quyouchat.dialog.UpdateDialog(home, "修复问题", "v2.0", 2, apk);
        update.show();
        drawn();
        update.findViewById(id("update_dialog_btn")).performClick();
        // 后台下载: the download goes on; the service has written part of the apk
        AppBoot.drawn(AppBoot.find(lastDialog().getWindow().getDecorView(), "后台下载")).performClick();
        org.robolectric.shadows.ShadowDownloadManager sdm = org.robolectric.Shadows.shadowOf(
                com.beltetix.quyouchat.download.DownloadManagerWrapper.getInstance(boot.app()).getDownloadManager());
        // The number of queued requests before the second tap, for the duplicate check below.
        int queued = sdm.getRequestCount();
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = org.robolectric.Shadows.shadowOf(sdm.getRequest(
                (Long) com.beltetix.quyouchat.common.utils.PrefsStore.getInstance(boot.app(), "version_sp").getValue("download_id", -1L)));
        java.io.File file = new java.io.File(request.getDestination().getPath());
        file.getParentFile().mkdirs();
        // Writes a partial file and marks the request running, so the second tap finds a download
        // in progress.
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        request.setStatus(android.app.DownloadManager.STATUS_RUNNING);

        // the prompt comes again and he taps update again
        Dialog again = new com.beltetix.quyouchat.dialog.UpdateDialog(home, "修复问题", "v2.0", 2, apk);
        again.show();
        drawn();
        again.findViewById(id("update_dialog_btn")).performClick();
        // The second update tap must reuse the running download, not queue another one.
        assertEquals("no second download", queued, sdm.getRequestCount());
        // The partly written file must not be deleted when the second tap is handled.
        assertTrue("the running download keeps its file", file.exists());
    }

    /** The device's download service, as on a phone. */
    private void installDownloadService() {
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        // Only the package name and its application info are set; this is enough for the package
        // manager to list the package as installed.
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new android.content.pm.ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        org.robolectric.Shadows.shadowOf(boot.app().getPackageManager()).installPackage(downloads);
    }

    /** A guest signed in and at home. */
    private Activity guestHome() {
        Activity home = boot.guestHome();
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
        return home;
    }

    /** Lets the screen (and a dialog just shown) draw, as it does before a person taps. */
    private static void drawn() {
        // Runs the main looper for 100 ms of simulated time, so posted layout and show work
        // happens before the test taps.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The dialog on top, once drawn. */
    private Dialog drawnDialog() {
        drawn();
        return lastDialog();
    }

    private Dialog lastDialog() {
        // The newest dialog is taken as the one on top.
        java.util.List<Dialog> shown = AppBoot.shownDialogs();
        assertTrue("no dialog showing", !shown.isEmpty());
        return shown.get(shown.size() - 1);
    }

    @Test
    public void myTabOffersPhoneBindingWhenOneTapDeclines() {
        // a new account has completed its profile: the My tab then offers binding a phone
        Activity home = signUp("13800000003");
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
        view(home, "home_bottom_my").performClick();
        // The && short-circuit means lastDialog, which asserts that a dialog exists, runs only
        // once the list is non-empty.
        boot.runUntil(() -> !AppBoot.shownDialogs().isEmpty() && lastDialog() instanceof com.beltetix.quyouchat.login.view.ToBindPhoneDialog);
        // the carrier stand-in declines one-tap binding: the prompt sends the user to the SMS bind screen
        Dialog prompt = drawnDialog();
        assertTrue(prompt.getClass().getName(), prompt instanceof com.beltetix.quyouchat.login.view.ToBindPhoneDialog);
        // Accepting the prompt goes to the SMS bind screen, because one-tap binding is declined.
        prompt.findViewById(id("dialog_standard_btn_ok")).performClick();
        Activity bind = boot.settle();
        assertEquals(PKG + ".login.activity.QycBindPhoneActivity", bind.getClass().getName());
        String phone = "13700000007";
        ((EditText) view(bind, "bind_phone")).setText(phone);
        // Asks for a code first; smsCode then waits for the code the backend stored under this
        // phone.
        view(bind, "bind_verification_code_tips").performClick();
        ((EditText) view(bind, "bind_verification_code")).setText(smsCode(phone));
        ((EditText) view(bind, "bind_pwd")).setText("abc123");
        view(bind, "bind_btn").performClick();
        // The bind screen closes only after the backend has accepted the bind.
        boot.runUntil(bind::isFinishing);
        assertTrue("bound, the screen closes", bind.isFinishing());
        @SuppressWarnings("unchecked")
        Map<String, Object> account = ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get(phone);
        assertNotNull("the backend bound the phone", account);
        // The bind password, like the login one, reaches the backend as an md5 hex string.
        assertEquals(md5("abc123"), account.get("password"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> backendAccountOfMe() {
        // Accounts are also stored under "uid:" plus the signed-in uid, which is how this finds
        // the current user's entry.
        int uid = com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid();
        return ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid);
    }

    private void link(Activity from, String key, String value) {
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(from), key, value);
    }

    /** The phone's front camera, as on a device. */
    private static void frontCamera() {
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 1 as front-facing, so the screens that need a front camera can go
        // ahead.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
    }

    @Test
    public void faceVerificationDeclinesWithoutFaceEngineAndAFailedResultGoesToManualReview() {
        Activity home = guestHome();
        // The empty value is the argument this link key is given in both face-check tests.
        link(home, "appface_auth", "");
        Activity auth = boot.settle();
        assertEquals(PKG + ".appfaceauth.activity.QycAppfaceAuthActivity", auth.getClass().getName());
        frontCamera();
        view(auth, "activity_appface_auth_btn").performClick();
        Activity action = boot.settle();
        assertEquals(PKG + ".livedetection.ui.activity.AppfaceActionActivity", action.getClass().getName());
        // the face engine (a host not rebuilt) is not there: no check starts, nothing is submitted
        boot.runUntil(() -> "授权失败，请检查文件".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!action.isFinishing());
        assertEquals("授权失败，请检查文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No verification request may reach the backend while the face engine is missing.
        assertEquals(null, LocalServer.lastRequest("/v1-1/user/realPersonVerify"));
        // a detection the backend judged unlike the avatar: the result page offers a manual review
        Map<String, Object> me = backendAccountOfMe();
        me.put("real_person_img", LocalServer.baseUrl() + "/files/face.jpg");
        me.put("face_reason", 0);
        // Opens the result check straight from the action screen, since no real detection can run
        // here.
        link(action, "appface_auth_check", "");
        Activity result = boot.settle();
        assertEquals(PKG + ".appfaceauth.activity.QycAppfaceAuthResultActivity", result.getClass().getName());
        assertTrue(boot.texts().toString(), boot.texts().contains("抱歉，头像认证失败"));
        view(result, "appface_auth_result_man_btn").performClick();
        drawnDialog().findViewById(id("dialog_positive_button")).performClick();
        boot.runUntil(() -> boot.texts().contains("提交成功！人工审核中"));
        assertTrue(boot.texts().toString(), boot.texts().contains("提交成功！人工审核中"));
        // The manual-review request changes face_reason from 0 to 2 in the backend's account.
        assertEquals(2, me.get("face_reason"));
    }

    @Test
    public void realNameFormChecksTheIdNumberThenStartsTheFaceCheckWithIt() {
        Activity home = guestHome();
        // Backend state lasts across tests, so the last request before this test is kept and
        // compared at the end instead of expecting null.
        LocalServer.Request verifiedBefore = LocalServer.lastRequest("/account/realname_photo_verify");
        link(home, "realname", "开播前请先实名认证");
        Activity form = boot.settle();
        assertEquals(PKG + ".my.activity.QycRealnameActivity", form.getClass().getName());
        assertTrue(boot.texts().contains("开播前请先实名认证"));
        ((EditText) view(form, "realname_input_name")).setText("张三");
        ((EditText) view(form, "realname_input_cardnum")).setText("11010119900307");
        ((EditText) view(form, "realname_input_phone")).setText("13600000006");
        // A 14-character card number is refused on the form with a toast, and no screen is
        // started.
        view(form, "realname_to_auth").performClick();
        assertEquals("请输入正确的身份证号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) view(form, "realname_input_cardnum")).setText("11010119900307123x");
        frontCamera();
        // An 18-character number ending in a lowercase x passes the check.
        view(form, "realname_to_auth").performClick();
        Activity check = boot.settle();
        assertEquals(PKG + ".livedetection.ui.activity.RealnameActionActivity", check.getClass().getName());
        // The form hands the face check the number with the x uppercased.
        assertEquals("11010119900307123X", check.getIntent().getStringExtra("extra_cardnum"));
        // the face engine (a host not rebuilt) is not there: nothing is submitted
        assertEquals("授权失败，请检查文件", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Still the same request as before the test: nothing new was sent.
        assertEquals(verifiedBefore, LocalServer.lastRequest("/account/realname_photo_verify"));
    }

    @Test
    public void realNameWithBothIdCardSidesUploadedPassesVerification() throws Exception {
        Activity home = guestHome();
        // Granted ahead of time, so the album opens without a permission prompt.
        org.robolectric.Shadows.shadowOf(boot.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        link(home, "realname", "");
        Activity form = boot.settle();
        ((EditText) view(form, "realname_input_name")).setText("张三");
        ((EditText) view(form, "realname_input_cardnum")).setText("11010119900307123x");
        ((EditText) view(form, "realname_input_phone")).setText("13600000006");
        view(form, "realname_to_id").performClick();
        android.content.Intent album = boot.runUntilStarted();
        assertNotNull("the album opens", album);
        // Delivers the album's answer to the form; idCardPhotos puts the front first and the back
        // second.
        org.robolectric.Shadows.shadowOf(form).receiveResult(album, Activity.RESULT_OK, idCardPhotos(boot));
        view(form, "realname_to_commint").performClick();
        boot.runUntil(form::isFinishing);
        assertTrue("verified, the form closes", form.isFinishing());
        assertEquals("认证成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Map<String, Object> me = backendAccountOfMe();
        // id_card_1 holds the back-side bytes, so the second picked photo is stored as index 1.
        assertEquals("id card back", new String(LocalServer.fileBytes(String.valueOf(me.get("id_card_1")))));
        assertEquals(1, me.get("realname_state"));
    }

    @Test
    public void aCancelledAccountCanUndoTheCancellationAtLoginThenSignIn() {
        Map<String, Object> account = passwordAccount(4343, "13900000043", "bye");
        // The backend reads this flag as a pending cancellation; removing it is how the undo shows
        // up below.
        account.put("cancel_pending", true);
        view(loginChooser(), "activity_login_btn_password").performClick();
        Activity login = boot.settle();
        ((EditText) view(login, "activity_login_by_user_et_input_phone")).setText("13900000043");
        ((EditText) view(login, "activity_login_by_user_et_input_code")).setText("abc123");
        view(login, "activity_login_by_user_commit").performClick();
        boot.runUntil(() -> boot.texts().contains("该账号正在注销中\n撤销注销申请后可继续使用"));
        assertEquals("a pending cancellation keeps the user out", login, boot.current());
        assertTrue(boot.texts().toString(), boot.texts().contains("该账号正在注销中\n撤销注销申请后可继续使用"));
        // Confirming the dialog asks the backend to undo the cancellation; the test waits for the
        // flag to go.
        drawnDialog().findViewById(id("dialog_positive_button")).performClick();
        boot.runUntil(() -> !account.containsKey("cancel_pending"));
        assertTrue("the backend undid the cancellation", !account.containsKey("cancel_pending"));
        // The form still holds the phone and password, so a second commit signs in without
        // retyping.
        view(login, "activity_login_by_user_commit").performClick();
        assertEquals(PKG + ".home.activity.QycMainActivity", boot.settle().getClass().getName());
    }

    @Test
    public void kickedOutByAnotherDeviceTheUserIsToldAndSignedOut() {
        guestHome();
        // Reports a kick-out through the local IM, as the SDK would on a login from another
        // device.
        com.netease.nimlib.local.LocalIm.get().changeOnlineStatus(com.netease.nimlib.sdk.StatusCode.KICKOUT);
        boot.runUntil(() -> boot.texts().contains("你的账号在其他设备登录"));
        assertTrue(boot.texts().toString(), boot.texts().contains("你的账号在其他设备登录"));
        Dialog kicked = drawnDialog();
        assertTrue(kicked.getClass().getName(), kicked instanceof com.beltetix.quyouchat.base.ui.view.dialog.KickPeopleDialog);
        kicked.findViewById(id("dialog_kick_people_btn_confirm")).performClick();
        assertEquals(PKG + ".login.activity.QycLoginActivity", boot.settle().getClass().getName());
        // A new AppBoot after confirming the kick-out checks that the stored sign-in is gone.
        boot = new AppBoot();
        assertTrue("signed out", !boot.launch().getClass().getName().endsWith("QycMainActivity"));
    }

    @Test
    public void customerServiceChatSendsAPhotoPickedFromTheAlbum() {
        Activity home = guestHome();
        org.robolectric.Shadows.shadowOf(boot.app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        link(home, "kefu", "");
        Activity kefu = boot.settle();
        assertEquals(PKG + ".live.activity.kefu.KefuV2Activity", kefu.getClass().getName());
        android.webkit.WebView webView = (android.webkit.WebView) view(kefu, "activity_webview");
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(webView);
        // The web view loads exactly the URL the activity was started with.
        assertEquals(kefu.getIntent().getStringExtra("url"), web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith(LocalServer.baseUrl() + "/h5/kefu"));
        // the chat page's file input asks for a picture (the phone's storage is mounted): camera or album
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // A one-element array holder, because the lambda cannot assign a local variable.
        android.net.Uri[][] answered = new android.net.Uri[1][];
        // Calls the page's file-input hook directly; the lambda stands for the callback the page
        // passes.
        web.getWebChromeClient().onShowFileChooser(webView, uris -> answered[0] = uris, null);
        drawnDialog().findViewById(id("dialog_kefu_bottom_photos")).performClick();
        android.content.Intent picker = boot.runUntilStarted();
        assertNotNull("the album opens", picker);
        com.luck.picture.lib.entity.LocalMedia photo = new com.luck.picture.lib.entity.LocalMedia();
        photo.setPath("/sdcard/DCIM/photo.jpg");
        org.robolectric.Shadows.shadowOf(kefu).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(photo))));
        assertNotNull("the page got the picture", answered[0]);
        // The picked path comes back to the page as a file URI.
        assertEquals("file:///sdcard/DCIM/photo.jpg", answered[0][0].toString());
    }

    /** An account with the password "abc123", as registration leaves it (the backend keeps the md5). */
    private static Map<String, Object> passwordAccount(int uid, String phone, String nickname) {
        // Keys are only phones, uid 4242 and 4343 are used once each, and putting a phone already
        // present replaces its account.
        Map<String, Object> account = new java.util.concurrent.ConcurrentHashMap<>();
        account.put("uid", uid);
        account.put("numid", uid);
        account.put("phone", phone);
        account.put("password", md5("abc123"));
        account.put("sex", 1);
        account.put("nickname", nickname);
        account.put("appface", "");
        account.put("lock", 0);
        @SuppressWarnings("unchecked")
        Map<String, Object> accounts = (Map<String, Object>) LocalServer.state.computeIfAbsent("accounts",
                k -> new java.util.concurrent.ConcurrentHashMap<String, Object>());
        accounts.put(phone, account);
        return account;
    }

    /**
     * Answers the lowercase hex of the MD5 of the UTF-8 bytes, two digits per byte, so 32
     * characters in all.
     */
    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                // Masking with 0xff keeps a negative byte from sign-extending: byte -1 becomes 255
                // and prints as "ff", not "ffffffff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Unchecked, so the helper can be used in tests and static helpers that declare no
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** The album's answer to the real-name form: two photos, the front, then the back. */
    public static android.content.Intent idCardPhotos(AppBoot boot) throws java.io.IOException {
        // Each photo file goes in the app's cache dir and holds a short text, "id card front" or
        // "id card back", so the backend's stored bytes can be compared.
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> sides = new java.util.ArrayList<>();
        for (String side : new String[]{"front", "back"}) {
            java.io.File photo = new java.io.File(boot.app().getCacheDir(), "id_" + side + ".jpg");
            java.nio.file.Files.write(photo.toPath(), ("id card " + side).getBytes());
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(photo.getAbsolutePath());
            sides.add(media);
        }
        // Packs the list the way the picture library packs its own result, so the form reads it as
        // an album answer.
        return com.luck.picture.lib.PictureSelector.putIntentResult(sides);
    }
}
