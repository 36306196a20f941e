/*
 * Stand-in for the app's own backend (see LocalServer), account part beyond sign-in: location,
 * avatar, ID-card and face verification, customer service, push/share reports,
 * and the H5 pages the account screens open (privacy policy, licence, promise, first recharge,
 * event pages), served as plain local pages. Per-account data lives on the LoginRoutes account
 * ("uid:<uid>"): lat/lng, appface, id_card_0/id_card_1 (uploaded sides), realname state,
 * real_person_img and face reason (1 passed, 2 manual review, 0 failed). No face comparison is
 * rebuilt: a live-detection image passes when the account has an avatar to compare it with.
 */
package localserver;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class AccountRoutes {

    private static volatile boolean installed;

    private AccountRoutes() {
    }

    private static Map<String, Object> account(LocalServer.Request request, String uidParam) {
        return LoginRoutes.accounts().get("uid:" + request.param(uidParam, ""));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Object faceData(Map<String, Object> a) {
        Object reason = a.get("face_reason");
        return LocalServer.map(
                "reason", reason == null ? 0 : reason,
                "realPerson_img", str(a.get("real_person_img")),
                "appface_img", str(a.get("appface")));
    }

    private static LocalServer.Reply page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3></body></html>";
        return LocalServer.Reply.raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        LoginRoutes.install();

        // LocationHelper.uploadLocation: the user's coordinates
        LocalServer.route("/passport/location", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a != null) {
                a.put("lat", request.param("lat", ""));
                a.put("lng", request.param("lng", ""));
            }
            return null;
        });

        // AvatarUploader (and the album screen): the uploaded file's URL becomes the avatar, on the
        // account (the face check reads it) and on the profile the screens show;
        // answers UserPhotoResponse.data {maxCount, photo [{key, img_url}]}
        LocalServer.route("/photo/uploadAppface", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            String key = request.param("key", "");
            if (key.isEmpty()) {
                return LocalServer.fail(0, "请上传头像");
            }
            a.put("appface", key);
            ProfileRoutes.profile(request.param("uid", "")).put("appface", key);
            ImRegistry.user(request.param("uid", ""));
            return LocalServer.ok(LocalServer.map("maxCount", 8,
                    "photo", Collections.singletonList(LocalServer.map("key", key, "img_url", key))));
        });

        // IdCardUploader: one side per request ("postion" 0 front, 1 back), file in "photo"
        LocalServer.route("/account/uploadIDcard", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            LocalServer.FilePart part = request.files.get("photo");
            if (part == null && !request.files.isEmpty()) {
                part = request.files.values().iterator().next();
            }
            if (part == null) {
                return LocalServer.fail(0, "请上传身份证照片");
            }
            a.put("id_card_" + request.param("postion", "0"),
                    LocalServer.storeFile(part.fileName, part.contentType, part.bytes));
            return null;
        });

        // RealnameActionActivity: name, ID number and the live photo; needs both card sides.
        // Answers RealNameResponse.data {state}
        LocalServer.route("/account/realname_photo_verify", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            if (request.param("realname", "").isEmpty() || request.param("cardnum", "").isEmpty()) {
                return LocalServer.fail(0, "请填写姓名和身份证号");
            }
            if (!a.containsKey("id_card_0") || !a.containsKey("id_card_1")) {
                return LocalServer.fail(0, "请先上传身份证正反面");
            }
            a.put("realname", request.param("realname", ""));
            a.put("realname_photo", request.param("photo_uri", ""));
            a.put("realname_state", 1);
            return LocalServer.ok("认证成功", LocalServer.map("state", 1));
        });

        // AppfaceActionActivity (type 2: the live-detection image "uri") and
        // QycAppfaceAuthResultActivity (type 1: again, after a new avatar)
        LocalServer.route("/v1-1/user/realPersonVerify", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            String uri = request.param("uri", "");
            if (!uri.isEmpty()) {
                a.put("real_person_img", uri);
            }
            if (str(a.get("real_person_img")).isEmpty()) {
                return LocalServer.fail(0, "请先完成人脸识别");
            }
            a.put("face_reason", str(a.get("appface")).isEmpty() ? 0 : 1);
            return LocalServer.ok(faceData(a));
        });

        // QycAppfaceAuthResultActivity / RealPersonAuthDialog: the result of tuid (else uid)
        LocalServer.route("/v1-1/user/realPersonShow", request -> {
            Map<String, Object> a = account(request, request.param("tuid") != null ? "tuid" : "uid");
            if (a == null || str(a.get("real_person_img")).isEmpty()) {
                return LocalServer.fail(0, "暂无认证记录");
            }
            return LocalServer.ok(faceData(a));
        });

        // QycAppfaceAuthResultActivity: ask for a manual review
        LocalServer.route("/v1-1/user/goAvatarCheck", request -> {
            Map<String, Object> a = account(request, "uid");
            if (a == null) {
                return LocalServer.fail(0, "请先登录");
            }
            a.put("face_reason", 2);
            return null;
        });

        // LinkRouter.openCustomService: CustomServiceResponse.data {url} (a local page)
        LocalServer.route("/customservice/cfg", request -> LocalServer.map(
                "url", LocalServer.baseUrl() + "/h5/kefu?uid=" + request.param("uid", "")));

        // PushAliasHelper.uploadLog and ShareTracker: reports, kept in received()
        LocalServer.route("/social/getui/upload_log", request -> null);
        LocalServer.route("/live/share/shareNotify", request -> null);

        // UpdateDialog / the "download_file" link: the update package, served as a file
        LocalServer.routePrefix("/download/", request -> LocalServer.Reply.raw(
                "application/vnd.android.package-archive", ("update package " + request.path).getBytes(StandardCharsets.UTF_8)));

        // Pages the account screens open in a web view
        LocalServer.routePrefix("/h5/", request -> page("页面"));
        LocalServer.routePrefix("/event/jump/", request -> page("活动"));
        LocalServer.route("/account/promiseUrl", request -> page("用户承诺"));
        LocalServer.route("/firstRecharge/firstRechargeUrl", request -> page("首充"));
    }
}
