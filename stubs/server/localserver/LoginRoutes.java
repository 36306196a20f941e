/*
 * Stand-in for the app's own backend (see LocalServer), sign-in part: the /passport/* paths
 * LoginManager, the login screens, PerfectDataActivity and OneTapLoginHelper call, answered in LoginResponse.LoginData
 * form {uid, numid, token, netease_token, sex, appface, nickname, type, lock, reg_model}.
 * Accounts live in LocalServer.state ("accounts": phone or "guest:<n>" -> account map), SMS codes
 * in "sms_codes" (phone -> code; no SMS is sent: a test reads the code there). WeChat and carrier
 * one-tap sign-in are declined (their hosts are not rebuilt).
 */
package localserver;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginRoutes {

    private static final AtomicInteger UIDS = new AtomicInteger(100000);
    private static final Random RANDOM = new Random();
    private static volatile boolean installed;

    private LoginRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> accounts() {
        return (Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("accounts", k -> new ConcurrentHashMap<String, Map<String, Object>>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> smsCodes() {
        return (Map<String, String>) LocalServer.state.computeIfAbsent("sms_codes", k -> new ConcurrentHashMap<String, String>());
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    private static Map<String, Object> newAccount(String phone, String password) {
        int uid = UIDS.incrementAndGet();
        Map<String, Object> a = new ConcurrentHashMap<>();
        a.put("uid", uid);
        a.put("numid", uid);
        a.put("phone", phone == null ? "" : phone);
        a.put("password", password == null ? "" : password);
        a.put("sex", 0);
        a.put("nickname", "用户" + uid);
        a.put("appface", "");
        a.put("lock", 0);
        return a;
    }

    /** A fresh session for the account: new app and IM tokens, answered as LoginData. */
    private static Object session(Map<String, Object> a, String type) {
        a.put("token", token());
        a.put("netease_token", token());
        accounts().put("uid:" + a.get("uid"), a);
        ImRegistry.user(String.valueOf(a.get("uid")));
        return LocalServer.map(
                "uid", a.get("uid"),
                "numid", a.get("numid"),
                "token", a.get("token"),
                "netease_token", a.get("netease_token"),
                "sex", a.get("sex"),
                "appface", a.get("appface"),
                "nickname", a.get("nickname"),
                "type", type,
                "lock", a.get("lock"),
                "reg_model", 0);
    }

    /**
     * An account whose cancellation is pending ("cancel_pending") does not sign in: result 400010
     * with its uid and a token, with which the app may undo the cancellation (/passport/cancer_quit).
     */
    private static LocalServer.Reply cancelPending(Map<String, Object> a) {
        a.put("token", token());
        accounts().put("uid:" + a.get("uid"), a);
        return LocalServer.envelopeWith(400010, "该账号正在注销中\\n撤销注销申请后可继续使用",
                LocalServer.map("uid", a.get("uid"), "token", a.get("token")), null);
    }

    private static boolean codeMatches(String phone, String code) {
        String sent = phone == null ? null : smsCodes().get(phone);
        return sent != null && sent.equals(code);
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;

        // SmsCodeSender / VoiceVerifyDialog: a 6-digit code for the phone
        LocalServer.route("/passport/phone_code", request -> {
            String phone = request.param("phone", "");
            if (phone.isEmpty() && "10".equals(request.param("code_type"))) {
                phone = "uid:" + request.param("uid", "");   // VoiceVerifyDialog: a voice call to the signed-in account
            }
            if (phone.isEmpty()) {
                return LocalServer.fail(0, "请输入正确手机号");
            }
            smsCodes().put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return LocalServer.ok("验证码已发送", null);
        });

        // LoginManager guest login (loginType 0): a new guest account, ready to use
        LocalServer.route("/passport/guest_login", request -> {
            Map<String, Object> a = newAccount(null, null);
            a.put("nickname", "游客" + a.get("uid"));
            accounts().put("guest:" + a.get("uid"), a);
            return LocalServer.ok(session(a, "login"));
        });

        // LoginManager loginByPhonePassword (password is ChatUtils.md5 of the typed one)
        LocalServer.route("/passport/phone_login", request -> {
            Map<String, Object> a = accounts().get(request.param("phone", ""));
            if (a == null || !String.valueOf(a.get("password")).equals(request.param("password", ""))) {
                return LocalServer.fail(0, "账号或密码错误");
            }
            if (a.containsKey("cancel_pending")) {
                return cancelPending(a);
            }
            return LocalServer.ok(session(a, "login"));
        });

        // LoginManager loginByPhoneCode: an unknown phone is registered
        LocalServer.route("/passport/code_login", request -> {
            String phone = request.param("phone", "");
            if (!codeMatches(phone, request.param("msg_code"))) {
                return LocalServer.fail(0, "验证码错误");
            }
            smsCodes().remove(phone);
            Map<String, Object> a = accounts().get(phone);
            if (a == null) {
                a = newAccount(phone, null);
                accounts().put(phone, a);
                return LocalServer.ok(session(a, "reg"));
            }
            if (a.containsKey("cancel_pending")) {
                return cancelPending(a);
            }
            return LocalServer.ok(session(a, "login"));
        });

        // LoginManager loginByPhoneRegister
        LocalServer.route("/passport/new_phone_reg", request -> {
            String phone = request.param("phone", "");
            if (!codeMatches(phone, request.param("msg_code"))) {
                return LocalServer.fail(0, "验证码错误");
            }
            if (accounts().containsKey(phone)) {
                return LocalServer.fail(0, "该手机号已注册");
            }
            smsCodes().remove(phone);
            Map<String, Object> a = newAccount(phone, request.param("password", ""));
            accounts().put(phone, a);
            return LocalServer.ok(session(a, "reg"));
        });

        // QycForgetPasswordActivity
        LocalServer.route("/passport/reset_pwd", request -> {
            String phone = request.param("phone", "");
            Map<String, Object> a = accounts().get(phone);
            if (a == null) {
                return LocalServer.fail(0, "该手机号未注册");
            }
            if (!codeMatches(phone, request.param("msg_code"))) {
                return LocalServer.fail(0, "验证码错误");
            }
            smsCodes().remove(phone);
            a.put("password", request.param("password", ""));
            return LocalServer.ok("密码已重置", null);
        });

        // QycBindPhoneActivity: binds the phone to the signed-in account (uid)
        LocalServer.route("/passport/bind_phone", request -> {
            String phone = request.param("phone", "");
            Map<String, Object> a = accounts().get("uid:" + request.param("uid", ""));
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            if (!codeMatches(phone, request.param("msg_code"))) {
                return LocalServer.fail(0, "验证码错误");
            }
            if (accounts().containsKey(phone)) {
                return LocalServer.fail(0, "该手机号已绑定其他账号");
            }
            smsCodes().remove(phone);
            a.put("phone", phone);
            a.put("password", request.param("password", ""));
            accounts().put(phone, a);
            return LocalServer.ok("绑定成功", null);
        });

        // PerfectDataActivity (RegisterUpdateViewModel): sex, birthday and invite code of the new
        // account; answers its user info (UserInfoHttpResponse.data: BaseUserInfo)
        LocalServer.route("/passport/registerUpdate", request -> {
            Map<String, Object> a = accounts().get("uid:" + request.param("uid", ""));
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            a.put("sex", request.intParam("sex", 0));
            a.put("birthday", request.param("birthday", ""));
            String invite = request.param("invite_code");
            if (invite != null) {
                a.put("invite_code", invite);
            }
            ImRegistry.user(request.param("uid", ""));
            return LocalServer.ok(LocalServer.map(
                    "uid", a.get("uid"),
                    "numid", a.get("numid"),
                    "nickname", a.get("nickname"),
                    "appface", a.get("appface"),
                    "sex", a.get("sex"),
                    "birthday", a.get("birthday")));
        });

        // QycAttentionActivity: recommended users (none yet in a fresh server)
        LocalServer.route("/passport/attention_list", request -> LocalServer.list("attention_users"));

        // WeChat and carrier one-tap sign-in hosts are not rebuilt: declined
        LocalServer.route("/passport/login_wechat", request -> LocalServer.fail(0, "微信登录暂不可用"));
        LocalServer.route("/passport/flash", request -> LocalServer.fail(0, "一键登录暂不可用"));
        LocalServer.route("/passport/flash_bdphone", request -> LocalServer.fail(0, "一键绑定暂不可用"));

        // LoginManager.cancelAccount: undo a pending cancellation (uid and the token the refused
        // login answered)
        LocalServer.route("/passport/cancer_quit", request -> {
            Map<String, Object> a = accounts().get("uid:" + request.param("uid", ""));
            if (a == null || !String.valueOf(a.get("token")).equals(request.param("token", ""))) {
                return LocalServer.fail(0, "请先登录");
            }
            a.remove("cancel_pending");
            return LocalServer.ok("已撤销注销申请", null);
        });

        // QycMinorLockActivity: turns the minor lock on with its password (md5); the account's
        // next login answers lock 1
        LocalServer.route("/account/minor_lock/open", request -> {
            Map<String, Object> a = accounts().get("uid:" + request.param("uid", ""));
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            String password = request.param("password", "");
            if (password.isEmpty()) {
                return LocalServer.fail(0, "请设置密码");
            }
            a.put("minor_password", password);
            a.put("lock", 1);
            return LocalServer.ok("青少年模式已开启", null);
        });

        // QycMinorLockStartActivity: the lock's password turns it off
        LocalServer.route("/account/minor_lock/close", request -> {
            Map<String, Object> a = accounts().get("uid:" + request.param("uid", ""));
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            if (!request.param("password", "").equals(a.get("minor_password"))) {
                return LocalServer.fail(0, "密码错误");
            }
            a.remove("minor_password");
            a.put("lock", 0);
            return LocalServer.ok("青少年模式已关闭", null);
        });

        // LoginManager IM-failure traces
        LocalServer.route("/trace/log/netease_login_fail", request -> null);
        LocalServer.route("/trace/netease_fail", request -> null);
    }
}
