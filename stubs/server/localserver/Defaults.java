/*
 * Stand-in for the app's own backend (see LocalServer): the paths every run needs — the upload
 * host's /image/index (stores the file, answers its URL) and the start-up configuration under
 * /cfg/* — answered from the fields the app's config beans read (LaunchInitCfgResponse,
 * InitCfgResponse.InitCfg, InitCfgSyncResponse.InitCfgSync, IntResponse). Values are plain
 * local defaults; a part may replace any of them with LocalServer.route(...).
 */
package localserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class Defaults {

    private Defaults() {
    }

    static void install() {
        LocalServer.Handler upload = request -> {
            LocalServer.FilePart part = request.files.get("file");
            if (part == null && !request.files.isEmpty()) {
                part = request.files.values().iterator().next();
            }
            if (part == null) {
                return LocalServer.fail(0, "no file");
            }
            return LocalServer.ok(LocalServer.storeFile(part.fileName, part.contentType, part.bytes));
        };
        // ServerUrls.getUploadIndexUrl(): upload host + "/image/index"
        LocalServer.route("/image/index", upload);
        LocalServer.route("/upload", upload);

        // AppInitHelper.fetchLaunchConfig: LaunchInitCfgResponse.data.zhugeio_cfg {url, key, status}
        LocalServer.route("/cfg/cfgBeforeLogin", request -> LocalServer.map(
                "zhugeio_cfg", LocalServer.map("url", "", "key", "", "status", 0)));

        // LoginManager.applyInitCfg / AppInitHelper.fetchInitCfg: InitCfgResponse.InitCfg
        homeTabs();
        LocalServer.route("/cfg/initCfg", request -> initCfg(request));

        // LoginManager.applyInitCfgSync: InitCfgSyncResponse.InitCfgSync
        LocalServer.route("/cfg/initCfgSync", request -> LocalServer.map(
                "global_bg", "",
                "greet_button", 0,
                "reply_type", 0,
                "regtime", String.valueOf(System.currentTimeMillis() / 1000),
                "td", LocalServer.map("pay_count", 0, "pay_account", 0)));

        // AppInitHelper.fetchWechatSwitch: IntResponse.data (1 = WeChat sign-in shown; the code it
        // brings is declined by /passport/login_wechat)
        LocalServer.route("/cfg/wechatSwitch", request -> 1);
    }

    /** The bottom tabs the operator turns on (initCfg's new_icon), kept as state "home_tabs". */
    @SuppressWarnings("unchecked")
    private static List<String> homeTabs() {
        return (List<String>) LocalServer.state.computeIfAbsent("home_tabs",
                k -> new CopyOnWriteArrayList<>(Arrays.asList("live", "dating", "square", "news", "concern", "my")));
    }

    private static Map<String, Object> initCfg(LocalServer.Request request) {
        String token = request.param("imtoken", "");
        return LocalServer.map(
                "imtoken", token,
                "xiaona", "10000",
                "invite_url", "",
                "invite_tips", "",
                "make_url", "",
                "week_top1_url", "",
                "boy_make_url", "",
                // MyAds / MyIcons: objects (the "my" page parses them back from the prefs); a
                // woman's tab puts its live management entry before the last server entry
                "ads", LocalServer.map("list", Collections.emptyList()),
                "myicon", LocalServer.map("boy", Collections.emptyList(), "girl", Arrays.asList(
                        LocalServer.map("title", "钱包记录", "icon", "", "uri_type", "walletrecord", "uri_param", ""),
                        LocalServer.map("title", "我的认证", "icon", "", "uri_type", "mycertification", "uri_param", ""))),
                "tixian_rate", "",
                "is_live_soft_device", 0,
                "rtc_live_agora_appid", "local-rtc-live",
                "rtc_video_agora_appid", "local-rtc-video",
                "notabs", new int[0],
                "focus_tabs", 1,
                "novideo", 0,
                "nobar", 0,
                "noimvideo", 0,
                "nofollowlive", 0,
                "im_text_filter_limit", 0,
                "noyueliao", 0,
                // HomePanelViewPagerV2 shows a bottom tab only when its label is listed here
                "new_icon", homeTabs(),
                "group_switch", 0,
                "can_create_group", 0,
                "talkroom_switch", 0,
                "czpt", new int[]{1, 2},
                "newrank_url", LocalServer.baseUrl() + "/h5/rank",
                "global_bg", "",
                "greet_button", 0,
                "live_tabs", Arrays.asList(
                        LocalServer.map("id", 1, "name", "热门"),
                        LocalServer.map("id", 2, "name", "新人")),
                "openCustom", 0,
                "bigcar", Collections.emptyList(),
                "face_authentication", LocalServer.map("url", "", "md5", ""));
    }
}
